/*
 * Turns values from the player fragment's observers into view updates, view-model calls or player
 * commands, with the kind fixed at construction choosing the branch. invoke casts each value to
 * the type its branch expects, so a value of the wrong type for the kind throws
 * ClassCastException. Kinds 3, 7, 15, 16 and 17 go through applyBooleanState, 5 and 6 through
 * applyEnabledFlag, and 1 and 12 through updatePosition, and each of these helpers switches on
 * kind again. Any kind outside 0 to 18 feeds a SytaRelState to the sytaRel view. Binding access
 * uses !!, so a call made while binding is null throws NullPointerException.
 */
package app.player5

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.export.files.disableLayoutTransitions
import app.editor2.clear
import app.editor2.setThumbnails
import app.editor2.x
import app.editor2.y
import app.gallery.DragStartPosition
import app.gallery.PlaybackToggleAction
import app.model.SizeMode
import app.player.JumpToPosition
import app.player.PlayerNoArgCommand
import app.player4.EditorState
import app.player4.Jump
import app.player4.PlayerViewState
import app.player4.Seek
import app.tooltip.ViewState as TooltipViewState
import app.ui.controls.PlaybackState
import app.editor3.AnimationScreen
import app.editor3.OnEndSceneAnimationEvent
import app.editor3.OnStartSceneAnimationEvent
import app.editor3.SceneEvent
import ui.touch.PlayerGesture
import ui.touch.PlayerGestureConstants
import ui.touch.PlayerSeekGesture
import sytarel.SytaRelState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState
import formatting.formatToString
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

/**
 * Callback shared by several observers of the player fragment; [kind] selects which one it is.
 */
