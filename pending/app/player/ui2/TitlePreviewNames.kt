package app.player.ui2

import app.player4.PlayerViewState
import app.ui.controls.PlaybackState
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.info.InfoButtonState
import com.pelnodor.luma.ui.custom.project.window.ProjectInfoWindow

/*
 * Names TitlePreviewFragment reads from the player, tooltip and info-window types, each handing
 * on to the field that holds the value.
 */

val PlayerViewState.isPlaying: Boolean
    get() = playerState == PlaybackState.Play || playerState == PlaybackState.ReversePlay
val PlayerViewState.canPlay: Boolean get() = isPlayPauseControlEnabled
val PlayerViewState.canJumpBack: Boolean get() = areBackControlsEnabled
val PlayerViewState.canJumpForward: Boolean get() = areForwardControlsEnabled
val PlayerViewState.canUndo: Boolean get() = undoStackSize > 0
val PlayerViewState.canRedo: Boolean get() = redoStackSize > 0

/** The project-info button's state that the tooltip view model holds (InfoButtonStateProperty). */
val app.tooltip.ViewState.tooltip: InfoButtonState get() = infoButtonState

/** The tag the info window reports by id (White for an unknown id). */
fun colorTagOf(id: Int): ColorTag =
    ColorTag::class.sealedSubclasses.mapNotNull { it.objectInstance }.firstOrNull { it.id == id } ?: ColorTag.White

/** Closes the window's open dialogs. */
fun ProjectInfoWindow.dismiss() {
    dismissAllDialogs()
}
