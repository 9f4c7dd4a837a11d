/*
 * Immutable pair of a playback speed factor and a pitch flag, with value equality and hashing over
 * both fields.
 */
package player.speed;

public final class PlayerSpeedEffect {
    public final float speedFactor;
    public final boolean pitchEnabled;

    public PlayerSpeedEffect(float speedFactor, boolean pitchEnabled) {
        this.speedFactor = speedFactor;
        this.pitchEnabled = pitchEnabled;
    }

    public final boolean isPitchEnabled() {
        return this.pitchEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlayerSpeedEffect)) {
                return false;
            } else {
                PlayerSpeedEffect that = (PlayerSpeedEffect) other;
                // Float.compare makes NaN equal to NaN and separates 0.0 from -0.0, unlike the ==
                // operator.
                if (Float.compare(this.speedFactor, that.speedFactor) != 0) {
                    return false;
                } else {
                    return this.pitchEnabled == that.pitchEnabled;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The float hash is multiplied by 31, and the flag adds 1 when set or 0 otherwise, so
        // effects that differ only in pitchEnabled hash one apart.
        int result = Float.hashCode(this.speedFactor) * 31;
        int pitch = this.pitchEnabled ? 1 : 0;
        int pitchHash = pitch;
        if (pitch != 0) {
            pitchHash = 1;
        }

        return result + pitchHash;
    }

    @Override
    public String toString() {
        return "PlayerSpeedEffect(speedFactor=" + this.speedFactor + ", isPitchEnabled=" + this.pitchEnabled + ")";
    }
}
