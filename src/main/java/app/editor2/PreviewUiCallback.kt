/*
 * Turns values observed by the preview fragment into view updates, with each instance bound to one
 * caseId. The caseId fixes both the type invoke casts the value to and which branch runs. The
 * branches cover buffering progress, the insert button, the marker button icon, opened dispute
 * windows, player init errors and play, pause or reverse states. invoke sends the Boolean from
 * cases 0, 2 and 3 on to updateControls, which switches on the same caseId again.
 */
package app.editor2

import android.animation.LayoutTransition
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.dispute.ClaimDisputeWindowState
import app.dispute.OpenedEvent
import app.editor.state.DefaultState
import app.editor.state.MediaNotFoundError
import app.editor.state.PlaybackInitState
import app.effects.ui.StateUpdateRunnable
import app.export.files.disableLayoutTransitions
import app.player.PlayerNoArgCommand
import app.player.SetUnfoundPlayAssetIds
import app.preview.DelayedUiAction
import app.projects2.ProjectListPlayerState
import app.project.ProjectListViewModel
import app.project.ProjectListViewState
import app.player4.invalidate
import app.ui.controls.PlaybackState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import kotlin.math.roundToInt

// Observer callback of the preview fragment; caseId selects which observed value it handles.
class PreviewUiCallback(
    val fragment: VideoPreviewFragment,
    val caseId: Int
) : (Any?) -> Unit {

    /**
     * The cast in each branch must match the value observed for that caseId, or it throws
     * ClassCastException.
     */
    override fun invoke(p: Any?) {
        when (caseId) {
            0 -> {
                val isBuffering = p as Boolean
                updateControls(isBuffering)
            }

            1 -> {
                val state = p as Int?
                fragment.updateInsertButton(((fragment.outputViewModel.value as ProjectListViewModel).currentValue as ProjectListViewState).projectListPlayerState === ProjectListPlayerState.Project, state)
            }

            2 -> {
                updateControls(p as Boolean)
            }

            3 -> {
                updateControls(p as Boolean)
            }

            4 -> {
                fragment.onMarkersChanged(p as List<GalleryMarker>)
            }

            5 -> {
                // A null marker shows the add icon and any non-null marker shows the delete icon.
                if (p as GalleryMarker? == null) {
                    with(fragment.binding) { btnMarker.setImageResource(R.drawable.ic_add_marker) }
                } else {
                    with(fragment.binding) { btnMarker.setImageResource(R.drawable.ic_delete_marker) }
                }
            }

            6 -> {
                val state = p as ClaimDisputeWindowState
                // Only OpenedEvent is handled, and other dispute window states are ignored. The
                // update is posted to the root view, so it runs later on the UI thread instead of
                // inside this callback.
                if (state is OpenedEvent) {
                    with(fragment.binding) {
                        rootPlayerFragment.post(StateUpdateRunnable(17, fragment, state))
                    }
                }
            }

            7 -> {
                val result = p as PlaybackInitState
                // Each init state sets its own error text. Loading always hides the error view.
                // Ready hides it only when it shows the unsupported-audio message, so other errors
                // stay visible.
                if (result == DefaultState.Idle) {
                    with(fragment.binding) {
                        tvPreviewPlayerError.text =
                            fragment.resources.getString(R.string.error__init_player)
                        tvPreviewPlayerError.isVisible = true
                    }
                } else if (result is MediaNotFoundError) {
                    with(fragment.binding) {
                        tvPreviewPlayerError.text =
                            fragment.resources.getString(R.string.error__cant_find_media_source_file)
                        tvPreviewPlayerError.isVisible = true
                    }
                    val viewModel = fragment.viewModel as PlayerViewModel
                    val assetId = result.assetId
                    // The missing asset is reported to playback as a one-item list, and this is
                    // skipped when either the asset id or the playback is null.
                    if (assetId != null) {
                        val playback = viewModel.playback
                        if (playback != null) {
                            playback.commands.dispatch(SetUnfoundPlayAssetIds(listOf(assetId)))
                        }
                    }
                } else if (result == DefaultState.Empty) {
                    with(fragment.binding) {
                        tvPreviewPlayerError.text =
                            fragment.resources.getString(R.string.error__unsupported_audio_format)
                        tvPreviewPlayerError.isVisible = true
                    }
                } else if (result == DefaultState.Ready) {
                    with(fragment.binding) {
                        if (tvPreviewPlayerError.text == fragment.resources.getString(R.string.error__unsupported_audio_format))
                            tvPreviewPlayerError.isVisible = false
                    }
                } else if (result == DefaultState.Failed) {
                    with(fragment.binding) {
                        tvPreviewPlayerError.text =
                            fragment.resources.getString(R.string.error__unsupported_media_format)
                        tvPreviewPlayerError.isVisible = true
                    }
                } else if (result == DefaultState.Loading) {
                    with(fragment.binding) { tvPreviewPlayerError.isVisible = false }
                }
            }

            else -> {
                // Every caseId without its own branch, 8 and up as well as negatives, treats the
                // value as a PlaybackState.
                val playbackState = p as PlaybackState
                if (playbackState === PlaybackState.Play) {
                    VideoPreviewFragment.Companion
                    fragment.keepScreenOn()
                    fragment.syncMarkerEditor(true)
                    // Loop play shows the loop variant of the pause icon, otherwise the plain
                    // pause icon.
                    if ((fragment.viewModel as PlayerViewModel).currentValue.isLoopPlay) {
                        fragment.binding.btnPlayPause.setImageResource(R.drawable.ic_pause_loop)
                    } else {
                        fragment.binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                    }
                    val surface = fragment.playerSurface
                    if (surface != null) {
                        surface.showFrame()
                    }
                    // When play starts while the view model reports buffering, isLoading is
                    // cleared.
                    if ((fragment.viewModel as PlayerViewModel).isBuffering) {
                        (fragment.viewModel as PlayerViewModel).isLoading = false
                    }
                } else if (playbackState === PlaybackState.Pause) {
                    VideoPreviewFragment.Companion
                    fragment.clearKeepScreenOn()
                    fragment.syncMarkerEditor(false)
                    fragment.binding.btnPlayPause.setImageResource(R.drawable.ic_play)
                    // On pause the playback is told to pause and is then invalidated. The early
                    // returns end invoke, and since nothing follows the when they change nothing.
                    val surface = fragment.playerSurface
                    if (surface != null) {
                        val playback = surface.playback
                        if (playback != null) {
                            playback.commands.dispatch(PlayerNoArgCommand.Pause)
                        }
                        val playback1 = surface.playback
                        if (playback1 != null) {
                            playback1.invalidate()
                            return
                        }
                        return
                    }
                    return
                } else if (playbackState === PlaybackState.ReversePlay) {
                    VideoPreviewFragment.Companion
                    fragment.keepScreenOn()
                    fragment.syncMarkerEditor(true)
                    fragment.binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
                    // Reverse play shows a blank frame instead of the current frame and always
                    // uses the plain pause icon, even in loop mode.
                    val surface1 = fragment.playerSurface
                    if (surface1 != null) {
                        surface1.showBlankFrame()
                        return
                    }
                    return
                } else {
                    VideoPreviewFragment.Companion
                    // Any other playback state only drops keep-screen-on and marker editor sync,
                    // leaving the play button icon as it was.
                    fragment.clearKeepScreenOn()
                    fragment.syncMarkerEditor(false)
                }
            }
        }
    }

    /**
     * The flag means something different per caseId. Case 0 toggles the progress indicator and the
     * time labels. Case 2 hides or shows undo and redo. Every other caseId, including 3 from
     * invoke, resizes the control area.
     */
    fun updateControls(buffering: Boolean) {
        when (caseId) {
            0 -> {
                if (buffering) {
                    VideoPreviewFragment.Companion
                    fragment.showProgress(false)
                } else {
                    VideoPreviewFragment.Companion
                    fragment.hideProgress()
                }
                with(fragment.binding) {
                    tvTimePosition.isVisible = !buffering
                    tvTrimDuration.isVisible = !buffering
                }
            }

            2 -> {
                // Skipping unchanged values avoids repeated layout work. Layout transitions and
                // animations are turned off before undo and redo change visibility, and a
                // DelayedUiAction is scheduled 50 ms later.
                if (fragment.undoRedoHidden != buffering) {
                    fragment.undoRedoHidden = buffering
                    with(fragment.binding) {
                        btnUndo.isVisible = !buffering
                        btnRedo.isVisible = !buffering
                        disableLayoutTransitions(rootPlayerFragment)
                    }
                    fragment.setAnimationsEnabled(false)
                    fragment.runDelayed(50L, DelayedUiAction(buffering, fragment, 6))
                }
            }

            else -> {
                // Animations and CHANGING layout transitions are re-enabled only while buffering
                // and only once the player container has been laid out with a non-zero width and
                // height.
                if ((fragment.viewModel as PlayerViewModel).isBuffering) {
                    with(fragment.binding) {
                        if (playerContainer.width > 0 && playerContainer.height > 0) {
                            fragment.setAnimationsEnabled(true)
                            rootPlayerFragment.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                        }
                    }
                }
                // In ConstraintLayout, -1 is UNSET, 0 is the parent id and a height of 0 is
                // match-constraints. When true, the bar gets the full control height and
                // controlLayout stretches from the placeholder's top to the parent's bottom.
                if (buffering) {
                    with(fragment.binding) {
                        bottomPlayerRect.updateLayoutParams {
                            height = fragment.resources.getDimension(R.dimen.lay_preview_control_height).roundToInt()
                        }
                        controlLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToTop = controlPlaceholder.id
                            topToBottom = -1
                            bottomToBottom = 0
                            height = 0
                        }
                    }
                } else {
                    // When false, the bar takes the half height and controlLayout's top is placed
                    // at the parent's bottom edge, with a fixed height copied from the
                    // placeholder's current height.
                    with(fragment.binding) {
                        bottomPlayerRect.updateLayoutParams {
                            height = fragment.resources.getDimension(R.dimen.lay_preview_control_half_height).roundToInt()
                        }
                        controlLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToTop = -1
                            topToBottom = 0
                            bottomToBottom = -1
                            height = controlPlaceholder.height
                        }
                    }
                }
            }
        }
    }
}
