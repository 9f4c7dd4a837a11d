/*
 * Adapts ExportViewModel.onFolderClick to a one-argument Kotlin function, so the export info
 * window can hand a clicked FileModel to the view model bound at construction.
 */
package app.effects.ui;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class FolderClickHandler extends FunctionReference implements Function1 {
    public FolderClickHandler(ExportViewModel obj) {
        super(1, obj, ExportViewModel.class, "onFolderClick", "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) obj;
        ((ExportViewModel) this.receiver).onFolderClick(fileModel);
        return Unit.INSTANCE;
    }
}
