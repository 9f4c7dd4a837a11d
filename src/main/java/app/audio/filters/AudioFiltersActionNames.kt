package app.audio.filters

import app.audio.filters2.AudioFilterViewState
import app.audio.filters2.AudioFiltersViewModel
import app.player4.EditorState
import app.player4.OnSeekCompleted
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.presets2.SavePresetWindow
import app.export.ui.ExportDestinationsView
import app.export.ui.ExportInfoWindow
import app.ui.binding.GroupViewBinding
import android.view.View

// Names AudioFiltersAction reads on the fragment and the states (modes 0, 3, 6, 11, 15; most are built by no caller).

/** The player's resting seek state: the audio filter view state starts with it (AudioFilterViewStates' default). */
internal val IdleState: EditorState
    get() = OnSeekCompleted.INSTANCE

/** The player seek state the audio filter view state keeps (mode 11 reads it as playerState). */
internal val AudioFilterViewState.playerState: EditorState
    get() = playerSeekState

/** Mode 6: the player state goes to the audio filters view model, as the fragment's own player-state observer does. */
internal val AudioFiltersFragment.previewHandler: AudioFiltersViewModel
    get() = getViewModel() as AudioFiltersViewModel

internal fun AudioFiltersViewModel.handle(state: PlayerViewState) = onPlayerStateChanged(state)

/** Mode 15: the save-preset window's name input (the window's first view). */
internal fun AudioFiltersFragment.requireBinding(): SavePresetWindow = saveUserPresetWindow
internal val SavePresetWindow.savePresetLayout: GroupViewBinding
    get() = binding
internal val GroupViewBinding.nameInput: View
    get() = firstView

/**
 * Mode 3's hand-off after a filter class is chosen.
 * Behaviour not shown by any caller: the fragment's state observers redraw the list; nothing else is done.
 */
internal fun AudioFiltersFragment.Companion.onAudioFilterClassSelected(fragment: AudioFiltersFragment) {}

/**
 * The default mode's interaction lock while the name editor's keyboard shows.
 * Behaviour not shown by any caller: no file shows what is locked, so both do nothing.
 */
internal fun AudioFiltersFragment.lockInteraction(animate: Boolean) {}
internal fun AudioFiltersFragment.unlockInteraction() {}

/**
 * Mode 0 is DispatchRunnable 27's action for the Closed export state: the export windows close, as the title and
 * frame-fit panes close theirs on Closed (first-commit TitleEditLambda 0, VeldaDexCallback 0).
 */
internal val AudioFiltersFragment.playbackHandlerLazy: Lazy<ExportDestinationsView>
    get() = exportDestinationsWindow
internal fun ExportDestinationsView.release() = dismissPopup()
internal val AudioFiltersFragment.playbackSessionLazy: Lazy<ExportInfoWindow>
    get() = exportInfoWindow
internal fun ExportInfoWindow.reset() = dismissWithCloseHandler()

/** The default mode's effect points go to the player as its keyframes (PlayerViewModel.setKeyframes). */
internal fun PlayerViewModel.updateEffectPoints(effectPoints: app.model.EffectPoints?) = setKeyframes(effectPoints)
