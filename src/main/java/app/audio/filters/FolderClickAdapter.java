/*
 * Wraps ExportViewModel.onFolderClick as a one-argument Kotlin function reference, so the view
 * model method can be passed wherever a Function1 is expected.
 */
package app.audio.filters;

import app.exportimport.ExportViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to ExportViewModel.onFolderClick.
public final class FolderClickAdapter extends FunctionReferenceImpl implements Function1 {
    public FolderClickAdapter(ExportViewModel exportViewModel) {
        super(1, exportViewModel, ExportViewModel.class, "onFolderClick", "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ExportImportModel.FileModel fileModel = (ExportImportModel.FileModel) obj;
        // A non-FileModel argument fails the cast, and a null one fails checkNotNullParameter,
        // before the receiver is called.
        Intrinsics.checkNotNullParameter(fileModel, "p0");
        ((ExportViewModel) this.receiver).onFolderClick(fileModel);
        return Unit.INSTANCE;
    }
}
