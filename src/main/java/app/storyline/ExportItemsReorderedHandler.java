/*
 * Wraps the export view model's onExportItemsReordered as a two-argument Kotlin function, so UI
 * code can pass the reorder callback around as a plain function value.
 */
package app.storyline;

import app.exportimport.ExportViewModel;
import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExportItemsReorderedHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public ExportItemsReorderedHandler(ExportViewModel exportViewModel) {
        super(2, exportViewModel, ExportViewModel.class, "onExportItemsReordered", "onExportItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped and are cast to the reordered list and the source location; a
        // wrong type fails with ClassCastException before the view model is reached.
        List list = (List) obj;
        SourceLocation sourceLocation = (SourceLocation) obj2;
        ((ExportViewModel) this.receiver).onExportItemsReordered(list, sourceLocation);
        return Unit.INSTANCE;
    }
}
