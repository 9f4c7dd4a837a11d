/*
 * One callback type feeds many of the fragment's observers, and the tag fixed at construction
 * picks which one it serves. Each call casts its untyped value to the type that tag expects. It
 * then either writes that value into views of the fragment's ImagePreviewBinding or forwards it to
 * an adapter or view model. The fragment's binding and its pendingRefresh flag are the only state
 * touched here. A value of the wrong type for the tag throws ClassCastException.
 */
package app.player.ui2

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.storyline.ViewState as ColorPanelState
import app.export.files.disableLayoutTransitions
import app.gallery.PlaybackToggleAction
import app.gallery.SeekCommand
import app.model.SizeMode
import app.tooltip.ViewState as PanelState
import app.editor2.clear
import app.player.ui.insertClipIcon
import app.player4.PlayerViewState
import app.projects2.ProjectListPlayerState
import app.ui.binding.ImagePreviewBinding
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoState
import kotlin.math.roundToInt
import ui.touch.PlayerGesture
import ui.touch.PlayerGestureConstants
import ui.touch.PlayerSeekGesture

/**
 * Values arrive as Any, so a single class can stand in for observers of different value types. The
 * caller must pair each tag with the matching value type.
 */
class PlayerUiHandler(
    private val handler: TitlePreviewFragment,
    private val tag: Int
) : Function1<Any, Unit> {

    // Each tag selects one of the fragment's observers
    override fun invoke(p1: Any) {
        when (tag) {
            0 -> {
                    // The enabled flag and the selected flag come from separate fields, so the
                    // button can end up disabled while still selected.
                    val buttonState = p1 as InfoButtonState
                    (handler.binding as ImagePreviewBinding).btnProjectInfo.setEnabled(buttonState.hasSelectedInfoState)
                    (handler.binding as ImagePreviewBinding).btnProjectInfo.setSelected(buttonState.isInfoWindowOpened)
                    return
            }
            1 -> {
                    // Color panel state is handed on unchanged. The adapter decides what to
                    // redraw.
                    handler.colorAdapter.dispatch(p1 as ColorPanelState)
                    return
            }
            2 -> {
                val playerVisible = p1 as Boolean
                // Visibility and enabled state change together, so a hidden external monitor
                // button is also never clickable.
                if (playerVisible) {
                    (handler.binding as ImagePreviewBinding).btnExternalMonitor.setVisibility(View.VISIBLE)
                    (handler.binding as ImagePreviewBinding).btnExternalMonitor.setEnabled(true)
                    return
                }
                (handler.binding as ImagePreviewBinding).btnExternalMonitor.setVisibility(View.GONE)
                (handler.binding as ImagePreviewBinding).btnExternalMonitor.setEnabled(false)
                return
            }
            3 -> {
                // Only the icon follows the connection state. Whether the button is shown at all
                // comes from tag 2.
                val connected = p1 as Boolean
                (handler.binding as ImagePreviewBinding).btnExternalMonitor.setImageResource(
                    if (connected) R.drawable.ic_external_display_enabled else R.drawable.ic_external_display
                )
                return
            }
            4 -> {
                    val windowState = p1 as InfoWindowState
                    // Any projectInfoState other than Open or Closed leaves the window exactly as
                    // it was.
                    when (windowState.projectInfoState) {
                        // The window's contents are filled before it becomes visible, so it never
                        // appears with stale data.
                        ProjectInfoState.Open -> {
                            (handler.binding as ImagePreviewBinding).projectInfoWindow.updateProjectInfo(
                                windowState.projectInfos,
                                windowState.projectSmallInfo,
                                windowState.infoWindowType
                            )
                            (handler.binding as ImagePreviewBinding).projectInfoWindow.setVisibility(View.VISIBLE)
                            return
                        }
                        // Contents are cleared as well as hidden, so a later Open starts from an
                        // empty window.
                        ProjectInfoState.Closed -> {
                            (handler.binding as ImagePreviewBinding).projectInfoWindow.clear()
                            (handler.binding as ImagePreviewBinding).projectInfoWindow.setVisibility(View.GONE)
                            return
                        }
                        else -> {}
                    }
                return
            }
            // Tags 5 and 7 share this path. setHistoryButtonEnabled reads the tag again to choose
            // undo or redo.
            5 -> this.setHistoryButtonEnabled((p1 as Number).toInt())
            // The incoming value is ignored. The icon is looked up again from the project view
            // model, the same way as tag 14.
            6 -> {
                (handler.binding as ImagePreviewBinding).btnInsertClip.setImageResource(
                    handler.getProjectViewModel().insertClipIcon(false)
                )
                return
            }
            7 -> this.setHistoryButtonEnabled((p1 as Number).toInt())
            8 -> {
                val playerProject = p1 as ProjectListPlayerState
                // Only the Project state shows the insert button. 0 is View.VISIBLE and 8 is
                // View.GONE.
                val visibility = playerProject == ProjectListPlayerState.Project
                (handler.binding as ImagePreviewBinding).btnInsertClip.setVisibility(if (visibility) 0 else 8)
                return
            }
            9 -> {
                val gesture = p1 as PlayerGesture
                // A single tap toggles player panel visibility, and only in full screen. Outside
                // full screen the tap does nothing.
                if (gesture == PlayerGestureConstants.SINGLE_TAP) {
                    if ((handler.getViewModel() as TitleViewModel).isFullScreen()) {
                        val viewModel = handler.getViewModel() as TitleViewModel
                        val currentState = viewModel.currentValue as ViewState
                        viewModel.setViewState(ViewState.copy(currentState, null, null, false, !currentState.isPlayerPanelsVisible, 7))
                        return
                    }
                    return
                }
                // A double tap in full screen first forces the panels visible. In every mode it
                // then writes a copy whose fourth argument is the negation of isFullScreen() as
                // read at that moment.
                if (gesture == PlayerGestureConstants.DOUBLE_TAP) {
                    if ((handler.getViewModel() as TitleViewModel).isFullScreen()) {
                        val viewModel2 = handler.getViewModel() as TitleViewModel
                        val currentState2 = viewModel2.currentValue as ViewState
                        viewModel2.setViewState(ViewState.copy(currentState2, null, null, false, true, 7))
                    }
                    val viewModel3 = handler.getViewModel() as TitleViewModel
                    viewModel3.setViewState(ViewState.copy(viewModel3.currentValue as ViewState, null, null, !(handler.getViewModel() as TitleViewModel).isFullScreen(), false, 11))
                    return
                }
                // Zoom gestures go to the history view model, not to the title view model that
                // handles taps.
                if (gesture == PlayerGestureConstants.ZOOM_IN) {
                    handler.getHistoryViewModel().zoomIn()
                    return
                }
                if (gesture == PlayerGestureConstants.ZOOM_OUT) {
                    handler.getHistoryViewModel().zoomOut()
                    return
                }
                // A seek gesture's start and end times travel together in one SeekCommand. Any
                // other gesture falls through and is dropped.
                if (gesture is PlayerSeekGesture) {
                    handler.getHistoryViewModel().sendEvent(SeekCommand(gesture.startTime, gesture.endTime))
                }
                return
            }
            // Tags 10 to 12 only pass their state to the matching adapter on the fragment.
            10 -> {
                    handler.toolAdapter.dispatch(p1 as PlayerViewState)
                    return
            }
            11 -> {
                    handler.sideAdapter.dispatch(p1 as app.projects2.ViewState)
                    return
            }
            12 -> {
                    handler.panelAdapter.dispatch(p1 as PanelState)
                    return
            }
            13 -> {
                val sizeMode = p1 as SizeMode
                // The size mode can arrive when the fragment has no binding. In that case it is
                // skipped rather than touching views.
                if (!handler.hasBinding()) {
                    return
                }
                    val layoutParams = (handler.binding as ImagePreviewBinding).projectInfoWindow.getLayoutParams()
                    // Small maps to -2 (WRAP_CONTENT) and Extended maps to -1 (MATCH_PARENT). The
                    // params are set back so the view picks up the new height.
                    layoutParams.height = when (sizeMode) {
                        SizeMode.Small -> -2
                        SizeMode.Extended -> -1
                    }
                    (handler.binding as ImagePreviewBinding).projectInfoWindow.setLayoutParams(layoutParams)
                return
            }
            14 -> {
                (handler.binding as ImagePreviewBinding).btnInsertClip.setImageResource(
                    handler.getProjectViewModel().insertClipIcon(false)
                )
                return
            }
            15 -> {
                // The bitmap is nullable, and a null value clears the preview image.
                val resultBitmap = p1 as Bitmap?
                (handler.binding as ImagePreviewBinding).ivPreview.setImageBitmap(resultBitmap)
                return
            }
            16 -> {
                val useResolver = p1 as Boolean
                // The code acts only when the value differs from pendingRefresh. An equal value
                // falls out of the when and changes nothing, so repeats don't redo the layout or
                // schedule another action.
                if (handler.pendingRefresh != useResolver) {
                    // The flag is stored first. Undo and redo are then shown (0) only while
                    // useResolver is false and are otherwise gone (8).
                    handler.pendingRefresh = useResolver
                    (handler.binding as ImagePreviewBinding).btnUndo.setVisibility(if (!useResolver) 0 else 8)
                    (handler.binding as ImagePreviewBinding).btnRedo.setVisibility(if (!useResolver) 0 else 8)
                    disableLayoutTransitions((handler.binding as ImagePreviewBinding).rootLayout)
                    // The info layout is reapplied with false here, while the else branch uses
                    // true in full screen.
                    TitlePreviewFragment.applyInfoLayout(handler, false)
                    // Follow-up work is deferred through the fragment rather than run inline, and
                    // it carries the new flag and the fragment.
                    handler.scheduleDelayedOnce(
                        50,
                        PlaybackToggleAction(
                            useResolver,
                            handler,
                            4
                        )
                    )
                    return
                }
            }
            else -> {
                // Every other tag, including those above 16, lands here and expects a Boolean. The
                // info layout is reapplied only in full screen, and only once previewLayout
                // reports a nonzero width and height.
                if ((handler.getViewModel() as TitleViewModel).isFullScreen() && (handler.binding as ImagePreviewBinding).previewLayout.getWidth() > 0 && (handler.binding as ImagePreviewBinding).previewLayout.getHeight() > 0) {
                    TitlePreviewFragment.applyInfoLayout(handler, true)
                    (handler.binding as ImagePreviewBinding).rootLayout.getLayoutTransition().enableTransitionType(4)
                }
                // On true, the control rect takes the full lay_control_height. bottomLayout then
                // spans from layControlRect's top to the parent's bottom (0 is the parent id),
                // with height 0 meaning match constraint.
                if (p1 as Boolean) {
                    val layoutParams2 = (handler.binding as ImagePreviewBinding).bottomPlayerRect.getLayoutParams()
                    layoutParams2.height = handler.getResources().getDimension(R.dimen.lay_control_height).roundToInt()
                    (handler.binding as ImagePreviewBinding).bottomPlayerRect.setLayoutParams(layoutParams2)
                    val layoutParams3 = (handler.binding as ImagePreviewBinding).bottomLayout.getLayoutParams() as ConstraintLayout.LayoutParams
                    layoutParams3.topToTop = (handler.binding as ImagePreviewBinding).layControlRect.getId()
                    // -1 unsets topToBottom, so only the topToTop anchor applies.
                    layoutParams3.topToBottom = -1
                    layoutParams3.bottomToBottom = 0
                    layoutParams3.height = 0
                    (handler.binding as ImagePreviewBinding).bottomLayout.setLayoutParams(layoutParams3)
                    return
                }
                // On false, the control rect takes half height. bottomLayout is anchored by
                // topToBottom to parent id 0, with topToTop and bottomToBottom unset.
                val layoutParams4 = (handler.binding as ImagePreviewBinding).bottomPlayerRect.getLayoutParams()
                layoutParams4.height = handler.getResources().getDimension(R.dimen.lay_control_half_height).roundToInt()
                (handler.binding as ImagePreviewBinding).bottomPlayerRect.setLayoutParams(layoutParams4)
                val layoutParams5 = (handler.binding as ImagePreviewBinding).bottomLayout.getLayoutParams() as ConstraintLayout.LayoutParams
                layoutParams5.topToTop = -1
                layoutParams5.topToBottom = 0
                layoutParams5.bottomToBottom = -1
                // This is layControlRect's current measured height, which is 0 if that view has
                // not been laid out yet.
                layoutParams5.height = (handler.binding as ImagePreviewBinding).layControlRect.getHeight()
                (handler.binding as ImagePreviewBinding).bottomLayout.setLayoutParams(layoutParams5)
                return
            }
        }
    }

    private fun setHistoryButtonEnabled(index: Int) {
        // Only tag 5 drives undo, and any other tag (7 in practice) drives redo. A value of 0
        // disables the button, and any nonzero value enables it.
        if (tag == 5) {
            (handler.binding as ImagePreviewBinding).btnUndo.setEnabled(index != 0)
        } else {
            (handler.binding as ImagePreviewBinding).btnRedo.setEnabled(index != 0)
        }
    }
}
