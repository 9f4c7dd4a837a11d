package app.projects2;

import app.viewmodel.StateViewModel;

public final class ProjectListViewModel extends StateViewModel {
    public ProjectListViewModel() {
        // A new model always starts on the ProjectList state.
        super(new ViewState(ProjectListPlayerState.ProjectList));
    }
}
