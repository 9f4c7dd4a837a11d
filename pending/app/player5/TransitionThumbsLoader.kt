package app.player5

import android.util.Log
import app.player.dispatch.CancelledState
import app.player.dispatch.CompleteState
import app.player.dispatch.ErrorState
import app.player.dispatch.ThumbsState
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Loads the storyboard thumbs of a transition, retrying up to three times after errors.
 */
internal class TransitionThumbsLoader(
    private val viewModel: PlayerViewModel,
    private val rangeStart: Ref.IntRef,
    private val rangeEnd: Ref.IntRef,
    private val frameCount: Int,
) {

    suspend fun run() {
        // Waits until loading is false; if the player is no longer resumed afterwards, no thumbs
        // are requested.
        viewModel.loading.filter { !it }.first()
        if (viewModel.currentState.isResumed.not()) return

        // Loaded once and reused by every attempt below.
        val shaderCodeMap = viewModel.shaderCodeCreator.loadShaderCodeMap()

        // Each attempt ends on completion or cancel; only an error leads to another attempt, so at
        // most three requests are made.
        repeat(3) {
            // Suspends until one of the grabber callbacks resumes it; a second resume of the same
            // continuation throws.
            val result = suspendCoroutine<ThumbsState> { cont ->
                viewModel.fullScreenMode.value = true
                // Range is read fresh on every attempt, so changes to the shared refs between
                // retries are picked up.
                val startPositionMs = rangeStart.element
                val endPositionMs = rangeEnd.element
                val transitionTrackList = viewModel.viewState.value.playerTrackList
                val transitionThumbsGrabber = viewModel.transitionThumbsGrabber
                with(transitionThumbsGrabber) {
                    this.shaderCodeMap = shaderCodeMap
                    this.startPositionMs = startPositionMs
                    this.endPositionMs = endPositionMs
                    this.playerTrackList = transitionTrackList
                    this.thumbCount = frameCount
                    // Callbacks are reassigned each attempt so they resume the current
                    // continuation, not a finished one.
                    onStart = {}
                    onComplete = { thumbList ->
                        cont.resumeWith(Result.success(CompleteState(thumbList)))
                    }
                    onError = { rendererError ->
                        viewModel.errorLog = PlayerViewModel.DEFAULT_INDEX
                        cont.resumeWith(Result.success(ErrorState(rendererError)))
                    }
                    onCancel = {
                        cont.resumeWith(Result.success(CancelledState))
                    }
                    // A running executor is restarted through its work handler instead of starting anew
                    if (executor?.isShutdown?.not() == true) {
                        // Flag is set before the message is sent, so the handler sees the restart
                        // request.
                        restartPending = true
                        thumbsTask?.let { task ->
                            task
                                .workHandler
                                ?.let { handler ->
                                    handler.sendMessage(handler.obtainMessage(0))
                                }
                        }
                    } else {
                        // Reached when there is no executor or it has been shut down.
                        start()
                    }
                }
            }
            // Reset after every attempt, whatever the outcome.
            viewModel.fullScreenMode.value = false
            if (result is CompleteState) {
                // Only a completed result updates the view state.
                viewModel.setViewState(viewModel.viewState.value.copy(storyboardThumbList = result.thumbs))
                return
            } else if (result == CancelledState) {
                return
            } else if (result is ErrorState) {
                // An error is logged and tracked, then the loop retries; after the third error the
                // method returns without updating thumbs.
                Log.e(TAG, "Transition Storyboard request error: " + result.error.message)
                viewModel.analyticsRepo.trackException(
                    AnalyticsException.FrameThumbs(
                        exceptionName = result.error.javaClass.name,
                        destination = "transitionThumbsGrabber.getFrameThumbs()",
                        screen = "TransitionPreviewViewModel",
                        throwable = result.error,
                        startPositionMs = rangeStart.element,
                        endPositionMs = rangeEnd.element,
                        frameCount = frameCount,
                        trackList = viewModel.viewState.value.playerTrackList.toAnalyticsTracks(),
                    )
                )
            }
        }
    }

    private companion object {
        private const val TAG = "s0"
    }
}
