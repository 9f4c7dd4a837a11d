/*
 * Fetches the thumbnails for a transition from the view model's thumbs grabber once loading has
 * finished, and puts them into the view state. run waits for loading to end and loads the shader
 * map once. It then makes up to three callback-driven grabber requests, each bridged into a
 * suspension that resumes with a ThumbsState. A complete result is published, a cancel ends
 * quietly, and an error is logged and reported before the next pass. invoke lets an instance serve
 * as a launch block.
 */
package app.player5

import android.util.Log
import app.player.dispatch.CancelledState
import app.player.dispatch.CompleteState
import app.player.dispatch.ErrorState
import app.player.dispatch.ThumbsState
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException
import kotlin.coroutines.suspendCoroutine
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    suspend fun run() {
        // Suspends until loading emits false; if it is already false, first returns at once.
        viewModel.loading.filter { !it }.first()
        // Only a resumed screen requests thumbs; otherwise the loader ends without touching the
        // view state.
        if (viewModel.currentState.isResumed.not()) return

        // Loaded once and reused by every attempt, so retries do not reload shaders.
        val shaderCodeMap = viewModel.shaderCodeCreator.loadShadersAsync() as Map<*, *>

        // Only an ErrorState falls through to the next pass, so at most three requests are made;
        // after three errors run returns with the view state unchanged.
        repeat(3) {
            // Suspends until one grabber callback resumes this continuation. Resuming it twice
            // throws IllegalStateException, so each attempt must fire at most one callback.
            val result = suspendCoroutine<ThumbsState> { cont ->
                viewModel.fullScreenMode.value = true
                // The shared range refs are read fresh on each attempt, so changes made between
                // retries are used.
                val startPositionMs = rangeStart.element
                val endPositionMs = rangeEnd.element
                val transitionTrackList = viewModel.viewState.value.playerTrackList
                val transitionThumbsGrabber = viewModel.transitionThumbsGrabber
                with(transitionThumbsGrabber) {
                    this.shaderCodeMap = shaderCodeMap
                    this.width = startPositionMs
                    this.height = endPositionMs
                    this.playerTrackList = transitionTrackList
                    this.thumbCount = frameCount
                    onStart = {}
                    // Callbacks are reassigned on every attempt so that each one resumes only the
                    // current attempt's continuation.
                    onComplete = { thumbList ->
                        cont.resumeWith(Result.success(CompleteState(thumbList as List<*>)))
                    }
                    // errorLog is reset before resuming, and the failure comes back as a value,
                    // not as a thrown exception.
                    onError = { rendererError ->
                        viewModel.errorLog = PlayerViewModel.DEFAULT_INDEX
                        cont.resumeWith(Result.success(ErrorState(rendererError as PlayerException)))
                    }
                    onCancel = {
                        cont.resumeWith(Result.success(CancelledState.INSTANCE))
                    }
                    // A running executor is restarted through its work handler instead of starting anew
                    if (executor?.isShutdown?.not() == true) {
                        // The flag is set before the message is posted, so the handler sees a
                        // pending restart when it runs.
                        restartPending = true
                        thumbsTask?.let { task ->
                            task
                                .workHandler
                                ?.let { handler ->
                                    handler.sendMessage(handler.obtainMessage(0))
                                }
                        }
                    } else {
                        // Used when there is no executor or it has been shut down.
                        start()
                    }
                }
            }
            // Cleared after every attempt, whatever its outcome.
            viewModel.fullScreenMode.value = false
            if (result is CompleteState) {
                // Publishes the thumb list through a copy of the current view state and stops
                // retrying.
                viewModel.setViewState(ViewState.copy(viewModel.viewState.value, false, null, null, false, null, 0, 0L, 0L, false, null, false, null, result.thumbs, false, 24575))
                return
            } else if (result == CancelledState.INSTANCE) {
                // A cancel ends the loader without retrying or changing state.
                return
            } else if (result is ErrorState) {
                // Log and report, then the loop continues to the next attempt.
                Log.e(TAG, "Transition Storyboard request error: " + result.error.message)
                viewModel.analyticsRepo.trackException(
                    AnalyticsException.FrameThumbs(
                        throwableName = result.error.javaClass.name,
                        methodUsed = "transitionThumbsGrabber.getFrameThumbs()",
                        declaringClass = "TransitionPreviewViewModel",
                        throwable = result.error,
                        frameWidth = rangeStart.element,
                        frameHeight = rangeEnd.element,
                        count = frameCount,
                        playerTrackList = viewModel.viewState.value.playerTrackList.toString(),
                    )
                )
            }
        }
    }

    /** As PlayerViewModel.grabTransitionThumbs builds it for launch: the last argument is the (unused) completion. */
    constructor(
        viewModel: PlayerViewModel,
        rangeStart: Ref.IntRef,
        rangeEnd: Ref.IntRef,
        frameCount: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, rangeStart, rangeEnd, frameCount)

    /** The launch block: runs [run] in the caller's coroutine. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Cast to Function1, the suspend lambda runs directly on the given continuation. It
        // returns Unit or the suspension marker.
        val body: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }

    private companion object {
        private const val TAG = "s0"
    }
}
