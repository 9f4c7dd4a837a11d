/*
 * Immutable settings for one reverse audio playback: start position in microseconds, asset, speed
 * type, sample rate, channel count, a volume factor and ducking settings. equals compares every
 * field, hashCode folds every field with multiplier 31, and toString lists them. Two instances
 * built from the same values therefore act as one map key.
 */
package app.reverse.player;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import hashing.FloatHashUtil;

import luma.media.PlayAsset;
import luma.media.PlaybackSpeed;
import luma.media.PlayerDuckingSettings;

public final class ReverseAudioPlayerData {
    public final long positionUs;
    public final PlayAsset playAsset;
    public final PlaybackSpeed reversePlayType;
    public final int sampleRateHz;
    public final int channelCount;
    public final float allTrackVolumeFactor;
    public final PlayerDuckingSettings playerDuckingSettings;

    /**
     * A null speed type or null ducking settings throws, naming reversePlayType or
     * playerDuckingSettings.
     */
    public ReverseAudioPlayerData(long positionUs, PlayAsset playAsset, PlaybackSpeed playbackSpeedType, int sampleRateHz, int channelCount, float allTrackVolumeFactor, PlayerDuckingSettings playerDuckingSettings) {
        // playAsset is not null-checked; hashCode treats a missing asset as zero.
        Intrinsics.checkNotNullParameter(playbackSpeedType, "reversePlayType");
        Intrinsics.checkNotNullParameter(playerDuckingSettings, "playerDuckingSettings");
        this.positionUs = positionUs;
        this.playAsset = playAsset;
        this.reversePlayType = playbackSpeedType;
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.allTrackVolumeFactor = allTrackVolumeFactor;
        this.playerDuckingSettings = playerDuckingSettings;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReverseAudioPlayerData)) {
            return false;
        } else {
            ReverseAudioPlayerData data = (ReverseAudioPlayerData)other;
           if (this.positionUs != data.positionUs) {
                return false;
            } else if (!Intrinsics.areEqual(this.playAsset, data.playAsset)) {
                return false;
            } else if (this.reversePlayType != data.reversePlayType) {
                return false;
            } else if (this.sampleRateHz != data.sampleRateHz) {
                return false;
            } else if (this.channelCount != data.channelCount) {
                return false;
            } else if (Float.compare(this.allTrackVolumeFactor, data.allTrackVolumeFactor) != 0) {
                return false;
            } else {
                return Intrinsics.areEqual(this.playerDuckingSettings, data.playerDuckingSettings);
            }
        }
    }

    public final int hashCode() {
        // Long.hashCode mixes the high and low 32 bits of the position.
        int positionHash = Long.hashCode(this.positionUs);
        int result = positionHash * 31 + (this.playAsset == null ? 0 : this.playAsset.hashCode());
        result = result * 31 + this.reversePlayType.hashCode();
        // The later fields are each passed, with the running hash and 31, to g6_2.a and
        // FloatHashUtil.combine. The ducking hash is then added with no further multiply.
        result = g6_2.a(this.sampleRateHz, result * 31, 31);
        result = g6_2.a(this.channelCount, result, 31);
        result = FloatHashUtil.combine(this.allTrackVolumeFactor, result, 31);
        return result + this.playerDuckingSettings.hashCode();
    }

    public final String toString() {
        // Fields appear in declaration order, e.g. ReverseAudioPlayerData(positionUs=0,
        // playAsset=null, ...).
        return "ReverseAudioPlayerData(positionUs=" +
                this.positionUs + ", playAsset=" +
                this.playAsset + ", reversePlayType=" +
                this.reversePlayType + ", sampleRateHz=" +
                this.sampleRateHz + ", channelCount=" +
                this.channelCount + ", allTrackVolumeFactor=" +
                this.allTrackVolumeFactor + ", playerDuckingSettings=" +
                this.playerDuckingSettings + ")";
    }
}
