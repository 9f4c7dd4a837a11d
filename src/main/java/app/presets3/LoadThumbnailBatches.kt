/*
 * Requests frame thumbnails for the given items from the view model's thumbs grabber and turns its
 * callback API into a suspend call with suspendCoroutine. The callbacks passed to start all resume
 * the same continuation. A Complete result hands its thumbnail map to loadVeldaDexPresets and
 * returns, InitialState returns without loading, and an Error or any other value retries the whole
 * request.
 */
package app.presets3

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.editor.state.Complete
import app.editor.state.Error
import app.editor.state.InitialState
import app.frame.EffectGroup
import app.frame.ThumbsRequestData
import com.pelnodor.luma.LumaApp
import kotlin.coroutines.suspendCoroutine
import app.mapping2.AwsUploadContinuation

// The whole request is retried this many times while it keeps failing.
private const val MAX_ATTEMPTS = 3

suspend fun loadThumbnailBatches(
    viewModel: PresetsViewModel,
    items: List<Any>,
    source: ThumbsRequestData,
    context: Context,
) {
    // Shader code is loaded once, before the loop, and reused by every attempt.
    val shaderCode = viewModel.shaderCodeCreator.loadShadersAsync() as Map<*, *>
    var attempt = 0

    while (attempt < MAX_ATTEMPTS) {
        val result = suspendCoroutine<Any?> { continuation ->
            viewModel.thumbsGrabber.start(
                LumaApp.isChromeOs,
                shaderCode,
                EffectGroup.Transformation,
                emptyList<Any?>(),
                emptyList<Any?>(),
                items,
                source,
                PreloadThumbnailsLambda(viewModel, context),
                ThumbnailCallback(viewModel, continuation, 1),
                ThumbnailCallback(viewModel, continuation, 2),
                AwsUploadContinuation(15, continuation),
            )
        }

        if (result is Complete) {
            loadVeldaDexPresets(viewModel, result.thumbMap as Map<String, Bitmap>)
            return
        }

        if (result is InitialState) {
            return
        }

        if (result is Error) {
            Log.e("m0", "VeldaDex thumbs request error: ${result.error.message}")
        }

        // Errors and unrecognized results both use up an attempt. After the last one the function
        // returns without loading or reporting further.
        attempt++
    }
}
