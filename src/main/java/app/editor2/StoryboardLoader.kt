/*
 * Loads storyboard thumbnails for the current asset once loadingState reports true and the view is
 * resumed. Image and Title assets first resolve a bitmap that goes with each request; other types
 * send null. Each attempt suspends until StoryboardResultCallback resumes the continuation, and
 * there are at most three attempts. A completed result is written to the view state's thumbList.
 */
package app.editor2

import android.graphics.Bitmap
import android.util.Log
import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.player.handler.CompleteState
import app.player.handler.ErrorState
import app.player.handler.FinishedState
import app.player.handler.StoryboardEvent
import app.player.GetStoryboardRequestData

internal class StoryboardLoader(
    private val owner: PlayerViewModel,
    private val firstFrame: Int,
    private val lastFrame: Int
) : suspend (CoroutineScope) -> Unit {
    /** As the view model launches it: (view model, first frame, last frame, completion), the completion unused. */
    constructor(owner: PlayerViewModel, firstFrame: Int, lastFrame: Int, completion: kotlin.coroutines.Continuation<*>?) :
        this(owner, firstFrame, lastFrame)

    override suspend operator fun invoke(scope: CoroutineScope) {
        with(owner) {
            // wait until loading is reported
            loadingState
                .filter { loaded -> loaded }
                .first()
            // If the view is not resumed, no request is made and nothing changes.
            if (!viewState.isResumed) {
                return
            }
            val currentAsset = currentMediaAsset
            var bitmap: Bitmap? = null
            when (currentAsset) {
                is MediaAsset.Image -> {
                    bitmap = bitmapResolver.loadImageAsset(currentAsset)
                }
                is MediaAsset.Title -> {
                    bitmap = bitmapResolver.renderTitle(currentAsset, getPlaybackRate())
                }
                else -> {}
            }
            val shaderMap = shaderCodeCreator.load()
            var completed: CompleteState? = null
            // the storyboard is requested up to three times; errors are logged and retried
            for (attempt in 0 until 3) {
                // Suspends until StoryboardResultCallback resumes this continuation. With no player
                // there is nothing to request, and loading ends as on FinishedState.
                val event = suspendCoroutine<StoryboardEvent> { cont ->
                    val player = viewState.player
                    if (player != null) {
                        val id = viewState.mediaAsset.id
                        player.onStoryboardResult =
                            StoryboardResultCallback(owner, shaderMap, firstFrame, lastFrame, cont)
                        player.commands.tryEmit(GetStoryboardRequestData(id, bitmap))
                    } else {
                        cont.resume(FinishedState.INSTANCE)
                    }
                }
                // CompleteState ends the loop, and FinishedState ends the job without an update.
                // ErrorState and any other event use up one attempt, so after three errors
                // completed stays null.
                if (event is CompleteState) {
                    completed = event
                    break
                }
                if (event == FinishedState.INSTANCE) {
                    return
                }
                if (event is ErrorState) {
                    Log.e("q3", "VideoPreview Storyboard request error: " + event.error.message)
                }
            }
            if (completed == null) {
                return
            }
            // The player is checked again after suspending; without one, the thumbnails are
            // dropped.
            if (viewState.player != null) {
                setViewState(viewState.value.copy(thumbList = completed.data))
            }
        }
    }
}
