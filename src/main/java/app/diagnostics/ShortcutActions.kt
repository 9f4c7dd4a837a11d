package app.diagnostics

import app.player4.PlayerViewModel
import app.player4.copy
import app.player4.isLoopPlayback
import app.player4.startMs
import app.player4.setSpeedMode
import app.storyline.StoryLineViewModel
import app.storyline.copy
import app.storyline.detachAudioContinuation
import com.luma_touch.lumafusion.edu.R
import kotlinx.coroutines.launch
import com.pelnodor.luma.keyboard.shortcuts.CommonKeyboardShortcut
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import luma.media.PlaybackSpeed
import ui.shortcuts.ShortcutsInfoDialog

/**
 * The shortcuts MainActivity.handleCommonShortcut hands on beyond its frame steps and play/pause: each
 * runs the action its name names on the project player's view model, or on the open storyline's (the
 * storyline pane of the project screen). A shortcut with no action in the code does nothing.
 */
fun MainActivity.runShortcut(shortcut: CommonKeyboardShortcut) {
    val player = getProjectViewModel()
    when (shortcut) {
        CommonKeyboardShortcut.Undo -> player.undo()
        CommonKeyboardShortcut.Redo -> player.redo()
        // J, K, L: reverse at double speed, stop, forward at double speed.
        CommonKeyboardShortcut.Stop -> player.pause()
        CommonKeyboardShortcut.PlayForward2X -> player.playAtDoubleSpeed(reverse = false)
        CommonKeyboardShortcut.PlayReverse2X -> player.playAtDoubleSpeed(reverse = true)
        CommonKeyboardShortcut.LoopPlay -> player.togglePlayPause(true)
        CommonKeyboardShortcut.PlayFromStart -> {
            player.seekTo(player.getPlaybackRange().startMs, true)
            player.startPlayback(player.getState().isLoopPlayback)
        }
        CommonKeyboardShortcut.JumpToBeginning -> player.seekTo(0L, true)
        CommonKeyboardShortcut.JumpToEnd -> player.seekTo(player.getTotalDuration(), true)
        CommonKeyboardShortcut.GoBack10Frames ->
            player.seekTo(maxOf(0L, player.getCurrentPosition() - 10 * player.getFrameDurationMs()), true)
        CommonKeyboardShortcut.GoForward10Frames ->
            player.seekTo(minOf(player.getTotalDuration(), player.getCurrentPosition() + 10 * player.getFrameDurationMs()), true)
        // M, and Down/S, Up/A: the player pane's marker button (PlayerFragment's MarkerClickEvent) and its next/previous marker buttons.
        CommonKeyboardShortcut.AddMarker -> player.sendEvent(playermodel.MarkerClickEvent)
        CommonKeyboardShortcut.GoToNextMarkOrCut, CommonKeyboardShortcut.GoToNextMarkOrCut2, CommonKeyboardShortcut.GoToNextMarkOrCutPen -> player.seekTo(player.getNextSnapPosition())
        CommonKeyboardShortcut.GoToPreviousMarkOrCut, CommonKeyboardShortcut.GoToPreviousMarkOrCut2, CommonKeyboardShortcut.GoToPreviousMarkOrCutPen -> player.seekTo(player.getPreviousSnapPosition())
        CommonKeyboardShortcut.MarkInAtCurrentFrame -> player.setMarkIn(player.getCurrentPosition())
        CommonKeyboardShortcut.MarkOutAtCurrentFrame -> player.setMarkOut(player.getCurrentPosition())
        CommonKeyboardShortcut.ResetMarkerIN -> player.setMarkIn(0L)
        // The mark out goes back to the project's end as the play range keeps it (its last frame, as Shift+U sets it).
        CommonKeyboardShortcut.ResetMarkerOUT -> player.getPlaybackRange().startMs.let { player.clearPlaybackRange(); player.setMarkIn(it) }
        CommonKeyboardShortcut.ResetBothMarkerInAndOut -> player.clearPlaybackRange()
        CommonKeyboardShortcut.ToggleFullscreen -> player.setFullScreenMode(!player.getState().isFullScreenMode)
        CommonKeyboardShortcut.SelectAll -> player.selectClipsInRange(0L, player.getTotalDuration())
        CommonKeyboardShortcut.DeselectAll -> storyline()?.clearSelection()
        CommonKeyboardShortcut.DeleteClip -> storyline()?.let { it.deleteAssets(it.getSelectedMediaAssets()) }
        CommonKeyboardShortcut.CopyClipsToClipboard -> storyline()?.let { it.copyAssets(it.getSelectedMediaAssets(), false) }
        CommonKeyboardShortcut.CutClipsToClipboard -> storyline()?.let {
            val selected = it.getSelectedMediaAssets()
            it.copyAssets(selected, true)
            it.deleteAssets(selected)
        }
        CommonKeyboardShortcut.PasteClipsFromClipboard -> storyline()?.let { it.onAssetsChanged(it.getCopiedAssetList()) }
        CommonKeyboardShortcut.CloneClip -> storyline()?.onDuplicateClick()
        // Alt+D and Alt+;: the storyline's detach-audio and link buttons (the first-commit ShortcutFilter offers both for a selection).
        CommonKeyboardShortcut.DetachAudio -> storyline()?.let { it.coroutineScope.launch(kotlinx.coroutines.Dispatchers.IO) { it.detachAudioContinuation() } }
        CommonKeyboardShortcut.ToggleLinkUnlink -> storylinePane()?.let { app.storyline.StorylineClickListener(it, 14).onClick(null) }
        // Ctrl+B: the selected clips split at the playhead, as StorylineClickListener's split case launches it.
        CommonKeyboardShortcut.SplitClip -> storyline()?.let { it.scope.launch(it.ioDispatcher) { app.storyline.SplitSelectedAssetsJob(it, null, null)() } }
        // V: the storyline's voice-over opens (the counterpart of its closeVoiceOver).
        CommonKeyboardShortcut.AddVoiceover -> storyline()?.let { it.setState(it.state.copy(isVoiceOverOpen = true)) }
        CommonKeyboardShortcut.OpenShortcutsInfo, CommonKeyboardShortcut.OpenShortcutsInfoSecond ->
            if (supportFragmentManager.findFragmentByTag(SHORTCUTS_INFO_TAG) == null) {
                ShortcutsInfoDialog().show(supportFragmentManager, SHORTCUTS_INFO_TAG)
            }
        else -> Unit
    }
}

private const val SHORTCUTS_INFO_TAG = "ShortcutsInfoDialog"

/** The view model of the project screen's storyline pane, while it is shown. */
private fun MainActivity.storyline(): StoryLineViewModel? = storylinePane()?.getViewModel()

/** The project screen's storyline pane, while it is shown. */
private fun MainActivity.storylinePane(): StorylineFragment? {
    val screen = supportFragmentManager.findFragmentById(R.id.fragment) ?: return null
    return screen.childFragmentManager.findFragmentById(R.id.layTracks) as? StorylineFragment
}

/** Plays at double speed, forward or in reverse (L and J), from the current position. */
fun PlayerViewModel.playAtDoubleSpeed(reverse: Boolean) {
    startPlayback(getState().isLoopPlayback)
    setViewState(
        getState().copy(
            playState = if (reverse) app.ui.controls.PlaybackState.ReversePlay else app.ui.controls.PlaybackState.Play,
            playbackSpeedMode = PlaybackSpeed.Speed2X,
        )
    )
    getPlayer()?.setSpeedMode(PlaybackSpeed.Speed2X)
}
