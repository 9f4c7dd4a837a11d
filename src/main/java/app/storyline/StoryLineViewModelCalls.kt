package app.storyline

import app.datastore.AspectRatioSource
import app.media2.MediaInfoStore
import app.media3.CleanupRepository
import app.player2.AudioEncoder2
import app.player2.RecordingController
import app.repository.CleanupRepositoryContract
import app.scene.SceneLayout
import app.scene.SceneLayoutFactory
import app.timeline2.CheckProjectState
import app.timeline2.TrackEditor
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.CopiedMediaAsset
import com.pelnodor.luma.domain.entity.CopiedEffects
import com.pelnodor.luma.domain.entity.CopyPasteCategories
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import luma.media.PlaybackSpeed

/*
 * The names StoryLineViewModel gives to members of the classes it is built with, for what those
 * classes have. Where no file shows a behaviour, the plainest one the view model's use allows is
 * written and said so.
 */

// ---- settings flows ----

/** The settings store as the clip-default collectors name it (ObserveClipsAction, ObserveTracksAction, ObserveTrackListAction). */
val StoryLineViewModel.cleanupRepository: CleanupRepository get() = helpAndSettingsRepo as CleanupRepository

/** The clip style setting (PreferenceFlowCollector case 9, an id) as ClipStyleCollector turns it into a ClipStyle. */
val CleanupRepositoryContract.clipStyleFlow: Flow<ClipStyle>
    get() = AspectRatioSource((this as CleanupRepository).helpSettingsStore.preferences.data, 9)
        .map { ClipStyle.fromId((it as Number).toInt()) }

/** The seek-to-selected-clip setting (PreferenceFlowCollector case 24, true until set), for StorylineActionHandler case 4. */
val CleanupRepositoryContract.seekToSelectedClipFlow: Flow<Any?>
    get() = AspectRatioSource((this as CleanupRepository).helpSettingsStore.preferences.data, 24)

/** The ripple-main-track setting (PreferenceFlowCollector case 23, true until set), for StorylineActionHandler case 8. */
val CleanupRepositoryContract.rippleMainTrackFlow: Flow<Any?>
    get() = AspectRatioSource((this as CleanupRepository).helpSettingsStore.preferences.data, 23)

/** No setting holds a playback speed (the player's OnPlayTypeChanged sets it, StorylineCallback2 kind 26): nothing is emitted. */
val CleanupRepositoryContract.playbackSpeedFlow: Flow<PlaybackSpeed> get() = emptyFlow()

/** No setting holds whether the project list is empty: nothing is emitted, the state keeps its value. */
val CleanupRepositoryContract.projectListEmptyFlow: Flow<Boolean> get() = emptyFlow()

/** The recorder reports no amplitude stream (RecordingController has none): nothing is emitted. */
val RecordingController.amplitudeFlow: Flow<Int> get() = emptyFlow()

/** The media library reports no download progress stream: nothing is emitted. */
val app.continuation.MediaLibraryInteractor.downloadingProgressFlow: Flow<Int> get() = emptyFlow()

/** The media info store has no change stream: nothing is emitted. */
val MediaInfoStore.mediaInfoFlow: Flow<Any?> get() = emptyFlow()

// ---- recorder ----

/** The recording thread: the recorder's audio encoder, which loops on its own handler. */
val RecordingController.recordThread: AudioEncoder2? get() = audioEncoder

val AudioEncoder2.handler: android.os.Handler? get() = loopHandler

/** Called when recording stops with no encoder thread. */
@Suppress("UNCHECKED_CAST")
val RecordingController.onStopListener: (() -> Any?)? get() = onStopped as (() -> Any?)?

// ---- view state ----

/**
 * The options panel is the short storyline button panel; the timeline expanded is the storyline
 * being resized (isResizing), no file shows another field for it.
 */
fun ViewState.copy(
    isOptionsPanelVisible: Boolean = shortStorylinePanelVisible,
    isTimelineExpanded: Boolean = isResizing,
): ViewState = copy(shortStorylinePanelVisible = isOptionsPanelVisible, isResizing = isTimelineExpanded)

/** The landscape layout of the current landscape scene type. */
val ViewState.landscapeSceneLayout: SceneLayout
    get() = SceneLayoutFactory.getLandscapeLayout(projectAspectRatio, currentSceneTypeState.landscape)

/** The portrait layout of the current portrait scene type. */
val ViewState.portraitSceneLayout: SceneLayout
    get() = SceneLayoutFactory.getPortraitLayout(projectAspectRatio, currentSceneTypeState.portrait)

/** A voice-over kept or dropped: the all-tracks volume is enabled (not muted) or muted. */
fun AllTracksVolumeState.copy(isEnabled: Boolean): AllTracksVolumeState = copy(isMuted = !isEnabled)

// ---- project checks and edits ----

/** The project's errors are fixed (ProjectTimelineEditor.fixProjectErrors); a forced check also removes empty space. */
fun CheckProjectState.check(project: Project, isForce: Boolean) {
    fixProjectErrors(project, isForce, true)
}

/** An asset's new version replaces the one with its id on every track. */
fun TrackEditor.updateAsset(project: Project, asset: MediaAsset, notify: Boolean) {
    StoryLineViewModel.replaceAsset(asset, project)
}

fun TrackEditor.updateMediaAsset(project: Project, asset: MediaAsset) {
    StoryLineViewModel.replaceAsset(asset, project)
}

/*
 * The operations below have no body in any file (the Java lambdas of the storyline do the
 * equivalent work on the view state themselves): they change nothing.
 */

/** The timeline is redrawn from the project flow; nothing to change in the project. */
fun TrackEditor.refreshTimeline(project: Project, isFullRefresh: Boolean, asset: MediaAsset?) {}

