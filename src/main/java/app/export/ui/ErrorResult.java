/*
 * Failure outcome of an export, holding a message that may be null. Equality and hashing depend on
 * the message alone, so two errors with the same text are interchangeable.
 */
package app.export.ui;

import app.util.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ExportResult {
    public final String message;

    public ErrorResult(String str) {
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        // areEqual treats two null messages as equal.
        return Intrinsics.areEqual(this.message, ((ErrorResult) obj).message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // A null message hashes to 0, which is consistent with equals.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat(new StringBuilder("Error(message="), this.message, ")");
    }
}
