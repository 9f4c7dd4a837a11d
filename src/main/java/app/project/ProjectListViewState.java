/*
 * Holds one immutable snapshot of the project list screen: the current and pre-edit project, the
 * list with its images and image-refresh sets, the search and keyboard flags, and the open state
 * of each dialog and window. Updates go through copy$default or copy, which merge an old snapshot
 * with new values under two keep-masks and then pass both snapshots to ProjectListExtras.carry.
 * equals compares every field plus extras, while hashCode and toString cover only the constructor
 * fields. Snapshots that differ only in extras are therefore unequal but hash alike.
 */
package app.project;

import android.graphics.Point;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.NewLumaProjectWindowState;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.helpsettings.UploadProjectCompleteDialogState;
import com.pelnodor.luma.domain.entity.project.color.ColorTag;
import com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState;
import com.pelnodor.luma.domain.entity.project.delete.DeleteProjectDialogState;
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState;
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNotesState;
import com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState;
import com.pelnodor.luma.domain.entity.project.warning.CompleteMissingMediaDialogState;

import app.filters.animation.CommonUtils;
import app.render.filter.FilterUtils;
import app.projects2.ProjectListPlayerState;
import app.project.sorting.ProjectSortingWindowState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProjectListViewState {
    /**
     * In copy$default, mask value 1 keeps this flag, and each later field takes the next power of
     * two in declaration order. The mask numbers given below are the values tested.
     */
    public final boolean isResumed;

    /**
     * Required: the constructor and copy$default both reject null, and hashCode calls hashCode on
     * it without a null guard. Mask value 2 keeps it.
     */
    public final Point displaySize;

    /**
     * May be null, because neither the constructor nor copy$default checks it. Mask value 4 keeps
     * it.
     */
    public final Project project;

    /**
     * Nullable like project; mask value 8 keeps it.
     */
    public final ColorTag selectedProjectColorTag;

    /**
     * Nullable; mask value 16 keeps it.
     */
    public final Project projectBeforeEdit;
    public final boolean isLoading;
    public final boolean isOpenTracks;
    public final boolean isShowSearch;
    public final boolean isKeyboardVisible;

    /**
     * Non-null; mask value 512 keeps it.
     */
    public final ProjectListPlayerState projectListPlayerState;

    /**
     * Raw, non-null list. equals goes through Intrinsics.areEqual and so through the list's own
     * equals, which means two distinct lists with equal elements match. Mask value 1024 keeps it.
     */
    public final List projectList;

    /**
     * Declared with ClipItem elements, but the constructor takes a raw List and copy$default takes
     * an ArrayList, so element types are not checked on entry. Mask value 2048 keeps it.
     */
    public final List<bk.ClipItem> simpleProjectListModels;

    /**
     * Non-null; its equality and hash come from the map itself. Mask value 4096 keeps it.
     */
    public final Map projectListImageMap;

    /**
     * Non-null set; mask value 8192 keeps it.
     */
    public final Set noImageProjectIds;

    /**
     * Non-null set; mask value 16384 keeps it.
     */
    public final Set shouldRefreshImageProjectIds;

    /**
     * Non-null; mask value 32768 (bit 15) keeps it.
     */
    public final ProjectSortingWindowState projectSortingWindowState;

    public final NewLumaProjectWindowState newLumaProjectWindowState;

    /**
     * Non-null; mask value 131072 keeps it.
     */
    public final DeleteProjectDialogState deleteProjectDialogState;
    public final boolean isOptimizeProjectDialogOpen;
    public final boolean isOptimizing;

    /**
     * Non-null; mask value 1048576 keeps it.
     */
    public final OptimizeProgressDialogState optimizeProgressDialogState;

    public final ProjectNotExistsWindowState projectNotExistsWindowState;

    /**
     * Non-null; mask value 4194304 keeps it.
     */
    public final EditProjectNameState editProjectNameState;
    public final boolean isShowCreateFirstProjectText;
    /**
     * The only long field. equals compares it with !=, and copy$default keeps it under mask value
     * 16777216 (bit 24).
     */
    public final long changedProjectId;

    /**
     * Nullable, unlike newProjectName; mask value 33554432 keeps it.
     */
    public final String renameProjectName;

    /**
     * Nullable; mask value 67108864 keeps it.
     */
    public final String renameProjectNotes;

    /**
     * Non-null: both the constructor and copy$default reject null. Mask value 134217728 keeps it.
     */
    public final String newProjectName;

    public final EditProjectNotesState editProjectNotesState;

    /**
     * The constructor accepts any UploadProjectCompleteDialogState, but copy$default only accepts
     * a Closed one as a new value. To keep a state of another kind through a copy, mask value
     * 536870912 must be set.
     */
    public final UploadProjectCompleteDialogState uploadProjectCompleteDialogState;
    public final boolean isHelpAndSettingsWindowOpen;
    /**
     * This is the last field covered by mask, under Integer.MIN_VALUE (bit 31).
     */
    public final boolean isDeviceMissingMediaDialogOpen;
    /**
     * This is the first field covered by mask2, under value 1. The five fields after it use mask2
     * values 2, 4, 8, 16 and 32.
     */
    public final boolean isExternalMissingMediaDialogOpen;
    public final boolean isSearchMissingMediaDialogOpen;

    public final CompleteMissingMediaDialogState completeMissingMediaDialogState;
    public final boolean tryMissingMediaSearch;
    public final boolean tryOpenExternalMissingMediaDialog;
    /**
     * This is the last field: mask2 value 32 keeps it, it is the final term of hashCode, and it is
     * the final check in equals.
     */
    public final boolean shouldScrollToSelectedProject;

    /**
     * The fields the Kotlin ProjectViewModel and its jobs set beyond the ones above (dragging,
     * alerts, changelog flags, ...): carried over by every copy and compared in equals.
     */
    public ProjectListExtras extras = ProjectListExtras.DEFAULT;

    /**
     * Rejects null for every reference argument except project, selectedProjectColorTag,
     * projectBeforeEdit, renameProjectName and renameProjectNotes. It stores each argument
     * reference as given. extras stays at ProjectListExtras.DEFAULT, so a state built directly
     * here does not take extras from any earlier state.
     */
    public ProjectListViewState(boolean isResumed, Point displaySize, Project project, ColorTag selectedProjectColorTag, Project projectBeforeEdit, boolean isLoading, boolean isOpenTracks, boolean isShowSearch, boolean isKeyboardVisible, ProjectListPlayerState projectListPlayerState, List projectList, List simpleProjectListModels, Map projectListImageMap, Set noImageProjectIds, Set shouldRefreshImageProjectIds, ProjectSortingWindowState projectSortingWindowState, NewLumaProjectWindowState newLumaProjectWindowState, DeleteProjectDialogState deleteProjectDialogState, boolean isOptimizeProjectDialogOpen, boolean isOptimizing, OptimizeProgressDialogState optimizeProgressDialogState, ProjectNotExistsWindowState projectNotExistsWindowState, EditProjectNameState editProjectNameState, boolean isShowCreateFirstProjectText, long changedProjectId, String renameProjectName, String renameProjectNotes, String newProjectName, EditProjectNotesState editProjectNotesState, UploadProjectCompleteDialogState uploadProjectCompleteDialogState, boolean isHelpAndSettingsWindowOpen, boolean isDeviceMissingMediaDialogOpen, boolean isExternalMissingMediaDialogOpen, boolean isSearchMissingMediaDialogOpen, CompleteMissingMediaDialogState completeMissingMediaDialogState, boolean tryMissingMediaSearch, boolean tryOpenExternalMissingMediaDialog, boolean shouldScrollToSelectedProject) {
        // All checks run before any field is assigned, so a null required argument throws a
        // NullPointerException naming that parameter before anything is stored.
        Intrinsics.checkNotNullParameter(displaySize, "displaySize");
        Intrinsics.checkNotNullParameter(projectListPlayerState, "projectListPlayerState");
        Intrinsics.checkNotNullParameter(projectList, "projectList");
        Intrinsics.checkNotNullParameter(simpleProjectListModels, "simpleProjectListModels");
        Intrinsics.checkNotNullParameter(projectListImageMap, "projectListImageMap");
        Intrinsics.checkNotNullParameter(noImageProjectIds, "noImageProjectIds");
        Intrinsics.checkNotNullParameter(shouldRefreshImageProjectIds, "shouldRefreshImageProjectIds");
        Intrinsics.checkNotNullParameter(projectSortingWindowState, "projectSortingWindowState");
        Intrinsics.checkNotNullParameter(newLumaProjectWindowState, "newLumaProjectWindowState");
        Intrinsics.checkNotNullParameter(deleteProjectDialogState, "deleteProjectDialogState");
        Intrinsics.checkNotNullParameter(optimizeProgressDialogState, "optimizeProgressDialogState");
        Intrinsics.checkNotNullParameter(projectNotExistsWindowState, "projectNotExistsWindowState");
        Intrinsics.checkNotNullParameter(editProjectNameState, "editProjectNameState");
        Intrinsics.checkNotNullParameter(newProjectName, "newProjectName");
        Intrinsics.checkNotNullParameter(editProjectNotesState, "editProjectNotesState");
        Intrinsics.checkNotNullParameter(uploadProjectCompleteDialogState, "uploadProjectCompleteDialogState");
        Intrinsics.checkNotNullParameter(completeMissingMediaDialogState, "completeMissingMediaDialogState");
        this.isResumed = isResumed;
        this.displaySize = displaySize;
        this.project = project;
        this.selectedProjectColorTag = selectedProjectColorTag;
        this.projectBeforeEdit = projectBeforeEdit;
        this.isLoading = isLoading;
        this.isOpenTracks = isOpenTracks;
        this.isShowSearch = isShowSearch;
        this.isKeyboardVisible = isKeyboardVisible;
        this.projectListPlayerState = projectListPlayerState;
        this.projectList = projectList;
        this.simpleProjectListModels = simpleProjectListModels;
        this.projectListImageMap = projectListImageMap;
        this.noImageProjectIds = noImageProjectIds;
        this.shouldRefreshImageProjectIds = shouldRefreshImageProjectIds;
        this.projectSortingWindowState = projectSortingWindowState;
        this.newLumaProjectWindowState = newLumaProjectWindowState;
        this.deleteProjectDialogState = deleteProjectDialogState;
        this.isOptimizeProjectDialogOpen = isOptimizeProjectDialogOpen;
        this.isOptimizing = isOptimizing;
        this.optimizeProgressDialogState = optimizeProgressDialogState;
        this.projectNotExistsWindowState = projectNotExistsWindowState;
        this.editProjectNameState = editProjectNameState;
        this.isShowCreateFirstProjectText = isShowCreateFirstProjectText;
        this.changedProjectId = changedProjectId;
        this.renameProjectName = renameProjectName;
        this.renameProjectNotes = renameProjectNotes;
        this.newProjectName = newProjectName;
        this.editProjectNotesState = editProjectNotesState;
        this.uploadProjectCompleteDialogState = uploadProjectCompleteDialogState;
        this.isHelpAndSettingsWindowOpen = isHelpAndSettingsWindowOpen;
        this.isDeviceMissingMediaDialogOpen = isDeviceMissingMediaDialogOpen;
        this.isExternalMissingMediaDialogOpen = isExternalMissingMediaDialogOpen;
        this.isSearchMissingMediaDialogOpen = isSearchMissingMediaDialogOpen;
        this.completeMissingMediaDialogState = completeMissingMediaDialogState;
        this.tryMissingMediaSearch = tryMissingMediaSearch;
        this.tryOpenExternalMissingMediaDialog = tryOpenExternalMissingMediaDialog;
        this.shouldScrollToSelectedProject = shouldScrollToSelectedProject;
    }

    // Each set bit in mask / mask2 keeps the current state's value instead of the passed one.
    public static ProjectListViewState copy$default(ProjectListViewState state, boolean isResumed, Point displaySize, Project project, ColorTag selectedProjectColorTag, Project projectBeforeEdit, boolean isLoading, boolean isOpenTracks, boolean isShowSearch, boolean isKeyboardVisible, ProjectListPlayerState projectListPlayerState, List projectList, ArrayList simpleProjectListModels, Map projectListImageMap, Set noImageProjectIds, Set shouldRefreshImageProjectIds, ProjectSortingWindowState projectSortingWindowState, NewLumaProjectWindowState newLumaProjectWindowState, DeleteProjectDialogState deleteProjectDialogState, boolean isOptimizeProjectDialogOpen, boolean isOptimizing, OptimizeProgressDialogState optimizeProgressDialogState, ProjectNotExistsWindowState projectNotExistsWindowState, EditProjectNameState editProjectNameState, boolean isShowCreateFirstProjectText, long changedProjectId, String renameProjectName, String renameProjectNotes, String newProjectName, EditProjectNotesState editProjectNotesState, UploadProjectCompleteDialogState.Closed uploadProjectCompleteDialogState, boolean isHelpAndSettingsWindowOpen, boolean isDeviceMissingMediaDialogOpen, boolean isExternalMissingMediaDialogOpen, boolean isSearchMissingMediaDialogOpen, CompleteMissingMediaDialogState completeMissingMediaDialogState, boolean tryMissingMediaSearch, boolean tryOpenExternalMissingMediaDialog, boolean shouldScrollToSelectedProject, int mask, int mask2) {
        // Each line picks state's value when its bit is set and the argument otherwise, so the
        // argument passed for a kept field is ignored. Example: mask = 1 | 32 = 33 with mask2 = 0
        // keeps isResumed and isLoading from state and takes every other field from the arguments.
        // mask = -1 with mask2 = 63 reproduces every field of state.
        boolean isResumedValue = (mask & 1) != 0 ? state.isResumed : isResumed;
        Point displaySizeValue = (mask & 2) != 0 ? state.displaySize : displaySize;
        Project projectValue = (mask & 4) != 0 ? state.project : project;
        ColorTag selectedProjectColorTagValue = (mask & 8) != 0 ? state.selectedProjectColorTag : selectedProjectColorTag;
        Project projectBeforeEditValue = (mask & 16) != 0 ? state.projectBeforeEdit : projectBeforeEdit;
        boolean isLoadingValue = (mask & 32) != 0 ? state.isLoading : isLoading;
        boolean isOpenTracksValue = (mask & 64) != 0 ? state.isOpenTracks : isOpenTracks;
        boolean isShowSearchValue = (mask & 128) != 0 ? state.isShowSearch : isShowSearch;
        boolean isKeyboardVisibleValue = (mask & 256) != 0 ? state.isKeyboardVisible : isKeyboardVisible;
        ProjectListPlayerState projectListPlayerStateValue = (mask & 512) != 0 ? state.projectListPlayerState : projectListPlayerState;
        List projectListValue = (mask & 1024) != 0 ? state.projectList : projectList;
        List simpleProjectListModelsValue = (mask & 2048) != 0 ? state.simpleProjectListModels : simpleProjectListModels;
        Map projectListImageMapValue = (mask & 4096) != 0 ? state.projectListImageMap : projectListImageMap;
        Set noImageProjectIdsValue = (mask & 8192) != 0 ? state.noImageProjectIds : noImageProjectIds;
        Set shouldRefreshImageProjectIdsValue = (mask & 16384) != 0 ? state.shouldRefreshImageProjectIds : shouldRefreshImageProjectIds;
        ProjectSortingWindowState projectSortingWindowStateValue = (32768 & mask) != 0 ? state.projectSortingWindowState : projectSortingWindowState;
        NewLumaProjectWindowState newLumaProjectWindowStateValue = (65536 & mask) != 0 ? state.newLumaProjectWindowState : newLumaProjectWindowState;
        DeleteProjectDialogState deleteProjectDialogStateValue = (131072 & mask) != 0 ? state.deleteProjectDialogState : deleteProjectDialogState;
        boolean isOptimizeProjectDialogOpenValue = (262144 & mask) != 0 ? state.isOptimizeProjectDialogOpen : isOptimizeProjectDialogOpen;
        boolean isOptimizingValue = (mask & 524288) != 0 ? state.isOptimizing : isOptimizing;
        OptimizeProgressDialogState optimizeProgressDialogStateValue = (1048576 & mask) != 0 ? state.optimizeProgressDialogState : optimizeProgressDialogState;
        ProjectNotExistsWindowState projectNotExistsWindowStateValue = (2097152 & mask) != 0 ? state.projectNotExistsWindowState : projectNotExistsWindowState;
        EditProjectNameState editProjectNameStateValue = (4194304 & mask) != 0 ? state.editProjectNameState : editProjectNameState;
        boolean isShowCreateFirstProjectTextValue = (8388608 & mask) != 0 ? state.isShowCreateFirstProjectText : isShowCreateFirstProjectText;
        long changedProjectIdValue = (16777216 & mask) != 0 ? state.changedProjectId : changedProjectId;
        String renameProjectNameValue = (33554432 & mask) != 0 ? state.renameProjectName : renameProjectName;
        String renameProjectNotesValue = (67108864 & mask) != 0 ? state.renameProjectNotes : renameProjectNotes;
        String newProjectNameValue = (134217728 & mask) != 0 ? state.newProjectName : newProjectName;
        EditProjectNotesState editProjectNotesStateValue = (268435456 & mask) != 0 ? state.editProjectNotesState : editProjectNotesState;
        UploadProjectCompleteDialogState uploadProjectCompleteDialogStateValue = (536870912 & mask) != 0 ? state.uploadProjectCompleteDialogState : uploadProjectCompleteDialogState;
        boolean isHelpAndSettingsWindowOpenValue = (1073741824 & mask) != 0 ? state.isHelpAndSettingsWindowOpen : isHelpAndSettingsWindowOpen;
        // Integer.MIN_VALUE is the sign bit, the 32nd and last flag in mask. That is why the
        // remaining six fields need a second mask.
        boolean isDeviceMissingMediaDialogOpenValue = (mask & Integer.MIN_VALUE) != 0 ? state.isDeviceMissingMediaDialogOpen : isDeviceMissingMediaDialogOpen;
        // mask2 continues from value 1, so the 38 constructor fields map onto 32 bits of mask plus
        // 6 bits of mask2.
        boolean isExternalMissingMediaDialogOpenValue = (mask2 & 1) != 0 ? state.isExternalMissingMediaDialogOpen : isExternalMissingMediaDialogOpen;
        boolean isSearchMissingMediaDialogOpenValue = (mask2 & 2) != 0 ? state.isSearchMissingMediaDialogOpen : isSearchMissingMediaDialogOpen;
        CompleteMissingMediaDialogState completeMissingMediaDialogStateValue = (mask2 & 4) != 0 ? state.completeMissingMediaDialogState : completeMissingMediaDialogState;
        boolean tryMissingMediaSearchValue = (mask2 & 8) != 0 ? state.tryMissingMediaSearch : tryMissingMediaSearch;
        boolean tryOpenExternalMissingMediaDialogValue = (mask2 & 16) != 0 ? state.tryOpenExternalMissingMediaDialog : tryOpenExternalMissingMediaDialog;
        boolean shouldScrollToSelectedProjectValue = (mask2 & 32) != 0 ? state.shouldScrollToSelectedProject : shouldScrollToSelectedProject;
        // When no bit is set, state has not yet been read, so this call is what throws a
        // NullPointerException on a null state before carry receives it.
        state.getClass();
        // The merged values are checked again because a cleared bit takes the argument. For
        // example, a mask without value 2 and a null displaySize fails here.
        Intrinsics.checkNotNullParameter(displaySizeValue, "displaySize");
        Intrinsics.checkNotNullParameter(projectListPlayerStateValue, "projectListPlayerState");
        Intrinsics.checkNotNullParameter(projectListValue, "projectList");
        Intrinsics.checkNotNullParameter(simpleProjectListModelsValue, "simpleProjectListModels");
        Intrinsics.checkNotNullParameter(projectListImageMapValue, "projectListImageMap");
        Intrinsics.checkNotNullParameter(noImageProjectIdsValue, "noImageProjectIds");
        Intrinsics.checkNotNullParameter(shouldRefreshImageProjectIdsValue, "shouldRefreshImageProjectIds");
        Intrinsics.checkNotNullParameter(projectSortingWindowStateValue, "projectSortingWindowState");
        Intrinsics.checkNotNullParameter(newLumaProjectWindowStateValue, "newLumaProjectWindowState");
        Intrinsics.checkNotNullParameter(deleteProjectDialogStateValue, "deleteProjectDialogState");
        Intrinsics.checkNotNullParameter(optimizeProgressDialogStateValue, "optimizeProgressDialogState");
        Intrinsics.checkNotNullParameter(projectNotExistsWindowStateValue, "projectNotExistsWindowState");
        Intrinsics.checkNotNullParameter(editProjectNameStateValue, "editProjectNameState");
        Intrinsics.checkNotNullParameter(newProjectNameValue, "newProjectName");
        Intrinsics.checkNotNullParameter(editProjectNotesStateValue, "editProjectNotesState");
        Intrinsics.checkNotNullParameter(uploadProjectCompleteDialogStateValue, "uploadProjectCompleteDialogState");
        Intrinsics.checkNotNullParameter(completeMissingMediaDialogStateValue, "completeMissingMediaDialogState");
        // The new instance starts with extras at DEFAULT. carry receives both the old and the new
        // state, so the result can get the old snapshot's extras rather than the default.
        return ProjectListExtras.carry(state, new ProjectListViewState(isResumedValue, displaySizeValue, projectValue, selectedProjectColorTagValue, projectBeforeEditValue, isLoadingValue, isOpenTracksValue, isShowSearchValue, isKeyboardVisibleValue, projectListPlayerStateValue, projectListValue, simpleProjectListModelsValue, projectListImageMapValue, noImageProjectIdsValue, shouldRefreshImageProjectIdsValue, projectSortingWindowStateValue, newLumaProjectWindowStateValue, deleteProjectDialogStateValue, isOptimizeProjectDialogOpenValue, isOptimizingValue, optimizeProgressDialogStateValue, projectNotExistsWindowStateValue, editProjectNameStateValue, isShowCreateFirstProjectTextValue, changedProjectIdValue, renameProjectNameValue, renameProjectNotesValue, newProjectNameValue, editProjectNotesStateValue, uploadProjectCompleteDialogStateValue, isHelpAndSettingsWindowOpenValue, isDeviceMissingMediaDialogOpenValue, isExternalMissingMediaDialogOpenValue, isSearchMissingMediaDialogOpenValue, completeMissingMediaDialogStateValue, tryMissingMediaSearchValue, tryOpenExternalMissingMediaDialogValue, shouldScrollToSelectedProjectValue));
    }

    /** copy$default under the name the decompiled callers use. */
    public static ProjectListViewState copy(ProjectListViewState state, boolean isResumed, Point displaySize, Project project, ColorTag selectedProjectColorTag, Project projectBeforeEdit, boolean isLoading, boolean isOpenTracks, boolean isShowSearch, boolean isKeyboardVisible, ProjectListPlayerState projectListPlayerState, List projectList, ArrayList simpleProjectListModels, Map projectListImageMap, Set noImageProjectIds, Set shouldRefreshImageProjectIds, ProjectSortingWindowState projectSortingWindowState, NewLumaProjectWindowState newLumaProjectWindowState, DeleteProjectDialogState deleteProjectDialogState, boolean isOptimizeProjectDialogOpen, boolean isOptimizing, OptimizeProgressDialogState optimizeProgressDialogState, ProjectNotExistsWindowState projectNotExistsWindowState, EditProjectNameState editProjectNameState, boolean isShowCreateFirstProjectText, long changedProjectId, String renameProjectName, String renameProjectNotes, String newProjectName, EditProjectNotesState editProjectNotesState, UploadProjectCompleteDialogState.Closed uploadProjectCompleteDialogState, boolean isHelpAndSettingsWindowOpen, boolean isDeviceMissingMediaDialogOpen, boolean isExternalMissingMediaDialogOpen, boolean isSearchMissingMediaDialogOpen, CompleteMissingMediaDialogState completeMissingMediaDialogState, boolean tryMissingMediaSearch, boolean tryOpenExternalMissingMediaDialog, boolean shouldScrollToSelectedProject, int mask, int mask2) {
        // Forwards every argument and both masks unchanged, so the bit layout described for
        // copy$default applies here as well.
        return copy$default(state, isResumed, displaySize, project, selectedProjectColorTag, projectBeforeEdit, isLoading, isOpenTracks, isShowSearch, isKeyboardVisible, projectListPlayerState, projectList, simpleProjectListModels, projectListImageMap, noImageProjectIds, shouldRefreshImageProjectIds, projectSortingWindowState, newLumaProjectWindowState, deleteProjectDialogState, isOptimizeProjectDialogOpen, isOptimizing, optimizeProgressDialogState, projectNotExistsWindowState, editProjectNameState, isShowCreateFirstProjectText, changedProjectId, renameProjectName, renameProjectNotes, newProjectName, editProjectNotesState, uploadProjectCompleteDialogState, isHelpAndSettingsWindowOpen, isDeviceMissingMediaDialogOpen, isExternalMissingMediaDialogOpen, isSearchMissingMediaDialogOpen, completeMissingMediaDialogState, tryMissingMediaSearch, tryOpenExternalMissingMediaDialog, shouldScrollToSelectedProject, mask, mask2);
    }

    /**
     * Checks fields in constructor order and returns false at the first mismatch. Primitives are
     * compared with != or ==. Other references use Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without any dereference.
        if (!(obj instanceof ProjectListViewState)) {
            return false;
        }
        ProjectListViewState other = (ProjectListViewState) obj;
        if (this.isResumed != other.isResumed) {
            return false;
        }
        // projectListPlayerState is compared by reference, not through Intrinsics.areEqual, which fits an enum
        // type like the one switched on in the switch-map classes.
        if (!Intrinsics.areEqual(this.displaySize, other.displaySize) || !Intrinsics.areEqual(this.project, other.project) || !Intrinsics.areEqual(this.selectedProjectColorTag, other.selectedProjectColorTag) || !Intrinsics.areEqual(this.projectBeforeEdit, other.projectBeforeEdit) || this.isLoading != other.isLoading || this.isOpenTracks != other.isOpenTracks || this.isShowSearch != other.isShowSearch || this.isKeyboardVisible != other.isKeyboardVisible || this.projectListPlayerState != other.projectListPlayerState || !Intrinsics.areEqual(this.projectList, other.projectList) || !Intrinsics.areEqual(this.simpleProjectListModels, other.simpleProjectListModels) || !Intrinsics.areEqual(this.projectListImageMap, other.projectListImageMap) || !Intrinsics.areEqual(this.noImageProjectIds, other.noImageProjectIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shouldRefreshImageProjectIds, other.shouldRefreshImageProjectIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.projectSortingWindowState, other.projectSortingWindowState) || !Intrinsics.areEqual(this.newLumaProjectWindowState, other.newLumaProjectWindowState) || !Intrinsics.areEqual(this.deleteProjectDialogState, other.deleteProjectDialogState) || this.isOptimizeProjectDialogOpen != other.isOptimizeProjectDialogOpen || this.isOptimizing != other.isOptimizing || !Intrinsics.areEqual(this.optimizeProgressDialogState, other.optimizeProgressDialogState) || !Intrinsics.areEqual(this.projectNotExistsWindowState, other.projectNotExistsWindowState) || !Intrinsics.areEqual(this.editProjectNameState, other.editProjectNameState) || this.isShowCreateFirstProjectText != other.isShowCreateFirstProjectText) {
            return false;
        }
        // Compares the raw long values, so two different ids are never treated as equal here.
        if (this.changedProjectId != other.changedProjectId) {
            return false;
        }
        // renameProjectName and renameProjectNotes may both be null, and areEqual counts that as a
        // match.
        if (!Intrinsics.areEqual(this.renameProjectName, other.renameProjectName) || !Intrinsics.areEqual(this.renameProjectNotes, other.renameProjectNotes) || !Intrinsics.areEqual(this.newProjectName, other.newProjectName) || !Intrinsics.areEqual(this.editProjectNotesState, other.editProjectNotesState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadProjectCompleteDialogState, other.uploadProjectCompleteDialogState) || this.isHelpAndSettingsWindowOpen != other.isHelpAndSettingsWindowOpen || this.isDeviceMissingMediaDialogOpen != other.isDeviceMissingMediaDialogOpen || this.isExternalMissingMediaDialogOpen != other.isExternalMissingMediaDialogOpen || this.isSearchMissingMediaDialogOpen != other.isSearchMissingMediaDialogOpen || !Intrinsics.areEqual(this.completeMissingMediaDialogState, other.completeMissingMediaDialogState) || this.tryMissingMediaSearch != other.tryMissingMediaSearch || this.tryOpenExternalMissingMediaDialog != other.tryOpenExternalMissingMediaDialog) {
            return false;
        }
        // extras is part of equality but not of hashCode. Equal states therefore still hash alike,
        // and states that differ only in extras share a hash.
        if (!Intrinsics.areEqual(this.extras, other.extras)) {
            return false;
        }
        // The last constructor field is compared only after extras has matched.
        return this.shouldScrollToSelectedProject == other.shouldScrollToSelectedProject;
    }

    /**
     * Folds each constructor field into result by adding its contribution and multiplying by 31,
     * in constructor order, and leaves extras out. The int arithmetic wraps on overflow, so the
     * result can be negative.
     */
    @Override
    public final int hashCode() {
        // Worked start: isResumed true gives 31 here. Then the displaySize hash is added and the
        // sum is multiplied by 31 again, and so on down the fields.
        int result = (this.isResumed ? 1 : 0) * 31;
        result = (this.displaySize.hashCode() + result) * 31;
        // Nullable fields add 0 when null, mirroring the null-tolerant Intrinsics.areEqual comparison in equals.
        result = (result + (this.project == null ? 0 : this.project.hashCode())) * 31;
        result = (result + (this.selectedProjectColorTag == null ? 0 : this.selectedProjectColorTag.hashCode())) * 31;
        result = (result + (this.projectBeforeEdit == null ? 0 : this.projectBeforeEdit.hashCode())) * 31;
        result = (result + (this.isLoading ? 1 : 0)) * 31;
        result = (result + (this.isOpenTracks ? 1 : 0)) * 31;
        result = (result + (this.isShowSearch ? 1 : 0)) * 31;
        result = (result + (this.isKeyboardVisible ? 1 : 0)) * 31;
        result = (this.projectListPlayerState.hashCode() + result) * 31;
        // The two lists are passed to FilterUtils.combineHash with the running result and 31,
        // instead of being folded inline.
        result = FilterUtils.combineHash(this.projectList, result, 31);
        result = FilterUtils.combineHash(this.simpleProjectListModels, result, 31);
        result = (this.projectListImageMap.hashCode() + result) * 31;
        result = (this.noImageProjectIds.hashCode() + result) * 31;
        result = (this.shouldRefreshImageProjectIds.hashCode() + result) * 31;
        result = (this.projectSortingWindowState.hashCode() + result) * 31;
        result = (this.newLumaProjectWindowState.hashCode() + result) * 31;
        result = (this.deleteProjectDialogState.hashCode() + result) * 31;
        result = (result + (this.isOptimizeProjectDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isOptimizing ? 1 : 0)) * 31;
        result = (this.optimizeProgressDialogState.hashCode() + result) * 31;
        result = (this.projectNotExistsWindowState.hashCode() + result) * 31;
        result = (this.editProjectNameState.hashCode() + result) * 31;
        result = (result + (this.isShowCreateFirstProjectText ? 1 : 0)) * 31;
        result = g6_2.b(this.changedProjectId, result, 31);
        result = (result + (this.renameProjectName == null ? 0 : this.renameProjectName.hashCode())) * 31;
        result = (result + (this.renameProjectNotes == null ? 0 : this.renameProjectNotes.hashCode())) * 31;
        // newProjectName is non-null and is passed to CommonUtils.combineHash with the running
        // result and 31, like the lists.
        result = CommonUtils.combineHash(this.newProjectName, result, 31);
        result = (this.editProjectNotesState.hashCode() + result) * 31;
        result = (this.uploadProjectCompleteDialogState.hashCode() + result) * 31;
        result = (result + (this.isHelpAndSettingsWindowOpen ? 1 : 0)) * 31;
        result = (result + (this.isDeviceMissingMediaDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isExternalMissingMediaDialogOpen ? 1 : 0)) * 31;
        result = (result + (this.isSearchMissingMediaDialogOpen ? 1 : 0)) * 31;
        result = (this.completeMissingMediaDialogState.hashCode() + result) * 31;
        result = (result + (this.tryMissingMediaSearch ? 1 : 0)) * 31;
        result = (result + (this.tryOpenExternalMissingMediaDialog ? 1 : 0)) * 31;
        // The final field is added without another multiplication by 31, so it changes only the
        // lowest term.
        return result + (this.shouldScrollToSelectedProject ? 1 : 0);
    }

    /**
     * Prints every constructor field as name=value in constructor order, inside ViewState(...),
     * leaving out extras. The label is the fixed text ViewState, not the class name.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewState(isResumed=");
        sb.append(this.isResumed);
        sb.append(", displaySize=");
        sb.append(this.displaySize);
        sb.append(", project=");
        sb.append(this.project);
        sb.append(", selectedProjectColorTag=");
        sb.append(this.selectedProjectColorTag);
        sb.append(", projectBeforeEdit=");
        sb.append(this.projectBeforeEdit);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isOpenTracks=");
        sb.append(this.isOpenTracks);
        sb.append(", isShowSearch=");
        sb.append(this.isShowSearch);
        sb.append(", isKeyboardVisible=");
        sb.append(this.isKeyboardVisible);
        sb.append(", projectListPlayerState=");
        sb.append(this.projectListPlayerState);
        sb.append(", projectList=");
        sb.append(this.projectList);
        sb.append(", simpleProjectListModels=");
        sb.append(this.simpleProjectListModels);
        sb.append(", projectListImageMap=");
        sb.append(this.projectListImageMap);
        sb.append(", noImageProjectIds=");
        sb.append(this.noImageProjectIds);
        sb.append(", shouldRefreshImageProjectIds=");
        sb.append(this.shouldRefreshImageProjectIds);
        sb.append(", projectSortingWindowState=");
        sb.append(this.projectSortingWindowState);
        sb.append(", newLumaProjectWindowState=");
        sb.append(this.newLumaProjectWindowState);
        sb.append(", deleteProjectDialogState=");
        sb.append(this.deleteProjectDialogState);
        sb.append(", isOptimizeProjectDialogOpen=");
        sb.append(this.isOptimizeProjectDialogOpen);
        sb.append(", isOptimizing=");
        sb.append(this.isOptimizing);
        sb.append(", optimizeProgressDialogState=");
        sb.append(this.optimizeProgressDialogState);
        sb.append(", projectNotExistsWindowState=");
        sb.append(this.projectNotExistsWindowState);
        sb.append(", editProjectNameState=");
        sb.append(this.editProjectNameState);
        sb.append(", isShowCreateFirstProjectText=");
        sb.append(this.isShowCreateFirstProjectText);
        sb.append(", changedProjectId=");
        sb.append(this.changedProjectId);
        sb.append(", renameProjectName=");
        sb.append(this.renameProjectName);
        sb.append(", renameProjectNotes=");
        sb.append(this.renameProjectNotes);
        sb.append(", newProjectName=");
        sb.append(this.newProjectName);
        sb.append(", editProjectNotesState=");
        sb.append(this.editProjectNotesState);
        sb.append(", uploadProjectCompleteDialogState=");
        sb.append(this.uploadProjectCompleteDialogState);
        sb.append(", isHelpAndSettingsWindowOpen=");
        sb.append(this.isHelpAndSettingsWindowOpen);
        sb.append(", isDeviceMissingMediaDialogOpen=");
        sb.append(this.isDeviceMissingMediaDialogOpen);
        sb.append(", isExternalMissingMediaDialogOpen=");
        sb.append(this.isExternalMissingMediaDialogOpen);
        sb.append(", isSearchMissingMediaDialogOpen=");
        sb.append(this.isSearchMissingMediaDialogOpen);
        sb.append(", completeMissingMediaDialogState=");
        sb.append(this.completeMissingMediaDialogState);
        sb.append(", tryMissingMediaSearch=");
        sb.append(this.tryMissingMediaSearch);
        sb.append(", tryOpenExternalMissingMediaDialog=");
        sb.append(this.tryOpenExternalMissingMediaDialog);
        sb.append(", shouldScrollToSelectedProject=");
        return g6_2.l(sb, this.shouldScrollToSelectedProject, ")");
    }
}
