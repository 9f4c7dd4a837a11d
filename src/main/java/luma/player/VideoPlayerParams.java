/*
 * Value object holding the project frame rate and a ChromeOS flag, with value-based equality,
 * hashing and string form. LumaPlayerController reads projectFrameRate when it converts the
 * duration and start offset.
 */
package luma.player;

public final class VideoPlayerParams {
    public final float projectFrameRate;
    public final boolean isChromeOS;

    /**
     * The constructor takes the flag first and the rate second.
     */
    public VideoPlayerParams(boolean isChromeOS, float projectFrameRate) {
        this.isChromeOS = isChromeOS;
        this.projectFrameRate = projectFrameRate;
    }

    public final float getProjectFrameRate() {
        return this.projectFrameRate;
    }

    @Override
    public final boolean equals(Object n) {
        if (this == n) {
            return true;
        }
        if (!(n instanceof VideoPlayerParams)) {
            return false;
        }
        final VideoPlayerParams controller = (VideoPlayerParams)n;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return this.isChromeOS == controller.isChromeOS && Float.compare(this.projectFrameRate, controller.projectFrameRate) == 0;
    }

    @Override
    public final int hashCode() {
        final int isChromeOS = this.isChromeOS ? 1 : 0;
        // Example: true and a rate r give 1 * 31 + Float.hashCode(r).
        return isChromeOS * 31 + Float.hashCode(this.projectFrameRate);
    }

    @Override
    public final String toString() {
        return "VideoPlayerParams(isChromeOS=" + this.isChromeOS + ", projectFrameRate=" + this.projectFrameRate + ")";
    }
}
