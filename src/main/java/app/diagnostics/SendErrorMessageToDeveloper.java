package app.diagnostics;

import com.google.gson.internal.r_2;
import java.io.File;

/**
 * Event carrying an error text and an optional stack trace file.
 */
public final class SendErrorMessageToDeveloper extends UiEvent {
    public final String message;
    public final File stackTraceFile;

    public SendErrorMessageToDeveloper(String message, File file) {
        // Rejects a null message; the file may be null.
        r_2.m(message, "message");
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
        return r_2.e(this.message, sendErrorMessageToDeveloper.message) && r_2.e(this.stackTraceFile, sendErrorMessageToDeveloper.stackTraceFile);
    }

    @Override
    public final int hashCode() {
        // Combines fields as message hash times 31 plus file hash, with 0 for a null file.
        int hashCode = this.message.hashCode() * 31;
        File file = this.stackTraceFile;
        return hashCode + (file == null ? 0 : file.hashCode());
    }

    @Override
    public final String toString() {
        return "SendErrorMessageToDeveloper(message=" + this.message + ", stackTraceFile=" + this.stackTraceFile + ")";
    }
}
