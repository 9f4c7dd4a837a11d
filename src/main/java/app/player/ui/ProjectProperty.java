/*
 * Singleton reader for the project field of the imported storyline ViewState, not this package's
 * ViewState.
 */
package app.player.ui;

import app.storyline.ViewState;

import runtime.PropertyReference2;

public final class ProjectProperty extends PropertyReference2 {
    public static final ProjectProperty INSTANCE = new ProjectProperty();

    public ProjectProperty() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).project;
    }
}
