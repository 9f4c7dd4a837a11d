package app.player.ui2;

import app.projects2.ViewState;

import ol.t_2;

/**
 * Property reference reading projectListPlayerState from the projects2 ViewState, not this
 * package's ViewState.
 */
public final class ProjectListPlayerStateProperty extends t_2 {

    public static final ProjectListPlayerStateProperty INSTANCE = new ProjectListPlayerStateProperty();

    public ProjectListPlayerStateProperty() {
        super(ViewState.class, "projectListPlayerState", "getProjectListPlayerState()Lcom/pelnodor/luma/ui/screens/shared/ProjectListPlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).projectListPlayerState;
    }
}
