/*
 * Coroutine body that adds one gallery marker to the player view model's marker list and then runs
 * a completion callback. create binds a fresh job to each continuation. invoke creates one and
 * runs invokeSuspend at once, and invokeSuspend never suspends, so the whole update finishes
 * within that single call.
 */
package app.editor2;

import kotlin.Unit;
import collections.ListUtils;
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.List;

public final class AddGalleryMarkerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryMarker marker;
    public final Function0 onDone;
    public final PlayerViewModel viewModel;

    public AddGalleryMarkerJob(PlayerViewModel playerViewModel, GalleryMarker galleryMarker, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = playerViewModel;
        this.marker = galleryMarker;
        this.onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddGalleryMarkerJob(this.viewModel, this.marker, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddGalleryMarkerJob job = (AddGalleryMarkerJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel this$0 = this.viewModel;
        ViewState viewState = PlayerViewModel.getViewState(this$0);
        List markers = this$0.getMarkers();
        // ListUtils.plus combines this job's marker with the markers read just above, and the
        // combined list is published through a copy of the current view state.
        this$0.setViewState(ViewState.copy(viewState, false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, ListUtils.plus(this.marker, markers), null, null, 1879048191));
        // Runs only after the new state is set, so the callback already sees the added marker.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
