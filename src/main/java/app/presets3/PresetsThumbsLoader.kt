/*
 * Requests thumbnails for the video-effect presets from the thumbs grabber and hands them to the
 * view model once a request completes. Each attempt suspends until one of the callbacks given the
 * shared continuation resumes it with a result. A Complete result loads its thumb map and stops.
 * An InitialState result stops without loading. An Error is logged before the next try.
 */
package app.presets3

import android.util.Log
import app.editor.state.Complete
import app.editor.state.Error
import app.editor.state.InitialState
import app.editor.state.MediaState
import app.frame.EffectGroup
import app.frame.ThumbsRequestData
import app.mapping2.AwsUploadContinuation
import com.pelnodor.luma.LumaApp
import kotlin.coroutines.suspendCoroutine

class PresetsThumbsLoader(
    private val owner: PresetsViewModel,
    private val presetList: ThumbsRequestData,
) {
    // Retries the frame thumbs request up to three times
    suspend fun load() {

        val shaderMap= owner.shaderCodeCreator.loadShadersAsync() as Map<*, *>
        // There are at most three attempts (i = 0, 1, 2). If every attempt ends in Error or an
        // unmatched result, load returns with nothing loaded.
        for (i in 0..2) {
            val frameThumbsResult = suspendCoroutine<Any?> { continuation ->
                val callback = PresetFilterCallback(owner, 1)
                owner.thumbsGrabber.start(
                    LumaApp.isChromeOs,
                    shaderMap,
                    EffectGroup.PresetsVideoEffects,
                    owner.uiViewStateData.value.playerVideoFilterPresets,
                    emptyList<Any?>(),
                    emptyList<Any?>(),
                    presetList,
                    callback,
                    ThumbnailCallback(owner, continuation, 3),
                    ThumbnailCallback(owner, continuation, 4),
                    AwsUploadContinuation(16, continuation),
                )
            }
            when (frameThumbsResult) {
                is Complete -> {
                    owner.loadVideoEffectPresets(frameThumbsResult.thumbMap)
                    return
                }

                is Error -> {
                    Log.e("m0", "Presets Frame thumbs request error: ${frameThumbsResult.error.message}")
                }

                is InitialState -> return
                else -> {}
            }
        }
    }
}
