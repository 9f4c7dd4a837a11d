/*
 * Swaps one gallery marker into the player view model's marker list and publishes the rebuilt list
 * as a new ViewState. create makes a fresh instance bound to a continuation, invoke runs that
 * instance's invokeSuspend at once, and invokeSuspend reads the current state and markers,
 * rebuilds the list and calls setState once without ever suspending.
 */
package app.editor2;

import com.pelnodor.luma.domain.entity.gallery.GalleryMarker;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import collections.CollectionUtils;

public final class GalleryMarkerSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryMarker marker;
    public final PlayerViewModel presenter;

    public GalleryMarkerSyncCoroutine(PlayerViewModel presenter, GalleryMarker marker, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.marker = marker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalleryMarkerSyncCoroutine(this.presenter, this.marker, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // The body runs synchronously on the fresh copy, so returning Unit here matches what
        // invokeSuspend itself returns.
        GalleryMarkerSyncCoroutine coroutine = (GalleryMarkerSyncCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows an exception carried by the resume result, so a failed resume leaves the state
        // untouched.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel presenter = this.presenter;
        ViewState viewState = PlayerViewModel.getViewState(presenter);
        Iterable markers = presenter.getMarkers();
        // The capacity comes from collectionSizeOrDefault, with 10 as the fallback; it only
        // presizes the list, which still grows as needed.
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(markers, 10));
        for (GalleryMarker galleryMarker : (Iterable<GalleryMarker>) markers) {
            GalleryMarker marker = this.marker;
            // A match replaces the entry at the same position, so order and length stay the same.
            // With no match the new list equals the old one, and with several matches each becomes
            // this.marker.
            if (galleryMarker.isEqualsCoreData(marker)) {
                galleryMarker = marker;
            }
            list.add(galleryMarker);
        }
        // The final int is copy$default's bit mask of parameters that keep their current values
        // from viewState instead of the placeholder arguments passed here.
        presenter.setState(ViewState.copy$default(viewState, false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, list, null, null, 1879048191));
        return Unit.INSTANCE;
    }
}