fun TrackEditor.prepareProject(project: Project, isForce: Boolean) {}


fun TrackEditor.refreshSelection(project: Project) {}

/** The removal under the argument name the sticker clean-up (saveProjectContinuation) passes: [TrackEditor.removeAssets]. */
fun TrackEditor.removeAssets(assets: List<MediaAsset>, project: Project) = removeAssets(removedAssetList = assets, project = project)

/** Reports an error of a storyline job (ReportErrorAction) through the error emitter: [channels.EventCollector.emitError]. */
fun channels.EventCollector.emit(error: Throwable) = emitError(error)

/** The frame rate under the name the transition replace (transitionReplaceCoroutine) passes: [MediaAsset.sealedCopy]'s projectFrameRate. */
fun MediaAsset.sealedCopy(frameRate: com.pelnodor.luma.domain.entity.FrameRateType?): MediaAsset = sealedCopy(projectFrameRate = frameRate)

/** [app.playback.ProjectInteractor.transformProjectWithDefaults] with the label first, as the storyline's jobs call it (SplitSelectedAssetsJob, PasteAttributesJob). */
suspend fun app.playback.ProjectInteractor.transformProject(debugLabel: String, transform: suspend (Project) -> Project?) =
    transformProjectWithDefaults(debugLabel, transform)

/** The split transform of SplitSelectedAssetsJob: the Java SplitAssetsCoroutine (its two Integers in order) run on the project. */
fun SplitAssetsTask(viewModel: StoryLineViewModel, currentTime: Int?, trackLevel: Int?): suspend (Project) -> Project? = { project ->
    SplitAssetsCoroutine(viewModel, currentTime, trackLevel, null).invoke(project, null) as Project?
}

/** The paste transform of PasteAttributesJob: the Java PasteAttributesCoroutine run on the project. */
fun PasteAttributesTask(assets: List<MediaAsset>, effects: CopiedEffects, categories: CopyPasteCategories, overwrite: Boolean): suspend (Project) -> Project? = { project ->
    PasteAttributesCoroutine(assets, effects, categories, overwrite, null).invoke(project, null) as Project?
}

// ---- clipboard (the clipboard window's copy, cut and paste; MediaAssetsHandler, StorylineCallback2 1) ----

/**
 * The copy of [assets] (also the first half of a cut, which then deletes them): the first-commit
 * CopiedAssetsCoroutine puts them on the storyline's clipboard (the state's copiedAssetList), each with
 * the level of its track. [isCut] is the flag MediaAssetsHandler passes (the clipboard window's
 * clearSelectionOnCopy): when set, the copied clips are unselected (DetectCopiedTrackSelectionJob).
 */
context(viewModel: StoryLineViewModel)
fun TrackEditor.copyAssets(assets: List<MediaAsset>, isCut: Boolean) {
    CopiedAssetsCoroutine(viewModel, assets, null, isCut).invoke(viewModel.scope, null)
}

/**
 * The paste of the clipboard's clips at the playhead: the first-commit [pasteCopiedAssets] on a copy of
 * the open project, saved as one undo step. The list holds the clipboard's entries (CopiedMediaAsset,
 * what CopiedAssetsCoroutine puts in the state and the clipboard window passes on), whatever the
 * declared type of the view model's parameter; [project] is the state's project, the interactor's
 * current one is used.
 */
context(viewModel: StoryLineViewModel)
suspend fun TrackEditor.pasteAssets(project: Project, assets: List<MediaAsset>) {
    @Suppress("UNCHECKED_CAST")
    val copied = assets as List<Any?> as List<CopiedMediaAsset>
    if (copied.isEmpty()) return
    viewModel.projectInteractor.transformProject("StoryLineViewModel::pasteMediaAssets") { copy ->
        pasteCopiedAssets(copy, copied, viewModel, viewModel.scope)
    }
}

/** The play head in milliseconds, where pasteCopiedAssets puts the clips: [StoryLineViewModel.getViewPosition]. */
val StoryLineViewModel.viewPosition: Long get() = getViewPosition()

/** The track editor under the name pasteCopiedAssets uses: [StoryLineViewModel.projectOperationManager]. */
val StoryLineViewModel.timelineEditor: TrackEditor get() = projectOperationManager

/** Whether the main track ripples (the ripple main track setting): the state's rippleMainTrack. */
val ViewState.isRippleMainTrack: Boolean get() = rippleMainTrack

/**
 * The pasted clips put on their tracks at their start positions. With the main track rippling, through
 * [TrackEditor.addAssetList] (on a basis track in insert mode the clips after the paste point move back);
 * without, through [TrackEditor.insertClips] (placed without splitting or shifting). The pasted copies
 * are unselected (pasteCopiedAssets clears isSelected), so the selection is not updated.
 */
fun TrackEditor.insertMediaAssets(project: Project, assets: List<Pair<AddedAssetInfo, MediaAsset>>, isRipple: Boolean) {
    if (isRipple) addAssetList(project, assets, updateSelected = false) else insertClips(assets, project)
}

/**
 * The option pasteCopiedAssets reads once and hands to [onAssetsPasted]. No setting of the store holds
 * it (no key, no settings switch in any file): it reads as off.
 */
fun CleanupRepositoryContract.getChainOptionsWhenCopyAssets(): Flow<Boolean> = flowOf(false)

/**
 * What the storyline does after a paste, told whether pasted clips overwrite others and the chain
 * option, is shown by no file (no body, no other caller, no string or event for it): nothing is done;
 * the pasted project reaches the storyline through the project flow.
 */
@Suppress("UNUSED_PARAMETER")
fun StoryLineViewModel.onAssetsPasted(hasAssetsToOverwrite: Boolean, isChainSelectedAssets: Boolean) {}
