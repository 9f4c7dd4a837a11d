/*
 * Immutable value pairing a name dialog's open flag with the project name it edits. copy$default
 * builds a changed instance from a bit mask, and copy forwards to it under a shorter name. equals,
 * hashCode and toString use both fields.
 */
package app.projectinfo;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeNameDialogState {
    public final boolean isOpened;
    public final String projectName;

    public ChangeNameDialogState(boolean z, String str) {
        Intrinsics.checkNotNullParameter(str, "projectName");
        this.isOpened = z;
        this.projectName = str;
    }

    /** [copy$default] under the name ProjectInfoActions calls (same arguments, the mask last). */
    public static ChangeNameDialogState copy(ChangeNameDialogState state, boolean isOpened, String text, int mask) {
        return copy$default(state, isOpened, text, mask);
    }

    /**
     * Bit 1 keeps the source's isOpened and bit 2 its projectName, while a clear bit takes the
     * argument instead. Example: mask 2 with z false closes the dialog and keeps the name, and a
     * clear bit 2 with a null str fails the check below.
     */
    public static ChangeNameDialogState copy$default(ChangeNameDialogState changeNameDialogState, boolean z, String str, int i) {
        if ((i & 1) != 0) {
            z = changeNameDialogState.isOpened;
        }
        if ((i & 2) != 0) {
            str = changeNameDialogState.projectName;
        }
        Intrinsics.checkNotNullParameter(str, "projectName");
        return new ChangeNameDialogState(z, str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeNameDialogState)) {
            return false;
        }
        ChangeNameDialogState changeNameDialogState = (ChangeNameDialogState) obj;
        return this.isOpened == changeNameDialogState.isOpened && Intrinsics.areEqual(this.projectName, changeNameDialogState.projectName);
    }

    public final int hashCode() {
        // The name's hash plus 31 when the dialog is open, plus 0 when it is closed.
        return this.projectName.hashCode() + ((this.isOpened ? 1 : 0) * 31);
    }

    public final String toString() {
        return "ChangeNameDialogState(isOpened=" + this.isOpened + ", projectName=" + this.projectName + ")";
    }
}
