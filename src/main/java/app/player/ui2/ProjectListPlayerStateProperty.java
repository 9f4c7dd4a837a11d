/*
 * Kotlin property reference to projectListPlayerState, read from the ViewState of app.projects2,
 * which the import puts in place of this package's own ViewState; get casts its argument to that
 * type and returns the field.
 */
package app.player.ui2;

import app.projects2.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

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
