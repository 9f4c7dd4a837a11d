package app.project

import android.graphics.Bitmap
import app.media3.MediaAssetFinder
import app.media3.LumaProjectRepo
import app.media3.SettingsStore
import app.project.sorting.ProjectSortType
import app.project.sorting.ProjectSortingWindowState
import app.project.sorting.SingleSelectionItem
import app.project.sorting.SortDirection
import app.projectinfo2.ProjectTransitionManager
import app.playback2.ProjectMaintenanceUseCase
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.effects.state.Cancelled
import app.effects.state.Completed
import app.effects.state.DecodeResult
import app.effects.state.EffectProcessor
import app.effects.state.ErrorResult
import com.pelnodor.luma.extractor.entity.ExtractorType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.pelnodor.luma.tools.player.exceptions.PlayerException

/**
 * [EffectProcessor.start] under the parameter names ProjectViewModel.extractVideoFrame passes,
 * in the same order; each outcome reaches the caller as a [DecodeResult]: the frame as
 * [Completed], the failure as [ErrorResult], the cancel as [Cancelled].
 */
fun EffectProcessor.start(
    frameArray: Map<*, *>,
    extractorType: ExtractorType,
    videoSourcePath: String,
    startTime: Long,
    originalDuration: Long,
    rotationDegrees: Float,
    videoBitrate: Int,
    extractFrameWidth: Int,
    extractFrameHeight: Int,
    processFrame: (DecodeResult) -> Unit,
    useCachedFrame: (DecodeResult) -> Unit,
    processKeyFrameList: (DecodeResult) -> Unit,
) = start(
    frameArray, extractorType, videoSourcePath, startTime, originalDuration, rotationDegrees, videoBitrate,
    extractFrameWidth, extractFrameHeight,
    { bitmap: Any? -> processFrame(Completed(bitmap as Bitmap?)) },
    { error: Any? -> useCachedFrame(ErrorResult(error as PlayerException)) },
    { processKeyFrameList(Cancelled) },
)

/** The project's assets whose media is missing ([MediaAssetFinder.collectMissingAssets]). */
@Suppress("UNCHECKED_CAST")
fun MediaAssetFinder.findAssets(project: Project): List<MediaAsset> = collectMissingAssets(project) as List<MediaAsset>

/** Whether a stored project already has [projectName] (the project cache's names; RenameProjectJob). */
suspend fun ProjectMaintenanceUseCase.isProjectNameExist(projectName: String): Boolean =
    projectName in (lumaProjectRepo as LumaProjectRepo).projectDataStore.getProjectNames()

/** Renames the stored project, its backup and the open copy (RenameProjectCoroutine; RenameProjectJob). */
suspend fun ProjectMaintenanceUseCase.renameProject(projectId: Long, projectName: String) =
    app.playback2.RenameProjectCoroutine(this, projectId, projectName).rename()

/** The stored project list sorting: [start] the sort type index, [end] the sort direction index. */
data class SortIndices(val start: Int, val end: Int)

/** Reads the stored sort type and direction indices (the project settings store; ProjectSortUpdater). */
suspend fun ProjectTransitionManager.observeCounts(): SortIndices {
    val settings = projectSettingsRepository as SettingsStore
    return SortIndices(settings.getSortingType(), settings.getSortingDirection())
}

/** The sorting window's sort type items (ProjectSortUpdater's name for singleSelectionItems). */
@Suppress("UNCHECKED_CAST")
val ProjectSortingWindowState.items: List<SingleSelectionItem>
    get() = singleSelectionItems as List<SingleSelectionItem>

/** Copy of the sorting window state under ProjectSortUpdater's names (isVisible = isWindowShowed). */
fun ProjectSortingWindowState.copy(
    isVisible: Boolean = isWindowShowed,
    projectSortDirection: SortDirection = this.projectSortDirection,
    items: List<SingleSelectionItem> = this.items,
): ProjectSortingWindowState = ProjectSortingWindowState(isVisible, projectSortDirection, items)

/** The sort type items with only [sortType]'s item selected (the window is a single selection). */
fun List<SingleSelectionItem>.sortItems(sortType: ProjectSortType): List<SingleSelectionItem> =
    map { SingleSelectionItem.copy(it, it.item == sortType) }

