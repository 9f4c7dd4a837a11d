/*
 * Handles each observed value for an ImagePreviewFragment, choosing one UI update by the id fixed
 * at construction, so one class serves many observers. Each branch casts the untyped value to the
 * type its id expects. It then changes views through owner.binding, or forwards the value to a
 * view model or a delegate group. Branch 16 and the fallback branch share setPlayerInfoLayout,
 * which switches the bottom area between a full-height and a half-height arrangement. Branch 16
 * reads and writes owner.isFirstLoad, so it reacts only when that flag changes.
 */
package app.player.ui

import android.animation.LayoutTransition
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.export.files.prepareLayoutChange
import app.model.SizeMode
import app.projects2.ProjectListPlayerState
import app.projects2.ViewState as ProjectsViewState
import app.gallery.SeekCommand
import app.player4.PlayerViewState
import app.storyline.ViewState as StorylineViewState
import app.tooltip.ViewState as TooltipViewState
import app.util.scaleAndRound
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState
import ui.touch.PlayerGesture
import ui.touch.PlayerGestureConstants
import ui.touch.PlayerSeekGesture

/**
 * Ids outside 0 to 16 fall into the last branch, which expects a Boolean. A value of the wrong
 * type makes its cast throw ClassCastException.
 */
class PlayerViewUpdater(val owner: ImagePreviewFragment, val id: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The id selects which observed value this callback handles.
        when(this.id) {
            2 -> {
                val visible: Boolean = p1 as Boolean
                with(owner.binding.btnExternalMonitor) {
                    // Enabled state follows visibility, so a hidden button is also disabled.
                    visibility = if(visible) View.VISIBLE else View.GONE
                    isEnabled = visible
                }
            }
            3 -> {
                val visible: Boolean = p1 as Boolean
                // Only the icon changes here; id 2 controls whether the button is shown.
                if (visible) {
                    owner.binding.btnExternalMonitor.setImageResource(R.drawable.ic_external_display_enabled)
                } else {
                    owner.binding.btnExternalMonitor.setImageResource(R.drawable.ic_external_display)
                }
            }

            5 -> {
                val num: Int = (p1 as Number).toInt()
                // Any non-zero count enables undo: 0 disables it, 3 enables it.
                owner.binding.btnUndo.isEnabled = num != 0
            }

            6 -> {
                // The value is only cast; the icon comes from panelViewModel, called with false.
                p1 as Boolean
                owner.binding.btnInsertClip.setImageResource(owner.panelViewModel.insertClipIcon(false))
            }

            7 -> {
                val num: Int = (p1 as Number).toInt()
                // Same rule as undo: any non-zero count enables redo.
                owner.binding.btnRedo.isEnabled = num != 0
            }

            8 -> {
                val projectListState: ProjectListPlayerState = p1 as ProjectListPlayerState
                // Insert is shown only in the Project state; every other project-list state hides
                // it.
                val insertVisible = projectListState == ProjectListPlayerState.Project
                owner.binding.btnInsertClip.visibility = if(insertVisible) View.VISIBLE else View.GONE
            }

            9 -> {
                val t: PlayerGesture = p1 as PlayerGesture
                if(t == PlayerGestureConstants.SINGLE_TAP) {
                    val vm: PreviewViewModel = owner.viewModel as PreviewViewModel
                    // A single tap toggles panel visibility, but only in full-screen mode;
                    // otherwise it does nothing.
                    if(vm.isFullScreenMode) {
                        val vm1: PreviewViewModel = owner.viewModel as PreviewViewModel
                        val isVisible: Boolean = !((owner.viewModel as PreviewViewModel).getCurrentValue() as ViewState).isPlayerPanelsVisible
                        val viewState: ViewState = vm1.getCurrentValue() as ViewState
                        vm1.setViewState(viewState.copy(isPlayerPanelsVisible = isVisible))
                    }
                } else if(t == PlayerGestureConstants.DOUBLE_TAP) {
                    val vm2: PreviewViewModel = owner.viewModel as PreviewViewModel
                    // In full screen, panels are forced visible before the full-screen flag flips.
                    // Example: full screen with hidden panels first becomes visible panels, then
                    // isFullScreen is set to the negation of isFullScreenMode.
                    if(vm2.isFullScreenMode) {
                        val currentState: ViewState = vm2.getCurrentValue() as ViewState
                        vm2.setViewState(currentState.copy(isPlayerPanelsVisible = true))
                    }

                    val vm1: PreviewViewModel = owner.viewModel as PreviewViewModel
                    val isFullScreen: Boolean = !(owner.viewModel as PreviewViewModel).isFullScreenMode
                    val viewState: ViewState = vm1.getCurrentValue() as ViewState
                    vm1.setViewState(viewState.copy(isFullScreen = isFullScreen))
                } else if(t == PlayerGestureConstants.SWIPE_LEFT) {
                    owner.infoViewModel.onSwipeLeft()
                } else if(t == PlayerGestureConstants.SWIPE_RIGHT) {
                    owner.infoViewModel.onSwipeRight()
                } else if(t is PlayerSeekGesture) {
                    owner.infoViewModel.sendEvent(SeekCommand(t.startTime, t.endTime))
                }

            }

            12 -> {
                // Branches 12, 1, 10 and 11 only cast the state and pass it to a delegate group's
                // dispatch.
                val state: ProjectsViewState = p1 as ProjectsViewState
                owner.overlayDelegates.dispatch(state)
            }

            1 -> {
                val state: StorylineViewState = p1 as StorylineViewState
                owner.layoutDelegates.dispatch(state)
            }

            10 -> {
                val state: PlayerViewState = p1 as PlayerViewState
                owner.actionDelegates.dispatch(state)
            }

            11 -> {
                val state: TooltipViewState = p1 as TooltipViewState
                owner.tagDelegates.dispatch(state)
            }
            13 -> {
                val sizeMode: SizeMode = p1 as SizeMode
                with(owner.binding.projectInfoWindow) {
                    layoutParams.apply {
                        // Extended fills the parent's height and Small wraps the content;
                        // reassigning layoutParams afterwards makes the view lay out again.
                        height = when (sizeMode) {
                            SizeMode.Extended -> ViewGroup.LayoutParams.MATCH_PARENT
                            SizeMode.Small -> ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }.let {
                        layoutParams = it
                    }
                }
            }

            14 -> {
                p1 as Project
                val resID: Int = owner.panelViewModel.insertClipIcon(false)
                owner.binding.btnInsertClip.setImageResource(resID)
            }

            15 -> {
                // A null or recycled bitmap shows the placeholder instead, because Android cannot
                // draw a recycled bitmap.
                val bitmap: Bitmap? = p1 as Bitmap?
                if (bitmap != null && !bitmap.isRecycled) {
                    owner.binding.ivPreview.setImageBitmap(bitmap)
                } else {
                    owner.binding.ivPreview.setImageResource(R.drawable.ic_place_holder)
                }
            }

            16 -> {
                val visible = p1 as Boolean
                // Repeated equal values do nothing; only a change of isFirstLoad is handled.
                if (owner.isFirstLoad != visible) {
                    owner.isFirstLoad = visible
                    // Undo and redo stay hidden while the value is true.
                    owner.binding.btnUndo.visibility = if (!visible) View.VISIBLE else View.GONE
                    owner.binding.btnRedo.visibility = if (!visible) View.VISIBLE else View.GONE
                    owner.binding.rootPlayerFragment.prepareLayoutChange()
                    // The root is prepared for a layout change and the info layout is hidden
                    // first; the bottom switch is then passed to owner.delayedOnce with 50L.
                    owner.setInfoLayoutVisible(false)
                    owner.delayedOnce(50L) {
                        setPlayerInfoLayout(visible)
                    }
                }
            }

            0 -> {
                val infoButtonState = p1 as InfoButtonState
                // Enabled when a selectable info state exists, selected while the window is open.
                owner.binding.btnProjectInfo.isEnabled = infoButtonState.hasSelectedInfoState
                owner.binding.btnProjectInfo.isSelected = infoButtonState.isInfoWindowOpened
            }

            4 -> {
                val infoState = p1 as InfoWindowState
                // Open fills the window with data before showing it; Closed closes it, then hides
                // it; any other state returns without touching views.
                when(infoState.projectInfoState) {
                    ProjectInfoState.Open -> {
                        owner.binding.projectInfoWindow.setData(
                                infoState.projectInfos,
                                infoState.projectSmallInfo,
                                infoState.infoWindowType
                        )
                        owner.binding.projectInfoWindow.visibility = View.VISIBLE
                    }
                    ProjectInfoState.Closed -> {
                        owner.binding.projectInfoWindow.close()
                        owner.binding.projectInfoWindow.visibility = View.GONE
                    }
                    else -> {
                        return
                    }
                }
            }

            else -> {
                val visible = p1 as Boolean
                val viewModel: PreviewViewModel = owner.viewModel as PreviewViewModel
                // The info layout and the CHANGING transition are turned on only in full screen,
                // after the preview has a non-zero size; the layout switch below runs either way.
                if(viewModel.isFullScreenMode && owner.binding.previewLayout.width > 0 && owner.binding.previewLayout.height > 0) {
                    owner.setInfoLayoutVisible(true)
                    owner.binding.rootPlayerFragment.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                }
                setPlayerInfoLayout(visible)
            }
        }
    }

    /**
     * When true, bottomPlayerRect gets the full control height and bottomLayout stretches from
     * layControlRect's top to the parent's bottom. When false, the half height is used and
     * bottomLayout gets a fixed height below the parent.
     */
    private fun setPlayerInfoLayout(isVisible: Boolean) {
        if (isVisible) {
            owner.binding.bottomPlayerRect.layoutParams.apply {
                height =
                    owner.resources.getDimension(R.dimen.lay_control_height).scaleAndRound()
            }.let {
                owner.binding.bottomPlayerRect.layoutParams = it
            }
            owner.binding.bottomLayout.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).apply {
                    topToTop = owner.binding.layControlRect.id
                    // -1 clears a constraint and 0 means the parent, so only one top constraint is
                    // active at a time.
                    topToBottom = -1
                    bottomToBottom = 0
                    // A height of 0 lets the top and bottom constraints set the size.
                    height = 0
                }
            }.let {
                owner.binding.bottomLayout.layoutParams = it
            }
        } else {
            owner.binding.bottomPlayerRect.layoutParams.apply {
                height =
                    owner.resources.getDimension(R.dimen.lay_control_half_height).scaleAndRound()
            }.let {
                owner.binding.bottomPlayerRect.layoutParams = it
            }
            owner.binding.bottomLayout.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).apply {
                    topToTop = -1
                    // Tying the top edge to the parent's bottom places the layout just past the
                    // parent's bottom edge.
                    topToBottom = 0
                    bottomToBottom = -1
                    // Copies layControlRect's current height, which is 0 if it has not yet been
                    // laid out.
                    height = owner.binding.layControlRect.height
                }
            }.let {
                owner.binding.bottomLayout.layoutParams = it
            }
        }
    }
}
