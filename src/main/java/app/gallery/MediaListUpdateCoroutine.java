/*
 * Adds a batch of media to the editor at the position the editor currently shows. create keeps the
 * incoming Pair, whose first value is a Boolean and second a List. invokeSuspend asks the
 * GalleryFragment for an insert index from that list and the editor's currentPositionMs, then
 * passes the list and index to EditorViewModel.addMedia.
 */
package app.gallery;

import app.editor3.EditorViewModel;
import app.editor3.ViewState;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import java.util.List;

public final class MediaListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Pair given to create; invokeSuspend casts it back, so only Pair values may be
     * passed in.
     */
    public Object result;
    public final GalleryFragment fragment;

    public MediaListUpdateCoroutine(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MediaListUpdateCoroutine mediaListUpdateCoroutine = new MediaListUpdateCoroutine(this.fragment, continuation);
        mediaListUpdateCoroutine.result = obj;
        return mediaListUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MediaListUpdateCoroutine mediaListUpdateCoroutine = (MediaListUpdateCoroutine) create((Pair) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        mediaListUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);
        Pair pair = (Pair) this.result;
        List list = (List) pair.getSecond();
        GalleryFragment galleryFragment = this.fragment;
        Number insertIndex = galleryFragment.findInsertIndex(list, ((ViewState) galleryFragment.getEditorViewModel().getState()).currentPositionMs, true);
        // When findInsertIndex returns null, addMedia is skipped entirely and no media is added.
        if (insertIndex != null) {
            int intValue = insertIndex.intValue();
            // The same list and the pair's Boolean are passed along with the computed index.
            EditorViewModel.addMedia(galleryFragment.getEditorViewModel(), (List) pair.getSecond(), (Boolean) pair.getFirst(), false, false, true, intValue, 12);
        }
        return Unit.INSTANCE;
    }
}
