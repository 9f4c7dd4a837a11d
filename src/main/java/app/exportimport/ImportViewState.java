/*
 * Immutable holder of the import screen's state: window state, view-and-sort window state, import
 * type, selected gallery items, edit source state and import dialog state. The constructor checks
 * all six references for null and stores them in final fields. equals, hashCode and toString all
 * cover the same six fields, so two states built from equal parts compare equal. copy$default
 * derives a new state from an old one, and a bitmask chooses which fields are kept and which are
 * taken from its arguments.
 */
package app.exportimport;

import app.render.filter.FilterUtils;
import app.transfer.ImportDialogState;
import app.viewsort.ViewSortWindowState;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState;

import java.util.List;

public final class ImportViewState {

    public final ImportType importType;

    public final ImportWindowState importWindowState;

    public final List<app.gallery.SelectedItem> selectedItems;

    public final ViewSortWindowState viewAndSortWindowState;

    public final EditSourceState editSourceState;

    public final ImportDialogState importDialogState;

    /**
     * Each argument is checked by Intrinsics.checkNotNullParameter under its field name before any field is assigned, so a
     * null argument stops construction before any field is set.
     */
    public ImportViewState(ImportWindowState importWindowState, ViewSortWindowState viewSortWindowState, ImportType importType, List list, EditSourceState editSourceState, ImportDialogState importDialogState) {
        Intrinsics.checkNotNullParameter(importWindowState, "importWindowState");
        Intrinsics.checkNotNullParameter(viewSortWindowState, "viewAndSortWindowState");
        Intrinsics.checkNotNullParameter(importType, "importType");
        Intrinsics.checkNotNullParameter(list, "selectedItems");
        Intrinsics.checkNotNullParameter(editSourceState, "editSourceState");
        Intrinsics.checkNotNullParameter(importDialogState, "importDialogState");
        this.importWindowState = importWindowState;
        this.viewAndSortWindowState = viewSortWindowState;
        this.importType = importType;
        // The list reference is stored exactly as passed, so the final field does not stop changes
        // made through the original list.
        this.selectedItems = list;
        this.editSourceState = editSourceState;
        this.importDialogState = importDialogState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportViewState)) {
            return false;
        }
        ImportViewState other = (ImportViewState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so each
        // field's own equality decides, and the first field that differs ends the check.
        if (!Intrinsics.areEqual(this.importWindowState, other.importWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewAndSortWindowState, other.viewAndSortWindowState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importType, other.importType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItems, other.selectedItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editSourceState, other.editSourceState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importDialogState, other.importDialogState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order with the multiplier 31, and int overflow wraps
        // silently. With field hashes 1, 2 and 3 for the first three fields, i1 = 31, i2 = (2 +
        // 31) * 31 = 1023 and i3 = (3 + 1023) * 31 = 31806.
        int i1 = this.importWindowState.hashCode() * 31;
        int i2 = (this.viewAndSortWindowState.hashCode() + i1) * 31;
        int i3 = (this.importType.hashCode() + i2) * 31;
        // The list's share is folded in by FilterUtils.combineHash, which is given the running
        // value i3 and the multiplier 31.
        int listHash = FilterUtils.combineHash(this.selectedItems, i3, 31);
        int i4 = (this.editSourceState.hashCode() + listHash) * 31;
        return this.importDialogState.hashCode() + i4;
    }

    @Override
    public final String toString() {
        // The label reads ViewState rather than ImportViewState, so log output shows this prefix.
        return "ViewState(importWindowState=" + this.importWindowState + ", viewAndSortWindowState=" + this.viewAndSortWindowState + ", importType=" + this.importType + ", selectedItems=" + this.selectedItems + ", editSourceState=" + this.editSourceState + ", importDialogState=" + this.importDialogState + ")";
    }

    /**
     * Each set bit of i keeps the existing field and each clear bit takes the argument: 1
     * importWindowState, 2 viewAndSortWindowState, 4 importType, 8 selectedItems, 16
     * editSourceState, 32 importDialogState. For example, i = 62 replaces only importWindowState,
     * i = 55 (all bits but 8) replaces only selectedItems, and i = 0 takes every argument.
     */
    public static ImportViewState copy$default(ImportViewState importViewState, ImportWindowState importWindowState, ViewSortWindowState viewSortWindowState, ImportType importType, List list, EditSourceState editSourceState, ImportDialogState importDialogState, int i) {
        EditSourceState editSourceState2;
        ImportWindowState importWindowState2;
        ViewSortWindowState viewSortWindowState2;
        ImportType importType2;
        List list2;
        ImportDialogState importDialogState2;
        if ((i & 1) != 0) {
            importWindowState2 = importViewState.importWindowState;
        } else {
            importWindowState2 = importWindowState;
        }
        if ((i & 2) != 0) {
            viewSortWindowState2 = importViewState.viewAndSortWindowState;
        } else {
            viewSortWindowState2 = viewSortWindowState;
        }
        if ((i & 4) != 0) {
            importType2 = importViewState.importType;
        } else {
            importType2 = importType;
        }
        if ((i & 8) != 0) {
            list2 = importViewState.selectedItems;
        } else {
            list2 = list;
        }
        if ((i & 16) != 0) {
            editSourceState2 = importViewState.editSourceState;
        } else {
            editSourceState2 = editSourceState;
        }
        if ((i & 32) != 0) {
            importDialogState2 = importViewState.importDialogState;
        } else {
            importDialogState2 = importDialogState;
        }
        // Throws NullPointerException for a null source state even when i is 0 and none of its
        // fields were read.
        importViewState.getClass();
        // A null argument in a slot whose bit is clear fails here, named by field, before the
        // constructor runs.
        Intrinsics.checkNotNullParameter(importWindowState2, "importWindowState");
        Intrinsics.checkNotNullParameter(viewSortWindowState2, "viewAndSortWindowState");
        Intrinsics.checkNotNullParameter(importType2, "importType");
        Intrinsics.checkNotNullParameter(list2, "selectedItems");
        Intrinsics.checkNotNullParameter(editSourceState2, "editSourceState");
        Intrinsics.checkNotNullParameter(importDialogState2, "importDialogState");
        return new ImportViewState(importWindowState2, viewSortWindowState2, importType2, list2, editSourceState2, importDialogState2);
    }
}
