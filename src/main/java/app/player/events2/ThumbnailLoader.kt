package app.player.events2

import android.content.Context
import android.graphics.Bitmap
import app.frame.EffectGroup
import app.frame.ThumbnailGrabber
import app.frame.ThumbsRequestData
import app.frame.TransformationModeData
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.extractor.entity.ExtractorType
import player.effect.PlayerCropping
import player.effect.PlayerOpacity
import render.transform.GlobalTransformation2

/**
 * The size/position thumbnails of the VeldaDex screen (di.SystemServiceFactory 1, made with a context): a
 * thumbnail grabber run over the grabbed frame once per size/position preset.
 */
class ThumbnailLoader(context: Context) {
    private val grabber = ThumbnailGrabber(context)

    /**
     * Grabs one thumbnail of [frame] per preset of [presets] (EffectGroup.Transformation, as the VeldaDex
     * ThumbnailLoader does for its items). [onUpdating] is true while it runs; the thumbs, keyed by preset
     * type, go to [onThumbs] and [onDone] runs after them. An error or a cancel only ends the updating.
     */
    fun grabThumbs(
        context: Context,
        shaders: Map<*, *>,
        frame: Bitmap,
        presets: Map<SizePositionType, TransformationModeData>,
        onThumbs: (Map<SizePositionType, Bitmap?>) -> Unit,
        onUpdating: (Boolean) -> Unit,
        onDone: () -> Unit,
    ) {
        val request = ThumbsRequestData(
            false, ExtractorType.Native, "", 0L, frame, null, 0f, 0, frame.width, frame.height,
            GlobalTransformation2(), PlayerCropping(), PlayerOpacity()
        )
        onUpdating(true)
        grabber.start(
            LumaApp.isChromeOs,
            shaders,
            EffectGroup.Transformation,
            emptyList<Any?>(),
            emptyList<Any?>(),
            presets.values.toList(),
            request,
            { _: Any? -> Unit },
            { result: Any? ->
                @Suppress("UNCHECKED_CAST")
                val byName = result as Map<String, Bitmap?>
                onThumbs(presets.keys.associateWith { byName[it.name] })
                onUpdating(false)
                onDone()
            },
            { _: Any? -> onUpdating(false) },
            { onUpdating(false) }
        )
    }
}
