/*
 * Suspend block that takes a Pair whose first part is a Boolean flag and second part is a list,
 * and passes both to EditorViewModel.updateGalleryAssets$default on the fragment's editor view
 * model. It never suspends: invokeSuspend makes that one call and returns Unit.
 */
package app.gallery;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.editor3.EditorViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class GalleryUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final GalleryFragment this$0;

    public GalleryUpdateCoroutine(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance holding its own Pair in L$0, so separate runs don't share
        // input.
        GalleryUpdateCoroutine galleryUpdateCoroutine = new GalleryUpdateCoroutine(this.this$0, continuation);
        galleryUpdateCoroutine.L$0 = obj;
        return galleryUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Pair, so any other type throws ClassCastException.
        GalleryUpdateCoroutine galleryUpdateCoroutine = (GalleryUpdateCoroutine) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        galleryUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result it was resumed with, before the pair is read.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.L$0;
        KProperty[] galleryPropertyDelegateArr = GalleryFragment.windowProperties;
        // The fixed false, true, false and 0 and the final 52 are passed through unchanged to that
        // helper.
        EditorViewModel.updateGalleryAssets$default(this.this$0.getEditorViewModel(), (List) pair.getSecond(), (Boolean) pair.getFirst(), false, true, false, 0, 52);
        return Unit.INSTANCE;
    }
}
