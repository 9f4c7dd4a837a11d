package app.projectlist.bindings;

import app.exportimport.ExportViewState;
import app.jvm.PropertyReference2;

/**
 * Property reference to ExportViewState.project, returning the project held in the state.
 */
public final class ProjectProperty extends PropertyReference2 {
    public static final ProjectProperty INSTANCE = new ProjectProperty();

    public ProjectProperty() {
        super(ExportViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ExportViewState) receiver).project;
    }
}
