/*
 * Holds one asset's audio for mixing: its asset id, per-channel sample arrays, a volume factor and
 * a balance, all final. withChannels copies the other three values onto new sample arrays, and
 * equals, hashCode and toString are built from all four fields.
 */
package app.playback4;

import app.filters.animation.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import hashing.FloatHashUtil;

public final class AudioPlayerChunk {
    public final int playAssetId;

    public final float[][] channels;
    public final float volumeFactor;

    public final float balance;

    public AudioPlayerChunk(int playAssetId, float[][] channels, float volumeFactor, float balance) {
        this.playAssetId = playAssetId;
        this.channels = channels;
        this.volumeFactor = volumeFactor;
        this.balance = balance;
    }

    /**
     * Keeps the asset id, volume and balance of chunk and swaps only the sample arrays; the given
     * arrays are stored as passed, not copied.
     */
    public static AudioPlayerChunk withChannels(AudioPlayerChunk chunk, float[][] channels) {
        return new AudioPlayerChunk(chunk.playAssetId, channels, chunk.volumeFactor, chunk.balance);
    }

    public final float getBalance() {
        return this.balance;
    }

    public final float[][] getChannels() {
        return this.channels;
    }

    public final int getPlayAssetId() {
        return this.playAssetId;
    }

    public final float getVolumeFactor() {
        return this.volumeFactor;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioPlayerChunk)) {
            return false;
        }
        AudioPlayerChunk audioPlayerChunk = (AudioPlayerChunk) object;
        if (this.playAssetId != audioPlayerChunk.playAssetId) {
            return false;
        }
        // Intrinsics.areEqual ends in Object.equals on the outer array, so two chunks match only
        // when they share the same channels array object, not merely equal contents.
        if (!Intrinsics.areEqual(this.channels, audioPlayerChunk.channels)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(this.volumeFactor, audioPlayerChunk.volumeFactor) != 0) {
            return false;
        }
        return Float.compare(this.balance, audioPlayerChunk.balance) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.playAssetId) * 31;
        // Arrays.hashCode on the outer array hashes each inner array by identity, which keeps
        // hashCode consistent with the reference comparison in equals.
        return Float.hashCode(this.balance) + FloatHashUtil.addFloatHash(this.volumeFactor, (Arrays.hashCode(this.channels) + hashCode) * 31, 31);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each inner float array as its identity string rather than its
        // samples.
        String string = Arrays.toString(this.channels);
        StringBuilder sb = new StringBuilder("AudioPlayerChunk(");
        sb.append("playAssetId=");
        sb.append(this.playAssetId);
        sb.append(", ");
        sb.append("channels=");
        sb.append(string);
        sb.append(", ");
        sb.append("volumeFactor=");
        sb.append(this.volumeFactor);
        sb.append(", ");
        sb.append("balance=");
        return CommonUtils.appendFloatAndString(sb, this.balance, ")");
    }
}
