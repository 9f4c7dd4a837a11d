/*
 * Holder for one block of per-channel float samples tagged with a play asset id, with equality,
 * hashing and text built from both fields.
 */
package app.player.control;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class AudioChunk {

    public final int playAssetId;

    public final float[][] channels;

    public AudioChunk(int playAssetId, float[][] channels) {
        this.playAssetId = playAssetId;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioChunk)) {
            return false;
        }
        AudioChunk otherChunk = (AudioChunk) other;
        if (this.playAssetId != otherChunk.playAssetId) {
            return false;
        }
        // Channel arrays are compared by Intrinsics.areEqual, not by reference of the outer array alone.
        return Intrinsics.areEqual(channels, otherChunk.channels);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(playAssetId) * 31;
        // Arrays.hashCode hashes each inner float array by identity, so two chunks with equal
        // samples in separate arrays usually hash differently.
        return Arrays.hashCode(channels) + result;
    }

    @Override
    public final String toString() {
        // Each channel prints as an array identity string, not its sample values.
        String channelsText = Arrays.toString(channels);
        return "AudioChunk(playAssetId=" + playAssetId + ", channels=" + channelsText + ")";
    }

}
