package app.player.ui2;

import app.storyline.ViewState;

import ol.t_2;

/**
 * Property reference reading project from the storyline ViewState.
 */
public final class ProjectProperty extends t_2 {

    public static final ProjectProperty INSTANCE = new ProjectProperty();

    public ProjectProperty() {
        super(ViewState.class, "project", "getProject()Lcom/pelnodor/luma/domain/entity/Project;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).project;
    }
}
