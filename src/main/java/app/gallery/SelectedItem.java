/*
 * Holds one chosen export or import file together with the name of its parent, compared by value
 * on both fields.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

public final class SelectedItem {
    public final String parentName;
    public final ExportImportModel.FileModel file;

    public SelectedItem(String str, ExportImportModel.FileModel fileModel) {
        // file must not be null. parentName may be null; equals and hashCode both
        // accept a null parentName.
        Intrinsics.checkNotNullParameter(fileModel, "file");
        this.parentName = str;
        this.file = fileModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedItem)) {
            return false;
        }
        SelectedItem selectedItem = (SelectedItem) obj;
        // Names are compared first, so two items with equal files but different parent names are
        // unequal.
        if (!Intrinsics.areEqual(this.parentName, selectedItem.parentName)) {
            return false;
        }
        if (Intrinsics.areEqual(this.file, selectedItem.file)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the file hash with 31 times the name hash, taking 0 for a null name; e.g. file
        // hash 10 and name hash 2 give 72, and a null name gives 10.
        return this.file.hashCode() + (this.parentName == null ? 0 : this.parentName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "SelectedItem(parentName=" + this.parentName + ", file=" + this.file + ")";
    }
}
