/*
 * Routes clicks on the project list screen to the fragment's view models; one listener class
 * serves many buttons, and the constructor's clickId picks the action. A branch may write back a
 * copy of the current ProjectListViewState with one property changed, call a view model method, or
 * pass a job with the view model's coroutine scope and IO dispatcher to l3.R0. In the copy calls a
 * set bit in the first mask keeps the current property and a clear bit takes the argument, as
 * PresetTabsState.copy shows, and 63 keeps the last six properties.
 */
package app.projectlist.bindings;

import android.content.Context;
import android.view.View;

import app.colortag.ColorTagPanel;
import app.editor3.EditorViewModel;
import app.editor3.EmptySelection;
import app.project.HideOptimizeStateJob;
import app.project.ProjectViewModel;
import app.project.ProjectListViewState;
import app.project.ProjectStateResetter;
import app.project.ProjectSortUpdater;
import app.project.sorting.ProjectSortingWindowState;
import app.ui.binding.ProjectListBinding;
import app.viewmodel.StateViewModel;
import bk.ClipItem;
import com.google.android.gms.internal.measurement.l3;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.domain.entity.Project;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.project.color.ColorTagState;
import com.pelnodor.luma.domain.entity.project.create.ProjectNotExistsWindowState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;
import kotlinx.coroutines.CoroutineDispatcher;
import app.utils.KeyboardKt;
import androidx.viewbinding.ViewBinding;
import kotlin.reflect.KProperty;

import java.util.Iterator;
import java.util.List;

