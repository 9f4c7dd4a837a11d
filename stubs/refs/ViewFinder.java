package refs;

import app.async.AsyncUtils;

/**
 * Facade for the app's own frame-alignment helper (AsyncUtils.adjustForFrameRate) under the name
 * the player tick task uses.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** A time in milliseconds moved to the nearest frame boundary of frameRate. */
    public static long clampDelay(float frameRate, long timeMs) {
        return AsyncUtils.adjustForFrameRate(frameRate, timeMs);
    }

    /** The same alignment for a time in microseconds. */
    public static long clampPosition(float frameRate, long timeUs) {
        return timeline.ViewFinder.snapToFrameUs(frameRate, timeUs);
    }
}
