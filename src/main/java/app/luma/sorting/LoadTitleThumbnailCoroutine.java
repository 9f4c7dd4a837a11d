/*
 * Coroutine body that renders a title asset's model to a bitmap at the view's title thumbnail size
 * and hands it to a Glide request aimed at the view's thumbnail target. create builds a fresh
 * instance carrying the same asset and view for each continuation. invoke runs that instance
 * directly through invokeSuspend, which completes without suspending and returns Unit.
 */
package app.luma.sorting;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.internal.r_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.title.TitleModel;
import com.pelnodor.luma.ui.custom.StorylineAssetView;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.export.files.TitleBitmapRenderer;

public final class LoadTitleThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MediaAsset asset;
    public final StorylineAssetView view;

    public LoadTitleThumbnailCoroutine(MediaAsset asset, StorylineAssetView view, Continuation completion) {
        super(2, completion);
        this.asset = asset;
        this.view = view;
    }

    public final Continuation create(Object p1, Continuation completion) {
        return new LoadTitleThumbnailCoroutine(this.asset, this.view, completion);
    }

    public Object invoke(Object p1, Object p2) {
        return ((LoadTitleThumbnailCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
      {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows the failure if the coroutine was resumed with one, before any rendering work
         // starts.
         ResultKt.throwOnFailure(result);
         // The cast requires the asset to be a MediaAsset.Title; any other asset type fails here.
         TitleModel titleModel = ((MediaAsset.Title)this.asset).getTitleModel();

         StorylineAssetView assetView = view;
         // The view's own context is used for rendering, so the result follows that view's
         // resources and theme.
         Context context = assetView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         Bitmap bitmap = TitleBitmapRenderer.render(titleModel, context, assetView.getTitleThumbnailWidth(), assetView.getTitleThumbnailHeight(), false, 24);
         // The rendered bitmap is loaded as a drawable request; into() starts it and delivers the
         // result to the view's thumbnail target rather than straight to the view.
         RequestBuilder request = r_2.p0(assetView).asDrawable().load(bitmap);

         request.into(assetView.getThumbnailTarget());
         return Unit.INSTANCE;
      }

}
