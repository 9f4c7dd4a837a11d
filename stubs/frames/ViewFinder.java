package frames;

import app.async.AsyncUtils;

/** Facade for the app's own frame-alignment helper (AsyncUtils.adjustForFrameRate) under the name the player controller uses. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** A time in milliseconds moved to the nearest frame boundary of frameRate. */
    public static long toFrameTime(float frameRate, long timeMs) {
        return AsyncUtils.adjustForFrameRate(frameRate, timeMs);
    }

    /** The same frame alignment under the name ImagePlayerController's range check calls it. */
    public static long roundToMsByFps(float frameRate, long timeMs) {
        return AsyncUtils.adjustForFrameRate(frameRate, timeMs);
    }
}
