/*
 * Builds an adjusted deep copy of the project, then exports it and saves it in two separate
 * launches.
 */
package app.storyline

import kotlinx.coroutines.launch

/** Exports and saves a snapshot of the current project before leaving the editor. */
suspend fun StoryLineViewModel.saveProjectBeforeExitImpl(clearAllSelection: Boolean) {
    val snapshot = project.deepCopy().also { p ->
        p.scaleFactor = state.projectScaleFactor
        p.playHeadPositionSec = playHead
        if (clearAllSelection) p.clearSelections()
    }
    // This export and the save below are launched on different contexts, so their order is not
    // fixed.
    scope.launch(dispatcherFlow.value) { exportProjectFile(snapshot) }

    // This value is read before either launch and written back after the save, replacing whatever
    // the live project then holds.
    val originalDate = project.modified
    scope.launch(projectState) {
        projectInteractor.saveProject(
            project = snapshot,
            source = "StoryLineViewModel::saveCurrentProjectBeforeExit",
            immediateSave = true,
        )
        project.modified = originalDate
    }
}