public final class ProjectListClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 select a branch in onClick; any other value runs the default sorting branch.
     */
    public final int clickId;
    public final ProjectListFragment fragment;

    public ProjectListClickListener(ProjectListFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        int id = this.clickId;
        ProjectListFragment fragment = this.fragment;
        switch (id) {
            case 0:
                ProjectListFragment.Companion companion = ProjectListFragment.Companion;
                // Throws if the fragment is null, before any view model is touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<ClipItem> projects = ((ProjectListViewState) ((ProjectViewModel) fragment.getViewModel()).getCurrentValue()).simpleProjectListModels;
                // hasSelection ends true only when the list is non-empty and at least one item has
                // isSelected set; an empty list, or three unselected items, gives false.
                boolean hasSelection = true;
                if (projects.isEmpty()) {
                    hasSelection = false;
                } else {
                    boolean anySelected = false;
                    if (!projects.isEmpty()) {
                        Iterator<ClipItem> it = projects.iterator();
                        while (it.hasNext()) {
                            if (((ClipItem) it.next()).isSelected) {
                                anySelected = true;
                                break;
                            }
                        }
                    }
                    if (!anySelected) {
                        hasSelection = false;
                    }
                }
                // With a selection, missing media is checked and the fragment callback
                // ProjectListFragmentLambda 2 is handed over; without one, the project-not-exists
                // window state is set to Opened.
                if (hasSelection) {
                    ((ProjectViewModel) fragment.getViewModel()).checkMissingMedia(new ProjectListFragmentLambda(fragment, 2));
                } else if (!hasSelection) {
                    ProjectViewModel viewModel = (ProjectViewModel) fragment.getViewModel();
                    // -2097153 is ~(1 << 21), so every bit but 21 is set: only the 22nd argument,
                    // ProjectNotExistsWindowState.Opened, replaces a property and all others stay
                    // as they are.
                    viewModel.setViewState(ProjectListViewState.copy((ProjectListViewState) viewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, ProjectNotExistsWindowState.Opened.INSTANCE, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -2097153, 63));
                }
                return;
            case 1:
                ProjectListFragment.Companion companion2 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProjectViewModel viewModel2 = (ProjectViewModel) fragment.getViewModel();
                // -1073741825 is ~(1 << 30), so only argument 30, the true, is written and every
                // other property is kept.
                viewModel2.setViewState(ProjectListViewState.copy((ProjectListViewState) viewModel2.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, true, false, false, false, null, false, false, false, -1073741825, 63));
                return;
            case 2:
                ProjectListFragment.Companion companion3 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((EditorViewModel) fragment.consolidationViewModel.getValue()).setPaymentState(EmptySelection.INSTANCE);
                // The editor view model's payment state is reset to EmptySelection before the
                // sorting view model's start runs.
                fragment.getSortingViewModel().start();
                return;
            // Ids 3 and 4 do the same thing: both toggle the new-project window.
            case 3:
                ProjectListFragment.Companion companion4 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ProjectViewModel) fragment.getViewModel()).toggleNewProjectWindow();
                return;
            case 4:
                ProjectListFragment.Companion companion5 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ProjectViewModel) fragment.getViewModel()).toggleNewProjectWindow();
                return;
            case 5:
                ProjectListFragment.Companion companion6 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts an import of the Project type through the color tag view model.
                fragment.getColorTagViewModel().startImport(ImportType.Project.INSTANCE);
                return;
            case 6:
                ProjectListFragment.Companion companion7 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProjectViewModel viewModel3 = (ProjectViewModel) fragment.getViewModel();
                // Nothing happens when no project is current; otherwise a ProjectStateResetter is
                // built and passed with the coroutine scope and IO dispatcher to l3.R0.
                if (viewModel3.getCurrentProject() != null) {
                    CoroutineDispatcher ioContext = viewModel3.getIoContext();
                    ProjectStateResetter projectStateResetter = new ProjectStateResetter(viewModel3, null);
                    l3.R0(viewModel3.coroutineScope, ioContext, null, projectStateResetter, 2);
                    return;
                }
                return;
            case 7:
                ProjectListFragment.Companion companion8 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProjectViewModel viewModel4 = (ProjectViewModel) fragment.getViewModel();
                // Unlike case 6, HideOptimizeStateJob goes to l3.R0 with no current-project check.
                l3.R0(viewModel4.coroutineScope, viewModel4.getIoContext(), null, new HideOptimizeStateJob(viewModel4, null), 2);
                return;
            case 8:
                ProjectListFragment.Companion companion9 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passes true to the static setProjectSelected for this fragment's view model.
                ProjectViewModel.setProjectSelected((ProjectViewModel) fragment.getViewModel(), true);
                return;
            case 9:
                ProjectListFragment.Companion companion10 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Project project = ((ProjectViewModel) fragment.getViewModel()).getCurrentProject();
                // Only with a current project: the panel from the fragment's second window
                // delegate is shown anchored at the clicked view, carrying the project's id and
                // color tag.
                if (project != null) {
                    KProperty delegate = ProjectListFragment.windowDelegates[1];
                    ColorTagPanel colorTagPanel = (ColorTagPanel) fragment.shareLauncher.getValue(fragment, delegate);
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    colorTagPanel.show(v, new ColorTagState.ProjectColorTag(project.getId(), project.getColorTag()), 20);
                    return;
                }
                return;
            case 10:
                ProjectListFragment.Companion companion11 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While search is showing, the keyboard is first hidden from the search field; the
                // binding must still exist, since checkNotNull throws once it is null.
                if (((ProjectListViewState) ((ProjectViewModel) fragment.getViewModel()).getCurrentValue()).isShowSearch) {
                    Context context = fragment.requireContext();
                    ViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TextInputEditText textInputEditText = ((ProjectListBinding) viewBinding).etSearchProjects;
                    Intrinsics.checkNotNullExpressionValue(textInputEditText, "binding.etSearchProjects");
                    KeyboardKt.hideKeyboard(context, textInputEditText);
                }
                StateViewModel viewModel5 = (ProjectViewModel) fragment.getViewModel();
                // -129 is ~(1 << 7), so only argument 7, the negated isShowSearch, is written:
                // true becomes false and false becomes true.
                viewModel5.setViewState(ProjectListViewState.copy((ProjectListViewState) viewModel5.getCurrentValue(), false, null, null, null, null, false, false, !((ProjectListViewState) viewModel5.getCurrentValue()).isShowSearch, false, null, null, null, null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -129, 63));
                return;
            default:
                ProjectListFragment.Companion companion12 = ProjectListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProjectViewModel viewModel6 = (ProjectViewModel) fragment.getViewModel();
                // Default branch, reached for clickId 11 and any other value outside 0 to 10.
                ProjectSortingWindowState sortingState = ((ProjectListViewState) viewModel6.getCurrentValue()).projectSortingWindowState;
                // If the sorting window is shown, property 15 (mask -32769 is ~(1 << 15)) gets a
                // copy of the sorting state made with mask 6; otherwise a ProjectSortUpdater built
                // from the current sorting state goes to l3.R0.
                if (sortingState.isWindowShowed) {
                    viewModel6.setViewState(ProjectListViewState.copy((ProjectListViewState) viewModel6.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null, null, null, null, ProjectSortingWindowState.copy(sortingState, null, null, 6), null, null, false, false, null, null, null, false, 0L, null, null, null, null, null, false, false, false, false, null, false, false, false, -32769, 63));
                } else if (!sortingState.isWindowShowed) {
                    CoroutineDispatcher ioContext2 = viewModel6.getIoContext();
                    ProjectSortUpdater projectSortUpdater = new ProjectSortUpdater(viewModel6, sortingState, null);
                    l3.R0(viewModel6.coroutineScope, ioContext2, null, projectSortUpdater, 2);
                }
                return;
        }
    }
}
