package app.diagnostics;

import com.google.gson.internal.r_2;

import strings.FloatHashUtil;

/**
 * UI event with an optional title and a required message; equality is by value.
 */
public final class ShowMessage extends UiEvent {
    public final String message;
    public final String title;

    public ShowMessage(String str, String str2) {
        super();
        // Only the message is checked for null; the title may be null.
        r_2.m(str2, "message");
        this.title = str;
        this.message = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMessage)) {
            return false;
        }
        ShowMessage showMessage = (ShowMessage) obj;
        return r_2.e(this.title, showMessage.title) && r_2.e(this.message, showMessage.message);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // With a null title the hash reduces to message.hashCode().
        return this.message.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendAndBuild(
                new StringBuilder("ShowMessage(title=").append(this.title).append(", message="), this.message, ")");
    }
}