internal class PlayerBindingAction(
    private val owner: TransitionPreviewFragment,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as InfoButtonState
                owner.binding!!.btnInfo.apply {
                    // The button can be used only while an info state is selected, and it shows as
                    // selected while the info window is open.
                    isEnabled = state.hasSelectedInfoState
                    isSelected = state.isInfoWindowOpened
                }
            }
            1 -> updatePosition((value as Number).toLong())
            2 -> {
                when (val event = value as SceneEvent) {
                    is OnStartSceneAnimationEvent -> {
                        // Loading changes only for animation events aimed at the TransitionPreview
                        // screen. Events for other screens, and other SceneEvent types, leave it
                        // as it is.
                        if (event.targetAnimationScreen == AnimationScreen.TransitionPreview) {
                            owner.viewModel.loading.value = true
                        }
                    }
                    is OnEndSceneAnimationEvent -> {
                        if (event.targetAnimationScreen == AnimationScreen.TransitionPreview) {
                            owner.viewModel.loading.value = false
                        }
                    }
                    else -> Unit
                }
            }
            // These kinds all carry a Boolean, and applyBooleanState decides the concrete action
            // from kind.
            3, 7, 15, 16, 17 -> applyBooleanState(value as Boolean)
            4 -> {
                val state = value as InfoWindowState
                // Only Open and Closed change the panel. Any other ProjectInfoState leaves its
                // content and visibility untouched.
                when (state.projectInfoState) {
                    ProjectInfoState.Open -> {
                        owner.binding!!.projectInfoView.apply {
                            showInfo(state.projectInfos, state.projectSmallInfo, state.infoWindowType)
                            visibility = View.VISIBLE
                        }
                    }
                    ProjectInfoState.Closed -> {
                        owner.binding!!.projectInfoView.apply {
                            clear()
                            // GONE rather than INVISIBLE, so the cleared panel takes no layout
                            // space.
                            visibility = View.GONE
                        }
                    }
                    else -> Unit
                }
            }
            // The value arrives as a Number and is narrowed to Int, then treated as a flag by
            // applyEnabledFlag.
            5, 6 -> applyEnabledFlag((value as Number).toInt())
            8 -> {
                when (val gesture = value as PlayerGesture) {
                    // In full screen, a single tap sets full screen to the opposite of panel
                    // visibility: visible panels give setFullScreen(false). Outside full screen it
                    // only deselects the play button.
                    PlayerGestureConstants.singleTap -> {
                        val vm = owner.viewModel
                        if (vm.isFullScreen()) {
                            vm.setFullScreen(vm.currentValue.isPlayerPanelsVisible.not())
                        } else {
                            owner.setPlayButtonSelected(false)
                        }
                    }
                    PlayerGestureConstants.doubleTap -> {
                        owner.viewModel.apply {
                            if (isFullScreen()) {
                                setFullScreen(true)
                            }
                            // isFullScreen is read again after the possible setFullScreen call, so
                            // panels are shown only when the player is not in full screen.
                            setPlayerPanelsVisible(isFullScreen().not())
                        }
                    }
                    is PlayerSeekGesture -> {
                        // A seek gesture only passes its start coordinates to the media view model
                        // as DragStartPosition.
                        owner.mediaViewModel.value.sendEvent(
                            DragStartPosition(gesture.x, gesture.y)
                        )
                    }
                    else -> Unit
                }
            }
            9 -> owner.playbackBindings.dispatch(value as PlayerViewState)
            10 -> owner.transitionBindings.dispatch(value as TooltipViewState)
            11 -> {
                val mode = value as SizeMode
                // Extended stretches the info panel to its parent's height and Small shrinks it to
                // its content. Assigning layoutParams back makes the view lay itself out again.
                owner.binding!!.projectInfoView.layoutParams = owner.binding!!.projectInfoView.layoutParams.apply {
                    height = when (mode) {
                        SizeMode.Extended -> ViewGroup.LayoutParams.MATCH_PARENT
                        SizeMode.Small -> ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            12 -> updatePosition((value as Number).toLong())
            13 -> {
                when (val state = value as EditorState) {
                    is Seek -> owner.fitTargetView?.seekTo(state.positionMs)
                    is Jump -> owner.fitTargetView?.apply {
                        player?.prepare()
                        player?.commandQueue?.processCommand(JumpToPosition(state.positionMs))
                    }
                    else -> Unit
                }
            }
            14 -> {
                val thumbnails = value as List<*>
                owner.binding!!.storyBoard.setThumbnails(thumbnails)
            }
            18 -> {
                when (value as PlaybackState) {
                    PlaybackState.Play -> {
                        owner.binding!!.btnPlay.apply {
                            // The pause icon has a loop variant, chosen from the view model's
                            // current isLoopPlay.
                            val isLoop = owner.viewModel.currentValue.isLoopPlay
                            setImageResource(
                                if (isLoop) R.drawable.ic_pause_loop else R.drawable.ic_pause
                            )
                        }
                        owner.fitTargetView?.showFrame()
                        // Starting playback always leaves full screen.
                        owner.viewModel.apply {
                            if (isFullScreen()) {
                                setFullScreen(false)
                            }
                        }
                    }
                    PlaybackState.Pause -> {
                        owner.binding!!.btnPlay.apply {
                            setImageResource(R.drawable.ic_play)
                            // Pause is queued before prepare is called on the player.
                            owner.fitTargetView?.player?.commandQueue?.processCommand(PlayerNoArgCommand.Pause)
                            owner.fitTargetView?.player?.prepare()
                        }
                    }
                    else -> Unit
                }
            }
            else -> {
                val state = value as SytaRelState
                owner.binding!!.sytaRel.setData(state)
            }
        }
    }

    /**
     * Any nonzero value enables the button, so 0 disables it while 1 or -3 enable it. Kind 5
     * targets undo, and every other kind, in practice 6, targets redo.
     */
    fun applyEnabledFlag(value: Int) {
        val enabled = value != 0
        when (kind) {
            5 -> owner.binding!!.btnUndo.isEnabled = enabled
            else -> owner.binding!!.btnRedo.isEnabled = enabled
        }
    }

    fun applyBooleanState(value: Boolean) {
        when (kind) {
            3 -> {
                // Kind 3 only swaps the external-display icon between enabled and plain.
                owner.binding!!.btnExternalMonitor.apply {
                    if (value) {
                        setImageResource(R.drawable.ic_external_display_enabled)
                    } else {
                        setImageResource(R.drawable.ic_external_display)
                    }
                }
            }
            7 -> {
                owner.binding!!.btnExternalMonitor.apply {
                    // Visibility and enabled state change together, so a hidden monitor button is
                    // also disabled.
                    visibility = if (value) View.VISIBLE else View.GONE
                    isEnabled = value
                }
            }
            15 -> {
                // Repeating the same value does nothing, so the layout work below runs only when
                // readiness actually changes.
                if (owner.isReady == value) return
                owner.isReady = value
                owner.binding!!.btnUndo.apply {
                    // Undo and redo stay visible only while the fragment is not ready.
                    visibility = if (owner.isReady.not()) View.VISIBLE else View.GONE
                }
                owner.binding!!.btnRedo.apply {
                    visibility = if (owner.isReady.not()) View.VISIBLE else View.GONE
                }
                // Transitions are disabled before leaving full screen, so the layout change is not
                // animated. The playback toggle then runs once, 50 ms later, with the new value.
                owner.binding!!.rootPlayerFragment.disableLayoutTransitions()
                owner.setPlayerFullscreen(false)
                owner.scheduleDelayedOnce(
                    50L,
                    PlaybackToggleAction(value, owner, 5)
                )
            }
            16 -> {
                if (owner.viewModel.isFullScreen()) {
                    // Full screen is restored only in full-screen mode and only after the preview
                    // container has been measured with nonzero width and height. Animated CHANGING
                    // transitions are turned back on after that.
                    if (owner.binding!!.previewContainer.width > 0 && owner.binding!!.previewContainer.height > 0) {
                        owner.setPlayerFullscreen(true)
                        owner.binding!!.rootPlayerFragment.layoutTransition.enableTransitionType(
                            LayoutTransition.CHANGING
                        )
                    }
                }
                if (value) {
                    owner.binding!!.bottomPlayerRect.apply {
                        layoutParams = layoutParams.apply {
                            // getDimension returns a float in pixels, which is rounded to the
                            // nearest int for the layout height.
                            height = owner.resources.getDimension(R.dimen.lay_control_height).roundToInt()
                        }
                    }
                    owner.binding!!.controlLayout.apply {
                        // Top is pinned to the anchor's top and bottom to the parent (id 0).
                        // Height 0 means match constraint, so the controls fill from the anchor
                        // down.
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = owner.binding!!.controlAnchor.id
                            topToBottom = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = 0
                            height = 0
                        }
                    }
                } else {
                    owner.binding!!.bottomPlayerRect.apply {
                        layoutParams = layoutParams.apply {
                            height = owner.resources.getDimension(R.dimen.lay_control_half_height).roundToInt()
                        }
                    }
                    owner.binding!!.controlLayout.apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            // The controls move below the parent's bottom and take the anchor's
                            // current height. If the anchor has not been measured yet, that height
                            // is 0.
                            topToBottom = 0
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            height = owner.binding!!.controlAnchor.height
                        }
                    }
                }
            }
            else -> {
                if (value) {
                    // true shows progress, passing false to showProgress, and false hides it.
                    owner.showProgress(false)
                } else {
                    owner.hideProgress()
                }
            }
        }
    }

    fun updatePosition(position: Long) {
        when (kind) {
            // Kind 1 only asks the view model to seek. The slider and time label are updated only
            // by the other kind, in practice 12.
            1 -> owner.viewModel.seekToPosition(position)
            else -> {
                // The slider takes an Int, so the position is narrowed with toInt.
                owner.binding!!.positionSlider.value = position.toInt()
                owner.binding!!.apply {
                    tvCurrentTime.text = formatToString(29.0f, position)
                }
            }
        }
    }
}
