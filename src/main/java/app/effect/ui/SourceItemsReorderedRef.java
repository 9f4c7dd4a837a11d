/*
 * Function reference bound to an ImportViewModel, so its onEditSourceItemsReordered method can be
 * passed wherever a two-argument function is expected; invoke forwards both arguments and returns
 * Unit.
 */
package app.effect.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.SourceLocation;

import app.exportimport.ImportViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class SourceItemsReorderedRef extends FunctionReference implements Function2 {
    public SourceItemsReorderedRef(ImportViewModel viewModel) {
        super(2, viewModel, ImportViewModel.class, "onEditSourceItemsReordered", "onEditSourceItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
    }

    @Override
    public final Object invoke(Object items, Object target) {
        List list = (List) items;
        SourceLocation location = (SourceLocation) target;
        // Both arguments are cast before the null checks, so a wrong type fails with
        // ClassCastException and a null fails the check before the view model is called.
        Intrinsics.checkNotNullParameter(list, "p0");
        Intrinsics.checkNotNullParameter(location, "p1");
        ((ImportViewModel) receiver).onEditSourceItemsReordered(list, location);
        return Unit.INSTANCE;
    }
}
