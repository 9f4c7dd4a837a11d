/*
 * Carries the PlayerException that stopped a process, and takes its equality, hashing and text
 * form from that exception.
 */
package app.export.video;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import runtime.ViewFinder;

/**
 * Something went wrong on running process
 */
public final class ErrorState extends ViewFinder {
    public final PlayerException error;

    public ErrorState(PlayerException error) {
        super();
        // A null error is rejected here, so error is never null and hashCode can call it without a
        // check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState error = (ErrorState) other;
        if (!Intrinsics.areEqual(this.error, error.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        // The text begins with "Error(", not the class name.
        return "Error(error=" + this.error + ')';
    }
}
