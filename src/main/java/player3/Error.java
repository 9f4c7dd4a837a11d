/*
 * Pairs a play asset id with the PlayerException raised for it, as a ListFactory subclass. Within
 * package player3 the simple name Error resolves to this class, not java.lang.Error.
 */
package player3;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.media2.ListFactory;

public final class Error extends ListFactory {
    public final int playAssetId;
    public final PlayerException error;

    public Error(int playAssetId, PlayerException error) {
        // A null error is rejected here with an exception, which lets hashCode call
        // error.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.playAssetId = playAssetId;
        this.error = error;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Error)) return false;
        Error that = (Error) o;
        if (this.playAssetId != that.playAssetId) return false;
        // Two Errors are equal only when their ids match and their exceptions are equal by the
        // exceptions' own equals.
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }
    @Override public int hashCode() {
        int result = Integer.hashCode(playAssetId);
        result = 31 * result + error.hashCode();
        return result;
    }
    @Override public String toString() {
        return "Error(playAssetId=" + playAssetId + ", error=" + error + ')';
    }
}
