/*
 * Passes each export window state, without inspecting it, to a StateUpdateRunnable posted on the
 * project list's export container view.
 */
package app.projectlist.bindings;

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import app.ui.binding.ProjectListBinding;
import app.ui.BaseProgressFragment;
import kotlin.jvm.functions.Function1;
import app.effects.ui.StateUpdateRunnable;
import kotlin.jvm.internal.Lambda;

public final class ExportWindowObserver extends Lambda implements Function1 {
    public final ProjectListFragment fragment;

    public ExportWindowObserver(ProjectListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        ExportWindowState state = (ExportWindowState) o;
        BaseProgressFragment baseFragment = this.fragment;
        // This expects the fragment's binding to be inflated; a null binding fails here before
        // anything is posted.
        ProjectListBinding binding = (ProjectListBinding) baseFragment.binding;
        // The export window is updated from the view's message queue
        binding.exportContainer.post(new StateUpdateRunnable(18, state, baseFragment));
        return Unit.INSTANCE;
    }
}
