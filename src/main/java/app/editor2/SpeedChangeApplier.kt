/*
 * Switches the player to a target rate for one asset. After an optional settle delay, it installs
 * a paused view state holding the asset, the rate, its period, a position from adjustForFrameRate,
 * and a cleared play range and oscillogram, then calls resetPlayback(0). The rates arrive in
 * Ref.FloatRef holders, so their values are read when the coroutine runs.
 */
package app.editor2

import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.MediaAsset
import app.async.ExportImportPathLabels
import app.ui.controls.PlaybackState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal class SpeedChangeApplier(
    private val current: Ref.FloatRef,
    private val viewModel: PlayerViewModel,
    private val target: Ref.FloatRef,
    private val asset: MediaAsset
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As EditorEventHandler launches it: (rates, view model, asset, completion), the completion unused. */
    constructor(
        current: Ref.FloatRef,
        viewModel: PlayerViewModel,
        target: Ref.FloatRef,
        asset: MediaAsset,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(current, viewModel, target, asset)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = applySpeed()

    suspend fun applySpeed() {
        var playTime = 0L
        // Waits 300 ms only when current differs from the view model's playback rate.
        if (current.element != viewModel.playbackRate) {
            delay(300)
        }
        // Set before viewState is read, so on ChromeOS the copy below keeps isLoading true.
        if (LumaApp.isChromeOs) viewModel.setViewState(viewModel.viewState.copy(isLoading = true))
        val viewState = viewModel.viewState
        // Example: a target of 25 gives 0.04 s.
        val framePeriodSec = 1f / target.element
        val currentSpeed = target.element
        val synctime = asset.duration
        val positionMs = ExportImportPathLabels.adjustForFrameRate(currentSpeed, synctime)
        val sytaRelState = (viewModel.currentValue as ViewState).veldaDexWidowState
        viewModel.setViewState(
            viewState.copy(
                mediaAsset = asset,
                frameRate = currentSpeed,
                framePeriodSec = framePeriodSec,
                currentPositionMs = positionMs,
                playTimeRange = playTime,
                playbackState = PlaybackState.Pause,
                audioOscillogram = emptyList(),
                veldaDexWidowState = sytaRelState.copy(projectRatio = current.element, false, false)
            )
        )
        viewModel.resetPlayback(0)
    }
}
