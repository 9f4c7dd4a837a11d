/*
 * Takes a new project name and stores it in ProjectListViewState, replacing the view model's state
 * with a copy that differs only in that field.
 */
package app.projectlist.bindings;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.project.ProjectListViewState;
import app.project.ProjectViewModel;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.StateViewModel;

public final class ProjectRenameHandler extends Lambda implements Function1 {
    public final ProjectListFragment fragment;

    public ProjectRenameHandler(ProjectListFragment projectListFragment) {
        super(1);
        this.fragment = projectListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Throws if the name is null; an empty name is stored as is.
        Intrinsics.checkNotNullParameter(str, "projectName");
        StateViewModel projectViewModel = (ProjectViewModel) this.fragment.getViewModel();
        // -134217729 has every bit set except bit 27 (134217728 = 2^27), so copy$default keeps
        // every field but the twenty-eighth, which takes str. The second mask, 63, keeps the last
        // six fields.
        projectViewModel.setViewState(ProjectListViewState.copy$default((ProjectListViewState) projectViewModel.getCurrentValue(), false, null, null, null, null, false, false, false, false, null, null, null,
                null, null, null, null, null, null, false, false, null, null, null, false, 0L, null, null, str, null,
                null, false, false, false, false, null, false, false, false, -134217729, 63));
        return Unit.INSTANCE;
    }
}
