/*
 * Kotlin function reference that forwards a two-argument reorder callback to
 * onExportItemsReordered on the ExportViewModel captured at construction and held in
 * this.receiver.
 */
package app.titles;

import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import kotlin.Unit;
import app.exportimport.ExportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class ExportReorderHandler extends FunctionReference implements Function2 {
    public ExportReorderHandler(ExportViewModel exportViewModel) {
        super(2, exportViewModel, ExportViewModel.class, "onExportItemsReordered", "onExportItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts mean callers must pass a List first and a SourceLocation second, or a
        // ClassCastException is thrown. The result is always Unit because the target returns void.
        List list = (List) obj;
        SourceLocation sourceLocation = (SourceLocation) obj2;
        ((ExportViewModel) this.receiver).onExportItemsReordered(list, sourceLocation);
        return Unit.INSTANCE;
    }
}
