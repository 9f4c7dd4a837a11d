/*
 * Wraps a PlayerException as a status value whose equality, hash code and text all follow the
 * wrapped error, so two instances holding equal errors compare equal.
 */
package app.player.progress2;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import format.AudioFormatter;

public final class ErrorStatus extends AudioFormatter {
    public final PlayerException error;

    public ErrorStatus(PlayerException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus errorStatus = (ErrorStatus) obj;
        // Intrinsics.areEqual treats two null errors as equal and otherwise defers to the error's
        // equals.
        return Intrinsics.areEqual(this.error, errorStatus.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ')';
    }
}
