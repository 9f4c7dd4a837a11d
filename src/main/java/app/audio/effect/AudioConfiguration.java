/*
 * Holds one immutable audio track setting: a key name, an enabled flag, a track id, and the
 * channel and ducking modes, with value equality over all five.
 */
package app.audio.effect;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import app.audio.effect.AudioEffect;

public final class AudioConfiguration extends AudioEffect {
    public final String keyName;
    public final boolean isEnabled;
    public final int audioTrackId;
    public final ChannelsType2 channelsType;
    public final DuckingType2 duckingType;

    /**
     * Throws on a null keyName, channelsType or duckingType before any field is set. audioTrackId
     * is stored unchecked, so negative values pass through.
     */
    public AudioConfiguration(String keyName, boolean isEnabled, int audioTrackId, ChannelsType2 channelsType, DuckingType2 duckingType) {
        super();
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(channelsType, "channelsType");
        Intrinsics.checkNotNullParameter(duckingType, "duckingType");
        this.keyName = keyName;
        this.isEnabled = isEnabled;
        this.audioTrackId = audioTrackId;
        this.channelsType = channelsType;
        this.duckingType = duckingType;
    }

    public final int getAudioTrackId() {
        return this.audioTrackId;
    }

    /**
     * Equal only when every field matches. keyName uses the null-safe Intrinsics.areEqual, and the
     * enums are compared by identity, which is exact for enum constants.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioConfiguration)) {
            return false;
        }
        AudioConfiguration other = (AudioConfiguration) obj;
        return Intrinsics.areEqual(this.keyName, other.keyName) 
        && this.isEnabled == other.isEnabled 
        && this.audioTrackId == other.audioTrackId
        && this.channelsType == other.channelsType 
        && this.duckingType == other.duckingType;
    }

    /**
     * Folds the fields in the same order equals checks them. Enum hashCode is identity-based, so
     * this value can differ from one run to the next and should not be persisted.
     */
    public final int hashCode() {
        return this.duckingType.hashCode() + 
        ((this.channelsType.hashCode() + 
            g6_2.a(this.audioTrackId, 
                ((this.keyName.hashCode() * 31) + (this.isEnabled ? 1 : 0)) * 31, 31)) * 31);
    }

    /**
     * The text begins with "Configuration(" rather than the class name, so searches in logs need
     * that prefix.
     */
    public final String toString() {
        return "Configuration(keyName=" + this.keyName 
        + ", isEnabled=" + this.isEnabled 
        + ", audioTrackId=" + this.audioTrackId 
        + ", channelsType=" + this.channelsType 
        + ", duckingType=" + this.duckingType + ")";
    }
}
