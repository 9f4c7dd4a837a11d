/*
 * Replaces every marker whose core data matches the given marker and stores the rebuilt list in a
 * new ViewState, in the same way as GalleryMarkerSyncCoroutine. create yields a fresh instance per
 * start, invoke runs its body directly, and invokeSuspend completes in one pass with a single
 * setState call.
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

public final class GalleryMarkerUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryMarker marker;
    public final PlayerViewModel presenter;

    public GalleryMarkerUpdateCoroutine(PlayerViewModel presenter, GalleryMarker marker, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        this.marker = marker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GalleryMarkerUpdateCoroutine(this.presenter, this.marker, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // No suspension point exists in the body, so invoke can run it to completion and return
        // Unit itself.
        GalleryMarkerUpdateCoroutine coroutine = (GalleryMarkerUpdateCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume result that holds an exception is rethrown here, before the view model is read.
        ResultKt.throwOnFailure(obj);
        PlayerViewModel presenter = this.presenter;
        ViewState viewState = PlayerViewModel.getViewState(presenter);
        Iterable markers = presenter.getMarkers();
        // collectionSizeOrDefault supplies the initial capacity, falling back to 10; this is a
        // sizing hint only.
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(markers, 10));
        for (GalleryMarker galleryMarker : (Iterable<GalleryMarker>) markers) {
            GalleryMarker marker = this.marker;
            // Entries that do not match are copied unchanged. For example, with markers [A, B, C]
            // and B matching, the result is [A, this.marker, C].
            if (galleryMarker.isEqualsCoreData(marker)) {
                galleryMarker = marker;
            }
            list.add(galleryMarker);
        }
        // The last argument is the copy$default mask that decides which parameters come from the
        // current viewState rather than from the placeholder values listed.
        presenter.setState(ViewState.copy$default(viewState, false, false, null, null, 0.0f, 0.0f, null, null, null, 0L, 0L, null, null, false, false, false, false, false, null, null, null, 0, 0, false, false, null, null, list, null, null, 1879048191));
        return Unit.INSTANCE;
    }
}
