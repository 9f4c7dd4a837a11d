/*
 * Bundles the settings an audio playback run starts from: position in microseconds, asset, rate,
 * channel count, volume factor, chunk sizes and ducking settings. Instances are immutable and
 * compare by value. equals and hashCode read the same eight fields, so two separately built copies
 * with equal fields count as the same key.
 */
package audio.player;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.PlayAsset;
import luma.media.PlayerDuckingSettings;
import util.FloatHashUtil;

/**
 * Class AudioParams holds the audio parameters: start position, play asset, sample rate,
 * channel count, volume factor, chunk sizes and ducking settings.
 */
public final class AudioParams {
    public final long startTimeUs;
    public final PlayAsset playAsset;
    public final int sampleRateHz;
    public final int channelCount;
    public final float allTrackVolumeFactor;
    public final int maxChunkSize;
    public final int chunkSize;
    public final PlayerDuckingSettings playerDuckingSettings;

    public AudioParams(long startTimeUs, PlayAsset playAsset, int sampleRateHz, int channelCount, float allTrackVolumeFactor,
                int maxChunkSize, int chunkSize, PlayerDuckingSettings playerDuckingSettings) {
        // Only the ducking settings are checked. A null here throws before any field is set, while
        // playAsset may be null.
        Intrinsics.checkNotNullParameter(playerDuckingSettings, "playerDuckingSettings");
        this.startTimeUs = startTimeUs;
        this.playAsset = playAsset;
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.allTrackVolumeFactor = allTrackVolumeFactor;
        this.maxChunkSize = maxChunkSize;
        this.chunkSize = chunkSize;
        this.playerDuckingSettings = playerDuckingSettings;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AudioParams)) {
            return false;
        }

        AudioParams that = (AudioParams) other;
        if (this.startTimeUs != that.startTimeUs)
            return false;

        // Intrinsics.areEqual is null-safe, so two null assets are equal and a null never equals a
        // non-null asset.
        if (!Intrinsics.areEqual(this.playAsset, that.playAsset))
            return false;

        if (this.sampleRateHz != that.sampleRateHz)
            return false;

        if (this.channelCount != that.channelCount)
            return false;

        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f.
        if (Float.compare(this.allTrackVolumeFactor, that.allTrackVolumeFactor) != 0) {
            return false;
        }

        if (this.maxChunkSize != that.maxChunkSize)
            return false;

        if (this.chunkSize != that.chunkSize)
            return false;

        // This is the last field, so reaching it means all seven earlier fields matched.
        return Intrinsics.areEqual(this.playerDuckingSettings, that.playerDuckingSettings);
    }

    @Override
    public final int hashCode() {
        // A null playAsset hashes as 0, consistent with equals, which accepts it.
        int result = Long.hashCode(this.startTimeUs);
        // The sum is multiplied by 31 again before the next fields are folded in, so each field's
        // contribution depends on its position.
        result = (result * 31 + (this.playAsset == null ? 0 : this.playAsset.hashCode())) * 31;
        result = FloatHashUtil.hashFloat(this.allTrackVolumeFactor, g6_2.a(this.channelCount, g6_2.a(this.sampleRateHz, result, 31), 31), 31);
        result = g6_2.a(this.chunkSize, g6_2.a(this.maxChunkSize, result, 31), 31);
        // The ducking hash is added without a final multiply. The constructor check keeps this
        // field non-null, so the call cannot hit null.
        result = result + this.playerDuckingSettings.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // startTimeUs is printed under the label startLumaTimePositionUs.
        return "AudioParams(startLumaTimePositionUs=" + this.startTimeUs + ", playAsset=" + this.playAsset
                + ", sampleRateHz=" + this.sampleRateHz + ", channelCount=" + this.channelCount
                + ", allTrackVolumeFactor=" + this.allTrackVolumeFactor + ", maxChunkSize=" + this.maxChunkSize
                + ", chunkSize=" + this.chunkSize + ", playerDuckingSettings=" + this.playerDuckingSettings + ")";
    }
}
