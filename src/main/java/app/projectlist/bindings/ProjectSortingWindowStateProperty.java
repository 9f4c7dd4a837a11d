package app.projectlist.bindings;

import app.jvm.PropertyReference2;
import app.project.ProjectListViewState;

/**
 * Property reference to ProjectListViewState.projectSortingWindowState, returning the sorting
 * window state held in the list state as it is.
 */
public final class ProjectSortingWindowStateProperty extends PropertyReference2 {
    public static final ProjectSortingWindowStateProperty INSTANCE = new ProjectSortingWindowStateProperty();

    public ProjectSortingWindowStateProperty() {
        super(ProjectListViewState.class, "projectSortingWindowState", "getProjectSortingWindowState()Lcom/pelnodor/luma/ui/custom/project/window/sorting/ProjectSortingWindowState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ProjectListViewState) receiver).projectSortingWindowState;
    }
}
