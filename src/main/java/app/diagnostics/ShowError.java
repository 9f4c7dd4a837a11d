/*
 * UI event carrying an error message and an optional cause; equality, hashing and text are all
 * based on both fields.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class ShowError extends UiEvent {
    public final String message;
    public final Throwable cause;

    /**
     * message is required; cause may be null.
     */
    public ShowError(String str, Throwable th) {
        super();
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowError)) {
            return false;
        }
        ShowError showError = (ShowError) obj;
        // Intrinsics.areEqual treats two null causes as equal. Otherwise it uses the cause's own
        // equals, which Throwable does not override, so distinct exception objects never match.
        return Intrinsics.areEqual(this.message, showError.message) && Intrinsics.areEqual(this.cause, showError.cause);
    }

    @Override
    public final int hashCode() {
        // message.hashCode() times 31 plus the cause's hash, or plus 0 when there is no cause.
        int hashCode = this.message.hashCode() * 31;
        Throwable th = this.cause;
        return hashCode + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        return "ShowError(message=" + this.message + ", cause=" + this.cause + ")";
    }
}
