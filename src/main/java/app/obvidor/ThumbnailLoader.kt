/*
 * Requests transformation thumbnails for the given list from the view model's thumbs grabber and
 * copies the resulting bitmaps into the thumbnail models in view state. Each attempt suspends
 * until one of the passed callbacks resumes the continuation with a MediaState. A Complete result
 * ends the loop, InitialState abandons the work, and any other result is retried, up to three
 * attempts in all.
 */
package app.obvidor

import android.util.Log
import app.editor.state.MediaState
import app.editor.state.Complete
import app.editor.state.Error
import app.editor.state.InitialState
import app.frame.EffectGroup
import app.frame.ThumbsRequestData
import app.mapping2.AwsUploadContinuation
import app.viewsort.ViewFilterCallback
import com.pelnodor.luma.LumaApp
import kotlin.coroutines.suspendCoroutine

class ThumbnailLoader(
    private val viewModel: VeldaDexViewModel,
    private val list: List<Any>,
    private val thumbsRequest: ThumbsRequestData
) {
    suspend fun run() {
        val shaders = viewModel.shaderCodeCreator.createShaderCode()
        var updatedThumbMap: Complete? = null
        // Up to three attempts to load the thumbnails
        var attempt = 0
        while (attempt < 3) {
            // All three callbacks share this continuation, so only one of them may resume it per
            // attempt; a second resume throws IllegalStateException.
            val result: MediaState = suspendCoroutine { continuation ->
                viewModel.thumbsGrabber.start(
                    LumaApp.isChromeOs,
                    shaders,
                    EffectGroup.Transformation,
                    emptyList<Any?>(),
                    emptyList<Any?>(),
                    list,
                    thumbsRequest,
                    ViewFilterCallback.transformation,
                    ThumbnailCallback(
                        viewModel,
                        continuation,
                        1
                    ),
                    ThumbnailCallback(
                        viewModel,
                        continuation,
                        2
                    ),
                    AwsUploadContinuation(13, continuation)
                )
            }
            if (result is Complete) {
                updatedThumbMap = result
                break
            }
            if (result is InitialState) {
                return
            }
            if (result is Error) {
                Log.e(
                    VeldaDexViewModel.TAG,
                    "VeldaDex thumbs request error: " + result.error.message
                )
            }
            attempt++
        }
        // After three attempts without a Complete result, nothing is written.
        val complete = updatedThumbMap ?: return
        val state = viewModel.getCurrentValue()
        // Models are matched by title against the map's keys, and unmatched models keep their
        // current thumbnail. The whole map also replaces thumbMap.
        val list2 = state.veldaDexThumbModelList.map { item ->
            if (complete.thumbMap.keys.contains(item.title)) {
                item.copy(thumbnail = complete.thumbMap[item.title])
            } else {
                item
            }
        }
        viewModel.setViewState(
            viewModel.getCurrentValue().copy(
                veldaDexThumbModelList = list2,
                thumbMap = complete.thumbMap
            )
        )
    }
}
