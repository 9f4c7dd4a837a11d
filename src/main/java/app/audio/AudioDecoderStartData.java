/*
 * Immutable holder for what an audio decoder needs at start: the asset to play, bitrate, sample
 * rate, channel count, an overall volume factor, chunk sizes and ducking settings. Every field is
 * public and final and is set once in the constructor, while maxChunkSize is fixed rather than
 * passed in. equals, hashCode and toString all cover the same eight fields, so two instances built
 * from equal arguments compare equal and land in the same hash bucket.
 */
package app.audio;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import luma.media.PlayAsset;
import luma.media.PlayerDuckingSettings;

import util.FloatHashUtil;

public final class AudioDecoderStartData {
    public final PlayAsset playAsset;
    public final int audioBitrate;
    public final int sampleRateHz;
    public final int channelCount;
    /**
     * Compared in equals with Float.compare, so NaN matches NaN while 0.0 and -0.0 count as
     * different values.
     */
    public final float allTrackVolumeFactor;
    public final int maxChunkSize;
    public final int chunkSize;
    public final PlayerDuckingSettings playerDuckingSettings;

    public AudioDecoderStartData(PlayAsset playAsset, int audioBitrate, int sampleRateHz, int channelCount, float allTrackVolumeFactor, int chunkSize, PlayerDuckingSettings playerDuckingSettings) {
        this.playAsset = playAsset;
        this.audioBitrate = audioBitrate;
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.allTrackVolumeFactor = allTrackVolumeFactor;
        // Always 4096, whatever the arguments are; chunkSize is stored as given and is not
        // compared against this value here.
        this.maxChunkSize = 4096;
        this.chunkSize = chunkSize;
        this.playerDuckingSettings = playerDuckingSettings;
    }

    public final PlayAsset getPlayAsset() {
        return this.playAsset;
    }


    public final int getSampleRateHz() {
        return this.sampleRateHz;
    }

    public final int getChannelCount() {
        return this.channelCount;
    }

    public final float getAllTrackVolumeFactor() {
        return this.allTrackVolumeFactor;
    }

    public final int getMaxChunkSize() {
        return this.maxChunkSize;
    }

    public final int getChunkSize() {
        return this.chunkSize;
    }

    public final PlayerDuckingSettings getPlayerDuckingSettings() {
        return this.playerDuckingSettings;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; object fields go
     * through Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AudioDecoderStartData)) {
                return false;
            } else {
                AudioDecoderStartData that = (AudioDecoderStartData) other;
                if (!Intrinsics.areEqual(this.playAsset, that.playAsset)) {
                    return false;
                } else if (this.audioBitrate != that.audioBitrate) {
                    return false;
                } else if (this.sampleRateHz != that.sampleRateHz) {
                    return false;
                } else if (this.channelCount != that.channelCount) {
                    return false;
                } else if (Float.compare(this.allTrackVolumeFactor, that.allTrackVolumeFactor) != 0) {
                    return false;
                } else if (this.maxChunkSize != that.maxChunkSize) {
                    return false;
                } else if (this.chunkSize != that.chunkSize) {
                    return false;
                } else if (!Intrinsics.areEqual(this.playerDuckingSettings, that.playerDuckingSettings)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Calls hashCode on playAsset and playerDuckingSettings directly, so both must be non-null
     * here even though equals accepts nulls. The six middle fields are folded in order into a
     * running value that starts as the asset hash times 31, and the ducking hash is added last
     * with no further multiply.
     */
    @Override
    public int hashCode() {
        int result = this.playAsset.hashCode() * 31;
        result = g6_2.a(this.audioBitrate, result, 31);
        result = g6_2.a(this.sampleRateHz, result, 31);
        result = g6_2.a(this.channelCount, result, 31);
        result = FloatHashUtil.combine(this.allTrackVolumeFactor, result, 31);
        result = g6_2.a(this.maxChunkSize, result, 31);
        result = g6_2.a(this.chunkSize, result, 31);
        return this.playerDuckingSettings.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AudioDecoderStartData(playAsset=" + this.playAsset +
                ", audioBitrate=" + this.audioBitrate +
                ", sampleRateHz=" + this.sampleRateHz +
                ", channelCount=" + this.channelCount +
                ", allTrackVolumeFactor=" + this.allTrackVolumeFactor +
                ", maxChunkSize=" + this.maxChunkSize +
                ", chunkSize=" + this.chunkSize +
                ", playerDuckingSettings=" + this.playerDuckingSettings +
                ")";
    }

}
