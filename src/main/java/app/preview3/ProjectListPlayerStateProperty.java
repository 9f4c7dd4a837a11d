/*
 * Kotlin property reference to projectListPlayerState of the ViewState in app.projects2; get casts
 * its receiver to that type and returns the enum value unchanged, throwing ClassCastException for
 * any other receiver.
 */
package app.preview3;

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
