package app.projectlist.bindings;

import app.project.ProjectViewModel;

import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The new project dialog's dismiss (NewProjectWindowObserver hands it to DismissListener 4): the view
 * model's new project window closes. R8 gave this lambda the name of an unrelated class
 * (app.audio.effects.DelayDryWetListener); the observer names it in its own package.
 */
public final class DelayDryWetListener extends Lambda implements Function0 {
    public final ProjectListFragment fragment;

    public DelayDryWetListener(ProjectListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ((ProjectViewModel) fragment.getViewModel()).closeNewProjectWindow();
        return Unit.INSTANCE;
    }
}
