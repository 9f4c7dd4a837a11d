package app.editor2;

import runtime.PropertyReference2;

import storyline.ProjectViewState;

/**
 * Singleton reference that reads project from a ProjectViewState, for use as a property selector.
 */
public final class ProjectReference extends PropertyReference2 {
    public static final ProjectReference INSTANCE = new ProjectReference();

    public ProjectReference() {
        super(ProjectViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ProjectViewState) obj).project;
    }
}
