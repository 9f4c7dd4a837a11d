/*
 * Immutable value of one play asset's audio track index, channel count and sample rate; it is
 * compared, hashed and printed by all four int fields.
 */
package app.sonic;

import com.google.android.gms.internal.measurement.HashHelpers;
import hashing.FloatHashUtil;

public final class RefinedMetadata {
    public final int playAssetId;
    public final int audioTrackIndex;
    public final int channelCount;
    public final int sampleRate;

    public RefinedMetadata(int id, int trackIndex, int channelCount, int sampleRate) {
        this.playAssetId = id;
        this.audioTrackIndex = trackIndex;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    public final boolean equals(final Object other) {
        // Two instances are equal only when id, track index, channel count and sample rate all
        // match.
        return this == other || other instanceof RefinedMetadata && this.playAssetId == ((RefinedMetadata) other).playAssetId && this.audioTrackIndex == ((RefinedMetadata) other).audioTrackIndex && this.channelCount == ((RefinedMetadata) other).channelCount && this.sampleRate == ((RefinedMetadata) other).sampleRate;
    }

    public final int hashCode() {
        // Starts from playAssetId * 31, folds in the track index and then the channel count with
        // 31 given to each helper, and adds the sample rate's hash last.
        return Integer.hashCode(this.sampleRate) + HashHelpers.combineIntHash(this.channelCount, HashHelpers.combineIntHash(this.audioTrackIndex, Integer.hashCode(this.playAssetId) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RefinedMetadata(playAssetId=");
        sb.append(this.playAssetId);
        sb.append(", audioTrackIndex=");
        sb.append(this.audioTrackIndex);
        sb.append(", channelCount=");
        sb.append(this.channelCount);
        sb.append(", sampleRate=");
        // The helper appends the sample rate and the closing parenthesis and returns the finished
        // text.
        return FloatHashUtil.appendIntAndString(sb, this.sampleRate, ")");
    }
}
