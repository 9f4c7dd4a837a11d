/*
 * Coroutine body that moves decoded audio from the player's sample pool to its AudioTrackPlayer.
 * While the player's generation counter is nonzero, it calls dequeue under bufferLock once at
 * least frameSize samples are queued, casts the floats to 16-bit shorts and writes them. Once the
 * counter reads 0, it writes whatever is left, unless decoderStarted is set, and returns. All the
 * state it touches lives on the captured ReverseAudioPlayerDecoder.
 */
package app.reverse.player;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function2;

import app.audio.playback.AudioSamplePool;
import app.audio.playback.AudioTrackPlayer;

public final class FlushPendingAudioContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReverseAudioPlayerDecoder player;

    public FlushPendingAudioContinuation(ReverseAudioPlayerDecoder reverseAudioPlayerDecoder, Continuation continuation) {
        super(2, continuation);
        this.player = reverseAudioPlayerDecoder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same player.
        return new FlushPendingAudioContinuation(this.player, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return  ((FlushPendingAudioContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float[] fArr;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result. The body has no suspension point, so it runs to
        // completion in one call.
        ResultKt.throwOnFailure(obj);
        // Drain full frames while requests are pending, then flush the remainder once.
        while (true) {
            if (this.player.generation.get() != 0) {
                ReentrantLock lock = this.player.bufferLock;
                AudioSamplePool ringBuffer5 = this.player.ringBuffer;
                // With no pool, or fewer than frameSize samples queued, the check repeats at once
                // without suspending.
                if (ringBuffer5 == null) {
                    continue;
                } else if (ringBuffer5.queued < ringBuffer5.frameSize) {
                    continue;
                } else {
                    lock.lock();
                    try {
                        AudioSamplePool outerRef = ringBuffer5;
                        fArr = outerRef.dequeue();
                    } finally {
                        lock.unlock();
                    }
                    AudioTrackPlayer audioFilter = this.player.audioFilter;
                    // With no output player attached, the dequeued samples are dropped.
                    if (audioFilter != null) {
                        short[] sArr = new short[fArr.length];
                        int i = 0;
                        for (float f : fArr) {
                            // The cast drops the fraction toward zero, e.g. -3.7f becomes -3.
                            short value = (short) f;
                            sArr[i] = value;
                            i++;
                        }
                        audioFilter.writeSamples(sArr);
                    }
                }
            } else {
                AudioSamplePool ringBuffer6 = this.player.ringBuffer;
                // Leaves without flushing when nothing is queued or decoderStarted is set, so
                // those samples stay in the pool.
                if (ringBuffer6 == null || ringBuffer6.queued == 0 || this.player.decoderStarted.get()) {
                    break;
                }
                AudioSamplePool ringBuffer7 = this.player.ringBuffer;
                if (ringBuffer7 != null) {
                    ReentrantLock lock2 = this.player.bufferLock;
                    lock2.lock();
                    try {
                        // Example: 300 queued samples become one 300-sample write, however large
                        // frameSize is. The zero fill is fully overwritten by the copy.
                        int i2 = ringBuffer7.queued;
                        float[] fArr2 = new float[i2];
                        for (int i3 = 0; i3 < i2; i3++) {
                            fArr2[i3] = (float) 0;
                        }
                        System.arraycopy(ringBuffer7.buffer, 0, fArr2, 0, ringBuffer7.queued);
                        // queued is zeroed while the lock is still held, so the remainder is
                        // marked consumed before the lock is released.
                        ringBuffer7.queued = 0;
                        fArr = fArr2;
                    } finally {
                        lock2.unlock();
                    }
                    AudioTrackPlayer audioFilter2 = this.player.audioFilter;
                    if (audioFilter2 != null) {
                        short[] sArr2 = new short[fArr.length];
                        int i4 = 0;
                        for (float f2 : fArr) {
                            short value2 = (short) f2;
                            sArr2[i4] = value2;
                            i4++;
                        }
                        audioFilter2.writeSamples(sArr2);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
