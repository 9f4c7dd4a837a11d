/*
 * Gives Kotlin callers of the Java ProjectListViewState a named-argument copy and a no-argument
 * initial state. Every copy parameter defaults to the receiver's current value, so a caller names
 * only the fields it changes. The first group of values goes positionally into the state's
 * constructor, and the twelve extras values go into a new ProjectListExtras. Both argument lists
 * must keep the declaration order of their targets. Most of these values are Booleans, so two
 * swapped ones would still compile. The initial state starts with isLoading true, changedProjectId
 * -1L, empty lists, sets and map, and every window and dialog closed.
 */
package app.project

import android.graphics.Point
import app.project.sorting.ProjectSortingWindowState
import app.projects2.ProjectListPlayerState
import com.pelnodor.luma.domain.entity.NewLumaProjectWindowState
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.helpsettings.UploadProjectCompleteDialogState
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNotesState
import com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState
import com.pelnodor.luma.domain.entity.project.warning.CompleteMissingMediaDialogState

/** Copy of [ProjectListViewState] with the named fields replaced, for the Kotlin callers (ProjectListViewState is Java; its static copy takes bit masks). */
fun ProjectListViewState.copy(
    isResumed: Boolean = this.isResumed,
    displaySize: Point? = this.displaySize,
    project: Project? = this.project,
    selectedProjectColorTag: ColorTag? = this.selectedProjectColorTag,
    projectBeforeEdit: Project? = this.projectBeforeEdit,
    isLoading: Boolean = this.isLoading,
    isOpenTracks: Boolean = this.isOpenTracks,
    isShowSearch: Boolean = this.isShowSearch,
    isKeyboardVisible: Boolean = this.isKeyboardVisible,
    projectListPlayerState: ProjectListPlayerState? = this.projectListPlayerState,
    projectList: List<*>? = this.projectList,
    simpleProjectListModels: List<*>? = this.simpleProjectListModels,
    projectListImageMap: Map<*, *>? = this.projectListImageMap,
    noImageProjectIds: Set<*>? = this.noImageProjectIds,
    shouldRefreshImageProjectIds: Set<*>? = this.shouldRefreshImageProjectIds,
    projectSortingWindowState: ProjectSortingWindowState? = this.projectSortingWindowState,
    newLumaProjectWindowState: NewLumaProjectWindowState? = this.newLumaProjectWindowState,
    deleteProjectDialogState: DeleteProjectDialogState? = this.deleteProjectDialogState,
    isOptimizeProjectDialogOpen: Boolean = this.isOptimizeProjectDialogOpen,
    isOptimizing: Boolean = this.isOptimizing,
    optimizeProgressDialogState: OptimizeProgressDialogState? = this.optimizeProgressDialogState,
    projectNotExistsWindowState: ProjectNotExistsWindowState? = this.projectNotExistsWindowState,
    editProjectNameState: EditProjectNameState? = this.editProjectNameState,
    isShowCreateFirstProjectText: Boolean = this.isShowCreateFirstProjectText,
    changedProjectId: Long = this.changedProjectId,
    renameProjectName: String? = this.renameProjectName,
    renameProjectNotes: String? = this.renameProjectNotes,
    newProjectName: String? = this.newProjectName,
    editProjectNotesState: EditProjectNotesState? = this.editProjectNotesState,
    uploadProjectCompleteDialogState: UploadProjectCompleteDialogState? = this.uploadProjectCompleteDialogState,
    isHelpAndSettingsWindowOpen: Boolean = this.isHelpAndSettingsWindowOpen,
    isDeviceMissingMediaDialogOpen: Boolean = this.isDeviceMissingMediaDialogOpen,
    isExternalMissingMediaDialogOpen: Boolean = this.isExternalMissingMediaDialogOpen,
    isSearchMissingMediaDialogOpen: Boolean = this.isSearchMissingMediaDialogOpen,
    completeMissingMediaDialogState: CompleteMissingMediaDialogState? = this.completeMissingMediaDialogState,
    tryMissingMediaSearch: Boolean = this.tryMissingMediaSearch,
    tryOpenExternalMissingMediaDialog: Boolean = this.tryOpenExternalMissingMediaDialog,
    shouldScrollToSelectedProject: Boolean = this.shouldScrollToSelectedProject,
    isDragging: Boolean = extras.isDragging,
    isShowNoInternetAlert: Boolean = extras.isShowNoInternetAlert,
    isEditProjectVisible: Boolean = extras.isEditProjectVisible,
    wizardEnabled: Boolean = extras.wizardEnabled,
    isShowChangelogFromOtherReasons: Boolean = extras.isShowChangelogFromOtherReasons,
    isShowChangelogFromTheme: Boolean = extras.isShowChangelogFromTheme,
    isShowChangelogFromSettings: Boolean = extras.isShowChangelogFromSettings,
    metadataVisibility: Boolean = extras.metadataVisibility,
    isShowProgressContainer: Set<Long> = extras.isShowProgressContainer,
    isExportAllowed: Boolean = extras.isExportAllowed,
    isInitialLoadDone: Boolean = extras.isInitialLoadDone,
    isSyncingFilters: Boolean = extras.isSyncingFilters,
): ProjectListViewState = ProjectListViewState(
    isResumed, displaySize, project, selectedProjectColorTag, projectBeforeEdit, isLoading, isOpenTracks, isShowSearch, isKeyboardVisible, projectListPlayerState, projectList, simpleProjectListModels, projectListImageMap, noImageProjectIds, shouldRefreshImageProjectIds, projectSortingWindowState, newLumaProjectWindowState, deleteProjectDialogState, isOptimizeProjectDialogOpen, isOptimizing, optimizeProgressDialogState, projectNotExistsWindowState, editProjectNameState, isShowCreateFirstProjectText, changedProjectId, renameProjectName, renameProjectNotes, newProjectName, editProjectNotesState, uploadProjectCompleteDialogState, isHelpAndSettingsWindowOpen, isDeviceMissingMediaDialogOpen, isExternalMissingMediaDialogOpen, isSearchMissingMediaDialogOpen, completeMissingMediaDialogState, tryMissingMediaSearch, tryOpenExternalMissingMediaDialog, shouldScrollToSelectedProject
).also {
    // The state's constructor takes none of the extras fields, so they are attached to the new
    // state after it is built. A fresh ProjectListExtras is made on every copy, even when no
    // extras argument was given. Because it is a data class, it still compares equal to the
    // receiver's extras in that case. For example, state.copy(isSyncingFilters = true) keeps the
    // other eleven extras values from state and sets only isSyncingFilters. The receiver's own
    // extras object is not touched, since its fields are all val.
    it.extras = ProjectListExtras(
        isDragging, isShowNoInternetAlert, isEditProjectVisible, wizardEnabled, isShowChangelogFromOtherReasons,
        isShowChangelogFromTheme, isShowChangelogFromSettings, metadataVisibility, isShowProgressContainer,
        isExportAllowed, isInitialLoadDone, isSyncingFilters
    )
}

/** The project list's state before anything is loaded: no project, empty lists, every window and dialog closed. */
fun ProjectListViewState(): ProjectListViewState = ProjectListViewState(
    false, Point(), null, null, null, true, false, false, false, ProjectListPlayerState.ProjectList,
    emptyList<Project>(), emptyList<Any>(), emptyMap<Long, Any>(), emptySet<Long>(), emptySet<Long>(),
    ProjectSortingWindowState(), NewLumaProjectWindowState.Close, DeleteProjectDialogState.Closed, false, false,
    OptimizeProgressDialogState(), ProjectNotExistsWindowState.Closed, EditProjectNameState.Closed, false, -1L,
    null, null, "", EditProjectNotesState.Closed, UploadProjectCompleteDialogState.Closed, false, false, false, false,
    CompleteMissingMediaDialogState.Closed, false, false, false
)
