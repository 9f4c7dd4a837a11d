/*
 * Holds a track level, a volume in decibels and a mute flag as an immutable value. equals compares
 * all three in order. The hash and text form are built through the FloatHashUtil and g6_2 helpers.
 */
package app.player;

import com.google.android.gms.internal.measurement.g6_2;

import hashing.FloatHashUtil;

public final class SetTrackVolumeDb extends com.bumptech.glide.c_2 {

    public final int trackLevel;
    /**
     * The value is stored as given, with no range check or clamp.
     */
    public final float volumeDb;
    /**
     * Kept separately from volumeDb, so a muted command still carries its level.
     */
    public final boolean isMuted;

    public SetTrackVolumeDb(int trackLevel, float volumeDb, boolean isMuted) {
        this.trackLevel = trackLevel;
        this.volumeDb = volumeDb;
        this.isMuted = isMuted;
    }

    public final int getTrackLevel() {
        return trackLevel;
    }

    public final float getVolumeDb() {
        return volumeDb;
    }

    public final boolean isMuted() {
        return isMuted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetTrackVolumeDb)) {
            return false;
        }
        SetTrackVolumeDb otherObj = (SetTrackVolumeDb) obj;
        if (trackLevel != otherObj.trackLevel) {
            return false;
        }
        // Float.compare makes two NaN volumes equal and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(volumeDb, otherObj.volumeDb) != 0) {
            return false;
        }
        if (isMuted != otherObj.isMuted) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The track level's hash times 31 goes in together with the volume. The mute flag then
        // adds 1 or 0 to the helper's result.
        return FloatHashUtil.combine(volumeDb, Integer.hashCode(trackLevel) * 31, 31) + (isMuted ? 1 : 0);
    }

    public final String toString() {
        return g6_2.l(new StringBuilder("SetTrackVolumeDb(trackLevel=").append(trackLevel).append(", volumeDb=")
                .append(volumeDb).append(", isMuted="), isMuted, ")");
    }
}
