package app.settings2

import app.settings.HideEvent
import app.settings.PipetteEvent
import app.settings.SettingsTarget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/*
 * SettingsViewModel's launch blocks: each runs one of the view model's suspend extension jobs on the
 * view model's scope (as SettingsDialogJobs.kt does for the dialogs). The continuation argument is the
 * launch's (null from the callers).
 */

/** Auto-save toggle: loads the projects list for the delete-projects dialog ([loadDuplicateProjects]). */
class LoadDuplicateProjects(
    private val isEnabled: Boolean,
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadDuplicateProjects(isEnabled)
}

/** The cleanup observePreferences starts when no frame-rate confirmation is pending ([runCleanupOnMain]). */
class RunCleanupOnMain(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runCleanupOnMain()
}

/** Loads the cleanup data into the state ([applyCleanupData]). */
class ApplyCleanupData(
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyCleanupData()
}

/**
 * Collector of the shared pipette holder's events (kind 1, the only one used). The settings window's
 * pipette is the project background color one (ReadHelpSettingsJob shows it with SettingsTarget.HelpSettings):
 * a hide aimed at it closes the pipette and takes its color, when one was picked, as the background color.
 */
class SettingsAction(
    private val viewModel: SettingsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val event = value as PipetteEvent
        if (event is HideEvent && event.targetPipette == SettingsTarget.HelpSettings) {
            val state = viewModel.getCurrentValue()
            viewModel.updateState(
                state.copy(
                    isPipetteSelectionVisible = false,
                    backgroundColor = event.color ?: state.projectBackgroundColor,
                )
            )
        }
    }
}

/** The placeholder project (Project.getEmptyProject's id) that the delete-projects list leaves out. */
const val DEFAULT_PROJECT_ID = 0L

/** State update by a change of the current state (the extension jobs' `updateState { copy(..) }`). */
fun SettingsViewModel.updateState(change: ViewState.() -> ViewState) = updateState(getCurrentValue().change())

/**
 * The cleanup runCleanupOnMain finishes when the settings window closes: the project-related settings go
 * to the current project (SyncProjectSettingsTask, which nothing else runs; observePreferences skips it
 * while a frame-rate change waits for its confirmation).
 */
suspend fun SettingsViewModel.delayLowpassListener() = SyncProjectSettingsTask(this).run()

/**
 * The project update SyncProjectSettingsTask runs with the settings' values, under the argument names it
 * gives: app.playback.UpdateProjectParamsCoroutine's update as a block.
 */
fun UpdateProjectParamsCoroutine(
    frameRate: com.pelnodor.luma.domain.entity.FrameRateType?,
    aspectRatio: com.pelnodor.luma.domain.entity.AspectRatioType?,
    colorSpace: com.pelnodor.luma.domain.entity.ColorSpaceType?,
    backgroundColor: Int?,
    projectInteractor: app.playback.ProjectInteractor,
    duckStartTime: Float?,
    duckStartDuration: Float?,
    duckEndTime: Float?,
    duckEndDuration: Float?,
    duckVolume: Float?,
    duckThreshold: Float?,
): suspend CoroutineScope.() -> Unit = {
    app.playback.UpdateProjectParamsCoroutine(
        frameRate, aspectRatio, colorSpace, backgroundColor, projectInteractor,
        duckStartTime, duckStartDuration, duckEndTime, duckEndDuration, duckVolume, duckThreshold
    ).update()
}

/** The context the settings jobs launch on: the serialized settings dispatcher. */
fun SettingsViewModel.launchContext(): kotlin.coroutines.CoroutineContext = dispatcher

/** Frame-rate change confirmed in its dialog (MultiActionClickListener 0): [startFrameRateChange]. */
class FrameRateCoroutine(
    private val viewModel: SettingsViewModel,
    private val frameRateType: com.pelnodor.luma.domain.entity.FrameRateType,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startFrameRateChange(frameRateType)
}

/** The view model's scope under the name the frame-rate change launches on (StartFrameRateChange). */
val SettingsViewModel.viewModelScope: CoroutineScope get() = scope

/**
 * The open project at [frameRateType]: the repository duplicates it at that rate and selects the
 * duplicate (ProjectRepository.getProjectIdAndSize -> ProjectCacheRepository.duplicateProject), which
 * ApplyFrameRateChange then reads back for its completed dialog.
 */
suspend fun app.playback.ProjectInteractor.loadProjectForFrameRate(frameRateType: com.pelnodor.luma.domain.entity.FrameRateType) {
    // The pair is the open project's id and its duplicate's: the duplicate is opened in its place.
    val ids = projectRepository.getProjectIdAndSize(frameRateType) ?: return
    refreshProject(ids.second)
    projectFlow.first { it.id == ids.second }
}

/**
 * A frame rate picked for the open project (the window's project frame rate selector): a rate other than
 * the project's asks for confirmation (ConfirmChangeFrameRateDialogHandler), as the change makes a copy.
 */
fun SettingsViewModel.requestProjectFrameRate(frameRateType: com.pelnodor.luma.domain.entity.FrameRateType?) {
    val state = getCurrentValue()
    if (frameRateType == null || !state.hasSelectedProject || frameRateType == state.projectFrameRate) return
    updateState(state.copy(
        confirmChangeFrameRateDialogState = com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState.Opened(frameRateType),
    ))
}
