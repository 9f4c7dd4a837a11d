package app.gallery;

import com.google.gson.internal.r_2;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

/**
 * Value type for a chosen file together with the name of its parent. Equality uses both fields.
 */
public final class SelectedItem {
    public final String parentName;
    public final ExportImportModel.FileModel file;

    public SelectedItem(String str, ExportImportModel.FileModel fileModel) {
        // file must not be null. parentName may be null; equals and hashCode both
        // accept a null parentName.
        r_2.m(fileModel, "file");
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
        if (!r_2.e(this.parentName, selectedItem.parentName)) {
            return false;
        }
        if (r_2.e(this.file, selectedItem.file)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as file + 31 × parentName, so items that are equal always hash
        // the same.
        return this.file.hashCode() + (this.parentName == null ? 0 : this.parentName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "SelectedItem(parentName=" + this.parentName + ", file=" + this.file + ")";
    }
}
