package app.storyline

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.media3.CleanupRepository
import app.playback.ProjectInteractor
import app.repository.CleanupRepositoryContract
import app.scene.SceneLayout
import app.scene.SceneTypeState
import app.sync.IntValueEmitter3
import app.sync.IntValueEmitter5
import app.sync.SettingsKeys
import com.pelnodor.luma.domain.entity.SceneType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.first
import android.view.View
import app.luma.sorting.StorylineTrackView
import app.scene.SelectionMode
import app.timeline2.TrackEditor
import app.timeline2.getUpdateSelectedFlow
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MultiSelectInsertCorrectData
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment

/*
 * The names the storyline's first-commit jobs (CollectProjectContinuation, ResetLayoutContinuation,
 * UpdateSceneTypeJob ...) call, each handed on to the build's member doing that work.
 */

/** The auto-cleanup switch (the flag [CleanupRepositoryContract.setCleanupEnabled] writes: task A). */
fun CleanupRepositoryContract.getCleanupEnabled(): Flow<Boolean> = getCleanupTaskA()

/** A collector writing each clip style id into the storyline's state. */
fun StoryLineViewModel.clipStyleCollector(): ClipStyleCollector = ClipStyleCollector(this)

/** With [isEnabled], the current project is collected once into [collector]. */
@Suppress("UNCHECKED_CAST")
suspend fun ProjectInteractor.collectProject(isEnabled: Boolean, collector: FlowCollector<*>) {
    if (isEnabled) projectFlow.take(1).collect(collector as FlowCollector<Any?>)
}

/** The settings store behind the help-and-settings repository. */
val CleanupRepositoryContract.helpSettingsStore: SettingsKeys get() = (this as CleanupRepository).helpSettingsStore

private val layoutChangedKey = booleanPreferencesKey("PREFERENCES_LAYOUT_CHANGED")

/** Stores whether the user changed the screen's layout. */
suspend fun SettingsKeys.setLayoutChanged(value: Boolean) {
    preferences.edit { it[layoutChangedKey] = value }
}

/** [StoryLineViewModel.refreshLayout] without an orientation switch. */
fun StoryLineViewModel.refreshLayout() = refreshLayout(false)

/** Stores the portrait scene type id (as the editor's SceneFlowCollector does). */
@Suppress("UNCHECKED_CAST")
suspend fun CleanupRepositoryContract.setPortraitSceneType(id: Int) {
    helpSettingsStore.preferences.edit(IntValueEmitter5(id, null) as suspend (MutablePreferences) -> Unit)
}

/** Stores the landscape scene type id (as the editor's SceneFlowCollector does). */
@Suppress("UNCHECKED_CAST")
suspend fun CleanupRepositoryContract.setLandscapeSceneType(id: Int) {
    helpSettingsStore.preferences.edit(IntValueEmitter3(id, null) as suspend (MutablePreferences) -> Unit)
}

fun SceneTypeState.copy(
    landscapeSceneType: SceneType = this.landscapeSceneType,
    portraitSceneType: SceneType = this.portraitSceneType,
): SceneTypeState = SceneTypeState(landscapeSceneType, portraitSceneType)

/** The layout the storyline shows now (the scene a scene change starts from). */
val ViewState.selectedSceneIndex: SceneLayout get() = timeLineLayoutScheme

/** A scene change is sent to the screen as an event (as [StoryLineViewModel.updateSceneLayout] sends it). */
fun StoryLineViewModel.onSceneChanged(event: ChangeSceneAction) = sendEvent(event)

// ---- clip inserts (InsertAssetsIntoProject, PlaceClipsContinuation) ----

/** [block] edits a copy of the open project, which is then saved under [tag] as one undo step. */
suspend fun ProjectInteractor.transformProjectWithDefaults(tag: String, block: suspend (Project) -> Unit) =
    transformProjectWithDefaults(debugLabel = tag) { project -> block(project); project }

/** The storyline's clip editor. */
val StoryLineViewModel.storylineEditor: TrackEditor get() = projectOperationManager

/**
 * [assets] (each with its track level) placed at [playheadMs] on the track of [target] (the basis track without one),
 * as TrackEditor.getInsertCorrectData + addAssetList; [anchor] is the clip they are placed against.
 */
