/*
 * Advances a PlaybackController's position on each run, keeping a toggle flag and a nanosecond
 * base position in Ref holders so that state survives between runs. Outside Play mode it reports
 * buffering and shuts down the controller's tickExecutor. In Play mode it derives a millisecond
 * position from the base position plus the wall-clock time since playback started. It clamps that
 * position, stores it in the controller's state, then passes it to the host and to
 * sendPlaybackSync.
 */
package app.player;

import kotlin.NoWhenBranchMatchedException;

import app.filters.animation.CommonUtils;
import kotlin.ranges.RangesKt;
import player.PlayerCallbacks;
import kotlin.jvm.functions.Function0;
import luma.media.PlaybackSpeed;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;

import java.util.concurrent.ExecutorService;

public final class PlaybackTickTask implements Runnable {
    public final PlaybackController player;

    public final BooleanRef state;

    /**
     * Holds nanoseconds; run divides it by 1,000,000 to get milliseconds.
     */
    public final LongRef position;

    public final long lowerBoundMs;

    /**
     * Applied after the controller's own range. The lower bound is applied last, so it wins if it
     * exceeds upperBoundMs.
     */
    public final long upperBoundMs;

    public PlaybackTickTask(PlaybackController player, BooleanRef state, LongRef position, long lowerBoundMs, long upperBoundMs) {
        this.player = player;
        this.state = state;
        this.position = position;
        this.lowerBoundMs = lowerBoundMs;
        this.upperBoundMs = upperBoundMs;
    }

    @Override
    public final void run() {
        int NO_FLAGS = PlaybackController.NO_FLAGS;

        PlaybackController player = this.player;
        PlayerCallbacks host = player.host;
        if (player.getPlaybackState().playbackMode != PlaybackMode.Play) {
            Function0 onBuffering = host.player.onBuffering;
            if (onBuffering != null) {
                onBuffering.invoke();
            }

            ExecutorService tickExecutor = player.tickExecutor;
            if (tickExecutor != null) {
                // After shutdown the executor accepts no new tasks.
                tickExecutor.shutdown();
            }
        } else {
            BooleanRef state = this.state;
            // at normal speed only every second tick advances the position
            if (player.getPlaybackState().playType == PlaybackSpeed.Speed2X || state.element) {
                LongRef position = this.position;
                long positionNs;
                // Ordinal 0 keeps the base position; ordinal 1 adds half a frame period. The sum
                // is written back, so the shift accumulates across ticks. Any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (player.getPlaybackState().playType.ordinal()) {
                    case 0:
                        positionNs = position.element;
                        break;
                    case 1:
                        positionNs = player.getPlaybackState().framePeriodNs / 2 + position.element;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                position.element = positionNs;

                long elapsedMs = System.currentTimeMillis() - player.getPlaybackState().startPlaySystemTimeMs;
                // Example: a base of 16,666,666 ns gives 16 ms by integer division, and 500 ms
                // elapsed since startPlaySystemTimeMs gives 516 ms before clamping.
                long newPosition = position.element / 1000000 + elapsedMs;
                newPosition = RangesKt.coerceIn(newPosition, player.getPositionRange());

                // With bounds 0 to 400, the 516 ms from the example becomes 400 here.
                newPosition = Math.min(this.upperBoundMs, newPosition);
                newPosition = Math.max(this.lowerBoundMs, newPosition);

                // Replaces the controller's state with a PlaybackState.copy that carries
                // newPosition.
                player.state = PlaybackState.copy(player.getPlaybackState(), false, 0L, false, null, null, null, null,
                        false, null, 0.0F, 0L, 0L, newPosition, 0L, false,
                        null, null, 0, false, 0.0F, null, null, null,
                        null, null, 536862719);

                // The host gets the value first, then sendPlaybackSync receives the same value
                // with true.
                host.dispatchPosition(newPosition);

                player.sendPlaybackSync(newPosition, true);
            }

            // Flipped on every Play-mode run, whether or not the position moved; runs outside Play
            // mode leave it untouched.
            state.element ^= true;
        }

    }
}
