/*
 * Value object holding an optional title and a required message, compared by value on both. The
 * null-aware hashCode lets instances without a title still be used as hash keys.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import jo.FloatHashUtil;

public final class InfoMessage {
    public final String title;
    public final String message;

    public InfoMessage(String title, String message) {
        // Only the message is checked; a null title is allowed.
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoMessage)) {
            return false;
        }
        InfoMessage infoMessage = (InfoMessage) other;
        if (!Intrinsics.areEqual(title, infoMessage.title)) {
            return false;
        }
        return Intrinsics.areEqual(message, infoMessage.message);
    }

    @Override
    public final int hashCode() {
        int result;
        // A null title contributes 0, so a message with no title hashes as 0*31 +
        // message.hashCode().
        if (title == null) {
            result = 0;
        } else {
            result = title.hashCode();
        }
        return (result * 31) + message.hashCode();
    }

    @Override
    public final String toString() {
        return FloatHashUtil.l(new StringBuilder("InfoMessage(title=").append(title).append(", message="), message, ")");
    }
}
