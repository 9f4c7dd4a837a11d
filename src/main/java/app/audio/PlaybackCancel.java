/*
 * Encoder event reporting that playback of one asset, identified by its integer id, was cancelled.
 * Two instances are equal exactly when their ids match, and the hash is the id's own hash, so
 * instances work as map keys or set members.
 */
package app.audio;

import app.dynamite.EncoderEvent;

public final class PlaybackCancel extends EncoderEvent {
    public final int playAssetId;

    public PlaybackCancel(int playAssetId) {
        this.playAssetId = playAssetId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlaybackCancel)) {
                return false;
            } else {
                PlaybackCancel that = (PlaybackCancel) other;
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
        return "Cancel(playAssetId=" + this.playAssetId + ")";
    }
}
