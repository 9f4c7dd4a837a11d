package audio.player;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import events.PlayerEvent;

/**
 * Error class represents an error event in an audio player.
 * It stores an integer play asset ID and a PlayerException object that describes the error.
 * It overrides the equals, hashCode, and toString methods to customize its behavior.
 */
final public class Error extends PlayerEvent {
    public final int playAssetId;
    public final PlayerException error;

    public Error(int playAssetId, PlayerException error) {
        super();
        // Error must be non-null; hashCode calls error.hashCode() without a check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.playAssetId = playAssetId;
        this.error = error;
    }

    /**
     * Two events are equal when both the asset id and the exception compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Error))
            return false;

        Error that = (Error) other;
        if (this.playAssetId != that.playAssetId)
            return false;

        if (!Intrinsics.areEqual(this.error, that.error))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.playAssetId);
        // Standard 31-multiplier combination of the id and the exception hash.
        result = result * 31 + this.error.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Error(playAssetId=" + this.playAssetId + ", error=" + this.error + ")";
    }
}