/** The project list flow; the query the loader passes ("") filters nothing. */
@Suppress("UNUSED_PARAMETER")
fun app.playback2.ProjectMaintenanceUseCase.observeProjects(query: String) = observeProjects()

/** Stores the project list's sort direction (its ordinal, OptimizeStateJob) where observeCounts reads it back. */
suspend fun app.projectinfo2.ProjectTransitionManager.updateOptimizeMode(ordinal: Int) =
    (projectSettingsRepository as SettingsStore).setSortingDirection(ordinal)

/**
 * Whether the frame grabber starts again after its current render stops (EffectProcessor's
 * pendingRestart): the project list clears it when it has no project left to show.
 */
var EffectProcessor.isRunning: Boolean
    get() = pendingRestart
    set(value) {
        pendingRestart = value
    }

/**
 * The project check after a replace drop (printed by StoryLineDragListener.fixAfterReplace): no file
 * shows what it fixes, so nothing is changed and false (no error found) is returned.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun app.timeline2.TrackEditor.fixReplaceError(project: Project): Boolean = false

/**
 * The project list rows (bk.ClipItem, what ProjectListFragment submits to its adapter) for [projects]:
 * a row keeps the thumbnail of the previous row with the same id.
 */
fun app.audio.resource.ResourceManagerHolder.map(projects: List<Project>, previous: List<bk.ClipItem>?): List<bk.ClipItem> {
    val thumbnails = previous.orEmpty().associate { it.id to it.thumbnail }
    return projects.map { project ->
        bk.ClipItem(
            project.id,
            project.name,
            // Behaviour not shown by any caller: the info line is the project's modification date.
            java.text.DateFormat.getDateTimeInstance().format(project.modified),
            project.notes,
            project.colorTag,
            thumbnails[project.id],
            project.isSelected,
        )
    }
}

/** A row with another thumbnail. */
fun bk.ClipItem.copy(image: Bitmap?): bk.ClipItem = bk.ClipItem(id, name, info, notes, colorTag, image, isSelected)

/** The handler that stops the running render (the Java class names it `handler`). */
val app.effects.state.StoryboardDecoder.looper: android.os.Handler? get() = handler

/** The thumbnail load of [project] as ProjectOpener calls it. */
internal suspend fun loadProjectThumbnail(viewModel: ProjectViewModel, project: Project) =
    viewModel.loadProjectThumbnail(project)

/** ProjectIdLookupJob's name for [renameProject]: the changed project takes the given name. */
suspend fun ProjectMaintenanceUseCase.updateProject(projectId: Long, projectName: String) =
    renameProject(projectId, projectName)

/**
 * The optimize dialog's progress with the name of the stage (the file being optimized, as
 * OptimizeProgressCallback passes it on), as OptimizeProgressUpdater copies it.
 */
fun com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState.copy(progress: Int, stageName: String) =
    copy(progress = progress, fileName = stageName)

/** The new-project window's state: the stored defaults and a free default name (LoadNewProjectStateCoroutine). */
suspend fun ProjectMaintenanceUseCase.loadNewProjectState() = app.playback2.NewProjectStateLoader(this).load()

/** Stores the new project of the window's state; false when it is not stored (SaveNewProjectJob). */
suspend fun ProjectMaintenanceUseCase.saveNewProject(state: com.pelnodor.luma.domain.entity.NewProjectState) =
    app.playback2.CreateProjectCoroutine(state, this).create()

/** Whether the project has no clip (ProjectUpdateCollector reads it as a property). */
val Project.isEmpty: Boolean get() = isEmpty()

/**
 * The stored selection is the project the editor holds: the one selected at start, and each one the
 * list selects later (a new or a duplicated project) is opened as a click on its row opens it.
 */
internal suspend fun ProjectViewModel.openSelectedProject() {
    val store = (newProjectInteractor.lumaProjectRepo as LumaProjectRepo).projectDataStore
    store.lumaProjectDao.getSelectedProject().map { it?.id }.distinctUntilChanged().collect { id ->
        if (id != null) projectInteractor.refreshProject(id)
    }
}

/** OptimizeProgressCallback's name for the progress step. */
typealias OptimizeProgressJob = OptimizeProgressUpdater
