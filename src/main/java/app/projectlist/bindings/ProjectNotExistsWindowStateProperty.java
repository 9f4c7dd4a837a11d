package app.projectlist.bindings;

import app.project.ProjectListViewState;
import ol.PropertyReference2;

/**
 * Reads projectNotExistsWindowState from a ProjectListViewState; INSTANCE is the single shared
 * reference.
 */
public final class ProjectNotExistsWindowStateProperty extends PropertyReference2 {
    public static final ProjectNotExistsWindowStateProperty INSTANCE = new ProjectNotExistsWindowStateProperty();

    public ProjectNotExistsWindowStateProperty() {
        super(ProjectListViewState.class, "projectNotExistsWindowState", "getProjectNotExistsWindowState()Lcom/pelnodor/luma/domain/entity/project/create/ProjectNotExistsWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ProjectListViewState) obj).projectNotExistsWindowState;
    }
}
