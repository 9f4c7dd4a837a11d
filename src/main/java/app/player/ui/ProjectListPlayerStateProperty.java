/*
 * Singleton reader for projectListPlayerState. The ViewState here is the imported project-list
 * state, which shadows this package's own ViewState class.
 */
package app.player.ui;

import app.projects2.ViewState;

import runtime.PropertyReference2;

public final class ProjectListPlayerStateProperty extends PropertyReference2 {
    public static final ProjectListPlayerStateProperty INSTANCE = new ProjectListPlayerStateProperty();

    public ProjectListPlayerStateProperty() {
        super(ViewState.class, "projectListPlayerState", "getProjectListPlayerState()Lcom/pelnodor/luma/ui/screens/shared/ProjectListPlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).projectListPlayerState;
    }
}
