/*
 * Suspend block that binds a media item into its holder using a GalleryMediaInfo read from a
 * shared ObjectRef when it runs, not when it is built. The ref may therefore be filled after the
 * block is created, as long as it is set before invokeSuspend runs. It never suspends.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryMarker2 this$0;
    public final GalleryMediaModel $media;
    /**
     * A shared mutable slot whose element must hold a GalleryMediaInfo by the time the block runs;
     * create passes the same ref on, not a copy of its value.
     */
    public final ObjectRef $holder;

    public MediaSourceCoroutine(GalleryMarker2 galleryMarker2, GalleryMediaModel galleryMediaModel, ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryMarker2;
        this.$media = galleryMediaModel;
        this.$holder = objectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryMediaModel media = this.$media;
        ObjectRef holder = this.$holder;
        return new MediaSourceCoroutine(this.this$0, media, holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaSourceCoroutine mediaSourceCoroutine = (MediaSourceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaSourceCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object element = this.$holder.element;
        // A still-empty ref fails here in checkNotNull instead of passing null on to
        // bindVisibility.
        Intrinsics.checkNotNull(element);
        GalleryMediaInfo galleryMediaInfo = (GalleryMediaInfo) element;
        ((BaseMediaViewHolder) this.this$0).bindVisibility(this.$media, galleryMediaInfo);
        return Unit.INSTANCE;
    }
}
