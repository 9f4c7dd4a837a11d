/*
 * Carries many of the project list screen's one-argument callbacks in a single Function1 type,
 * with the branch chosen by the kind number given at construction, so ProjectListFragment can hand
 * differently configured instances to its state observers and click hooks. invoke casts its
 * argument to the type that kind expects. It then either handles it inline or forwards it to
 * onStateToggled for Boolean flags, onSearchTextChanged for text, or onProjectItemAction for list
 * items, and each helper switches on the same kind again. Most branches read a view model's
 * current state, copy it with a few fields replaced and push it back through setViewState, or show
 * and tear down dialogs and popups whose handles live in fragment fields. Branches that
 * dereference the fragment's binding assert it non-null, so they require the fragment's view to
 * exist when they run.
 */
package app.projectlist.bindings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;
import com.luma_touch.lumafusion.edu.R;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState;
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNameState;
import com.pelnodor.luma.domain.entity.project.edit.EditProjectNotesState;
import com.pelnodor.luma.domain.entity.project.optimize.OptimizeProgressDialogState;
import com.pelnodor.luma.domain.entity.warning.MissingMediaType;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import androidx.viewbinding.ViewBinding;
import app.ui.binding.DownloadingDialogBinding;
import app.ui.binding.OptimizeProgressBinding;
import app.ui.binding.ProjectListBinding;
import bindings.RenameDialogBinding;
import app.settings2.DialogButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import dialogsupport.InputDialogs;
import androidx.core.content.ContextCompat;
import lorlelia.LorleLiaWindow;
import app.exportimport.ExportViewModel;
import app.exportimport.SupportProjectUploadCoroutine;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.optimize.OptimizeProjectWindow;
import app.player4.PlayerViewModel;
import app.player4.PlayerViewState;
import app.player4.ProjectAction;
import app.player4.ShouldRefreshProjectImage;
import app.projects2.ProjectListPlayerState;
import app.export.ui.AudioSettingsPopup;
import app.export.ui.ExportDestinationsView;
import app.export.ui.ExportInfoWindow;
import popups.InputDialogStyle;
import app.export.ui.MovieSettingsView;
import app.export.ui.ShareExportWindow;
import bk.ClipItem;
import app.project.OptimizeStateJob;
import app.project.ProjectViewModel;
import app.project.ProjectListViewState;
import app.project.ProjectLoadJob;
import kotlin.Unit;
import app.effects.ui.StateUpdateRunnable;
import app.project.sorting.ProjectSortingView;
import app.project.sorting.ProjectSortingWindowState;
import app.project.sorting.SortDirection;
import app.viewmodel.StateViewModel;
import app.utils.DrawablesKt;
import uihelpers.RenameProjectDialogHolder;
import app.viewsort.MediaViewAndSortView;
import app.viewsort.ViewSortWindowState;

import java.util.Iterator;
import java.util.List;

/**
 * The arity of one is passed to Lambda so the object reports itself as a one-argument function.
 * Every branch of invoke returns Unit.INSTANCE, so callers get nothing back and only the side
 * effects on the fragment and its view models matter.
 */
public final class ProjectListFragmentLambda extends Lambda implements Function1 {
    /**
     * Fixed per instance and read by invoke and by all three helpers. The kind decides how the
     * argument is cast: for example, an instance built with 13 treats its argument as a
     * SortDirection. Any kind outside 0 to 28 falls to invoke's default branch and is read as an
     * EditProjectNotesState.
     */
    public final int kind;
    /**
     * Screen whose binding, view models, lazily held popups and dialog fields every branch reads
     * or writes. Dialog handles stored back into it let a later false or Closed value dismiss what
     * an earlier true or Opened value showed.
     */
    public final ProjectListFragment fragment;

