/*
 * Runs a coroutine body that binds a media model's visibility on a view holder, using the media
 * info currently held in a shared reference. create makes a fresh instance with the same three
 * values. invoke builds one and runs its body at once, and the body has no suspension point.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class MediaLinkSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> 
{
    public final GalleryMarker2 dataSource;
    public final GalleryMediaModel model;
    public final Ref.ObjectRef source;

    public MediaLinkSuspendLambda(GalleryMarker2 dataSource, GalleryMediaModel model, Ref.ObjectRef source, Continuation continuation) {
        super(2, continuation);
        this.dataSource = dataSource;
        this.model = model;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryMediaModel model = this.model;
        Ref.ObjectRef source = this.source;
        return new MediaLinkSuspendLambda(this.dataSource, model, source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns Unit, which agrees with invokeSuspend since its body never suspends.
        MediaLinkSuspendLambda lambda = (MediaLinkSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the reference or the view holder is touched.
        ResultKt.throwOnFailure(result);
        // The reference is read when the body runs, not at construction, so a value stored into it
        // after creation is the one that gets bound.
        GalleryMediaInfo info = (GalleryMediaInfo) this.source.element;
        ((BaseMediaViewHolder) this.dataSource).bindVisibility(this.model, info);
        return Unit.INSTANCE;
    }
}
