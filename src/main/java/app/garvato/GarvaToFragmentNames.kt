package app.garvato

import app.clip.GraphicType
import app.clip.ViewState
import app.clip.copy
import app.di2.AppComponent
import app.obvidor.VeldaDexViewState
import app.obvidor.copy
import app.player.PlaybackController
import app.player4.PlayerViewModel
import app.player4.PlayerViewState
import app.player4.copy
import app.title.copy
import app.player4.editorTab
import app.player4.player
import app.ui.controls.EditorKind
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import javax.inject.Provider
import luma.media.PlaybackSpeed
import player.VideoPlayer
import app.frame.ThumbnailGrabber as ThumbsGrabber

/*
 * Names the clip editor fragment reads on the player, VeldaDex, clip and title states, each handing on
 * to the member that does the work.
 */

/** The playback of the player state (PlayerViewState.playback). */
val PlayerViewState.currentPlayback: VideoPlayer? get() = player

/** The command channel of a playback: its controller, whose send() handles one command. */
val VideoPlayer.commands: PlaybackController get() = actionDispatcher

/** The player screen's editor tab (getEditorTab()). */
val PlayerViewModel.editorTab: EditorKind get() = currentValue.editorTab

fun PlayerViewModel.pausePlayback() = pause()

/** The effect points (keyframe markers) the player shows; null clears them. */
fun PlayerViewModel.setMarkerList(value: app.model.EffectPoints?) = setKeyframes(value)

/** Sets the playback speed mode whose factor is [speed] (1 = Normal) on the playback and in the state. */
fun PlayerViewModel.setPlaybackSpeed(speed: Float) {
    val mode = PlaybackSpeed.values().firstOrNull { it.speedFactor == speed } ?: PlaybackSpeed.Normal
    getPlayer()?.setPlayType(mode)
    setViewState(currentValue.copy(playbackSpeedMode = mode))
}

/**
 * Called with false when the clip editor closes. The player state has no proxy-required flag and no
 * caller shows what it held, so this records nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun PlayerViewModel.setProxyRequired(required: Boolean) {
}

/** The frame thumbnails the clip editor grabs (PlayerViewState.frameThumbMap), cleared when it closes. */
fun PlayerViewState.copy(assetCache: Map<Any?, Any?>): PlayerViewState = copy(frameThumbMap = assetCache)

/**
 * Whether the grabber restarts after the stop message it is sent (ThumbnailGrabber.restartPending: the
 * grabber itself sets it before its own stop message; the clip editor clears it to stop for good).
 */
var ThumbsGrabber.isActive: Boolean
    get() = restartPending
    set(value) { restartPending = value }

/**
 * The clip editor's reset of the VeldaDex state when it closes: each named value is the state's default
 * (no fit reset, fit to frame, a new transformation, no clips, view states or thumbnails).
 */
fun VeldaDexViewState.copy(
    hasChanges: Boolean,
    selectedAsset: Effect.Transformation?,
    isFitToFrame: Boolean,
    assets: List<*>,
    keyPoints: List<*>,
    thumbnails: List<*>
): VeldaDexViewState = copy(
    isModified = hasChanges,
    transformation = selectedAsset ?: Effect.Transformation(),
    fitModeType = if (isFitToFrame) FitModeType.Fit else defaultFitModeType,
    mediaAssets = assets,
    transformationStates = keyPoints,
    veldaDexItems = thumbnails.filterIsInstance<app.model.transform.VeldaDexThumbModel>()
)

/**
 * The clip editor's reset of its own state when its view goes: the nullable equalizer values (the
 * graphic EQ and the two height fractions, which nothing else sets) are cleared with the graphic type.
 */
fun ViewState.copy(
    selectedChromaKeyColor: AudioFilter.GraphicEQ?,
    chromaKeyParams: Float?,
    graphicType: GraphicType,
    isKeyFramesMode: Float?
): ViewState = copy(
    audioEQFilter = selectedChromaKeyColor,
    audioEqualizerHeightFraction = chromaKeyParams,
    graphicType = graphicType,
    oscillogramHeightFraction = isKeyFramesMode
)

/** An equalizer filter is there (the audio panel shows its marker level only then). */
fun AudioFilter.GraphicEQ?.isNotEmpty(): Boolean = this != null

/** The tooltip view model's provider, which the fragment only checks is provided. */
val AppComponent.tooltipManagerProvider: Provider<*>
    get() = viewModelProviders.getValue(app.tooltip.TooltipViewModel::class.java)

/*
 * The audio filter state's two graphic EQ rules of the fragment's colorGroup (the group GarvaToCallback
 * case 10 dispatches AudioFilterViewState to): the clip's graphic EQ filter goes to the clip editor's
 * state with its graph type (GraphicEqUpdater); the expanded equalizer only while the editor is resumed
 * (GraphicEqConditionalUpdater). Both handlers and both property references are this package's, unused
 * under any other name.
 */
val PipetteKey: GraphicEQAudioFilterProperty get() = GraphicEQAudioFilterProperty.INSTANCE

typealias PipetteHandler = GraphicEqUpdater

val PickerColorKey: CurrentExpandedEqualizerProperty get() = CurrentExpandedEqualizerProperty.INSTANCE

typealias PickerColorHandler = GraphicEqConditionalUpdater

/**
 * Leaving the clip editor ends title text editing (onDestroyView): the title state's flag for it is
 * isResumed (guess: the only editing flag of app.title.ViewState besides the windows).
 */
fun app.title.ViewState.copy(isTextEditing: Boolean): app.title.ViewState = copy(isResumed = isTextEditing)
