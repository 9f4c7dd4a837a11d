/*
 * Failing GrabResult whose PlayerException handleState passes to onError before releasing.
 */
package app.frame;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class ThumbsError extends GrabResult {

    public final PlayerException error;

    /**
     * The error is not null-checked; equals tolerates null, but hashCode then throws
     * NullPointerException.
     */
    public ThumbsError(final PlayerException error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbsError)) {
            return false;
        }
        ThumbsError that = (ThumbsError) obj;
        return Intrinsics.areEqual(this.error, that.error);
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + error + ")";
    }
}