@Suppress("UNUSED_PARAMETER")
fun TrackEditor.insertAssetsAtPlayhead(
    assets: List<Pair<Int, MediaAsset>>, project: Project, target: MediaAsset?, anchor: MediaAsset?, playheadMs: Long,
    insertMode: Int, isAudioMuted: Boolean, firstClipFocusedId: Int,
) {
    val first = assets.firstOrNull()?.second ?: return
    val level = target?.let { t -> project.trackList.firstOrNull { track -> track.assetList.any { it.id == t.id } }?.level } ?: 0
    val placed = getInsertCorrectData(project, first, playheadMs, level, level, assets, null, false, true, true)
    addAssetList(project, placed, anchor, updateSelected = true)
}

/** The project's clips, in track order (the last is the last one inserted on the highest track). */
val Project.sceneList: List<MediaAsset> get() = allClips

/** The storyline state changes an insert asks for: the clip at an index of the project selected, the selection mode. */
sealed interface ViewStateChanges {
    data class UpdateSelectedSceneIndex(val index: Int) : ViewStateChanges
    data class ImmediatelyUpdateSelectionMode(val mode: SelectionMode) : ViewStateChanges
}

/** [changes] applied to this state, which becomes the storyline's state. */
context(viewModel: StoryLineViewModel)
fun ViewState.add(vararg changes: ViewStateChanges) {
    val result = changes.fold(this) { state, change ->
        when (change) {
            is ViewStateChanges.UpdateSelectedSceneIndex -> state.copy(selectedAsset = state.project?.allClips?.getOrNull(change.index))
            is ViewStateChanges.ImmediatelyUpdateSelectionMode -> state.copy(selectMode = change.mode)
        }
    }
    viewModel.setState(result)
}

/** The setting whether inserted clips are selected (read once). */
suspend fun StoryLineViewModel.isLooping(): Boolean = helpAndSettingsRepo.getUpdateSelectedFlow().first()

/** The clip editor's inserter: the editor itself. */
val TrackEditor.assetInserter: TrackEditor get() = this

/** [src] and [assets] take the project's frame rate before they are placed (as TrackEditor.insertAssets does). */
fun TrackEditor.insertAssets(project: Project, src: MediaAsset, assets: List<Pair<Int, MediaAsset>>): Project = project.also { p ->
    (listOf(src) + assets.map { it.second }).forEach { it.projectFrameRate = p.frameRateType }
}

/** The drop position and the clips placed there (TrackEditor.getInsertCorrectData, as the drag's createAssetPair). */
@Suppress("UNUSED_PARAMETER")
fun TrackEditor.placeClipInProject(
    refProject: Project, src: MediaAsset, offsetX: Long, yInt: Int, startInt: Int, listForFiltering: List<Pair<Int, MediaAsset>>,
    addMultiSelect: MultiSelectInsertCorrectData, negativeClick: Boolean, useHead: Boolean, assetSimilar: MediaAsset?,
    appVersion: Any?,
): Pair<Long, List<Pair<AddedAssetInfo, MediaAsset>>> = offsetX to getInsertCorrectData(
    refProject, src, offsetX, yInt, startInt, listForFiltering, addMultiSelect, negativeClick, useHead, true
)

/** The play head moved by a clip placement: the player seeks there. */
@Suppress("UNUSED_PARAMETER")
class SettingsPrefMapper(val normaliseVolume: Boolean, val enforceAdded: StoryLineViewModel, val exportProject: MediaAsset) {
    operator fun invoke(positionMs: Long, project: Project) = enforceAdded.seekTo(positionMs, app.flow.ExactSeekAction())
}

// ---- the storyline's project load (LoadStorylineContainer) ----

/** The tracks view laid out again for the new project. */
@Suppress("UNUSED_PARAMETER")
fun View.updateProject(project: Project, trackMap: Map<Int, StorylineTrackView>) = requestLayout()

/** The timeline scrolls up to the end of the open project. */
fun StorylineFragment.updateTouchScrollable() {
    binding?.scrollContainer?.endTimePositionSec = viewModel.getDurationSec()
}
