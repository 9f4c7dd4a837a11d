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

/** The player view model under the name the title preview's PlaybackStateCollector calls. */
fun TitlePreviewFragment.getPreviewViewModel(): app.player4.PlayerViewModel = previewViewModel

/** The project-info button's state that the tooltip view model holds (InfoButtonStateProperty). */
val app.tooltip.ViewState.tooltip: InfoButtonState get() = infoButtonState

/** The tag the info window reports by id (White for an unknown id). */
fun colorTagOf(id: Int): ColorTag =
    ColorTag::class.sealedSubclasses.mapNotNull { it.objectInstance }.firstOrNull { it.id == id } ?: ColorTag.White

/** Closes the window's open dialogs. */
fun ProjectInfoWindow.dismiss() {
    dismissAllDialogs()
}

/**
 * The title preview's add-clip window (its lazyProvider; ShowDialogSuspendLambda shows it), built as the image preview
 * builds its own (TrackActionLambda 3). Behaviour not shown by any caller: the editor's insert/overwrite/add-to-track
 * actions the image preview binds (insertInMainTrack, ...) exist nowhere, so the window gets no actions here.
 */
@Suppress("UNUSED_PARAMETER")
fun TitlePreviewFragment.provideBeatsBarPositionListener(anchor: android.view.View): app.addclip.AddClipModeWindow =
    app.addclip.AddClipModeWindow(requireContext())

// Behaviour not shown by any caller: the project list view model takes the title preview's gestures; it has no
// gesture handling in the first commit.
@Suppress("UNUSED_PARAMETER")
fun app.project.ProjectListViewModel.onPreviewGesture(gesture: ui.touch.PlayerGesture) {}

/** The show/hide player button of the title preview: the player panels are shown or hidden. (Inferred from the name.) */
fun app.player4.PlayerViewModel.showHidePlayer() = setPlayerPanelsVisible(!currentValue.isPlayerPanelsVisible)

/*
 * The insert request PlayerRenderCoroutine renders: the storyline's (track index, clips to insert) pair, the argument of
 * StoryLineViewModel.getInsertPermission, which gives the add-clip mode.
 */
typealias MediaState = Int
typealias InfoState = List<com.pelnodor.luma.domain.entity.MediaAsset>

fun TitlePreviewFragment.getProjectViewModel(): app.storyline.StoryLineViewModel = projectViewModel

fun app.storyline.StoryLineViewModel.resolveAddClipMode(request: Pair<Int, List<com.pelnodor.luma.domain.entity.MediaAsset>>): app.addclip.AddClipMode =
    getInsertPermission(request)

/** Shows the add-clip window at [anchor] in [mode] (as ShowDialogSuspendLambda shows it). */
fun TitlePreviewFragment.showAddClipMenu(anchor: android.view.View, mode: app.addclip.AddClipMode) {
    lazyProvider.value.show(anchor, mode)
}
