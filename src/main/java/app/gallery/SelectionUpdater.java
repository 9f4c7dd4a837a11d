/*
 * A coroutine body that reads the view model's selected medias and sends them in an
 * OverwriteSelectedMediasAction event. It works exactly like the matching
 * PlaceOnSecondarySelectedMedias updater, apart from the event type. invoke runs the body
 * directly, so the event is sent before invoke returns.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import java.util.List;

public final class SelectionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel this$0;

    public SelectionUpdater(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectionUpdater(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SelectionUpdater updater = (SelectionUpdater) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failure result, its exception is rethrown here and no event
        // is sent.
        ResultKt.throwOnFailure(obj);
        GalleryViewModel galleryViewModel = this.this$0;
        // The selection is read at run time, so the event carries the latest selected medias.
        List selectedMedias = galleryViewModel.selectedMedias();
        galleryViewModel.sendEvent(new OverwriteSelectedMediasAction(selectedMedias));
        return Unit.INSTANCE;
    }
}
