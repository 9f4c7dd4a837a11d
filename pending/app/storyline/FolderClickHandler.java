package app.storyline;

import app.exportimport.ExportViewModel;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the argument to ExportViewModel.onFolderClick; it must be a FileModel or the cast
 * throws.
 */
public final class FolderClickHandler extends ol.j_2 implements Function1 {
    public FolderClickHandler(ExportViewModel exportViewModel) {
        super(1, exportViewModel, ExportViewModel.class, "onFolderClick", "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) obj;
        ((ExportViewModel) this.w).onFolderClick(fileModel);
        return Unit.INSTANCE;
    }
}
