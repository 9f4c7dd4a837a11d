/*
 * Player state carrying the PlayerException that caused it; equality, hashing and text all
 * delegate to that error.
 */
package app.player.control;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import drawing.DrawableUtils;

public final class ErrorState extends DrawableUtils {
    public final PlayerException error;

    public ErrorState(PlayerException error) {
        // Rejecting null here lets hashCode and toString use error without a check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) other;
        return Intrinsics.areEqual(this.error, errorState.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
