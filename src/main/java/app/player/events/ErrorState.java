/*
 * Player state wrapping a PlayerException, with equality, hashing and text all taken from that one
 * error.
 */
package app.player.events;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import r5.DrawableUtils;

public final class ErrorState extends DrawableUtils {

    public final PlayerException error;

    /**
     * The error is stored as given, and equals compares it with areEqual, which treats two null
     * errors as equal.
     */
    public ErrorState(PlayerException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorState)) return false;

        ErrorState other = (ErrorState) obj;

        if (!Intrinsics.areEqual(this.error, other.error)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        PlayerException playerException = this.error;
        // The output has the form Error(error=<exception text>).
        StringBuilder sb = new StringBuilder("Error(error=");
        sb.append(playerException);
        sb.append(")");
        return sb.toString();
    }

}
