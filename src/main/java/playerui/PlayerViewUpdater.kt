/*
 * Pushes observed player, editor and tooltip state onto the player screen's views, onto its video
 * container and back into its view models. Each instance is fixed to one `kind` number when built,
 * and `invoke`, the `(Any?) -> Unit` entry point, uses that number to pick one branch. That branch
 * casts the untyped value to the type it expects. Kinds 21 and 22 go on to `applyCount`, and kinds
 * that `invoke` does not list fall through to `applyBoolean`, which dispatches on the same number
 * again. No state is kept between calls; every branch reads the fragment's binding and view models
 * afresh.
 */
package playerui

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.clip.GarvaToType
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.helpsettings.DuckingSettings
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import com.pelnodor.luma.ui.screens.player.*
import app.ui.binding.FragmentPlayerBinding
import sytarel.SytaRelState
import kotlin.math.roundToInt
import app.player4.Jump
import app.player4.PlayTimeRange
import app.player4.Seek
import app.player4.EditorState as SeekDragState  // PlayerViewState.seekState: Jump / Seek
import app.player.SetAllTracksVolumeDb
import app.player.SetTrackLevelVisibility
import app.player.UpdateDuckingSettings
import app.ui.controls.AmountCenterControlState
import app.ui.controls.AmountRange
import app.ui.controls.AngleRadiusCenterControlState
import app.ui.controls.AngleRadiusViewSettings
import app.ui.controls.centerCircleColor
import app.ui.controls.centerCircleFillColor
import app.ui.controls.isCenterPointMutable
import app.ui.controls.isRadiusMutable
import app.ui.controls.radiusFromValue
import app.ui.controls.radiusToValue
import app.ui.controls.amountFromValue
import app.ui.controls.amountToValue
import app.player4.filterClass
import app.player4.isVisible
import app.player4.point
import app.player4.copy
import app.player4.isInfoButtonEnabled
import app.tooltip.copy
import app.player4.mode
import app.player4.edge
import app.player4.seekPosition
import app.player4.trackIndex
import app.player4.visible
import app.ui.controls.CroppingControlState
import app.ui.controls.EditorKind as PlayerFragmentMode
import app.ui.controls.SizePositionControlState
import app.editor.state.TrackLevelVisibilityChanges
import app.editor.state.TrimMode
import app.editor.state.TrimPreviewPosition
import app.editor.state.TrimPreviewState
import app.scene.SelectionMode
import timecode.formatTimecode
import timeutils.alignToFrameRate

/**
 * Applies observed player state to the views of [PlayerFragment]; [kind] selects which state is handled.
 */
