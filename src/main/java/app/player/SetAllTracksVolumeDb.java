/*
 * Immutable pair of a volume in decibels and a mute flag, with value equality over both fields.
 */
package app.player;

import com.bumptech.glide.c_2;

public final class SetAllTracksVolumeDb extends c_2 {
    public final float volumeDb;
    public final boolean isMuted;

    public SetAllTracksVolumeDb(float volumeDb, boolean isMuted) {
        this.volumeDb = volumeDb;
        this.isMuted = isMuted;
    }

    public final float getVolumeDb() {
        return this.volumeDb;
    }

    public final boolean isMuted() {
        return this.isMuted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SetAllTracksVolumeDb)) {
                return false;
            } else {
                SetAllTracksVolumeDb that = (SetAllTracksVolumeDb) other;
                // Float.compare makes NaN equal to NaN but treats 0.0f and -0.0f as different,
                // unlike ==.
                if (Float.compare(this.volumeDb, that.volumeDb) != 0) {
                    return false;
                } else {
                    return this.isMuted == that.isMuted;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int volumeHash = Float.hashCode(this.volumeDb);
        int mutedHash = this.isMuted ? 1 : 0;
        // Example: a volumeDb of 0.0f has bit pattern 0, so muted hashes to 0*31 + 1 = 1 and
        // unmuted hashes to 0.
        return volumeHash * 31 + mutedHash;
    }

    @Override
    public final String toString() {
        return "SetAllTracksVolumeDb(volumeDb=" + this.volumeDb + ", isMuted=" + this.isMuted + ")";
    }
}
