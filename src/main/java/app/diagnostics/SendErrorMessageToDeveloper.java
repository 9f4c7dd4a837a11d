/*
 * UI event value carrying error message text and an optional stack trace file. Its equality and
 * hash are value-based, so two events with an equal message and equal file compare equal.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class SendErrorMessageToDeveloper extends UiEvent {
    public final String message;
    public final File stackTraceFile;

    public SendErrorMessageToDeveloper(String message, File file) {
        // The message must be non-null, while stackTraceFile may be null.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.stackTraceFile = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendErrorMessageToDeveloper)) {
            return false;
        }
        SendErrorMessageToDeveloper sendErrorMessageToDeveloper = (SendErrorMessageToDeveloper) obj;
        return Intrinsics.areEqual(this.message, sendErrorMessageToDeveloper.message) && Intrinsics.areEqual(this.stackTraceFile, sendErrorMessageToDeveloper.stackTraceFile);
    }

    @Override
    public final int hashCode() {
        // The hash is message hash times 31 plus the file hash, with a null file counting as 0.
        // For example, a message hash of 2 and no file gives 62.
        int hashCode = this.message.hashCode() * 31;
        File file = this.stackTraceFile;
        return hashCode + (file == null ? 0 : file.hashCode());
    }

    @Override
    public final String toString() {
        return "SendErrorMessageToDeveloper(message=" + this.message + ", stackTraceFile=" + this.stackTraceFile + ")";
    }
}
