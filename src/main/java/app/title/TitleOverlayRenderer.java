/*
 * Coroutine body that composites a title's layers into one bitmap at a requested size and
 * publishes that bitmap in the title editor's view state. It takes a RenderSize in create and
 * clears every cached layer bitmap when the size differs from the renderer's last size. It then
 * renders only the visible layers whose cache is empty and draws all visible layers in list order
 * onto a fresh ARGB_8888 bitmap. The renderer's width, height and per-layer bitmaps are shared
 * state that carries over between runs.
 */
package app.title;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.title.TitleLayer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.export.files.TitleBitmapRenderer;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import image.decode.CachedLayer;
import image.decode.CachedLayerStore;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class TitleOverlayRenderer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TitleEditorViewModel $viewModel;
    /**
     * Requested RenderSize, stored by create and read in invokeSuspend.
     */
    public Object size;

    public TitleOverlayRenderer(TitleEditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        $viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TitleOverlayRenderer titleOverlayRenderer = new TitleOverlayRenderer($viewModel, continuation);
        titleOverlayRenderer.size = value;
        return titleOverlayRenderer;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        TitleOverlayRenderer titleOverlayRenderer = (TitleOverlayRenderer)create((RenderSize)value, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        titleOverlayRenderer.invokeSuspend(unit);
        // The body runs at once and invoke returns Unit, not the body's own result.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RenderSize renderSize = (RenderSize)size;
        int width = renderSize.width;
        // A zero or negative width or height does nothing: no cache change, no bitmap and no state
        // update. createBitmap would reject such sizes anyway.
        if (width > 0) {
            int height = renderSize.height;
            if (height > 0) {
                TitleEditorViewModel viewModel = $viewModel;
                CachedLayerStore renderer = viewModel.titleEditorRenderer;
                int cachedWidth = renderer.width;
                ArrayList layers = renderer.layers;
                // Cached layer bitmaps are only valid for the size they were drawn at
                if (cachedWidth != width || renderer.height != height) {
                    // Example: cached at 1080x1920 and asked for 720x1280, every layer's bitmap is
                    // cleared, hidden layers included, so each is redrawn the next time it is
                    // visible.
                    Iterator iterator = layers.iterator();
                    while (iterator.hasNext()) {
                        ((CachedLayer) iterator.next()).bitmap = null;
                    }
                }
                // Recorded after the check so the next run compares against this size.
                renderer.width = width;
                renderer.height = height;
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Layers are drawn in list order at the origin, so later layers paint over earlier
                // ones.
                for (CachedLayer entry : (ArrayList<CachedLayer>) layers) {
                    // Hidden layers are neither rendered nor drawn, so their cached bitmap is left
                    // as it was.
                    if (!entry.layer.getHidden()) {
                        Bitmap layerBitmap = entry.bitmap;
                        if (layerBitmap == null) {
                            TitleLayer titleLayer = entry.layer;
                            TitleLayer.TitleImageLayer imageLayer;
                            Bitmap customImage;
                            // Only custom image layers get a source bitmap, decoded from their
                            // path parsed as a URI; all other layers render with no source image.
                            if (titleLayer instanceof TitleLayer.TitleImageLayer
                                    && (imageLayer = (TitleLayer.TitleImageLayer) titleLayer).getTitleImage().isCustom()) {
                                Uri uri = Uri.parse(imageLayer.getTitleImage().getPath());
                                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                                customImage = renderer.bitmapResolver.loadBitmap(uri);
                            } else {
                                customImage = null;
                            }
                            // The result is cached on the entry so later runs at the same size
                            // reuse it without rendering again.
                            layerBitmap = TitleBitmapRenderer.renderLayer(entry.layer, renderer.context, width, height, false, customImage, 24);
                            entry.bitmap = layerBitmap;
                        }
                        // A null render result is skipped; because the entry's cache is then null,
                        // the layer is tried again on the next run.
                        if (layerBitmap != null) {
                            canvas.drawBitmap(layerBitmap, 0.0F, 0.0F, null);
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(bitmap, "image");
                // The composite is published as a copy of the title editor's current view state.
                viewModel.setViewState(ViewState.copy$default((ViewState)viewModel.getCurrentValue(), null, false, null, null, null, null, false, null, null, null, null, false, false, false, bitmap, null, null, null, 1015807));
            }
        }
        return Unit.INSTANCE;
    }
}
