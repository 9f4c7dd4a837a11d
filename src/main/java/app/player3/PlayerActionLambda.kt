/*
 * Turns one numeric id into one player-screen behaviour, used as a no-argument callback. invoke
 * either builds and returns an object (a color-tag panel, the add-clip window, the delete-markers
 * window), returns a fragment value such as its view-model factory or a resource, or calls
 * runPlayerAction. runPlayerAction switches on the same id to act on the fragment's playback
 * controller, binding or view model. Two windows are wired with further instances of this class,
 * so one id can hand out another. The id is fixed at construction, and an id routed to
 * runPlayerAction with no branch there ends in its final seek.
 */
package app.player3

import com.pelnodor.luma.ui.screens.player.*
import android.view.View
import app.addclip.AddClipModeWindow
import app.colortag.ColorTagPanel
import app.flow.ExactSeekAction
import app.marker.ui.DeleteAllMarkersWindow
import app.player4.PlayerViewModel
import app.player4.copy
import app.player4.first
import app.player4.second
import app.titles.ActionCallback
import app.ui.binding.FragmentPlayerBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.ui.screens.player.PlayerFragment

/**
 * Implements Function0 so an instance fits wherever a () -> Any? callback is expected; the action
 * branches yield Unit.
 */
class PlayerActionLambda(
    private val fragment: PlayerFragment,
    private val fragId: Int
) : Function0<Any?> {
    /**
     * Reached only through invoke; each listed id touches one part of the fragment, and every
     * other id lands in the last branch.
     */
    private fun runPlayerAction() {
        when (fragId) {
            1 -> with(fragment.playbackController()) { stepBack() }
            2 -> with(fragment.playbackController()) { stepForward() }
            3 -> with(fragment.playbackController()) { togglePlay() }
            8 -> with(fragment) {
                val playerState = (viewModel as PlayerViewModel).currentValue
                // Restores the default add-marker icon only when no marker is selected; with a
                // marker selected the button is left as it is.
                if (playerState.selectedMarker == null) {
                    with(binding as FragmentPlayerBinding) {
                        addMarkerButton.setImageResource(R.drawable.ic_add_marker)
                    }
                }
            }
            10 -> with(fragment) {
                (binding as FragmentPlayerBinding).playPauseButton.isSelected = false
            }
            15 -> with(fragment.viewModel as PlayerViewModel) {
                // The current center, angle and radius are written into the start-transaction
                // fields of the live state object before setViewState publishes a copy with
                // isOnCenterControlDrag set, so those fields hold the values the drag begins from.
                val cropCenterControlState = currentValue.angleRadiusCenterControlState
                cropCenterControlState.startTransactionCenter = cropCenterControlState.center
                cropCenterControlState.startTransactionAngle = cropCenterControlState.angle
                cropCenterControlState.startTransactionRadius = cropCenterControlState.radius
                setViewState(
                    currentValue.copy(
                        angleRadiusCenterControlState = currentValue.angleRadiusCenterControlState.copy(
                            isOnCenterControlDrag = true
                        )
                    )
                )
            }
            16 -> with(fragment.viewModel as PlayerViewModel) {
                val cropAmountControlState = currentValue.amountCenterControlState
                // Same order as id 15 for the amount control: center and amount are recorded
                // first, then the drag flag is set.
                cropAmountControlState.startTransactionCenter = cropAmountControlState.center
                cropAmountControlState.startTransactionAmount = cropAmountControlState.amount
                setViewState(
                    currentValue.copy(
                        amountCenterControlState = currentValue.amountCenterControlState.copy(
                            isOnCenterControlDrag = true
                        )
                    )
                )
            }
            17 -> with(fragment.viewModel as PlayerViewModel) {
                // Records the cropping of the first selected transformation; with none selected,
                // firstOrNull gives null and the start cropping becomes null.
                val croppingControlState = currentValue.croppingControlState
                croppingControlState.startTransactionCropping =
                    croppingControlState.transformationStateList.firstOrNull { it.isSelected }?.cropping
                setViewState(
                    currentValue.copy(
                        croppingControlState = currentValue.croppingControlState.copy(
                            isOnMarginControlDrag = true
                        )
                    )
                )
            }
            // Aligns the track header's top with the frame view's rectangle; toInt truncates, so a
            // top of 12.8 gives a margin of 12.
            18 -> with(fragment) {
                (binding as FragmentPlayerBinding).trackHeader.setTopMargin((binding as FragmentPlayerBinding).frameView.frameRect.top.toInt())
            }
            19 -> with(fragment.viewModel as PlayerViewModel) {
                // As for id 17, but for size and position, with the margin-drag flag set on a copy
                // of the state.
                val sizePositionControlState = currentValue.sizePositionControlState
                sizePositionControlState.startTransactionSizePosition =
                    sizePositionControlState.transformationStateList.firstOrNull { it.isSelected }?.sizePosition

                setViewState(
                    currentValue.copy(
                        sizePositionControlState = currentValue.sizePositionControlState.copy(
                            isOnMarginControlDrag = true
                        )
                    )
                )
            }
            // Ids 20 and 22 form a pair, passing false and true to updatePressedState.
            20 -> fragment.updatePressedState(false)
            // Ids 21 and 23 form a pair: 21 drops the play/pause tooltip and shows the incremental
            // scrubber over the playback range, 23 restores the tooltip, hides the scrubber and
            // seeks to the position it was left at.
            21 -> {
                with(fragment) {
                    (binding as FragmentPlayerBinding).playPauseButton.setTooltipText(null)
                    (binding as FragmentPlayerBinding).incScrubberView.visibility = View.VISIBLE
                    // The scrubber starts half a frame after the range start: with a range from
                    // 1000 ms and 40 ms frames it begins at 1020 ms, and it opens at the current
                    // position.
                    with(viewModel as PlayerViewModel) {
                        (binding as FragmentPlayerBinding).incScrubberView.setScrubberValues(
                            frameRate = frameRate,
                            startTimeMs = playbackRange.first + frameDurationMs / 2,
                            endTimeMs = playbackRange.second,
                            initialTimeMs = currentPosition
                        )
                    }
                }
            }
            22 -> fragment.updatePressedState(true)
            23 -> with(fragment) {
                (binding as FragmentPlayerBinding).playPauseButton.setTooltipText(
                    getString(R.string.tooltip_play_pause_additional)
                )
                (binding as FragmentPlayerBinding).incScrubberView.visibility = View.GONE
                with(viewModel as PlayerViewModel) {
                    seek((binding as FragmentPlayerBinding).incScrubberView.positionMs, ExactSeekAction())
                }
            }
            24 -> with(fragment) {
                val playerBinding = binding as FragmentPlayerBinding
                playerBinding.seekSlider.isUserSeeking = true
                playerBinding.seekSlider.isDragging = true
            }
            // The slider saves and pauses auto-save before the view model selects the clips in
            // between, in that order.
            25 -> with(fragment) {
                val playerBinding = binding as FragmentPlayerBinding
                playerBinding.seekSlider.saveAndPauseAutoSave()
                (viewModel as PlayerViewModel).selectClipsBetween()
            }
            26 -> with(fragment.viewModel as PlayerViewModel) {
                // Если клипы уже выделены, то снимаем выделение, если нет, то выделяем все клипы
                val updatedProject = currentValue.project?.deepCopy()?.also {
                    if (it.selectedClipList.isEmpty()) {
                        it.selectAllAssets()
                    } else {
                        it.clearSelections()
                    }
                }
                // The toggle is made on a deep copy, which applySelectedClips then receives; with
                // no project, nothing is applied.
                updatedProject?.let { applySelectedClips(it) }
            }
            else -> {
                // Fallback for any unlisted id (29, the jump-back tap): snaps the slider to the previous snap position.
                with(fragment) {
                    with(binding as FragmentPlayerBinding) {
                        with(viewModel as PlayerViewModel) {
                            seekSlider.seekTo(findNearestSnapPosition())
                        }
                    }
                }
            }
        }
    }
    /**
     * Answers ids 0, 4 to 7, 9, 11 to 14, 27 and 28 with a value or a built object; every other
     * id, including ids with no branch at all, goes to runPlayerAction.
     */
    override fun invoke(): Any? =
        when (fragId) {
            // Ids 0 and 7 both build a color-tag panel, but give it PlayerCallback with ids 0 and
            // 6 respectively.
            0 ->
                ColorTagPanel(fragment.requireContext()).apply {
                    setOnColorTagSelected(PlayerCallback(fragment, 0))
                }
            1 ->
                runPlayerAction()
            2 ->
                runPlayerAction()
            3 ->
                runPlayerAction()
            // Each option of the add-clip window reuses this class with ids 1 to 3: insert, overwrite
            // and place on another track.
            4 ->
                AddClipModeWindow(fragment.requireContext()).apply {
                    setOnInsertInMainTrack(PlayerActionLambda(fragment, 1))
                    setOnOverwriteMainTrack(PlayerActionLambda(fragment, 2))
                    setOnAddToAnotherEmptyTrack(
                        PlayerActionLambda(
                            fragment,
                            3
                        )
                    )
                }
            // Ids 5, 6, 11, 12 and 13 all return the fragment's view-model factory.
            5 ->
                fragment.viewModelFactory
            6 ->
                fragment.viewModelFactory
            7 ->
                ColorTagPanel(fragment.requireContext()).apply {
                    setOnColorTagSelected(PlayerCallback(fragment, 6))
                }
            8 ->
                runPlayerAction()
            // Deleting all markers goes to an ActionCallback on the view model with its own id 28,
            // while closing the window runs id 8 of this class, which resets the add-marker icon
            // when no marker is selected.
            9 ->
                DeleteAllMarkersWindow(fragment.requireContext()).apply {
                    setOnDeleteAll(
                        ActionCallback(
                            fragment.viewModel,
                            28
                        )
                    )
                    setOnWindowClosed(PlayerActionLambda(fragment, 8))
                }
            10 ->
                runPlayerAction()
            11 ->
                fragment.viewModelFactory
            12 ->
                fragment.viewModelFactory
            13 ->
                fragment.viewModelFactory
            // Half the basis track height in pixels, by integer division: 101 px gives 50.
            14 ->
                fragment.resources.getDimensionPixelSize(R.dimen.storyline__basis_track_height) / 2
            15 ->
                runPlayerAction()
            16 ->
                runPlayerAction()
            17 ->
                runPlayerAction()
            18 ->
                runPlayerAction()
            19 ->
                runPlayerAction()
            20 ->
                runPlayerAction()
            21 ->
                runPlayerAction()
            22 ->
                runPlayerAction()
            23 ->
                runPlayerAction()
            24 ->
                runPlayerAction()
            25 ->
                runPlayerAction()
            26 ->
                runPlayerAction()
            // Ids 27 and 28 read boolean resources, which can differ with the device
            // configuration.
            27 ->
                fragment.resources.getBoolean(R.bool.is_portrait_orientation)
            28 ->
                fragment.resources.getBoolean(R.bool.is_tablet)
            else ->
                runPlayerAction()
        }
}
