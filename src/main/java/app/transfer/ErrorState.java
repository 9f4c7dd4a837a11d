/*
 * Completion state carrying a Throwable, compared with Intrinsics.areEqual and hashed through the
 * Throwable's own hashCode.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends ExportCompleted {
    public final Throwable cause;

    /**
     * The cause is not null-checked, so a null cause leaves equals and toString working but makes
     * hashCode throw. Throwable keeps Object's identity equality unless a subclass changes it, so
     * two states usually match only when they share one instance.
     */
    public ErrorState(Throwable th2) {
        this.cause = th2;
    }

    public final int hashCode() {
        return this.cause.hashCode();
    }

    public final String toString() {
        return "Error(cause=" + this.cause + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (!Intrinsics.areEqual(this.cause, errorState.cause)) {
            return false;
        }
        return true;
    }
}
