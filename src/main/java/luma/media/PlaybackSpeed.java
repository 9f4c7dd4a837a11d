/*
 * Two fixed playback rates, Normal at 1x and Speed2X at 2x, each carrying its factor.
 */
package luma.media;

public enum PlaybackSpeed {

    Normal(1f),
    Speed2X(2f);

    private final float speedFactor;

    @SuppressWarnings("unused")
    public final float getSpeedFactor() {
        return speedFactor;
    }

    PlaybackSpeed(float speedFactor) {
        this.speedFactor = speedFactor;
    }
}
