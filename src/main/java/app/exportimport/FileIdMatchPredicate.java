package app.exportimport;

import app.gallery.SelectedItem;
import com.google.gson.internal.r_2;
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
        r_2.m(selectedItem, "it");
        // The cast fails with ClassCastException unless model is an ExportImportModel.FileModel.
        // Ids are compared with r_2.e rather than ==, so two null ids also match.
        return Boolean.valueOf(r_2.e(selectedItem.file.getId(), ((ExportImportModel.FileModel) this.model).getId()));
    }
}
