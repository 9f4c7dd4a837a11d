/*
 * Coroutine body that removes a gallery marker from the player view model's marker list. create
 * binds a new job to each continuation. invoke creates one and runs invokeSuspend at once, which
 * never suspends, so the state change completes within that call. Unlike AddGalleryMarkerJob, it
 * runs no callback afterwards.
 */
package app.editor2;

import kotlin.Unit;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class RemoveGalleryMarkerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryMarker marker;
    public final PlayerViewModel viewModel;

    public RemoveGalleryMarkerJob(PlayerViewModel playerViewModel, GalleryMarker galleryMarker, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.marker = galleryMarker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveGalleryMarkerJob(this.viewModel, this.marker, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveGalleryMarkerJob job = (RemoveGalleryMarkerJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the list is touched.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel this$0 = this.viewModel;
        ViewState viewState = PlayerViewModel.getViewState(this$0);
        Iterable markers = this$0.getMarkers();
        ArrayList arrayList = new ArrayList<>();
        for (Object obj2 : markers) {
            GalleryMarker galleryMarker = (GalleryMarker) obj2;
            // Matching uses isEqualsCoreData rather than equals, and every matching marker is
            // dropped, duplicates included. With no match, the new list holds the same markers in
            // the same order.
            if (!galleryMarker.isEqualsCoreData(this.marker)) {
                arrayList.add(obj2);
            }
        }
        // The filtered list is published through a copy of the current view state, even when
        // nothing was removed.
        this$0.setViewState(ViewState.copy(viewState, false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, arrayList, null, null, 1879048191));
        return Unit.INSTANCE;
    }
}
