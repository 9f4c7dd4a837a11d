package timeline;

import app.async.AsyncUtils;

/**
 * Facade for the app's own frame-alignment helper (AsyncUtils.adjustForFrameRate) under the name
 * the player controllers use.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** A time in milliseconds moved to the nearest frame boundary of frameRate. */
    public static long snapToFrameMs(float frameRate, long timeMs) {
        return AsyncUtils.adjustForFrameRate(frameRate, timeMs);
    }

    /** The same alignment for a time in microseconds. */
    public static long snapToFrameUs(float frameRate, long timeUs) {
        if (frameRate <= 0f) {
            return timeUs;
        }
        long frames = Math.round(timeUs * (double) frameRate / 1000000.0);
        return Math.round(frames * 1000000.0 / frameRate);
    }
}
