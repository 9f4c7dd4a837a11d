/*
 * Function reference named for GalleryViewModel.onMainEditSourceItemsReordered, but invoke does
 * not call that method. Instead it puts the SourceLocation, the view model and the reordered list
 * into a ReorderMainEditItemsCoroutine, hands that to l3.R0 with the model's coroutineScope and
 * dispatcher, and returns Unit at once.
 */
package app.gallery;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.SourceLocation;

import app.viewmodel.StateViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

import java.util.List;

public final class MainEditReorderHandler extends FunctionReference implements Function2 {
public MainEditReorderHandler(StateViewModel viewModel) {
super(2, viewModel, GalleryViewModel.class, "onMainEditSourceItemsReordered", "onMainEditSourceItemsReordered(Ljava/util/List;Lcom/pelnodor/luma/domain/entity/SourceLocation;)V", 0);
}

@Override
    public final Object invoke(Object p0, Object p1) {
    List p02 = (List) p0;
    SourceLocation p12 = (SourceLocation) p1;
    // The constructor accepts any StateViewModel, but the receiver must be a GalleryViewModel or
    // this cast throws.
    GalleryViewModel viewModel = (GalleryViewModel) this.receiver;
    CoroutineDispatcher dispatcher = viewModel.getDispatcher();
    ReorderMainEditItemsCoroutine reorderTask = new ReorderMainEditItemsCoroutine(p12, viewModel, p02, null);
        l3.R0(viewModel.coroutineScope, dispatcher, null, reorderTask, 2);
    return Unit.INSTANCE;
}
}
