/*
 * Kotlin function reference that binds an ExportViewModel as its receiver and forwards a
 * two-argument call to onExportItemsReordered, returning Unit each time.
 */
package app.effect.ui;

import com.pelnodor.luma.domain.entity.SourceLocation;

import app.exportimport.ExportViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ExportItemsReorderedReference extends FunctionReferenceImpl implements Function2 {
  /**
   * Arity 2 matches Function2, and the view model given here is the receiver that invoke later
   * casts and calls.
   */
  public ExportItemsReorderedReference(ExportViewModel exportViewModel) {
    super(2, exportViewModel, ExportViewModel.class, "onExportItemsReordered",
        "onExportItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // The arguments arrive untyped, so a non-List or non-SourceLocation argument throws
    // ClassCastException before the view model is reached.
    List list = (List) first;
    SourceLocation location = (SourceLocation) second;
    ((ExportViewModel) receiver).onExportItemsReordered(list, location);
    return Unit.INSTANCE;
  }
}
