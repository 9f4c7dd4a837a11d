/*
 * Callback bound to a SpeedFragment whose kind picks the reaction to each value it receives. Kinds
 * 2, 3, 7, 8 and 10 take a Boolean and go through onToggle. Kinds 0, 1, 4, 5, 6 and 9 feed the
 * view state, speed, seek position, playback errors, reverse progress and info messages. Any other
 * kind takes a SpeedEffect and syncs the slider and pitch switch. Each branch casts the fragment's
 * view model to SpeedViewModel and p1 to the type it expects, so a mismatched value throws
 * ClassCastException.
 */
package app.player.reverse

import bindings.SpeedBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.speed.SpeedEffect
import formatting.formatTime
import kotlinx.coroutines.launch
import app.model.InfoMessage
import app.editor.state.MediaNotFoundError
import app.editor.state.PlaybackInitState
import app.player4.PlayerViewState
import speed.SpeedViewModel
import speed.trackEvent
import speed.copy

internal class SpeedToggleCallback(
    val owner: SpeedFragment,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kind 10, like any kind not matched here, shows or dismisses the fragment's alert dialog.
     */
    fun onToggle(value: Boolean) {
            when (kind) {
                2 -> {
                    (owner.viewModel as SpeedViewModel).run {
                        with(state.speedEffect) {
                            // Only a changed pitch flag is applied, so the same value neither
                            // rewrites the effect nor launches another pitch update.
                            if (value != isPitchEnabled) {
                                applySpeed(this.copy(isPitchEnabled = value))
                                scope.launch { changePitchControl() }
                            }
                        }
                    }
                }

                3 -> {
                    (owner.viewModel as SpeedViewModel).onReverseToggled(value)
                }

                7 -> {
                    // viewBinding!! throws NullPointerException while the fragment has no binding.
                    owner.viewBinding.also { viewBinding ->
                        (viewBinding!! as SpeedBinding).reverseSwitch.isChecked = value
                    }
                }


                8 -> {
                    if (value) {
                        owner.showProgress(false)
                    } else {
                        owner.hideProgress()
                    }
                }

                else -> {
                    if (value) {
                        owner.alertDialog.value.show()
                    } else {
                        owner.alertDialog.value.dismiss()
                    }
                }
            }
        }

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val viewState = p1 as PlayerViewState
                owner.toggleRows.dispatch(viewState)
            }
            1 -> {
                // Any Number is accepted and converted to Float before the compare, so Int 2 and
                // Double 2.0 both give 2.0.
                val value = (p1 as Number).toFloat()
                (owner.viewModel as SpeedViewModel).run {
                    with(state.speedEffect) {
                        // An unchanged speed is skipped, so no coroutine is launched for it.
                        if (value != speedFactor) {
                            applySpeed(this.copy(speedFactor = value))
                            scope.launch { changeSpeedControl() }
                        }
                    }
                }
            }
            2 -> {
                onToggle(p1 as Boolean)
            }
            3 -> {
                onToggle(p1 as Boolean)
            }
            4 -> {
                // Only currentPositionMs changes; the rest of the state is copied as it is.
                val seekToTimeMs = (p1 as Number).toLong()
                (owner.viewModel as SpeedViewModel).apply {
                    setViewState(
                        state.copy(
                            currentPositionMs = seekToTimeMs,
                        )
                    )
                }
            }
            5 -> {
                val playbackInitState = p1 as PlaybackInitState
                // Only a MediaNotFoundError during reversing removes the current asset's reverse
                // media, and the event is tracked only when the project reports a removal.
                if (playbackInitState is MediaNotFoundError) {
                    if ((owner.viewModel as SpeedViewModel).state.isReversing) {
                        val viewModel = (owner.viewModel as SpeedViewModel)
                        val state = viewModel.state
                        if (state.project.removeMediaAssetReverse(viewModel.currentAsset.id)) {
                            viewModel.trackEvent("SpeedViewModel::removeMediaAssetReverse")
                        }
                    }
                }
            }
            6 -> {
                val percent = (p1 as Number).toInt()
                owner.reverseDialogBinding.value.also { state ->
                    with(state) {
                        seek.progress = percent
                        // Multiplying before dividing keeps whole milliseconds: 25 percent of 8000
                        // gives 2000, and 33 percent of 1000 gives 330 after integer division.
                        val currentPositionMs = (owner.viewModel as SpeedViewModel).currentAsset.run {
                                (percent * origDuration.toLong()) / 100L
                            }
                        val currentPositionPart = formatTime((owner.viewModel as SpeedViewModel).timeFormat(), currentPositionMs)
                        val totalDurationPart = (owner.viewModel as SpeedViewModel).run { formatTime(timeFormat(), currentAsset.origDuration.toLong()) }
                        // The label shows the position and the total, both formatted with the view
                        // model's time format.
                        val text = owner.getString(R.string.speed__reverse_progress, currentPositionPart, totalDurationPart)
                        label.text = text
                    }
                }
            }
            7 -> {
                onToggle(p1 as Boolean)
            }
            8 -> {
                onToggle(p1 as Boolean)
            }
            9 -> {
                // A null message does nothing. Otherwise its title and body go to the activity,
                // and infoMessage is then cleared from the state.
                p1 as InfoMessage?
                p1?.let {
                    val (title, body) = it
                    owner.sendToActivity(title, body)
                    (owner.viewModel as SpeedViewModel).run {
                        setViewState(state.copy(infoMessage = null))
                    }
                }
            }
            10 -> {
                onToggle(p1 as Boolean)
            }
            else -> {
                // Sets the slider to the effect's speed and the pitch switch to its pitch flag.
                val speedEffect = p1 as SpeedEffect
                (owner.viewBinding!! as SpeedBinding).speedSlider.setSpeed(speedEffect.speedFactor)
                (owner.viewBinding!! as SpeedBinding).pitchSwitch.isChecked = speedEffect.isPitchEnabled
            }
        }
    }
}
