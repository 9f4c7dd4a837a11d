/*
 * Immutable value pairing a notes dialog's open flag with the notes text it edits. copy$default
 * builds a changed instance from a bit mask, and copy forwards to it under a shorter name. equals,
 * hashCode and toString use both fields.
 */
package app.projectinfo;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeNotesDialogState {
    public final boolean isOpened;
    public final String notes;

    public ChangeNotesDialogState(boolean z, String str) {
        Intrinsics.checkNotNullParameter(str, "notes");
        this.isOpened = z;
        this.notes = str;
    }

    /** [copy$default] under the name ProjectInfoActions calls (same arguments, the mask last). */
    public static ChangeNotesDialogState copy(ChangeNotesDialogState state, boolean isOpened, String text, int mask) {
        return copy$default(state, isOpened, text, mask);
    }

    /**
     * Bit 1 keeps the source's isOpened and bit 2 its notes, while a clear bit takes the argument.
     * Example: mask 2 with z false, as the notes-saving path passes it, marks the dialog closed
     * and keeps the entered notes.
     */
    public static ChangeNotesDialogState copy$default(ChangeNotesDialogState changeNotesDialogState, boolean z, String str, int i) {
        if ((i & 1) != 0) {
            z = changeNotesDialogState.isOpened;
        }
        if ((i & 2) != 0) {
            str = changeNotesDialogState.notes;
        }
        Intrinsics.checkNotNullParameter(str, "notes");
        return new ChangeNotesDialogState(z, str);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeNotesDialogState)) {
            return false;
        }
        ChangeNotesDialogState changeNotesDialogState = (ChangeNotesDialogState) obj;
        return this.isOpened == changeNotesDialogState.isOpened && Intrinsics.areEqual(this.notes, changeNotesDialogState.notes);
    }

    public final int hashCode() {
        // The notes' hash plus 31 when the dialog is open, plus 0 when it is closed.
        return this.notes.hashCode() + ((this.isOpened ? 1 : 0) * 31);
    }

    public final String toString() {
        return "ChangeNotesDialogState(isOpened=" + this.isOpened + ", notes=" + this.notes + ")";
    }
}
