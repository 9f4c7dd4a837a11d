/*
 * Encoder event marking that playback of the asset with the given integer id finished. Equality
 * and hashing depend only on that id, so two completions for the same asset are interchangeable in
 * sets and maps, and toString prints the id as Complete(playAssetId=...).
 */
package app.audio;

import app.dynamite.EncoderEvent;

public final class PlaybackComplete extends EncoderEvent {
    public final int playAssetId;

    public PlaybackComplete(int playAssetId) {
        this.playAssetId = playAssetId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlaybackComplete)) {
                return false;
            } else {
                PlaybackComplete that = (PlaybackComplete) other;
                if (this.playAssetId != that.playAssetId) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.playAssetId);
    }

    @Override
    public String toString() {
        return "Complete(playAssetId=" + this.playAssetId + ")";
    }
}
