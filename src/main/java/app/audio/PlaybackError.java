/*
 * Encoder event pairing an asset id with the PlayerException that ended its playback. Equality
 * needs both the id and the exception to match, the latter through the exception's own equals.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.dynamite.EncoderEvent;

public final class PlaybackError extends EncoderEvent {
    public final int playAssetId;
    public final PlayerException error;

    public PlaybackError(int playAssetId, PlayerException error) {
        super();
        // A null error throws here at construction, which is what lets hashCode call
        // error.hashCode without a null check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.playAssetId = playAssetId;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlaybackError)) {
                return false;
            } else {
                PlaybackError that = (PlaybackError) other;
                if (this.playAssetId != that.playAssetId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.playAssetId);
        // The id hash is scaled by 31 and the error hash added; for example, id 3 gives 93 plus
        // the error's hash.
        return idHash * 31 + this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(playAssetId=" + this.playAssetId + ", error=" + this.error + ")";
    }
}
