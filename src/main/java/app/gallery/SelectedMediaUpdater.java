/*
 * Coroutine block that takes a list, stores it in the gallery view state and then refreshes the
 * gallery. create binds the argument to a fresh instance, and invoke runs that instance's body at
 * once and returns Unit. invokeSuspend never suspends, so the whole update completes during the
 * invoke call.
 */
package app.gallery;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class SelectedMediaUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create and read back as a List in invokeSuspend.
     */
    public Object items;
    public final GalleryViewModel viewModel;

    public SelectedMediaUpdater(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SelectedMediaUpdater updater = new SelectedMediaUpdater(this.viewModel, continuation);
        updater.items = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new instance, so separate invocations do not share the items field.
        SelectedMediaUpdater updater = (SelectedMediaUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is handed a failure result. The direct path from invoke passes
        // Unit, which goes through.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.items;
        GalleryViewModel galleryViewModel = this.viewModel;
        // Sets a copy of the current gallery state with the list in one argument slot; this
        // happens before refreshGallery is called.
        galleryViewModel.setViewState(GalleryUiState.copy$default(GalleryViewModel.currentViewState(galleryViewModel), false, false, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, false, false, false, false, false, false, null, null, null, null, null, null, null,
                null, null, null, null, null, list, null, null, null, null, null, false, false, null, null, null, null,
                null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, false,
                null, null, false, 0L, 0L, 0L, false, null, null, null, false, false, false, -1, -257, 131071));
        GalleryEditStepsKt.refreshGallery(galleryViewModel);
        return Unit.INSTANCE;
    }
}