    /**
     * The kind is not validated here; a value the switches do not list is only noticed when invoke
     * runs its default branch.
     */
    public ProjectListFragmentLambda(ProjectListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * If the runtime type of obj does not match what the kind expects, the cast throws
     * ClassCastException. Branches that call checkNotNullParameter reject null with an exception
     * before any state is touched, and Boolean branches throw on unboxing a null.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only the rename branch (kind 27) assigns this, to the dialog's error text view; it stays
        // null in every other branch.
        View view = null;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both forward the unboxed flag; onStateToggled switches on kind
                // again to pick the loading view or the action buttons.
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 1:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2:
                MissingMediaType missingMediaType = (MissingMediaType) obj;
                // Rejecting null here keeps a null value out of the enum switch below, which would
                // otherwise fail with its own NullPointerException.
                Intrinsics.checkNotNullParameter(missingMediaType, "missingMediaType");
                switch (missingMediaType) {
                    // Nothing is missing, so the pending project open goes straight on.
                    case AllMediaExists:
                        ProjectListFragment.continueOpeningProject(this.fragment);
                        break;
                    case Device:
                        // Device media is missing. When tryMissingMediaSearch is set, the open is
                        // held back: the list state is copied with the single argument passed as
                        // true switched on, and opening is left to whatever reacts to that flag.
                        // When the flag is clear, opening goes on as if all media existed.
                        if (((ProjectListViewState) ((ProjectViewModel) this.fragment.getViewModel()).getCurrentValue()).tryMissingMediaSearch) {
                            StateViewModel stateViewModel = (ProjectViewModel) this.fragment.getViewModel();
                            stateViewModel.setViewState(ProjectListViewState.copy$default((ProjectListViewState) stateViewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, true, false, false, null, false, false, false, Integer.MAX_VALUE, 63));
                            break;
                        }
                        ProjectListFragment.continueOpeningProject(this.fragment);
                        break;
                    case External:
                        // External media is missing. When tryOpenExternalMissingMediaDialog is
                        // set, the view model's setShowOnboarding is called and opening stops
                        // here; otherwise opening continues.
                        if (((ProjectListViewState) ((ProjectViewModel) this.fragment.getViewModel()).getCurrentValue()).tryOpenExternalMissingMediaDialog) {
                            ((ProjectViewModel) this.fragment.getViewModel()).setShowOnboarding();
                            break;
                        }
                        ProjectListFragment.continueOpeningProject(this.fragment);
                        break;
                    // Any other MissingMediaType does nothing, so the project is neither opened
                    // nor flagged.
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 3:
                // Kind 3 enables the project action button only for a real project. For example, a
                // null project or one whose isEmpty() is true leaves the button disabled, and any
                // other project enables it.
                Project project = (Project) obj;
                ViewBinding viewBindingHolder = this.fragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ProjectListBinding projectListBinding = (ProjectListBinding) viewBindingHolder;
                boolean z2 = true;
                if (project == null || project.isEmpty()) {
                    z2 = false;
                }
                projectListBinding.projectActionButton.setEnabled(z2);
                return Unit.INSTANCE;
            case 4:
                Context context = (Context) obj;
                // Kind 4 uses the Context only for the null check. It closes the five
                // export-related popups held by the fragment, each through its own dismiss method,
                // so none of them stays open over the project list.
                Intrinsics.checkNotNullParameter(context, "$this$checkIfFragmentAttached");
                ((ShareExportWindow) this.fragment.lazyDeleteHandler.getValue()).dismissSilently();
                ((ExportDestinationsView) this.fragment.lazyDuplicateHandler.getValue()).dismissPopup();
                ((MovieSettingsView) this.fragment.lazyHelpHandler.getValue()).dismissAndNotify();
                ((AudioSettingsPopup) this.fragment.lazyAlertHandler.getValue()).dismissAndReset();
                ((ExportInfoWindow) this.fragment.lazyPopupHandler.getValue()).dismissWithCloseHandler();
                return Unit.INSTANCE;
            case 5:
                onSearchTextChanged((String) obj);
                return Unit.INSTANCE;
            case 6:
                EditSourceState editSourceState = (EditSourceState) obj;
                Intrinsics.checkNotNullParameter(editSourceState, "state");
                // Kind 6 hides the import window when the edit-source state is closed or the
                // current import type is not ImportType.Project. Showing is deferred with post on
                // actionsContainer, so the StateUpdateRunnable runs on the UI thread after the
                // current frame's work, when the container has been laid out.
                if (editSourceState.isClosed() || !(this.fragment.getColorTagViewModel().getImportType() instanceof ImportType.Project)) {
                    ((LorleLiaWindow) this.fragment.lazyImportHandler.getValue()).hide();
                } else {
                    ProjectListBinding projectListBinding2 = (ProjectListBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(projectListBinding2);
                    projectListBinding2.actionsContainer.post(new StateUpdateRunnable(19, this.fragment, editSourceState));
                }
                return Unit.INSTANCE;
            case 7:
                ViewSortWindowState viewSortWindowState = (ViewSortWindowState) obj;
                Intrinsics.checkNotNullParameter(viewSortWindowState, "state");
                // Kind 7 is the view/sort counterpart of kind 6. It shows only when the window is
                // flagged open and the import type is a Project, posting through actionsContainer
                // for the same reason; in every other case it dismisses the sort view's popups.
                if (viewSortWindowState.isWindowOpened && (this.fragment.getColorTagViewModel().getImportType() instanceof ImportType.Project)) {
                    ProjectListBinding projectListBinding3 = (ProjectListBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(projectListBinding3);
                    projectListBinding3.actionsContainer.post(new StateUpdateRunnable(20, this.fragment, viewSortWindowState));
                } else {
                    ((MediaViewAndSortView) this.fragment.lazyColorTagHandler.getValue()).dismissPopups();
                }
                return Unit.INSTANCE;
            case 8:
                ProjectAction projectAction = (ProjectAction) obj;
                // Kind 8 reacts only to ShouldRefreshProjectImage and selects its project id;
                // every other ProjectAction is ignored.
                if (projectAction instanceof ShouldRefreshProjectImage) {
                    ((ProjectViewModel) this.fragment.getViewModel()).selectProject(((ShouldRefreshProjectImage) projectAction).projectId);
                }
                return Unit.INSTANCE;
            case 9:
                // Kinds 9, 10 and 11 share the ClipItem cast and differ only inside
                // onProjectItemAction.
                ClipItem clipItem = (ClipItem) obj;
                onProjectItemAction(clipItem);
                return Unit.INSTANCE;
            case 10:
                ClipItem clipItem2 = (ClipItem) obj;
                onProjectItemAction(clipItem2);
                return Unit.INSTANCE;
            case 11:
                ClipItem clipItem3 = (ClipItem) obj;
                onProjectItemAction(clipItem3);
                return Unit.INSTANCE;
            case 12:
                // Kind 12 switches between the single-project player and the project list. The
                // list view model is written only when the mode actually changes, so repeating the
                // same mode does not push a redundant state.
                ProjectListPlayerState projectListPlayerState = (ProjectListPlayerState) obj;
                Intrinsics.checkNotNullParameter(projectListPlayerState, "it");
                StateViewModel stateViewModel2 = (ProjectViewModel) this.fragment.getViewModel();
                if (projectListPlayerState != ((ProjectListViewState) stateViewModel2.getCurrentValue()).projectListPlayerState) {
                    switch (projectListPlayerState) {
                        // Project mode also passes the current project back in alongside the new
                        // mode, while ProjectList mode changes only the mode field.
                        case Project:
                            stateViewModel2.setViewState(ProjectListViewState.copy$default((ProjectListViewState) stateViewModel2.getCurrentValue(), false, null, null, null, ((ProjectListViewState) stateViewModel2.getCurrentValue()).project, false, false, false, false, projectListPlayerState, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -529, 63));
                            break;
                        case ProjectList:
                            stateViewModel2.setViewState(ProjectListViewState.copy$default((ProjectListViewState) stateViewModel2.getCurrentValue(), false, null, null, null, null, false, false, false, false, projectListPlayerState, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -513, 63));
                            break;
                        default:
                            break;
                    }
                }
                PlayerViewModel consolidationViewModel = this.fragment.getConsolidationViewModel();
                // The player view model always receives the mode, even when the list state did not
                // change, so both models stay in step; the masks open only that field and the insert button's
                // visibility (shown in Project mode, as the image preview's insert button).
                consolidationViewModel.setViewState(PlayerViewState.copy$default((PlayerViewState) consolidationViewModel.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, projectListPlayerState, false, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, projectListPlayerState == ProjectListPlayerState.Project, false, false, false, null, null, null, null, null, null, false, false, -4097, -1, -67108865, 63));
                // Selection preview follows the mode: true only for Project, false for
                // ProjectList.
                consolidationViewModel.updateSelectionPreview(projectListPlayerState == ProjectListPlayerState.Project);
                // When returning to the list, a non-zero shouldRefreshImageProjectId means one
                // project's image needs refreshing. That project is selected, and the player state
                // is then copied and written back. A zero id means no specific project is marked,
                // so the whole list is reloaded with refreshProjects.
                if (projectListPlayerState == ProjectListPlayerState.ProjectList) {
                    if (((PlayerViewState) this.fragment.getConsolidationViewModel().getCurrentValue()).shouldRefreshImageProjectId != 0L) {
                        ((ProjectViewModel) this.fragment.getViewModel()).selectProject(((PlayerViewState) this.fragment.getConsolidationViewModel().getCurrentValue()).shouldRefreshImageProjectId);
                        StateViewModel stateViewModel3 = this.fragment.getConsolidationViewModel();
                        stateViewModel3.setViewState(PlayerViewState.copy$default((PlayerViewState) stateViewModel3.getCurrentValue(), null, null, 0.0F, false, false, null, 0, null, null, null, false, null, 0L, false, null, false, false, false, null, null, false, false, false, false, false, false, null, false, 0L, null, null, 0L, null, null, false, null, null, null, null, null, false, false, false, false, null, false, null, null, 0.0F, 0L, 0L, null, null, false, false, null, null, false, null, null, false, false, null, null, null, null, null, null, null, false, null, 0, 0, false, false, false, null, null, 0, null, false, false, false, false, false, false, false, false, null, null, null, null, null, null, false, false, -1, -4194305, -1, 63));
                    } else {
                        ((ProjectViewModel) this.fragment.getViewModel()).refreshProjects();
                    }
                }
                return Unit.INSTANCE;
            case 13:
                // Kind 13 updates the sort button icon at once, then passes an OptimizeStateJob
                // for the new direction, together with the view model's IO context, to l3.R0.
                // Finally it stores the direction in the list state's projectSortingWindowState.
                SortDirection sortDirection = (SortDirection) obj;
                Intrinsics.checkNotNullParameter(sortDirection, "sortingDirection");
                ProjectListFragment.setIconDrawable(this.fragment, sortDirection);
                ProjectViewModel viewModel3 = (ProjectViewModel) this.fragment.getViewModel();
                l3.R0(viewModel3.coroutineScope, viewModel3.getIoContext(), null, new OptimizeStateJob(viewModel3, sortDirection, null), 2);
                // The sorting window state is copied with only the direction replaced, so the
                // window's other settings carry over into the new list state.
                ProjectListViewState restore2 = (ProjectListViewState) viewModel3.getCurrentValue();
                viewModel3.setViewState(ProjectListViewState.copy$default((ProjectListViewState) viewModel3.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, ProjectSortingWindowState.copy$default(restore2.projectSortingWindowState, sortDirection, null, 5), null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -32769, 63));
                return Unit.INSTANCE;
            case 14:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 15:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 16:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 17:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 18:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 19:
                // Kind 19 receives the rebuilt project list. The RecyclerView is hidden when the
                // list is empty and shown otherwise, and the list is handed to the adapter before
                // any scrolling is attempted.
                List<ClipItem> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "simpleProjectListModels");
                ProjectListFragment projectListFragment4 = this.fragment;
                ProjectListFragment.Companion companion4 = ProjectListFragment.Companion;
                ViewBinding viewBindingHolder2 = projectListFragment4.binding;
                Intrinsics.checkNotNull(viewBindingHolder2);
                View recyclerView = ((ProjectListBinding) viewBindingHolder2).rvProjectsList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvProjectsList");
                recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                this.fragment.projectAdapter.submitList(list);
                // Scrolling happens only when the list state asks for it. The search finds the
                // first selected item. For example, with items [a, b (selected), c] it stops at
                // index 1 and scrolls there; with no selected item it runs off the end, sets -1
                // and skips the scroll.
                if (((ProjectListViewState) ((ProjectViewModel) this.fragment.getViewModel()).getCurrentValue()).shouldScrollToSelectedProject) {
                    // Index of the first selected project, or -1 if none is selected
                    Iterator<ClipItem> it = list.iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i2 = -1;
                            break;
                        } else if (it.next().isSelected) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // -1 means nothing is selected, so the list stays where it is.
                    // setSortVisible(false) is still called afterwards, whether or not a position
                    // was found.
                    if (i2 != -1) {
                        ViewBinding viewBindingHolder3 = this.fragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder3);
                        ((ProjectListBinding) viewBindingHolder3).rvProjectsList.scrollToPosition(i2);
                    }
                    ((ProjectViewModel) this.fragment.getViewModel()).setSortVisible(false);
                }
                return Unit.INSTANCE;
            case 20:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 21:
                // Kind 21 shows the sorting popup through a zero-delay post on sortButton, so it
                // runs after the current frame's work with the button laid out as its anchor.
                // Hiding dismisses the ProjectSortingView popup obtained through the fragment's
                // first window delegate.
                ProjectSortingWindowState projectSortingWindowState = (ProjectSortingWindowState) obj;
                Intrinsics.checkNotNullParameter(projectSortingWindowState, "projectSortingWindowState");
                if (projectSortingWindowState.isWindowShowed) {
                    ProjectListBinding projectListBinding4 = (ProjectListBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(projectListBinding4);
                    projectListBinding4.sortButton.postDelayed(new StateUpdateRunnable(21, this.fragment, projectSortingWindowState), 0);
                } else {
                    // The same delegate slot, windowDelegates[0], must be used here as wherever
                    // the fragment creates the sorting view, otherwise a different view's popup
                    // would be dismissed.
                    ProjectListFragment projectListFragment5 = this.fragment;
                    ProjectListFragment.Companion companion5 = ProjectListFragment.Companion;
                    ((ProjectSortingView) projectListFragment5.importLauncher.getValue(projectListFragment5, ProjectListFragment.windowDelegates[0])).popupWindow.dismiss();
                }
                // Runs for both shown and hidden states, so the icon tracks the stored direction
                // even while the popup is closed.
                ProjectListFragment.setIconDrawable(this.fragment, projectSortingWindowState.projectSortDirection);
                return Unit.INSTANCE;
            case 22:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 23:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 24:
                onStateToggled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 25:
                // Kind 25 only refreshes the optimize progress view's title, file name and
                // progress bar. Showing and hiding that view are handled elsewhere, so updates can
                // arrive repeatedly while it is open.
                OptimizeProgressDialogState optimizeProgressDialogState = (OptimizeProgressDialogState) obj;
                Intrinsics.checkNotNullParameter(optimizeProgressDialogState, "optimizeProgressDialogState");
                OptimizeProgressBinding optimizeProgressBinding = (OptimizeProgressBinding) this.fragment.lazyOptimizeHandler.getValue();
                optimizeProgressBinding.titleText.setText(optimizeProgressDialogState.getTitle());
                optimizeProgressBinding.fileNameText.setText(optimizeProgressDialogState.getFileName());
                optimizeProgressBinding.progressBar.setProgress(optimizeProgressDialogState.getProgress());
                return Unit.INSTANCE;
            case 26:
                // Kind 26 shows the project-does-not-exist alert only while the fragment is
                // attached to an activity. A detached fragment shows nothing and leaves
                // colorTagDialog untouched.
                ProjectNotExistsWindowState projectNotExistsWindowState = (ProjectNotExistsWindowState) obj;
                Intrinsics.checkNotNullParameter(projectNotExistsWindowState, "projectNotExistsWindowState");
                if (projectNotExistsWindowState instanceof ProjectNotExistsWindowState.Opened) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder.setTitle(R.string.project_does_not_exist_dialog_title);
                        dialogBuilder.setMessage(R.string.project_does_not_exist_dialog_message);
                        // The OK button and the dismiss listener both report back to the fragment
                        // through kind-numbered listener classes, 9 and 8, which handle the
                        // dialog's outcome.
                        dialogBuilder.setPositiveButton(R.string.OK, new ProjectListButtonClickListener(this.fragment, 9));
                        dialogBuilder.setOnDismissListener(new ProjectListDismissListener(this.fragment, 8));
                        // Keeping the shown dialog in colorTagDialog lets a later Closed state
                        // dismiss it.
                        this.fragment.colorTagDialog = dialogBuilder.show();
                    }
                } else if (projectNotExistsWindowState instanceof ProjectNotExistsWindowState.Closed) {
                    AlertDialog colorTagDialog = this.fragment.colorTagDialog;
                    if (colorTagDialog != null) {
                        colorTagDialog.dismiss();
                    }
                    this.fragment.colorTagDialog = null;
                }
                return Unit.INSTANCE;
            case 27:
                // Kind 27 drives the rename dialog through three states: Open builds and shows it,
                // ProjectAlreadyExists marks the name as taken inside the open dialog, and Closed
                // dismisses it. The dialog's holder is kept in fragment.popupMenu between these
                // calls.
                EditProjectNameState editProjectNameState = (EditProjectNameState) obj;
                Intrinsics.checkNotNullParameter(editProjectNameState, "editProjectNameState");
                if (editProjectNameState instanceof EditProjectNameState.Open) {
                    RenameProjectDialogHolder renameProjectDialogHolder = new RenameProjectDialogHolder(this.fragment.requireContext());
                    String string = this.fragment.requireContext().getString(R.string.project_name_window_rename_project);
                    // The initial text is the renameProjectName held in the list state; a null
                    // name falls back to an empty input field instead of failing.
                    String str = ((ProjectListViewState) ((ProjectViewModel) this.fragment.getViewModel()).getCurrentValue()).renameProjectName;
                    String str2 = str == null ? "" : str;
                    // The confirm, text-change and cancel callbacks are bound to the fragment's
                    // view model with kinds 4, 5 and 18, so the dialog reports back to the view
                    // model rather than to this class.
                    ProjectListFunctionReference confirmReference = new ProjectListFunctionReference(this.fragment.getViewModel(), 4);
                    ProjectListFunctionReference projectListFunctionReference = new ProjectListFunctionReference(this.fragment.getViewModel(), 5);
                    ExportActionReference exportActionReference = new ExportActionReference(this.fragment.getViewModel(), 18);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(com.pelnodor\u2026me_window_rename_project)");
                    InputDialogStyle inputDialogStyle = InputDialogStyle.RENAME;
                    RenameDialogBinding renameDialogBinding = RenameDialogBinding.inflate(LayoutInflater.from((Context) renameProjectDialogHolder.context));
                    // The binding is inflated first and passed to showInputDialog, and the holder
                    // keeps both the dialog and that binding so the error branch below can reach
                    // the error text later.
                    renameProjectDialogHolder.dialog = InputDialogs.showInputDialog((Context) renameProjectDialogHolder.context, string, str2, renameDialogBinding, confirmReference, projectListFunctionReference, exportActionReference, 0, 0, 0, inputDialogStyle, 448);
                    renameProjectDialogHolder.binding = renameDialogBinding;
                    this.fragment.popupMenu = renameProjectDialogHolder;
                } else if (editProjectNameState instanceof EditProjectNameState.ProjectAlreadyExists) {
                    RenameProjectDialogHolder renameProjectDialogHolder3 = this.fragment.popupMenu;
                    if (renameProjectDialogHolder3 != null) {
                        RenameDialogBinding errorBinding = (RenameDialogBinding) renameProjectDialogHolder3.binding;
                        if (errorBinding != null) {
                            TextView errorText = (TextView) errorBinding.errorText;
                            if (errorText != null) {
                                errorText.setText(R.string.project_name_already_a_project_with_this_name);
                            }
                        }
                        RenameDialogBinding errorBinding2 = (RenameDialogBinding) renameProjectDialogHolder3.binding;
                        if (errorBinding2 != null) {
                            view = (TextView) errorBinding2.errorText;
                        }
                        if (view != null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (editProjectNameState instanceof EditProjectNameState.Closed) {
                    // Closed dismisses the dialog if present and clears both the holder's dialog
                    // and the fragment's holder reference, so the next Open builds a fresh dialog.
                    RenameProjectDialogHolder renameProjectDialogHolder4 = this.fragment.popupMenu;
                    if (renameProjectDialogHolder4 != null) {
                        AlertDialog renameDialog = (AlertDialog) renameProjectDialogHolder4.dialog;
                        if (renameDialog != null) {
                            renameDialog.dismiss();
                        }
                        renameProjectDialogHolder4.dialog = null;
                    }
                    this.fragment.popupMenu = null;
                }
                return Unit.INSTANCE;
            case 28:
                // Kind 28 stores the text in the list state through onSearchTextChanged's default
                // branch, while kind 5 sends it to the sorting view model instead.
                onSearchTextChanged((String) obj);
                return Unit.INSTANCE;
            default:
                // The default branch handles project notes. Open posts ProjectListTask kind 3 onto
                // the project list, but only when the fragment still has a binding; without a view
                // the request is dropped. Closed dismisses and clears the fragment's alertDialog.
                EditProjectNotesState editProjectNotesState = (EditProjectNotesState) obj;
                Intrinsics.checkNotNullParameter(editProjectNotesState, "editProjectNotesState");
                if (editProjectNotesState instanceof EditProjectNotesState.Open) {
                    if (this.fragment.hasBinding()) {
                        ViewBinding viewBindingHolder4 = this.fragment.binding;
                        Intrinsics.checkNotNull(viewBindingHolder4);
                        ((ProjectListBinding) viewBindingHolder4).rvProjectsList.post(new ProjectListTask(this.fragment, 3));
                    }
                } else if (editProjectNotesState instanceof EditProjectNotesState.Closed) {
                    AlertDialog alertDialog22 = this.fragment.alertDialog;
                    if (alertDialog22 != null) {
                        alertDialog22.dismiss();
                    }
                    this.fragment.alertDialog = null;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs only for kinds 9, 10 and 11 from invoke; any other kind reaching here would take the
     * notes branch.
     */
    public final void onProjectItemAction(ClipItem clipItem) {
        int i = this.kind;
        switch (i) {
            case 9:
                // Kind 9 handles a project tap. Playback is stopped first if running, so the
                // player is not left playing the old project, and then the item's id is passed to
                // the view model's refreshDebouncer.
                Intrinsics.checkNotNullParameter(clipItem, "it");
                ProjectListFragment.Companion companion = ProjectListFragment.Companion;
                if (this.fragment.getConsolidationViewModel().isPlaying()) {
                    this.fragment.getConsolidationViewModel().stopPlayback();
                }
                ((ProjectViewModel) this.fragment.getViewModel()).refreshDebouncer.invoke(Long.valueOf(clipItem.id));
                return;
            case 10:
                // Kind 10 opens renaming for one item by writing EditProjectNameState.Open, the
                // item's id and its current name into the list state in a single copy, so all
                // three change together. Invoke's kind 27 branch answers an Open state by building
                // the rename dialog.
                Intrinsics.checkNotNullParameter(clipItem, "projectListModel");
                StateViewModel stateViewModel = (ProjectViewModel) this.fragment.getViewModel();
                ProjectListViewState restore = (ProjectListViewState) stateViewModel.getCurrentValue();
                EditProjectNameState.Open open = EditProjectNameState.Open.INSTANCE;
                String name = clipItem.name;
                stateViewModel.setViewState(ProjectListViewState.copy$default(restore, false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, null, open, false, clipItem.id, name, null, null, null, null, false, false, false, false, null, false, false, false, -54525953, 63));
                return;
            default:
                // Kind 11, the default, opens notes editing in the same way: one copy stores
                // EditProjectNotesState.Open with the item's id and existing notes. Invoke's
                // default branch reacts to an Open notes state by posting the notes task.
                Intrinsics.checkNotNullParameter(clipItem, "projectListItem");
                StateViewModel stateViewModel2 = (ProjectViewModel) this.fragment.getViewModel();
                ProjectListViewState restore2 = (ProjectListViewState) stateViewModel2.getCurrentValue();
                EditProjectNotesState.Open openNotes = EditProjectNotesState.Open.INSTANCE;
                stateViewModel2.setViewState(ProjectListViewState.copy$default(restore2, false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, clipItem.id, null, clipItem.notes, null, openNotes, null, false, false, false, false, null, false, false, false, -352321537, 63));
                return;
        }
    }

    /**
     * Serves kinds 5 and 28, which both receive the search text; a null string is rejected before
     * either branch acts.
     */
    public final void onSearchTextChanged(String str) {
        int i = this.kind;
        switch (i) {
            // Kind 5 builds a SupportProjectUploadCoroutine for the text and passes it to l3.R0 on
            // the sorting view model's coroutineScope; unlike kind 13, no IO context is passed.
            case 5:
                Intrinsics.checkNotNullParameter(str, "it");
                ProjectListFragment.Companion companion = ProjectListFragment.Companion;
                ExportViewModel sortingViewModel = this.fragment.getSortingViewModel();
                SupportProjectUploadCoroutine uploadCoroutine = new SupportProjectUploadCoroutine(sortingViewModel, str, null);
                l3.R0(sortingViewModel.coroutineScope, null, null, uploadCoroutine, 3);
                return;
            default:
                // Kind 28, the default, copies the text into the project list state and leaves
                // every other field as it is.
                Intrinsics.checkNotNullParameter(str, "it");
                StateViewModel stateViewModel = (ProjectViewModel) this.fragment.getViewModel();
                stateViewModel.setViewState(ProjectListViewState.copy$default((ProjectListViewState) stateViewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, str, null, null, null, false, false, false, false, null, false, false, false, -67108865, 63));
                return;
        }
    }

    /**
     * Each kind here maps true and false onto a visible change, mostly show versus hide. A false
     * value cleans up whatever the matching true value left in the fragment.
     */
    public final void onStateToggled(final boolean z) {
        int i = this.kind;
        switch (i) {
            // Kind 0 drives the loading view. Showing goes through the fragment, while hiding only
            // sets loadingView to GONE and is skipped when that view is null.
            case 0:
                if (z) {
                    ProjectListFragment.Companion companion = ProjectListFragment.Companion;
                    this.fragment.showLoadingView();
                } else {
                    ProjectListFragment.Companion companion2 = ProjectListFragment.Companion;
                    View view = this.fragment.loadingView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
            case 1:
                // Kind 1 enables or disables both action buttons together, so they never differ.
                ViewBinding viewBindingHolder = this.fragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder);
                ((ProjectListBinding) viewBindingHolder).leftActionButton.setEnabled(z);
                ViewBinding viewBindingHolder2 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder2);
                ((ProjectListBinding) viewBindingHolder2).rightActionButton.setEnabled(z);
                return;
            // Kind 14 shows the unable-to-insert-clip alert when the fragment has an activity. The
            // dialog is stored in deleteDialog before show, so false can cancel it.
            case 14:
                final ProjectListFragment projectListFragment = this.fragment;
                if (z) {
                    ProjectListFragment.Companion companion3 = ProjectListFragment.Companion;
                    FragmentActivity activity = projectListFragment.getActivity();
                    if (activity != null) {
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder.setTitle(R.string.unable_to_insert_clip_dialog_title);
                        dialogBuilder.setMessage(R.string.unable_to_insert_clip_dialog_message);
                        dialogBuilder.setPositiveButton(R.string.OK, new ProjectListButtonClickListener(projectListFragment, 4));
                        dialogBuilder.setOnDismissListener(new ProjectListDismissListener(projectListFragment, 4));
                        (projectListFragment.deleteDialog = dialogBuilder.create()).show();
                    }
                } else if (!z) {
                    // cancel, unlike dismiss, also fires the dialog's cancel listener before
                    // dismissing. The field is cleared even when no dialog was stored.
                    Dialog deleteDialog = projectListFragment.deleteDialog;
                    if (deleteDialog != null) {
                        deleteDialog.cancel();
                    }
                    projectListFragment.deleteDialog = null;
                }
                return;
            // Kind 15 shows the external-missing-media alert and stores it in helpDialog. Touches
            // outside the dialog do not close it, so it ends only through OK or a false value.
            case 15:
                final ProjectListFragment projectListFragment2 = this.fragment;
                if (z) {
                    ProjectListFragment.Companion companion4 = ProjectListFragment.Companion;
                    FragmentActivity activity2 = projectListFragment2.getActivity();
                    if (activity2 != null) {
                        MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(activity2, R.style.HelpAndSettingsDialogStyle);
                        dialogBuilder2.setTitle(R.string.external_missing_media___title);
                        dialogBuilder2.setMessage(R.string.external_missing_media___message);
                        dialogBuilder2.setPositiveButton(R.string.OK, new ProjectListButtonClickListener(projectListFragment2, 5));
                        dialogBuilder2.setOnDismissListener(new ProjectListDismissListener(projectListFragment2, 5));
                        AlertDialog e2 = dialogBuilder2.create();
                        projectListFragment2.helpDialog = e2;
                        e2.show();
                        e2.setCanceledOnTouchOutside(false);
                    }
                } else if (!z) {
                    AlertDialog helpDialog = projectListFragment2.helpDialog;
                    if (helpDialog != null) {
                        helpDialog.dismiss();
                    }
                    projectListFragment2.helpDialog = null;
                }
                return;
            // Kind 16 shows an indeterminate progress dialog while missing media is searched for.
            // The progress pie and percentage text are hidden because no progress value is
            // supplied here.
            case 16:
                final ProjectListFragment projectListFragment3 = this.fragment;
                if (z) {
                    ProjectListFragment.Companion companion5 = ProjectListFragment.Companion;
                    DownloadingDialogBinding progressBinding = DownloadingDialogBinding.inflate(projectListFragment3.getLayoutInflater());
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(projectListFragment3.requireContext());
                    alertDialogBuilder.setView(progressBinding.root);
                    final AlertDialog progressAlertDialog = alertDialogBuilder.create();
                    progressAlertDialog.setOnDismissListener(new ProjectListDismissListener(projectListFragment3, 9));
                    progressBinding.titleText.setText(R.string.search_missing_media_title);
                    View progressPie = progressBinding.ppProgress;
                    Intrinsics.checkNotNullExpressionValue(progressPie, "ppProgress");
                    progressPie.setVisibility(View.GONE);
                    View progressText = progressBinding.tvProgress;
                    Intrinsics.checkNotNullExpressionValue(progressText, "tvProgress");
                    progressText.setVisibility(View.GONE);
                    // Cancelling by the back key or by the cancel text reaches the fragment
                    // through ProjectListCancelListener, while touches outside are ignored, so the
                    // search is ended only deliberately.
                    progressAlertDialog.setOnCancelListener(new ProjectListCancelListener(projectListFragment3, 0));
                    progressAlertDialog.setCanceledOnTouchOutside(false);
                    progressBinding.cancelText.setOnClickListener(new DialogButtonClickListener(progressAlertDialog, 5));
                    progressAlertDialog.show();
                    // Stored after show; a false value dismisses whatever dialog this field holds
                    // and clears it.
                    projectListFragment3.shareDialog = progressAlertDialog;
                } else if (!z) {
                    AlertDialog shareDialog = projectListFragment3.shareDialog;
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    projectListFragment3.shareDialog = null;
                }
                return;
            // Kind 17 enters or leaves search mode. Entering hides the title and action rows,
            // shows the search row, tints the search icon with the accent colour and sets the
            // single list-state flag passed as true.
            case 17:
                if (z) {
                    ViewBinding viewBindingHolder3 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder3);
                    ((ProjectListBinding) viewBindingHolder3).titleContainer.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder4 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder4);
                    ((ProjectListBinding) viewBindingHolder4).actionsContainer.setVisibility(View.GONE);
                    ViewBinding viewBindingHolder5 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder5);
                    ((ProjectListBinding) viewBindingHolder5).searchContainer.setVisibility(View.VISIBLE);
                    Context requireContext = this.fragment.requireContext();
                    Drawable tintDrawable = DrawablesKt.tintDrawable(R.color.colorAccent, requireContext, ContextCompat.getDrawable(requireContext, R.drawable.ic_search));
                    ViewBinding viewBindingHolder6 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder6);
                    ((ProjectListBinding) viewBindingHolder6).searchIcon.setImageDrawable(tintDrawable);
                    StateViewModel stateViewModel = (ProjectViewModel) this.fragment.getViewModel();
                    stateViewModel.setViewState(ProjectListViewState.copy$default((ProjectListViewState) stateViewModel.getCurrentValue(), false, null, null, null, null, false, false, false, true, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -257, 63));
                } else if (!z) {
                    ViewBinding viewBindingHolder7 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder7);
                    ((ProjectListBinding) viewBindingHolder7).titleContainer.setVisibility(View.VISIBLE);
                    ViewBinding viewBindingHolder8 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder8);
                    ((ProjectListBinding) viewBindingHolder8).actionsContainer.setVisibility(View.VISIBLE);
                    ViewBinding viewBindingHolder9 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder9);
                    ((ProjectListBinding) viewBindingHolder9).searchContainer.setVisibility(View.GONE);
                    Context requireContext3 = this.fragment.requireContext();
                    Drawable tintDrawable2 = DrawablesKt.tintDrawable(R.color.colorPrimary, requireContext3, ContextCompat.getDrawable(requireContext3, R.drawable.ic_search));
                    ViewBinding viewBindingHolder10 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder10);
                    ((ProjectListBinding) viewBindingHolder10).searchIcon.setImageDrawable(tintDrawable2);
                    ViewBinding viewBindingHolder11 = this.fragment.binding;
                    Intrinsics.checkNotNull(viewBindingHolder11);
                    ((ProjectListBinding) viewBindingHolder11).searchInput.setText("");
                    ProjectViewModel projectListViewModel = (ProjectViewModel) this.fragment.getViewModel();
                    l3.R0(projectListViewModel.coroutineScope, projectListViewModel.getIoContext(), null, new ProjectLoadJob(projectListViewModel, null), 2);
                    ((ProjectViewModel) this.fragment.getViewModel()).hideOptimizeDialog();
                }
                return;
            case 18:
                // Kind 18 defers both directions through zero-delay posts on searchContainer,
                // using ProjectListTask kind 0 for true and kind 1 for false, so the work runs
                // after the current layout pass.
                if (z) {
                    ProjectListBinding projectListBinding = (ProjectListBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(projectListBinding);
                    projectListBinding.searchContainer.postDelayed(new ProjectListTask(this.fragment, 0), 0);
                } else if (!z) {
                    ProjectListBinding projectListBinding2 = (ProjectListBinding) this.fragment.binding;
                    Intrinsics.checkNotNull(projectListBinding2);
                    projectListBinding2.searchContainer.postDelayed(new ProjectListTask(this.fragment, 1), 0);
                }
                return;
            case 20:
                // Kind 20 shows the create-first-project label only when the flag is true and
                // search is not showing. For example, true with search open gives GONE, and false
                // gives GONE in every case.
                Boolean valueOf = Boolean.valueOf(z && !((ProjectListViewState) ((ProjectViewModel) this.fragment.getViewModel()).getCurrentValue()).isShowSearch);
                ViewBinding viewBindingHolder12 = this.fragment.binding;
                Intrinsics.checkNotNull(viewBindingHolder12);
                View createFirstProjectView = ((ProjectListBinding) viewBindingHolder12).tvCreateFirstProject;
                Intrinsics.checkNotNullExpressionValue(createFirstProjectView, "binding.tvCreateFirstProject");
                createFirstProjectView.setVisibility(valueOf.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            // Kind 22 shows the fragment's progress with showProgress(false) for true and hides it
            // with hideProgress for false.
            case 22:
                if (z) {
                    ProjectListFragment.Companion companion6 = ProjectListFragment.Companion;
                    this.fragment.showProgress(false);
                } else if (!z) {
                    ProjectListFragment.Companion companion7 = ProjectListFragment.Companion;
                    this.fragment.hideProgress();
                }
                return;
            // Kind 23 posts ProjectListTask kind 2 on the fragment's root view to show the
            // optimize window after layout. False dismisses the OptimizeProjectWindow popup held
            // by the third window delegate.
            case 23:
                if (z) {
                    ProjectListFragment projectListFragment6 = this.fragment;
                    projectListFragment6.requireView().post(new ProjectListTask(projectListFragment6, 2));
                } else {
                    ProjectListFragment projectListFragment7 = this.fragment;
                    ProjectListFragment.Companion companion9 = ProjectListFragment.Companion;
                    ((OptimizeProjectWindow) projectListFragment7.saveLauncher.getValue(projectListFragment7, ProjectListFragment.windowDelegates[2])).popupWindow.dismiss();
                }
                return;
            // The default branch serves kind 24 and controls the dialog held by
            // lazySortingHandler. True shows it; false first calls pauseEncoding on the player
            // view model and then dismisses the dialog.
            default:
                final ProjectListFragment projectListFragment8 = this.fragment;
                if (z) {
                    ((AlertDialog) projectListFragment8.lazySortingHandler.getValue()).show();
                } else {
                    ProjectListFragment.Companion companion11 = ProjectListFragment.Companion;
                    projectListFragment8.getConsolidationViewModel().pauseEncoding();
                    ((AlertDialog) projectListFragment8.lazySortingHandler.getValue()).dismiss();
                }
                return;
        }
    }
}
