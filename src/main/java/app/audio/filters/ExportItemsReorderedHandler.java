/*
 * Bound two-argument function reference that forwards a reordered item list and a SourceLocation
 * to ExportViewModel.onExportItemsReordered; ScreenLambda installs it as the reorder callback of a
 * window.
 */
package app.audio.filters;

import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import kotlin.Unit;
import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class ExportItemsReorderedHandler extends FunctionReference implements Function2 {
    public ExportItemsReorderedHandler(ExportViewModel exportViewModel) {
        super(2, exportViewModel, ExportViewModel.class, "onExportItemsReordered", "onExportItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    /**
     * Casts both arguments and checks each for null before the call, so a null list or location
     * throws here and never reaches the view model.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SourceLocation sourceLocation = (SourceLocation) obj2;
        Intrinsics.checkNotNullParameter(list, "p0");
        Intrinsics.checkNotNullParameter(sourceLocation, "p1");
        ((ExportViewModel) this.receiver).onExportItemsReordered(list, sourceLocation);
        return Unit.INSTANCE;
    }
}
