/*
 * Wraps ExportViewModel.onExportItemsReordered as a two-argument Kotlin function, so a window can
 * report a reordered list and its SourceLocation straight to the view model given at construction.
 */
package app.effects.ui;

import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class ExportItemsReorderedHandler extends FunctionReference implements Function2 {
    public ExportItemsReorderedHandler(ExportViewModel obj) {
        super(2, obj, ExportViewModel.class, "onExportItemsReordered", "onExportItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SourceLocation sourceLocation = (SourceLocation) obj2;
        ((ExportViewModel) this.receiver).onExportItemsReordered(list, sourceLocation);
        return Unit.INSTANCE;
    }
}
