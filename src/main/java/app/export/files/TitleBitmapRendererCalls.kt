package app.export.files

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Size
import android.util.SizeF
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaType
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel

/**
 * The title rendering functions of TitleBitmapRenderer.kt under the names their callers use
 * (`TitleBitmapRenderer.render(...)` from Java and Kotlin). Each member hands on to the top-level
 * function of this package; nothing is drawn here.
 */
object TitleBitmapRenderer {

    /** One layer on a bitmap of the project frame size. */
    @JvmStatic
    fun render(layer: TitleLayer, context: Context, width: Int, height: Int): Bitmap =
        app.export.files.renderLayer(layer, context, width, height)

    /** The visible layers, each drawn on one bitmap of the project frame size. */
    @JvmStatic
    fun render(layers: List<TitleLayer>, context: Context, width: Int, height: Int): Bitmap =
        app.export.files.renderLayers(layers, context, width, height)

    /** A whole title on the background of [canvasType]. */
    @JvmStatic
    fun render(
        model: TitleModel,
        context: Context,
        width: Int,
        height: Int,
        canvasType: GalleryMediaType,
        isThumbnail: Boolean
    ): Bitmap = app.export.files.renderModel(model, context, width, height, canvasType, isThumbnail)

    /**
     * A whole title on the default (thumbnails) background. [defaults] is the mask of the
     * arguments left at their defaults in the caller; only the background is defaulted here.
     */
    @JvmStatic
    fun render(model: TitleModel, context: Context, width: Int, height: Int, isThumbnail: Boolean, defaults: Int): Bitmap =
        app.export.files.renderModel(model, context, width, height, isThumbnail = isThumbnail)

    @JvmStatic
    fun renderModel(model: TitleModel, context: Context, width: Int, height: Int, isThumbnail: Boolean, defaults: Int): Bitmap =
        render(model, context, width, height, isThumbnail, defaults)

    @JvmStatic
    fun renderBitmap(model: TitleModel, context: Context, width: Int, height: Int): Bitmap =
        app.export.files.renderModel(model, context, width, height)

    @JvmStatic
    fun renderTitle(layers: List<TitleLayer>, context: Context, width: Int, height: Int): Bitmap =
        app.export.files.renderLayers(layers, context, width, height)

    @JvmStatic
    fun createBitmap(layer: TitleLayer, context: Context, width: Int, height: Int): Bitmap? =
        app.export.files.renderLayer(layer, context, width, height)

    /**
     * One layer as the title editor's preview draws it: [customStateBitmap] is the picture of a custom
     * image layer (null loads it from the layer's path). [defaults] is the mask of the caller's
     * defaulted arguments; every argument is passed here.
     */
    @JvmStatic
    fun renderLayer(
        layer: TitleLayer,
        context: Context,
        width: Int,
        height: Int,
        isThumbnail: Boolean,
        customStateBitmap: Bitmap?,
        defaults: Int
    ): Bitmap = app.export.files.renderLayer(layer, context, width, height, isThumbnail, customStateBitmap)

    /** The typeface of a text layer: the user's font file or the bundled font by name. */
    @JvmStatic
    fun createTypeface(layer: TitleLayer.TitleTextLayer, context: Context): Typeface? =
        app.export.files.loadTypeface(layer, context)

    /** A user font from its content uri; null when it can't be read. */
    @JvmStatic
    fun loadTypeface(context: Context, uriStr: String?): Typeface? =
        app.export.files.loadUserFont(context, uriStr)

    /** The size of the cache bitmap fitted to [projectRatio] (0 keeps width x height). */
    @JvmStatic
    fun fitSize(projectRatio: Float, width: Int, height: Int): Size =
        app.export.files.useMinimalScaleFactor(projectRatio, width, height)

    /** The layer's rectangle in a frame of width x height. */
    @JvmStatic
    fun titleRect(layer: TitleLayer, width: Int, height: Int): RectF = layer.getLayerBounds(width, height)

    /** The extent of a text layer's text drawn in a frame of [projectSize]. */
    @JvmStatic
    fun textSize(context: Context, layer: TitleLayer.TitleTextLayer, projectSize: Size): SizeF =
        app.export.files.measureTextSize(context, layer, projectSize)
}
