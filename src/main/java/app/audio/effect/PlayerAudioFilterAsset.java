/*
 * Pairs a start audio effect and an end audio effect with two long track times and an enabled
 * flag. All five fields are final and set in one constructor. equals compares every field, and
 * hashCode folds them in declaration order.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;

public final class PlayerAudioFilterAsset {
    public final boolean isEnabled;
    public final long lumaTrackStartTimeMs;
    public final AudioEffect startPlayerAudioFilter;
    public final long lumaTrackEndTimeMs;
    public final AudioEffect endPlayerAudioFilter;

    /**
     * Neither effect is null-checked, and the times are not ordered, so an end time earlier than
     * the start time is stored as given.
     */
    public PlayerAudioFilterAsset(boolean isEnabled, long lumaTrackStartTimeMs, AudioEffect startPlayerAudioFilter, long lumaTrackEndTimeMs, AudioEffect endPlayerAudioFilter) {
        this.isEnabled = isEnabled;
        this.lumaTrackStartTimeMs = lumaTrackStartTimeMs;
        this.startPlayerAudioFilter = startPlayerAudioFilter;
        this.lumaTrackEndTimeMs = lumaTrackEndTimeMs;
        this.endPlayerAudioFilter = endPlayerAudioFilter;
    }

    public final AudioEffect getStartPlayerAudioFilter() {
        return this.startPlayerAudioFilter;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerAudioFilterAsset)) {
            return false;
        }
        PlayerAudioFilterAsset playerAudioFilterAsset = (PlayerAudioFilterAsset) o;
        // Both effects go through Intrinsics.areEqual. Two assets holding null in the same slot
        // count as equal there, and otherwise each effect's own equals decides.
        return this.isEnabled == playerAudioFilterAsset.isEnabled 
        && this.lumaTrackStartTimeMs == playerAudioFilterAsset.lumaTrackStartTimeMs 
        && Intrinsics.areEqual(this.startPlayerAudioFilter, 
            playerAudioFilterAsset.startPlayerAudioFilter
        )  && this.lumaTrackEndTimeMs == playerAudioFilterAsset.lumaTrackEndTimeMs 
        && Intrinsics.areEqual(this.endPlayerAudioFilter, 
            playerAudioFilterAsset.endPlayerAudioFilter
        );
    }

    /**
     * Calls hashCode on both effects directly, so unlike equals it throws NullPointerException if
     * either effect is null.
     */
    public final int hashCode() {
        return this.endPlayerAudioFilter.hashCode() 
        + g6_2.b(this.lumaTrackEndTimeMs, 
            (this.startPlayerAudioFilter.hashCode() 
                + g6_2.b(this.lumaTrackStartTimeMs, 
                    (this.isEnabled ? 1 : 0) * 31, 31
                )) * 31, 31
            );
    }

    public final String toString() {
        return "PlayerAudioFilterAsset(isEnabled=" + this.isEnabled 
        + ", lumaTrackStartTimeMs=" + this.lumaTrackStartTimeMs 
        + ", startPlayerAudioFilter=" + this.startPlayerAudioFilter 
        + ", lumaTrackEndTimeMs=" + this.lumaTrackEndTimeMs 
        + ", endPlayerAudioFilter=" + this.endPlayerAudioFilter + ")";
    }
}
