/*
 * Runs a two-stage thumbnail load for the player. A request-mode instance picks the effective
 * request and hands it to the thumbnails generator, registering a mode-0 instance of itself as the
 * completion callback. The completion instance merges the finished bitmaps into the current
 * thumbs, records the request timestamp and whether every thumbnail arrived, and resumes the
 * continuation with Complete. The track list is shared through a Ref, so both stages read the same
 * element. The meaning of data depends on mode: the current bitmap map when requesting, the
 * originating request when completing.
 */
package app.player4

import android.graphics.Bitmap
import callbacks.ResumeCallback
import com.pelnodor.luma.LumaApp
import app.frame.EffectGroup
import app.frame.ThumbsRequestData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.editor.state.Complete

/**
 * Mode 0 handles the map of finished thumbnails, any other mode starts a thumbnail request.
 */
class MapThumbnailsCallback(
    private val viewModel: PlayerViewModel,
    private val data: Any?,
    private val tracksRef: Ref.ObjectRef<List<*>>,
    private val clips: List<*>,
    private val continuation: Continuation<Any>,
    private val mode: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // A null value marks a failed thumbnail, and its key is removed from the copy of
                // the current thumbs. Non-null bitmaps replace or add entries. For example,
                // current {a, b} with completed {b: null, c: bmp} gives {a, c}.
                val completedMap = param as Map<String, Bitmap?>
                val thumbs = viewModel.currentState.thumbs.toMutableMap()
                val failed = completedMap.filter { it.value == null }
                for (key in failed.keys) {
                    thumbs.remove(key)
                }
                val loaded = completedMap.filter { it.value != null }
                val loadedBitmaps = loaded.mapValues { it.value as Bitmap }
                thumbs.putAll(loadedBitmaps)
                val state = viewModel.state
                // In mode 0, data is the ThumbsRequestData that started this load, set by the
                // request stage below.
                val timestamp = (data as ThumbsRequestData).timestamp
                val size = completedMap.size
                val tracksCount = tracksRef.element.size
                // All thumbs count as loaded when the completed map has one entry per clip, one
                // per track and one extra. For example, 3 clips and 2 tracks need 6 entries. The
                // merged map is not stored in state here; it leaves only through the continuation.
                viewModel.setState(
                    state.copy(
                        thumbsTimestamp = timestamp,
                        allThumbsLoaded = size == clips.size + tracksCount + 1
                    )
                )
                continuation.resume(Complete(thumbs))
            }

            else -> {
                // With a null request, nothing is asked of the generator.
                val request = param as ThumbsRequestData?
                if (request != null) {
                    // In request mode, data holds the current thumbnails map, which is passed
                    // straight to the generator.
                    val thumbsMap = data as Map<String, Bitmap?>
                    val clips = clips
                    val continuation = continuation
                    // The check compares the state's playback position with the player position
                    // scaled by the asset's speed factor, which is 1 when there is no asset.
                    // Within half a frame duration counts as near. For example, frame duration 40,
                    // position 1000 and player 990 at speed 1 give a difference of 10, which is
                    // under 20.
                    val position = viewModel.state.playbackPosition
                    val currentPosition = viewModel.getCurrentPosition()
                    val asset = viewModel.getCurrentMediaAsset()
                    // Near the current position, reuse the thumb rendered without effects
                    val effectiveRequest =
                        if (abs(position - currentPosition * (asset?.speedFactor ?: 1.0f)) < viewModel.getFrameDuration() / 2) {
                            val state = viewModel.state
                            // The effect-free bitmap is used only when the thumbs map holds a
                            // noEffectThumb key. Otherwise the request is sent unchanged.
                            val noEffectThumbs = state.thumbs.filter { it.key == "noEffectThumb" }
                            if (noEffectThumbs.isNotEmpty()) {
                                val bitmap = viewModel.state.thumbs["noEffectThumb"]
                                request.copy(withEffect = false, sourceBitmap = bitmap)
                            } else {
                                request
                            }
                        } else {
                            request
                        }
                    // The completion callback is a mode-0 instance that carries this request as
                    // data, so its timestamp is recorded when loading ends. The error and resume
                    // callbacks get the same continuation.
                    viewModel.thumbsGenerator.requestThumbs(
                        LumaApp.instance,
                        thumbsMap,
                        EffectGroup.VideoEffects,
                        tracksRef.element,
                        clips,
                        emptyList<Any>(),
                        effectiveRequest,
                        ThumbsProgressCallback(viewModel, 1),
                        MapThumbnailsCallback(viewModel, request, tracksRef, clips, continuation, 0),
                        ThumbsErrorCallback(1, viewModel, continuation),
                        ResumeCallback(19, continuation)
                    )
                }
            }
        }
    }
}
