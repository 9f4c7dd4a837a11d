package app.projectlist.bindings;

import app.project.ProjectViewModel;

import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The project list's dialog callbacks R8 merged under one class (one case per index its callers use).
 * Kind 27: the project notes dialog (ProjectListTask 3, no buttons) was dismissed: the notes typed in it
 * are stored on its project and the view model's notes (and name) editor state closes.
 */
public final class ProjectListDialogFactory extends Lambda implements Function0 {
    public final ProjectListFragment fragment;
    public final int kind;

    public ProjectListDialogFactory(ProjectListFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 27:
                ((ProjectViewModel) fragment.getViewModel()).saveProjectNotes();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ProjectListDialogFactory: unknown kind " + kind);
        }
    }
}
