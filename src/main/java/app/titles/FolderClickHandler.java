/*
 * Kotlin function reference that forwards a one-argument folder-click callback to onFolderClick on
 * the ExportViewModel stored as the receiver.
 */
package app.titles;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import kotlin.Unit;
import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class FolderClickHandler extends FunctionReference implements Function1 {
    public FolderClickHandler(ExportViewModel exportViewModel) {
        super(1, exportViewModel, ExportViewModel.class, "onFolderClick", "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an ExportImportModel.FileModel or the cast throws. The call returns
        // void, so invoke returns Unit.
        ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) obj;
        ((ExportViewModel) this.receiver).onFolderClick(fileModel);
        return Unit.INSTANCE;
    }
}
