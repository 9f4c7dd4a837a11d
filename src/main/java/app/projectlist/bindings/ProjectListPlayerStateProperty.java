package app.projectlist.bindings;

import reflect.PropertyReference2;
import app.player4.PlayerViewState;

/**
 * Property reference to the player state of the project list, taken from PlayerViewState.
 */
public final class ProjectListPlayerStateProperty extends PropertyReference2 {
    public static final ProjectListPlayerStateProperty INSTANCE = new ProjectListPlayerStateProperty();

    public ProjectListPlayerStateProperty() {
        super(PlayerViewState.class, "projectListPlayerState", "getProjectListPlayerState()Lcom/pelnodor/luma/ui/screens/shared/ProjectListPlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).projectListPlayerState;
    }
}
