/*
 * Success outcome of an export. It carries no message, so all instances are equal and share one
 * hash code.
 */
package app.export.ui;

import app.util.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends ExportResult {
    /**
     * Always null because nothing assigns it, which makes equals true for any two SuccessResult
     * objects and makes hashCode return 0.
     */
    public final String message = null;

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((SuccessResult) obj).message);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat(new StringBuilder("Success(message="), this.message, ")");
    }
}
