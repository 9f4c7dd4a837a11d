/*
 * UI event carrying a message with an optional title; it is compared, hashed and printed using
 * both values.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

import strings.FloatHashUtil;

public final class ShowMessage extends UiEvent {
    public final String message;
    public final String title;

    /**
     * The first argument is the title and may be null; only the second, the message, is checked.
     * Swapping them still compiles but changes which value is required.
     */
    public ShowMessage(String str, String str2) {
        super();
        Intrinsics.checkNotNullParameter(str2, "message");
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
        return Intrinsics.areEqual(this.title, showMessage.title) && Intrinsics.areEqual(this.message, showMessage.message);
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // Title hash (0 when null) times 31 plus the message hash; with a null title the result is
        // just message.hashCode().
        return this.message.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return FloatHashUtil.appendAndBuild(
                new StringBuilder("ShowMessage(title=").append(this.title).append(", message="), this.message, ")");
    }
}
