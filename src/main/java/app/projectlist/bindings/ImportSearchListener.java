/*
 * Passes text typed into the import window's search box to the fragment's color tag view model,
 * together with the source of the import state that was captured.
 */
package app.projectlist.bindings;

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState;
import com.pelnodor.luma.ui.screens.projectlist.ProjectListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImportSearchListener extends Lambda implements Function1 {
    public final ProjectListFragment fragment;
    public final ImportState state;

    public ImportSearchListener(ProjectListFragment fragment, ImportState state) {
        super(1);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        String query = (String) o;
        // The state is cast to SourceOpen on every query; the import window observer creates this
        // listener only with a SourceOpen state.
        fragment.getColorTagViewModel().search(((ImportState.SourceOpen) state).getSource(), query);
        return Unit.INSTANCE;
    }
}
