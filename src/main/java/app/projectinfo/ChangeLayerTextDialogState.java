/*
 * Immutable value holding a layer-text dialog's open flag, the text being edited and two integers,
 * assetId and number. copy$default builds a changed instance from a bit mask that picks which
 * fields come from the source, and copy forwards to it. equals, hashCode and toString all cover
 * the same four fields.
 */
package app.projectinfo;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeLayerTextDialogState {
    public final int assetId;
    public final boolean isOpened;
    public final int number;
    public final String text;

    public ChangeLayerTextDialogState(boolean isOpened, String text, int assetId, int number) {
        // A null text is rejected before any field is set.
        Intrinsics.checkNotNullParameter(text, "text");
        this.isOpened = isOpened;
        this.assetId = assetId;
        this.number = number;
        this.text = text;
    }

    /** [copy$default] under the name ProjectInfoActions calls (same arguments, the mask last). */
    public static ChangeLayerTextDialogState copy(ChangeLayerTextDialogState state, boolean isOpened, String text, int mask) {
        return copy$default(state, isOpened, text, mask);
    }

    /**
     * Bit 1 keeps the source's isOpened, bit 2 its assetId, bit 4 its number and bit 8 its text. A
     * clear bit takes the argument, or 0 for the two numbers, which have no argument. Example:
     * mask 14 keeps assetId, number and text but takes isOpened from z, while mask 1 keeps
     * isOpened and resets both numbers to 0.
     */
    public static ChangeLayerTextDialogState copy$default(ChangeLayerTextDialogState changeLayerTextDialogState, boolean z, String str, int i3) {
        if ((i3 & 1) != 0) {
            z = changeLayerTextDialogState.isOpened;
        }
        // Numbers whose mask bit is not set fall back to 0
        int i2 = 0;
        int i = (i3 & 2) != 0 ? changeLayerTextDialogState.assetId : 0;
        if ((i3 & 4) != 0) {
            i2 = changeLayerTextDialogState.number;
        }
        if ((i3 & 8) != 0) {
            str = changeLayerTextDialogState.text;
        }
        // With bit 8 clear, a null str fails here instead of building a state without text.
        Intrinsics.checkNotNullParameter(str, "text");
        return new ChangeLayerTextDialogState(z, str, i, i2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeLayerTextDialogState)) {
            return false;
        }
        ChangeLayerTextDialogState changeLayerTextDialogState = (ChangeLayerTextDialogState) obj;
        return this.isOpened == changeLayerTextDialogState.isOpened && this.assetId == changeLayerTextDialogState.assetId && this.number == changeLayerTextDialogState.number && Intrinsics.areEqual(this.text, changeLayerTextDialogState.text);
    }

    public final int hashCode() {
        // Starts from isOpened as 0 or 1 times 31, then folds in assetId, number and finally the
        // text's hash.
        int i = (this.isOpened ? 1 : 0) * 31;
        int i2 = g6_2.a(this.assetId, i, 31);
        int i3 = g6_2.a(this.number, i2, 31);
        return this.text.hashCode() + i3;
    }

    public final String toString() {
        return "ChangeLayerTextDialogState(isOpened=" + this.isOpened + ", assetId=" + this.assetId + ", number=" + this.number + ", text=" + this.text + ")";
    }
}
