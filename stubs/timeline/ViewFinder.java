package timeline;

/**
 * The app's own frame alignment for times in microseconds (AsyncUtils.adjustForFrameRate does it
 * for milliseconds) under the name the player controllers use.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** A time in microseconds moved to the nearest frame boundary of frameRate. */
    public static long snapToFrameUs(float frameRate, long timeUs) {
        if (frameRate <= 0f) {
            return timeUs;
        }
        long frames = Math.round(timeUs * (double) frameRate / 1000000.0);
        return Math.round(frames * 1000000.0 / frameRate);
    }
}
