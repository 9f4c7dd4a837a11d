/*
 * Wraps a failed render's PlayerException as a DecodeResult; equals and hashCode both defer to
 * that exception, so two results match exactly when their exceptions do.
 */
package app.effects.state;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

public final class ErrorResult extends DecodeResult {
    public final PlayerException error;

    public ErrorResult(PlayerException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorResult)) {
            return false;
        } else {
            final ErrorResult result = (ErrorResult) other;

            if (!Intrinsics.areEqual(this.error, result.error)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // No null guard is needed because the constructor rejects a null error.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
