/*
 * Suspend block that binds a gallery media item and its GalleryMediaInfo into the holder that
 * created it, by calling bindVisibility on that holder as a BaseMediaViewHolder. It can run
 * through create and then invokeSuspend, or at once through the no-argument invoke. Either way the
 * work is one synchronous call and nothing suspends.
 */
package app.gallery;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class MediaAddCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Declared as GalleryMarker2 but cast to BaseMediaViewHolder when run, so it must be one or
     * invokeSuspend throws ClassCastException.
     */
    public final GalleryMarker2 this$0;
    public final GalleryMediaModel $media;
    public final GalleryMediaInfo $useCase;

    /** The step as LoadMediaInfoCoroutine runs it directly (on the main thread), without a continuation. */
    public MediaAddCoroutine(GalleryMarker2 galleryMarker2, GalleryMediaModel galleryMediaModel, GalleryMediaInfo galleryMediaInfo) {
        this(galleryMarker2, galleryMediaModel, galleryMediaInfo, null);
    }

    /** Shows the media info in the item view at once. */
    public final Object invoke() {
        // Passes Unit as the resume result, which is never a failure, so throwOnFailure lets it
        // through.
        return invokeSuspend(Unit.INSTANCE);
    }

    public MediaAddCoroutine(GalleryMarker2 galleryMarker2, GalleryMediaModel galleryMediaModel, GalleryMediaInfo galleryMediaInfo, Continuation continuation) {
        super(2, continuation);
        this.this$0 = galleryMarker2;
        this.$media = galleryMediaModel;
        this.$useCase = galleryMediaInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GalleryMediaModel media = this.$media;
        GalleryMediaInfo useCase = this.$useCase;
        // create ignores its scope argument and carries over only the captured holder, media and
        // info.
        return new MediaAddCoroutine(this.this$0, media, useCase, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaAddCoroutine mediaAddCoroutine = (MediaAddCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mediaAddCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GalleryMediaInfo useCase = this.$useCase;
        ((BaseMediaViewHolder) this.this$0).bindVisibility(this.$media, useCase);
        return Unit.INSTANCE;
    }
}
