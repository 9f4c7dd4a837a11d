/*
 * An app exception that carries only a user-facing message, kept in its own field rather than
 * passed to Throwable. getMessage returns that field, and ErrorMapper shows it unless it is empty.
 * Equality and hash depend on the message alone, so two instances with the same text are equal.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import text.FloatHashUtil;

public final class AudioFilterRequest extends Throwable {

    public final String message;

    public AudioFilterRequest(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFilterRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((AudioFilterRequest) other).message);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendTail(new StringBuilder("DefaultAppException(message="), this.message, ")");
    }
}
