/*
 * Suspend lambda bound to a GalleryFragment: create makes a new copy for each start, and invoke
 * builds one and runs it at once. The body has the fragment's view model load the gallery and then
 * calls load on the fragment's loader.
 */
package app.gallery;

import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import util.AppUtilitiesKt;

public final class GalleryFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

public final GalleryFragment fragment;

public GalleryFragmentCoroutine(GalleryFragment sourceSelectionFrag, Continuation continuation) {
super(2, continuation);
fragment = sourceSelectionFrag;
}

@Override
public final Continuation create(Object obj, Continuation continuation) {
return new GalleryFragmentCoroutine(fragment, continuation);
}

@Override
public final Object invoke(Object coroutineScope, Object continuation) {
return ((GalleryFragmentCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Object invokeSuspend(Object obj) {
AppUtilitiesKt.throwOnFailure(obj);
fragment.getViewModel().loadGallery();
// Both calls run in order within one resumption, and the lambda finishes with Unit without
// suspending.
fragment.loader.load();
return Unit.INSTANCE;
}
}
