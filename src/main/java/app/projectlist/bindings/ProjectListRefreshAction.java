/*
 * Zero-argument callback that tells the fragment's ProjectViewModel to reset the new-project
 * window, then returns Unit.
 */
package app.projectlist.bindings;

import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.project.ProjectViewModel;
import kotlin.jvm.internal.Lambda;

public final class ProjectListRefreshAction extends Lambda implements Function0 {
    public final ProjectListFragment fragment;

    public ProjectListRefreshAction(ProjectListFragment projectListFragment) {
        // Arity 0 matches Function0; getViewModel is called on each invoke, not once at
        // construction.
        super(0);
        this.fragment = projectListFragment;
    }

    @Override
    public final Object invoke() {
        ((ProjectViewModel) this.fragment.getViewModel()).resetNewProjectWindow();
        return Unit.INSTANCE;
    }
}
