/*
 * Feeds an AudioTrackPlayer from the controller's sample pool inside a coroutine body that runs to
 * completion without suspending. Each loop pass adds speed-scaled elapsed time to a local playback
 * clock. While the shared clock flag is set, a pass writes a whole frame when one is queued, or
 * silence when the clock runs ahead of the audio written. At a throttled rate it also asks every
 * track decoder for its frame at the current offset and posts the results to the controller's
 * handler. Clearing the flag drains what is left and ends the loop, after which all decoders are
 * asked to stop.
 */
package app.playback4;

import android.os.Handler;

import kotlin.Unit;

import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.audio.playback.AudioSamplePool;

import app.audio.playback.AudioTrackPlayer;

import audio.player.AudioPlayerDecoder;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;

import arrays.SampleConversions;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public final class AudioFeedSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioTrackPlayer track;
    public final AudioPlayerController controller;
    /**
     * Shared flag: while it is true the loop keeps feeding; once it is set false elsewhere, the
     * next pass drains the pool and leaves the loop.
     */
    public final BooleanRef clock;

    public AudioFeedSuspend(AudioTrackPlayer track, AudioPlayerController controller, BooleanRef clock, Continuation continuation) {
        super(2, continuation);
        this.track = track;
        this.controller = controller;
        this.clock = clock;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioPlayerController audioPlayerController = this.controller;
        BooleanRef booleanHolder = this.clock;
        return new AudioFeedSuspend(this.track, audioPlayerController, booleanHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the scope and runs its body at once; the body returns
        // Unit rather than COROUTINE_SUSPENDED, so Unit is returned directly.
        AudioFeedSuspend audioFeedSuspend = (AudioFeedSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioFeedSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AudioTrackPlayer track = this.track;
        // Margin from the track's buffer: bufferSize × 2,000,000 / sampleRate / channelCount / 3,
        // then / 1000 for j4. For bufferSize 19200, 48000 Hz and 2 channels: 38,400,000,000 /
        // 48000 = 800,000, / 2 = 400,000, / 3 = 133,333, so j4 = 133, which is compared with
        // millisecond values below.
        long j = track.bufferSize * 2000000L / track.sampleRate / track.channelCount / 3;
        long j3 = 1000;
        long j4 = j / j3;
        long jNanoTime = System.nanoTime();
        long jRoundToLong = 0;
        // j5 holds the offset of the last frame collection; Long.MIN_VALUE makes the first
        // throttle check pass.
        long j5 = Long.MIN_VALUE;
        // i3 counts every sample value written to the track, across all channels, including
        // silence padding.
        long i3 = 0;
        while (this.controller.rendering.get() && !Intrinsics.areEqual(this.controller.state, PlayerCommand.stop)) {
            // Wall time since the previous pass, scaled by the play type's speed factor and
            // rounded, so at factor 2 one real millisecond advances the clock by two.
            jRoundToLong += MathKt.roundToLong(this.controller.playType.getSpeedFactor() * (System.nanoTime() - jNanoTime));
            jNanoTime = System.nanoTime();
            if (this.clock.element) {
                AudioSamplePool audioSamplePool = this.controller.ringBuffer;
                int i7 = audioSamplePool.queued;
                int i8 = audioSamplePool.frameSize;

                // Only a full frame is dequeued; a partial frame stays queued.
                boolean z5 = i7 >= i8;
                if (z5) {
                    AudioPlayerController audioPlayerController = this.controller;
                    ReentrantLock reentrantLock = audioPlayerController.framesLock;
                    // framesLock is held only around the dequeue, so the conversion to shorts and
                    // the track write happen outside it.
                    reentrantLock.lock();
                    float[] fArrDequeue;
                    try {
                        fArrDequeue = audioPlayerController.ringBuffer.dequeue();
                    } finally {
                        reentrantLock.unlock();
                    }
                    track.writeSamples(SampleConversions.toShortArray(fArrDequeue));
                    i3 += fArrDequeue.length;
                } else {
                    // j6 is the scaled clock in milliseconds and j7 the duration of everything
                    // written so far, also in milliseconds (samples × 1000 / rate / channels).
                    long j6 = jRoundToLong / 1000000;
                    AudioPlayerParams params = this.controller.config;
                    long j7 = ((i3 * j3) / params.sampleRateHz) / params.channelCount;
                    // Silence is added only when the clock is ahead of written audio by more than
                    // the margin, and never before the clock itself passes the margin. With j4 =
                    // 133, j7 = 1000 and j6 = 900, max(133, 867) = 867, so 900 triggers padding;
                    // j6 = 800 would not.
                    if (j6 > Math.max(j4, j7 - j4)) {
                        AudioPlayerController audioPlayerController2 = this.controller;
                        AudioPlayerParams config = audioPlayerController2.config;
                        int channelCount = config.channelCount;
                        int frameBytes = channelCount * 2;
                        // Pad the lag with silence, rounded to whole frames
                        audioPlayerController2.pendingCount = MathKt.roundToInt((j4 + (j6 - j7)) * channelCount * config.sampleRateHz / 1000.0 / frameBytes) * frameBytes;
                        // Trace for 2 channels at 48000 Hz with j4 = 133, j6 = 900, j7 = 1000: 133
                        // − 100 = 33, × 2 × 48000 / 1000 = 3168, / 4 = 792, rounded and × 4 gives
                        // 3168 samples.
                        int i9 = audioPlayerController2.pendingCount;
                        long j8 = i9;
                        // lastPosition is the padding's duration, 3168 × 1,000,000 / 48000 / 2 =
                        // 33,000, and is added to playedFrames below; the padding also counts
                        // toward i3 and framesWritten, so the next lag check treats it as written.
                        audioPlayerController2.lastPosition = (1000000L * j8) / config.sampleRateHz / config.channelCount;
                        i3 += j8;
                        audioPlayerController2.framesWritten += j8;
                        short[] sArr = new short[i9];
                        for (int i10 = 0; i10 < i9; i10++) {
                            sArr[i10] = 0;
                        }
                        track.writeSamples(sArr);
                        AtomicLong stopTime = this.controller.playedFrames;
                        stopTime.set(stopTime.get() + this.controller.lastPosition);
                    }
                }
                // Current media offset: the controller's start time plus the track's played
                // position, where wall time since the track started is scaled by its playback
                // speed; the sum is multiplied by 1000.
                long offsetUs = this.controller.startTime.get() + (MathKt.roundToLong((System.currentTimeMillis() - track.startTimeMs) * track.playbackSpeed) + track.playedFrames) * j3;
                // Frames are collected only once the offset has moved past the last collection by
                // more than 50000 divided by the speed factor, e.g. 25000 at factor 2, which
                // limits how often decoders are polled.
                if (j5 < offsetUs - (50000 / this.controller.playType.getSpeedFactor())) {
                    Collection destination = new ArrayList();
                    AudioPlayerController audioPlayerController3 = this.controller;
                    ReentrantLock renderLock = audioPlayerController3.renderLock;
                    // renderLock guards trackPlayers; the same lock is taken when the decoders are
                    // stopped below and when the list is cleared elsewhere.
                    renderLock.lock();
                    try {
                        for (AudioPlayerDecoder audioPlayerDecoder : (ArrayList<AudioPlayerDecoder>) audioPlayerController3.trackPlayers) {
                            destination.add(audioPlayerDecoder.takeAudioFrame(offsetUs));
                        }
                    } finally {
                        renderLock.unlock();
                    }
                    Handler handler = this.controller.messageHandler;
                    // The collected frames, one entry per decoder in list order, go to the handler
                    // as message code 3 and are handled on the handler's thread.
                    handler.sendMessage(handler.obtainMessage(3, destination));
                    j5 = offsetUs;
                }
            } else {
                // Flag cleared: under framesLock everything queued, full frame or not, is copied
                // out and the count reset to zero; it is written if nonzero, and the loop ends.
                AudioPlayerController audioPlayerController4 = this.controller;
                ReentrantLock reentrantLock2 = audioPlayerController4.framesLock;
                reentrantLock2.lock();
                int i11;
                float[] fArrCopyOfRange;
                try {
                    AudioSamplePool audioSamplePool2 = audioPlayerController4.ringBuffer;
                    i11 = audioSamplePool2.queued;
                    fArrCopyOfRange = new float[i11];
                    for (int i12 = 0; i12 < i11; i12++) {
                        fArrCopyOfRange[i12] = 0.0f;
                    }
                    System.arraycopy(audioSamplePool2.buffer, 0, fArrCopyOfRange, 0, audioSamplePool2.queued);
                    audioSamplePool2.queued = 0;
                } finally {
                    reentrantLock2.unlock();
                }
                if (i11 != 0) {
                    track.writeSamples(SampleConversions.toShortArray(fArrCopyOfRange));
                }
                break;
            }
        }
        // Reached when rendering stops, the state becomes stop, or the drain breaks out; each
        // decoder is asked to stop while renderLock is held.
        AudioPlayerController audioPlayerController5 = this.controller;
        ReentrantLock reentrantLock3 = audioPlayerController5.renderLock;
        reentrantLock3.lock();
        try {
            Iterator it = audioPlayerController5.trackPlayers.iterator();
            while (it.hasNext()) {
                ((AudioPlayerDecoder) it.next()).requestStop();
            }
            return Unit.INSTANCE;
        } finally {
            reentrantLock3.unlock();
        }
    }
}
