/*
 * A coroutine body that turns an open media-source window into the LorleLiaOpen window state. It
 * acts only when the current state's mediaSourceWindowState is a WindowOpen. It maps that window's
 * in-use and available MediaSourceItem lists to EditSourceItem entries through toItem, then writes
 * a copied GalleryUiState whose window state is a LorleLiaOpen holding both lists. Any other
 * window state leaves the view model unchanged. invoke builds a fresh instance and runs the body
 * directly with Unit, so a call finishes before it returns.
 */
package app.gallery;

import collections.CollectionUtils;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItemKt;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem;
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class LorleLiaOpenUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel this$0;

    public LorleLiaOpenUpdater(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance bound to the same view model.
        return new LorleLiaOpenUpdater(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LorleLiaOpenUpdater updater = (LorleLiaOpenUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failure result, its exception is rethrown here instead of
        // running the body.
        ResultKt.throwOnFailure(obj);
        GalleryViewModel galleryViewModel = this.this$0;
        MediaSourceWindowState mediaSourceWindowState = GalleryViewModel.access$currentState(galleryViewModel).mediaSourceWindowState;
        // A WindowOpen cast or null. Any other kind of window state, including null, means nothing
        // to convert.
        MediaSourceWindowState.WindowOpen windowOpen = mediaSourceWindowState instanceof MediaSourceWindowState.WindowOpen ? (MediaSourceWindowState.WindowOpen) mediaSourceWindowState : null;
        if (windowOpen != null) {
            // The base for the copy is read here. Only the window-state argument replaces anything
            // in it.
            GalleryUiState currentState = (GalleryUiState) galleryViewModel.getCurrentValue();
            Iterable inUseSources = windowOpen.getAllMediaSourcesState().getInUseSources();
            // The size here is only a capacity hint. Each in-use source adds exactly one converted
            // item, in the same order.
            ArrayList<EditSourceItem.SourceItem.Gallery> inUseItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(inUseSources, 10));
            for (MediaSourceItem item : (Iterable<MediaSourceItem>) inUseSources) {
                inUseItems.add(EditSourceItemKt.toItem(item));
            }
            Iterable availableSources = windowOpen.getAllMediaSourcesState().getAvailableSources();
            // The available sources are converted the same way, into a separate list that keeps
            // their order.
            ArrayList<EditSourceItem.SourceItem.Gallery> availableItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(availableSources, 10));
            for (MediaSourceItem item : (Iterable<MediaSourceItem>) availableSources) {
                availableItems.add(EditSourceItemKt.toItem(item));
            }
            // Both lists come from the same WindowOpen snapshot, so the new window state pairs
            // in-use and available items taken at one moment.
            galleryViewModel.setViewState(GalleryUiState.copy$default(currentState, false, false, null, null, new MediaSourceWindowState.LorleLiaOpen(inUseItems, availableItems), null,
                    null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false,
                    false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, false, false, null, null, null, null, null, null, null, false, null, null, null,
                    null, null, null, null, null, false, false, null, false, null, null, false, 0L, 0L, 0L, false, null,
                    null, null, false, false, false, -65, -1, 131071));
        }
        // Unit is returned whether or not the window was open, so callers cannot tell from the
        // result if the state changed.
        return Unit.INSTANCE;
    }
}
