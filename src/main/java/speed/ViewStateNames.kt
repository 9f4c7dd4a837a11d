package speed

import app.model.InfoMessage
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.speed.SpeedEffect

/*
 * Kotlin copy of the speed screen's state (Java ViewState) with named arguments, as the speed
 * coroutines call it. Besides the field names it takes the names they use:
 * isReversed = isReversedToggleState, isReversedProgressVisible = isReversing (the reverse progress
 * bar shows while reversing), isEnable = shouldBackFromGarvaTo (set when no project is open).
 * A value given under the second name wins when it differs from the current one.
 */
fun ViewState.copy(
    isResumed: Boolean = this.isResumed,
    project: Project = this.project,
    isLoading: Boolean = this.isLoading,
    infoMessage: InfoMessage? = this.infoMessage,
    currentPositionMs: Long = this.currentPositionMs,
    mediaAsset: MediaAsset = this.mediaAsset,
    shouldBackFromGarvaTo: Boolean = this.shouldBackFromGarvaTo,
    projectFrameRate: Float = this.projectFrameRate,
    speedEffect: SpeedEffect = this.speedEffect,
    isReversing: Boolean = this.isReversing,
    isReversedToggleState: Boolean = this.isReversedToggleState,
    reverseProgress: Int = this.reverseProgress,
    shouldRestorePlayback: Boolean = this.shouldRestorePlayback,
    isReversed: Boolean = this.isReversedToggleState,
    isReversedProgressVisible: Boolean = this.isReversing,
    isEnable: Boolean = this.shouldBackFromGarvaTo
): ViewState = ViewState(
    isResumed, project, isLoading, infoMessage, currentPositionMs, mediaAsset,
    if (isEnable != this.shouldBackFromGarvaTo) isEnable else shouldBackFromGarvaTo,
    projectFrameRate, speedEffect,
    if (isReversedProgressVisible != this.isReversing) isReversedProgressVisible else isReversing,
    if (isReversed != this.isReversedToggleState) isReversed else isReversedToggleState,
    reverseProgress, shouldRestorePlayback
)


/** MediaInfoStore.getVideoAudioInfo by the parameter names SetReversedMediaCoroutine passes. */
fun app.media2.MediaInfoStore.getVideoAudioInfo(uri: String, reverseEffect: Boolean): com.pelnodor.luma.domain.entity.MediaInfo.VideoAudioMediaInfo? =
    getVideoAudioInfo(uri, reverseEffect)
