/*
 * Kotlin function reference that binds an ExportViewModel and forwards a single FileModel argument
 * to its onFolderClick, then returns Unit.
 */
package app.effect.ui;

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel;

import app.exportimport.ExportViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FolderClickReference extends FunctionReferenceImpl implements Function1 {
  public FolderClickReference(ExportViewModel exportViewModel) {
    super(1, exportViewModel, ExportViewModel.class, "onFolderClick",
        "onFolderClick(Lcom/pelnodor/luma/domain/entity/exportimport/ExportImportModel$FileModel;)V", 0);
  }

  @Override
  public final Object invoke(Object value) {
    // A value that is not a FileModel throws ClassCastException before the view model is called.
    ExportImportModel.FileModel model = (ExportImportModel.FileModel) value;
    ((ExportViewModel) receiver).onFolderClick(model);
    return Unit.INSTANCE;
  }
}
