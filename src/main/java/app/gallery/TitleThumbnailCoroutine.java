/*
 * Coroutine body that renders a title model into a thumbnail bitmap for one gallery cell. create
 * copies the captured holder, model, image view and adapter into a new instance for each run, and
 * invoke pairs create with invokeSuspend. invokeSuspend calls TitleBitmapRenderer.render once
 * without suspending and returns its result.
 */
package app.gallery;

import android.content.Context;
import android.widget.ImageView;

import app.export.files.TitleBitmapRenderer;

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType;
import com.pelnodor.luma.domain.entity.title.TitleModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class TitleThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryItemBinder holder;
    public final TitleModel model;
    public final ImageView imageView;
    public final GalleryAdapter adapter;

    public TitleThumbnailCoroutine(GalleryItemBinder galleryItemBinder, TitleModel titleModel, ImageView imageView, GalleryAdapter galleryAdapter, Continuation continuation) {
        super(2, continuation);
        this.holder = galleryItemBinder;
        this.model = titleModel;
        this.imageView = imageView;
        this.adapter = galleryAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TitleThumbnailCoroutine(this.holder, this.model, this.imageView, this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleThumbnailCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TitleModel titleModel = this.model;
        // The image view supplies the Context passed to the renderer.
        Context context = this.imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GalleryAdapter galleryAdapter = this.adapter;
        // The two adapter values are read through getValue at run time. The holder is cast to
        // GalleryItemViewHolder, so any other binder type throws ClassCastException. The last
        // argument is true only for the Thumbnails grid and false for List.
        return TitleBitmapRenderer.render(titleModel, context, ((Number) galleryAdapter.folderContext.getValue()).intValue(), ((Number) galleryAdapter.thumbnailContext.getValue()).intValue(), ((GalleryItemViewHolder) this.holder).mediaType, ((GalleryItemViewHolder) this.holder).mediaType == GalleryMediaType.Thumbnails);
    }
}
