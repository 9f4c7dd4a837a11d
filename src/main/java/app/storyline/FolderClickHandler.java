/*
 * Exposes the export view model's onFolderClick as a one-argument Kotlin function bound to that
 * view model, forwarding each clicked file model.
 */
package app.storyline;

import app.exportimport.ExportViewModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderClickHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public FolderClickHandler(ExportViewModel exportViewModel) {
        super(1, exportViewModel, ExportViewModel.class, "onFolderClick", "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ExportImportModel.FileModel; any other type fails with
        // ClassCastException.
        ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) obj;
        ((ExportViewModel) this.receiver).onFolderClick(fileModel);
        return Unit.INSTANCE;
    }
}
