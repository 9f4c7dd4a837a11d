/*
 * Zero-argument handler for the import window's sign-out button; it signs out of the source of the
 * captured import state through the fragment's color tag view model.
 */
package app.projectlist.bindings;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignOutClickHandler extends Lambda implements Function0 {
    public final ProjectListFragment fragment;
    public final ImportState state;

    public SignOutClickHandler(ProjectListFragment fragment, ImportState state) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // This casts to SourceOpen; the import window observer creates this handler only for a
        // SourceOpen top state.
        fragment.getColorTagViewModel().signOut(((ImportState.SourceOpen) state).getSource());
        return Unit.INSTANCE;
    }
}
