/*
 * One-argument function reference bound to an ExportViewModel that forwards a clicked
 * ExportImportModel.FileModel to onFolderClick and returns Unit.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class FolderClickHandler extends FunctionReference implements Function1 {
    public FolderClickHandler(ExportViewModel receiver) {
        super(1, receiver, ExportViewModel.class, "onFolderClick", "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        ExportImportModel.FileModel p0 = (ExportImportModel.FileModel) o;
        // The argument must be a non-null FileModel. The cast and this check throw before the view
        // model is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ExportViewModel) this.receiver).onFolderClick(p0);
        return Unit.INSTANCE;
    }
}
