/*
 * Creates a state view model whose starting view state holds the ProjectList player state.
 */
package app.project;

import app.viewmodel.StateViewModel;
import app.projects2.ProjectListPlayerState;
import app.projects2.ViewState;

public final class ProjectListViewModel extends StateViewModel {
    public ProjectListViewModel() {
        super(new ViewState(ProjectListPlayerState.ProjectList));
    }
}
