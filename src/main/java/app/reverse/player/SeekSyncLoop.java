/*
 * Coroutine body that keeps a reverse-playing decoder in step with the playback clock. Each pass
 * walks back from the start position by the clock's speed-scaled elapsed time to get a target.
 * When the last recorded seek lies too far ahead of that target, it records the target and calls
 * updateAudioLevels under the decoder's poolLock. It loops until output has ended or a stop is
 * requested.
 */
package app.reverse.player;

import kotlin.Unit;

import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import app.audio.playback.AudioTrackPlayer;


public final class SeekSyncLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReverseAudioPlayerDecoder player;
    public final ReverseAudioPlayerData settings;
    public final AudioTrackPlayer clock;
    public final Ref.LongRef lastSeekRef;

    public SeekSyncLoop(ReverseAudioPlayerDecoder reverseAudioPlayerDecoder, ReverseAudioPlayerData reverseAudioPlayerData, AudioTrackPlayer audioTrackPlayer, Ref.LongRef flowEmitter, Continuation continuation) {
        super(2, continuation);
        this.player = reverseAudioPlayerDecoder;
        this.settings = reverseAudioPlayerData;
        this.clock = audioTrackPlayer;
        this.lastSeekRef = flowEmitter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeekSyncLoop(this.player, this.settings, this.clock, this.lastSeekRef, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SeekSyncLoop) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        while (true) {
            // Checked once per pass. Without a suspension point, the loop repeats at once.
            if (this.player.outputEnded || this.player.stopRequested.get()) {
                return Unit.INSTANCE;
            }

            // playedFrames is added to the scaled milliseconds before the ×1000. Example:
            // positionUs 10,000,000, with 2,000 ms elapsed at speed 1.0 and playedFrames 0, gives
            // 8,000,000 µs.
            long targetUs = this.settings.positionUs - (MathKt.roundToInt((System.currentTimeMillis() - this.clock.startTimeMs) * this.clock.playbackSpeed) + this.clock.playedFrames) * 1000;
            // With speed factor 1 the threshold is 30,000 µs: a last seek of 8,100,000 against a
            // target of 8,000,000 is recorded, but one of 8,020,000 is not.
            if (this.lastSeekRef.element > 30000 / this.player.playbackMode.getSpeedFactor() + targetUs) {
                this.lastSeekRef.element = targetUs;
                ReverseAudioPlayerDecoder osd = this.player;

                ReentrantLock lock = osd.poolLock;
                lock.lock();
                try {
                    osd.updateAudioLevels(targetUs);
                } finally {
                    lock.unlock();
                }
            }

        }
    }
}
