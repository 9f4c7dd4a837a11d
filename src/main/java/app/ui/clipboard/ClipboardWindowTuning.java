/*
 * Value holder for the clipboard window, holding the copied asset list, the selected asset list
 * and a flag, with equals and hashCode built from all three. ConfirmClickListener passes
 * selectedAssetList and clearSelectionOnCopy to the window's copy or cut callback.
 */
package app.ui.clipboard;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.render.filter.FilterUtils;

public final class ClipboardWindowTuning {
    public final List copiedAssetList;
    public final List selectedAssetList;
    public final boolean clearSelectionOnCopy;

    public ClipboardWindowTuning(List copiedAssetList, ArrayList selectedAssetList, boolean clearSelectionOnCopy) {
        // Only copiedAssetList is checked, so selectedAssetList may be null.
        Intrinsics.checkNotNullParameter(copiedAssetList, "copiedAssetList");
        this.copiedAssetList = copiedAssetList;
        this.selectedAssetList = selectedAssetList;
        this.clearSelectionOnCopy = clearSelectionOnCopy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClipboardWindowTuning)) {
            return false;
        }
        ClipboardWindowTuning clipboardWindowTuning = (ClipboardWindowTuning) obj;
        // The list comparison goes through Intrinsics.areEqual, so a null selectedAssetList compares without
        // throwing.
        if (!Intrinsics.areEqual(this.copiedAssetList, clipboardWindowTuning.copiedAssetList) || !Intrinsics.areEqual(this.selectedAssetList, clipboardWindowTuning.selectedAssetList) || this.clearSelectionOnCopy != clipboardWindowTuning.clearSelectionOnCopy) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The copied list's hash times 31 and the selected list go into FilterUtils.combineHash,
        // and the flag adds 1 when true, so it draws on the same three fields that equals
        // compares.
        return FilterUtils.combineHash(this.selectedAssetList, this.copiedAssetList.hashCode() * 31, 31) + (this.clearSelectionOnCopy ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClipboarWindowTuning(copiedAssetList=");
        sb.append(this.copiedAssetList);
        sb.append(", selectedAssetList=");
        sb.append(this.selectedAssetList);
        sb.append(", clearSelectionOnCopy=");
        return g6_2.l(sb, this.clearSelectionOnCopy, ")");
    }
}
