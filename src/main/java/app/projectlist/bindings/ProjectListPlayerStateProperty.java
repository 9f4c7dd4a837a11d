package app.projectlist.bindings;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.projects2.ViewState;

/**
 * Property reference to the player state of the project list, taken from the project list player state (app.projects2.ViewState, what playerStateRenderer renders).
 */
public final class ProjectListPlayerStateProperty extends PropertyReference1Impl {
    public static final ProjectListPlayerStateProperty INSTANCE = new ProjectListPlayerStateProperty();

    public ProjectListPlayerStateProperty() {
        super(ViewState.class, "projectListPlayerState", "getProjectListPlayerState()Lcom/pelnodor/luma/ui/screens/shared/ProjectListPlayerState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).projectListPlayerState;
    }
}
