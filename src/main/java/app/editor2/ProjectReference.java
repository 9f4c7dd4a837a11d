/*
 * A singleton property reference that reads project from app.storyline.ViewState. The import picks
 * that type over this package's ViewState.
 */
package app.editor2;

import runtime.PropertyReference2;

import app.storyline.ViewState;

public final class ProjectReference extends PropertyReference2 {
    public static final ProjectReference INSTANCE = new ProjectReference();

    public ProjectReference() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).project;
    }
}
