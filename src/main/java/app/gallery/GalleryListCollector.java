/*
 * A coroutine body that receives a Pair and hands it to the fragment's EditorViewModel through
 * insertAssets, the Pair's second element as the asset list and its first as a Boolean flag. It
 * never suspends, so each call runs to completion on the calling thread.
 */
package app.gallery;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import app.editor3.EditorViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KProperty;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.List;

// Inserts the collected media list into the editor.
public final class GalleryListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final GalleryFragment fragment;

    public GalleryListCollector(GalleryFragment galleryFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = galleryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each value gets a fresh instance holding its own input, so successive Pairs never share
        // one body.
        GalleryListCollector galleryListCollector = new GalleryListCollector(this.fragment, continuation);
        galleryListCollector.input = obj;
        return galleryListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly with Unit as the resumed result and always returns Unit.
        GalleryListCollector galleryListCollector = (GalleryListCollector) create((Pair) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        galleryListCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resumed result is a failure; the Unit passed by invoke lets the
        // body go on.
        ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.input;
        KProperty[] properties = GalleryFragment.delegatedProperties;
        EditorViewModel.insertAssets$default(this.fragment.getEditorViewModel(), (List) pair.getSecond(), (Boolean) pair.getFirst(), true, false, false, 0, 56);
        return Unit.INSTANCE;
    }
}
