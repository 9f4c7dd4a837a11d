/*
 * Kotlin function reference that turns a two-argument callback into a call to
 * onEditSourceItemsReordered on the ImportViewModel captured at construction, which this.receiver
 * then holds.
 */
package app.titles;

import com.pelnodor.luma.domain.entity.SourceLocation;

import java.util.List;

import kotlin.Unit;
import app.exportimport.ImportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class EditSourceReorderHandler extends FunctionReference implements Function2 {
    public EditSourceReorderHandler(ImportViewModel importViewModel) {
        super(2, importViewModel, ImportViewModel.class, "onEditSourceItemsReordered", "onEditSourceItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The untyped arguments are cast to a List and a SourceLocation, so any other argument
        // types throw ClassCastException. The target returns void, so the callback always yields
        // Unit.
        List list = (List) obj;
        SourceLocation sourceLocation = (SourceLocation) obj2;
        ((ImportViewModel) this.receiver).onEditSourceItemsReordered(list, sourceLocation);
        return Unit.INSTANCE;
    }
}
