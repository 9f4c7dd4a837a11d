/*
 * Gives reflective read access to projectListPlayerState, held on the projects ViewState; one
 * shared instance is created when the class is initialised.
 */
package app.storyline;

import app.projects2.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectListPlayerStateAccessor extends PropertyReference1Impl {
    public static final ProjectListPlayerStateAccessor INSTANCE;

    static {
        INSTANCE = new ProjectListPlayerStateAccessor();
    }

    public ProjectListPlayerStateAccessor() {
        super(ViewState.class, "projectListPlayerState", "getProjectListPlayerState()Lcom/pelnodor/luma/ui/screens/shared/ProjectListPlayerState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ViewState)o).projectListPlayerState;
    }
}
