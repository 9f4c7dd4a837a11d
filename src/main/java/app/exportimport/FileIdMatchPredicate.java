package app.exportimport;

import app.gallery.SelectedItem;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate that matches a selected item against a file model by id.
 */
public final class FileIdMatchPredicate extends Lambda implements Function1 {
    public final ExportImportModel model;

    public FileIdMatchPredicate(ExportImportModel exportImportModel) {
        super(1);
        this.model = exportImportModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectedItem selectedItem = (SelectedItem) obj;
        Intrinsics.checkNotNullParameter(selectedItem, "it");
        // The cast fails with ClassCastException unless model is an ExportImportModel.FileModel.
        // Ids are compared with Intrinsics.areEqual rather than ==, so two null ids also match.
        return Boolean.valueOf(Intrinsics.areEqual(selectedItem.file.getId(), ((ExportImportModel.FileModel) this.model).getId()));
    }
}