class PlayerViewUpdater(
    private val fragment: PlayerFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * A getter with no backing field, so every access reads the binding the fragment holds at that
     * moment rather than one captured when the updater was built.
     */
    private val binding: FragmentPlayerBinding
        get() = fragment.binding

    /**
     * Receives an undo or redo count from `invoke`; kind 21 drives the undo button and every other
     * kind drives redo. Any nonzero count, negative ones included, enables the button, e.g. 3
     * enables it and 0 disables it.
     */
    fun applyCount(count: Int) {
        when (kind) {
            21 -> binding.btnUndo.isEnabled = count != 0
            else -> binding.btnRedo.isEnabled = count != 0
        }
    }

    /**
     * Handles every kind that `invoke` does not list, so the value must be a Boolean or the cast
     * in `invoke` throws. Kinds not listed here either end in the final branch, which toggles the
     * undo and redo buttons.
     */
    fun applyBoolean(value: Boolean) {
        when (kind) {
            0 -> {
                // The player layout is only recomputed once the view model is initialized and the
                // container has been measured to a nonzero size; before that, `updatePlayerLayout`
                // would work from a zero-sized container.
                if (fragment.viewModel.isInitialized()) {
                    if (binding.playerContainer.width > 0 && binding.playerContainer.height > 0) {
                        fragment.updatePlayerLayout(true)
                        // Turns on CHANGING animations for the root only after the first layout
                        // update, so the constraint changes made just below animate instead of
                        // jumping.
                        binding.rootPlayerFragment.layoutTransition
                            .enableTransitionType(LayoutTransition.CHANGING)
                    }
                }
                // True gives the bottom rectangle the full control height and pins the control
                // layout to the parent's bottom (0 is the parent id, -1 clears a constraint);
                // false uses the half height and hangs the control layout from the parent's bottom
                // edge instead.
                if (value) {
                    binding.bottomPlayerRect.updateLayoutParams {
                        height = fragment.resources.getDimension(R.dimen.lay_control_height).roundToInt()
                    }
                    binding.layControl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = -1
                        bottomToBottom = 0
                    }
                } else {
                    binding.bottomPlayerRect.updateLayoutParams {
                        height = fragment.resources.getDimension(R.dimen.lay_control_half_height).roundToInt()
                    }
                    binding.layControl.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        topToBottom = 0
                        bottomToBottom = -1
                    }
                }
            }

            7 -> {
                if (value) {
                    // A true value enters fullscreen and a false one exits it; `enterFullscreen`
                    // is always called with false here.
                    fragment.enterFullscreen(false)
                } else {
                    fragment.exitFullscreen()
                }
            }

            // Inverted: a true value hides the player controls and a false value shows them.
            9 -> fragment.setPlayerControlsVisible(!value)

            10 -> {
                if (value) {
                    // Showing fades in from alpha 0, with a 200 ms delay and a 300 ms animation,
                    // while hiding takes effect at once with no animation.
                    binding.garvaToControls.alpha = 0f
                    binding.garvaToControls.animate().setStartDelay(200L).alpha(1f).setDuration(300L)
                }
                binding.garvaToControls.isVisible = value
            }

            13 -> {
                // Hides the project info before the tooltip is updated, so the open flag read
                // below reflects whatever state that call leaves behind.
                if (!value) {
                    fragment.viewModel.hideProjectInfo()
                }
                val tooltipViewModel = fragment.tooltipViewModel
                // Kind 12 writes the same `InfoButtonState` from the other side: here the enabled
                // flag comes from the value and the open flag from player state, whereas kind 12
                // takes enabled from player state and open from the incoming window state.
                val isInfoOpen = fragment.viewModel.currentState().infoWindowState.projectInfoState ==
                    ProjectInfoState.Open
                tooltipViewModel.setState(
                    tooltipViewModel.currentState().copy(
                        infoButtonState = InfoButtonState(value, isInfoOpen)
                    )
                )
            }

            20 -> fragment.updatePlaybackState(value)

            else -> {
                // Any unlisted kind sets the visibility of both undo and redo together, with the
                // same value.
                binding.btnUndo.isVisible = value
                binding.btnRedo.isVisible = value
            }
        }
    }

    /**
     * Each branch casts `value` to the type its kind expects; a wrong type or a null makes the
     * cast throw, and no branch catches it.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val sytaRelState = value as SytaRelState
                binding.sytaRelView.setData(sytaRelState)
            }

            2 -> {
                val garvaToType = value as GarvaToType
                // The info label and the container's mode both follow one test, so they switch
                // together only when the type is `VeldaDex`.
                binding.veldaDexInfo.isVisible = garvaToType == GarvaToType.VeldaDex
                fragment.videoContainer?.setVeldaDexMode(garvaToType == GarvaToType.VeldaDex)
            }

            3 -> {
                val seekDragState = value as SeekDragState
                // A Jump moves the video container at once. A Seek is posted to the container's
                // message queue, so `updateSeek` runs on a later pass of the UI thread. Other
                // states are ignored, and when there is no video container, neither kind of state
                // does anything.
                when (seekDragState) {
                    is Jump -> fragment.videoContainer?.jumpTo(seekDragState.editorVideoOffset)
                    is Seek -> fragment.videoContainer?.post { fragment.updateSeek(seekDragState) }
                    else -> {}
                }
            }

            4 -> {
                val trimPreviewState = value as TrimPreviewState
                // Trim preview has three modes. On limits playback to the selected video. Off
                // restores the project range and then sets the mode back to Undefined. Undefined
                // only hides the trim views, so each Off is acted on once.
                when (trimPreviewState.mode) {
                    TrimMode.On -> {
                        val asset = fragment.viewModel.selectedMediaAsset()
                        // Only video assets enter trim preview; for any other asset, or none, the
                        // On state changes nothing.
                        if (asset is MediaAsset.Video) {
                            val viewModel = fragment.viewModel
                            val durationMs = asset.duration
                            // Playback is limited to run from 0 to the clip's full duration,
                            // aligned to the project frame rate, so the preview can play past the
                            // current trim points.
                            viewModel.setPlayTimeRange(
                                PlayTimeRange(
                                    startMs = 0L,
                                    endMs = alignToFrameRate(fragment.viewModel.frameRate(), durationMs)
                                )
                            )
                            binding.trimView.isVisible = true
                            binding.tvTrimPosition.isVisible = true
                            // The labels start from the clip's original offset and trim position,
                            // not from the trimmed values that kind 5 later shows.
                            fragment.updateTrimPreviewLabels(
                                asset.origOffset,
                                asset.origTrimPosition,
                                asset.duration
                            )
                        }
                    }

                    TrimMode.Off -> {
                        val viewModel = fragment.viewModel
                        val durationMs = fragment.viewModel.projectDuration()
                        viewModel.setPlayTimeRange(
                            PlayTimeRange(
                                startMs = 0L,
                                endMs = alignToFrameRate(fragment.viewModel.frameRate(), durationMs)
                            )
                        )
                        binding.trimView.isVisible = false
                        binding.tvTrimPosition.isVisible = false
                        // After the range is restored, the seek slider jumps to the position saved
                        // in the trim state, which is truncated to an Int.
                        binding.seekSlider.value = trimPreviewState.seekPosition.toInt()
                        // Setting Undefined makes the next delivery take the branch that only
                        // hides views, so the range reset and slider jump are not repeated.
                        fragment.viewModel.setTrimMode(TrimMode.Undefined)
                    }

                    TrimMode.Undefined -> {
                        binding.trimView.isVisible = false
                        binding.tvTrimPosition.isVisible = false
                    }

                    else -> {}
                }
            }

            5 -> {
                val trimPreviewPosition = value as TrimPreviewPosition
                val asset = fragment.viewModel.selectedMediaAsset()
                // Without a selected asset, neither the labels nor the position text are touched.
                if (asset != null) {
                    val positionMs = trimPreviewPosition.positionMs
                    // The edge's first value moves the start of the clip, the second one its end
                    val millis = when (trimPreviewPosition.edge.ordinal) {
                        // The start edge yields the time left before the trim point, e.g.
                        // trimPosition 8000 and position 3000 give 5000 ms.
                        0 -> {
                            fragment.updateTrimPreviewLabels(positionMs, asset.trimPosition, asset.duration)
                            asset.trimPosition - positionMs
                        }

                        // The end edge yields the time since the clip's offset, e.g. position 9000
                        // and offset 2000 give 7000 ms.
                        1 -> {
                            fragment.updateTrimPreviewLabels(
                                asset.offset,
                                trimPreviewPosition.positionMs,
                                asset.duration
                            )
                            positionMs - asset.offset
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    val resources = fragment.resources
                    // The difference is aligned to the frame rate and then formatted as a timecode
                    // with the same rate before it fills the trim position label.
                    val alignedMillis = alignToFrameRate(fragment.viewModel.frameRate(), millis)
                    binding.tvTrimPosition.text = resources.getString(
                        R.string.preview__trim_position,
                        formatTimecode(fragment.viewModel.frameRate(), alignedMillis)
                    )
                }
            }

            6 -> {
                val changes = value as TrackLevelVisibilityChanges
                val trackIndex = changes.trackIndex
                // A negative track index skips the player update, but the reset below still runs.
                if (trackIndex >= 0) {
                    // The command is enqueued and `drainCommands` is then called on the same
                    // player; when there is no container or no player, nothing is sent.
                    fragment.videoContainer?.player?.let { player ->
                        player.commands.enqueue(SetTrackLevelVisibility(trackIndex, changes.visible))
                        player.drainCommands()
                    }
                }
                // Replaces the pending changes with a default instance after every delivery, so
                // the same change is not sent again.
                val viewModel = fragment.viewModel
                viewModel.setState(
                    viewModel.currentState().copy(trackLevelVisibilityChanges = TrackLevelVisibilityChanges())
                )
            }

            8 -> {
                val allTracksVolumeState = value as AllTracksVolumeState
                // Volume and mute travel together in one command; the command is only enqueued
                // here, with no drain call, and nothing is sent when there is no container or no
                // player.
                fragment.videoContainer?.let { container ->
                    val volumeDb = allTracksVolumeState.volumeDb
                    val muted = allTracksVolumeState.isMuted
                    container.player?.commands?.enqueue(SetAllTracksVolumeDb(volumeDb, muted))
                }
            }

            11 -> {
                // The value must be an `android.graphics.Color` object, not a packed int color.
                val backgroundColor = value as Color
                fragment.videoContainer?.setBackgroundColor(backgroundColor)
            }

            12 -> {
                val infoWindowState = value as InfoWindowState
                // Open fills the info view and shows it. Closed clears its data and removes it
                // from layout. Any other state leaves the view as it is, though the tooltip below
                // is still updated.
                when (infoWindowState.projectInfoState) {
                    ProjectInfoState.Open -> {
                        binding.projectInfoView.init(
                            infoWindowState.projectInfos,
                            infoWindowState.projectSmallInfo,
                            infoWindowState.infoWindowType
                        )
                        binding.projectInfoView.visibility = View.VISIBLE
                    }

                    ProjectInfoState.Closed -> {
                        binding.projectInfoView.invalidateData()
                        binding.projectInfoView.visibility = View.GONE
                    }

                    else -> {}
                }
                // The tooltip's open flag comes from the incoming window state, while its enabled
                // flag is read from the player view model's current state.
                val isInfoOpen = infoWindowState.projectInfoState == ProjectInfoState.Open
                val tooltipViewModel = fragment.tooltipViewModel
                val playerState = fragment.viewModel.currentState()
                val tooltipState = tooltipViewModel.currentState()
                tooltipViewModel.setState(
                    tooltipState.copy(
                        infoButtonState = InfoButtonState(playerState.isInfoButtonEnabled, isInfoOpen)
                    )
                )
            }

            14 -> {
                // The cast only checks the incoming value's type. The settings that are sent are
                // read from the player view model's current state and mapped before being
                // enqueued.
                value as DuckingSettings
                fragment.videoContainer?.let { container ->
                    val viewModel = fragment.viewModel
                    val playerState = viewModel.currentState()
                    val duckingSettings = app.player.mapping.DuckingSettingsMapper.mapDuckingSettings(playerState.duckingSettings)
                    container.player?.commands?.enqueue(UpdateDuckingSettings(duckingSettings))
                }
            }

            15 -> {
                val controlState = value as AmountCenterControlState
                val aspect = fragment.viewModel.project()?.aspectRatioType?.aspect
                val transformationState = fragment.videoFilterViewModel.currentState().transformationState
                // With no transformation state, the view keeps whatever visibility and values it
                // already has.
                if (transformationState != null) {
                    // The control is shown only when it is flagged visible and the project has an
                    // aspect ratio; otherwise it is removed from layout.
                    if (controlState.isVisible && aspect != null) {
                        // Chooses the lower and upper amount bounds for each supported filter
                        // class; any other class throws, so a new amount filter needs an entry
                        // here.
                        val amountRange = when (controlState.filterClass) {
                            VideoFilter.BlurFilter.ZoomBlur::class.java -> AmountRange(0f, 70f)
                            VideoFilter.DistortionFilter.Crystallize::class.java -> AmountRange(0f, 0.33f)
                            VideoFilter.DistortionFilter.Pointillize::class.java -> AmountRange(0f, 100f)
                            VideoFilter.DistortionFilter.Pixellate::class.java -> AmountRange(0f, 0.1f)
                            VideoFilter.DistortionFilter.HexPixellate::class.java -> AmountRange(0f, 0.1f)
                            VideoFilter.DistortionFilter.Pinch::class.java -> AmountRange(0f, 3.33f)
                            VideoFilter.DistortionFilter.Bulge::class.java -> AmountRange(0f, 600f)
                            VideoFilter.DistortionFilter.Hole::class.java -> AmountRange(0f, 1f)
                            VideoFilter.DistortionFilter.Lens::class.java -> AmountRange(0f, 1.67f)
                            VideoFilter.StyleFilter.CircleScreen::class.java -> AmountRange(1f, 50f)
                            else -> throw IllegalStateException("Can't find such VideoFilter class")
                        }
                        // The range is set before the bounds are updated and the point and amount
                        // are applied, so those values are read against the new range.
                        binding.amountCenterView.amountFromValue = amountRange.amountFromValue
                        binding.amountCenterView.amountToValue = amountRange.amountToValue
                        // Aspect and transformation are applied before `updateBounds`, and the
                        // view is then redrawn with the new bounds.
                        binding.amountCenterView.apply {
                            imageRatio = aspect
                            this.transformationState = transformationState
                            updateBounds()
                            invalidate()
                        }
                        // On first appearance, the view fades in from alpha 0 after 200 ms over
                        // 300 ms, and the point and amount are applied 100 ms later through
                        // `runDelayed`. When the view is already visible, they are applied at
                        // once.
                        if (binding.amountCenterView.visibility != View.VISIBLE) {
                            binding.amountCenterView.alpha = 0f
                            binding.amountCenterView.visibility = View.VISIBLE
                            binding.amountCenterView.animate().setStartDelay(200L).alpha(1f).setDuration(300L)
                            fragment.runDelayed(100L) {
                                binding.amountCenterView.point = controlState.point
                                binding.amountCenterView.amount = controlState.amount
                            }
                        } else {
                            binding.amountCenterView.point = controlState.point
                            binding.amountCenterView.amount = controlState.amount
                        }
                    } else {
                        binding.amountCenterView.visibility = View.GONE
                    }
                }
            }

            16 -> {
                val controlState = value as AngleRadiusCenterControlState
                val aspect = fragment.viewModel.project()?.aspectRatioType?.aspect
                val transformationState = fragment.videoFilterViewModel.currentState().transformationState
                if (transformationState != null) {
                    if (controlState.isVisible && aspect != null) {
                        // Chooses the angle limit and radius range for each supported filter
                        // class; any other class throws. Only MotionBlur overrides the center
                        // circle colors and the center point mutability, so the other filters keep
                        // the settings class defaults for those.
                        val distortionSettings = when (controlState.filterClass) {
                            VideoFilter.BlurFilter.MotionBlur::class.java -> AngleRadiusViewSettings(
                                angleMax = 180f,
                                radiusFromValue = 0f,
                                radiusToValue = 100f,
                                isCenterPointMutable = false,
                                centerCircleColor = R.color.white25,
                                centerCircleFillColor = R.color.transparent
                            )

                            VideoFilter.DistortionFilter.OpArtTiles::class.java -> AngleRadiusViewSettings(
                                angleMax = 180f,
                                radiusFromValue = 0.01f,
                                radiusToValue = 0.5f
                            )

                            // A radius range of 0 to 0 with `isRadiusMutable` false leaves this
                            // filter with only angle and center.
                            VideoFilter.DistortionFilter.Kaleidoscope::class.java -> AngleRadiusViewSettings(
                                angleMax = 180f,
                                radiusFromValue = 0f,
                                radiusToValue = 0f,
                                isRadiusMutable = false
                            )

                            VideoFilter.DistortionFilter.Twirl::class.java -> AngleRadiusViewSettings(
                                angleMax = 720f,
                                radiusFromValue = 0f,
                                radiusToValue = 1.67f
                            )

                            VideoFilter.DistortionFilter.LightTunnel::class.java -> AngleRadiusViewSettings(
                                angleMax = 90f,
                                radiusFromValue = 0.01f,
                                radiusToValue = 0.5f
                            )

                            VideoFilter.DistortionFilter.Bump::class.java -> AngleRadiusViewSettings(
                                angleMax = 360f,
                                radiusFromValue = 0f,
                                radiusToValue = 2f
                            )

                            VideoFilter.StyleFilter.DotScreen::class.java -> AngleRadiusViewSettings(
                                angleMax = 180f,
                                radiusFromValue = 2f,
                                radiusToValue = 50f
                            )

                            VideoFilter.StyleFilter.HatchScreen::class.java -> AngleRadiusViewSettings(
                                angleMax = 180f,
                                radiusFromValue = 1f,
                                radiusToValue = 50f
                            )

                            else -> throw IllegalStateException("Can't find such VideoFilter class")
                        }
                        // All limits, colors and mutability flags are set before the view's bounds
                        // are updated and before the point, angle and radius are applied.
                        binding.angleRadiusCenterView.angleMax = distortionSettings.angleMax
                        binding.angleRadiusCenterView.radiusFromValue = distortionSettings.radiusFromValue
                        binding.angleRadiusCenterView.radiusToValue = distortionSettings.radiusToValue
                        // Color fields hold resource ids that are resolved here through
                        // `requireContext`, which throws if the fragment is not attached.
                        binding.angleRadiusCenterView.centerCircleColor = (
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                distortionSettings.centerCircleColor
                            )
                        )
                        binding.angleRadiusCenterView.centerCircleFillColor = (
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                distortionSettings.centerCircleFillColor
                            )
                        )
                        binding.angleRadiusCenterView.isCenterPointMutable = distortionSettings.isCenterPointMutable
                        binding.angleRadiusCenterView.isRadiusMutable = distortionSettings.isRadiusMutable
                        binding.angleRadiusCenterView.apply {
                            imageRatio = aspect
                            this.transformationState = transformationState
                            updateBounds()
                            invalidate()
                        }
                        // Same fade-in as the amount control: on first appearance, point, angle
                        // and radius are set 100 ms after the view is made visible, and at once
                        // when it is already visible.
                        if (binding.angleRadiusCenterView.visibility != View.VISIBLE) {
                            binding.angleRadiusCenterView.alpha = 0f
                            binding.angleRadiusCenterView.visibility = View.VISIBLE
                            binding.angleRadiusCenterView.animate().setStartDelay(200L).alpha(1f)
                                .setDuration(300L)
                            fragment.runDelayed(100L) {
                                binding.angleRadiusCenterView.point = controlState.point
                                binding.angleRadiusCenterView.angle = controlState.angle
                                binding.angleRadiusCenterView.radius = controlState.radius
                            }
                        } else {
                            binding.angleRadiusCenterView.point = controlState.point
                            binding.angleRadiusCenterView.angle = controlState.angle
                            binding.angleRadiusCenterView.radius = controlState.radius
                        }
                    } else {
                        binding.angleRadiusCenterView.visibility = View.GONE
                    }
                }
            }

            17 -> {
                val controlState = value as SizePositionControlState
                val aspect = fragment.viewModel.project()?.aspectRatioType?.aspect
                // Unlike kinds 15 and 16, this reads the whole transformation list from the
                // VeldaDex view model, and it has no null check on a single state.
                val transformationStates = fragment.veldaDexViewModel.currentState().transformationStates
                // The control needs at least one selected transformation; with none selected, or
                // with no aspect, it is removed from layout even when flagged visible.
                val hasSelectedState = transformationStates.any { it.isSelected }
                if (controlState.isVisible && aspect != null && hasSelectedState) {
                    binding.sizePositionControlView.apply {
                        imageRatio = aspect
                        // The inset and the full list are assigned on every delivery, even when
                        // the view is already showing.
                        INSET_VALUE = 0.85f
                        setTransformationStateList(transformationStates)
                    }
                    // Fades in from alpha 0 only on first appearance; later deliveries just
                    // refresh the list.
                    if (binding.sizePositionControlView.visibility != View.VISIBLE) {
                        binding.sizePositionControlView.alpha = 0f
                        binding.sizePositionControlView.visibility = View.VISIBLE
                        binding.sizePositionControlView.animate().setStartDelay(200L).alpha(1f)
                            .setDuration(300L)
                    }
                } else {
                    binding.sizePositionControlView.visibility = View.GONE
                }
            }

            18 -> {
                val playerFragmentMode = value as PlayerFragmentMode
                when (playerFragmentMode) {
                    PlayerFragmentMode.TracksEditor -> {
                        // While the GarvaTo panel reports open, a switch to the tracks editor
                        // changes nothing on screen.
                        if (!fragment.garvaToViewModel.currentState().isOpen) {
                            binding.btnStepBack.isVisible = false
                            binding.btnStepForward.isVisible = false
                            binding.layTime.isVisible = false
                            binding.swipeTooltipView.isVisible = true
                            binding.trackEditorLayout.isVisible = true
                            binding.effectPointsLayout.isVisible = false
                            binding.vTimelineProjection.isVisible = true
                            binding.transitionView.isVisible = false
                            binding.viewPlayPauseAdditionalTooltip.isVisible = true
                            binding.btnExternalMonitor.isVisible = true
                            // The control layout takes the standard control height, and the seek
                            // slider drops its progress drawable and uses an 8dp thumb offset.
                            binding.layControl.updateLayoutParams {
                                height = fragment.resources.getDimension(R.dimen.lay_control_height).roundToInt()
                            }
                            binding.seekSlider.apply {
                                progressDrawable = null
                                thumbOffset = resources.getDimension(R.dimen.main_margin_8dp).toInt()
                            }
                            // When the timeline is already in multi selection, that mode is set
                            // again on the fragment; single selection is left unchanged.
                            val selectionMode = fragment.timelineViewModel.selectionMode()
                            if (selectionMode == SelectionMode.MULTI) {
                                fragment.setSelectionMode(SelectionMode.MULTI)
                            }
                        }
                    }

                    // This is the reverse of the tracks editor layout, with step buttons and time
                    // shown and editor views hidden. It also uses a taller control layout and an
                    // alternative seek bar drawable with no thumb offset.
                    PlayerFragmentMode.GarvaTo -> {
                        binding.vTimelineProjection.isVisible = false
                        binding.btnStepBack.isVisible = true
                        binding.btnStepForward.isVisible = true
                        binding.layTime.isVisible = true
                        binding.swipeTooltipView.isVisible = false
                        binding.trackEditorLayout.isVisible = false
                        binding.viewPlayPauseAdditionalTooltip.isVisible = false
                        binding.btnExternalMonitor.isVisible = false
                        binding.layControl.updateLayoutParams {
                            height = fragment.resources.getDimension(R.dimen.lay_control_with_time_height)
                                .roundToInt()
                        }
                        val drawable = ContextCompat.getDrawable(
                            binding.seekSlider.context,
                            R.drawable.seekbar_alternative
                        )
                        binding.seekSlider.apply {
                            progressDrawable = drawable
                            thumbOffset = 0
                        }
                        // Time, effect points and transitions are only filled when an asset is
                        // selected; without one the transition view keeps its previous visibility.
                        val asset = fragment.viewModel.selectedMediaAsset()
                        if (asset != null) {
                            val currentPositionMs = fragment.viewModel.currentPositionMs()
                            binding.tvCurrentTime.text =
                                formatTimecode(fragment.viewModel.frameRate(), currentPositionMs)
                            val startPosition = asset.startPosition
                            // The end position is reduced by the position offset while the start
                            // is passed as it is, and the offset itself also goes to the view,
                            // e.g. start 2000, end 10000 and offset 1000 give 2000, 9000 and 1000.
                            val endPosition = asset.endPosition - fragment.viewModel.positionOffset()
                            val positionOffset = fragment.viewModel.positionOffset()
                            binding.effectPointsView.apply {
                                clipStartPosition = startPosition
                                clipEndPosition = endPosition
                                this.positionOffset = positionOffset
                                invalidate()
                            }
                            // The transition view gets the clip's actual duration and both
                            // transition lengths, is redrawn, and is then shown.
                            val actualDuration = asset.actualDuration
                            val startTransitionDuration = asset.startTransitionDuration
                            val endTransitionDuration = asset.endTransitionDuration
                            binding.transitionView.apply {
                                clipDuration = actualDuration
                                this.startTransitionDuration = startTransitionDuration
                                this.endTransitionDuration = endTransitionDuration
                                invalidate()
                            }
                            binding.transitionView.isVisible = true
                        }
                        // Multi selection is narrowed to single whenever this mode opens.
                        if (fragment.timelineViewModel.selectionMode() == SelectionMode.MULTI) {
                            fragment.setSelectionMode(SelectionMode.SINGLE)
                        }
                    }

                    else -> {}
                }
            }

            19 -> {
                val controlState = value as CroppingControlState
                val aspect = fragment.viewModel.project()?.aspectRatioType?.aspect
                // Same rule as kind 17: the cropping control needs a selected transformation, a
                // visible flag and an aspect ratio, or it is removed from layout.
                val transformationStates = fragment.veldaDexViewModel.currentState().transformationStates
                val hasSelectedState = transformationStates.any { it.isSelected }
                if (controlState.isVisible && aspect != null && hasSelectedState) {
                    binding.croppingControlView.apply {
                        imageRatio = aspect
                        INSET_VALUE = 0.85f
                        transformationStateList = transformationStates
                    }
                    if (binding.croppingControlView.visibility != View.VISIBLE) {
                        binding.croppingControlView.alpha = 0f
                        binding.croppingControlView.visibility = View.VISIBLE
                        binding.croppingControlView.animate().setStartDelay(200L).alpha(1f).setDuration(300L)
                    }
                } else {
                    binding.croppingControlView.visibility = View.GONE
                }
            }

            // Both kinds carry a count that may arrive as any Number; it is truncated to an Int
            // before `applyCount` picks undo for 21 and redo for 22.
            21, 22 -> applyCount((value as Number).toInt())

            else -> applyBoolean(value as Boolean)
        }
    }
}
