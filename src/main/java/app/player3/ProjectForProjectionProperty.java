/*
 * Property reference to projectForProjection of PlayerViewState, held as INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectForProjectionProperty extends PropertyReference1Impl {
    public static final ProjectForProjectionProperty INSTANCE = new ProjectForProjectionProperty();

    public ProjectForProjectionProperty() {
        super(PlayerViewState.class, "projectForProjection", "getProjectForProjection()Lcom/pelnodor/luma/domain/entity/Project;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a non-PlayerViewState receiver throws ClassCastException.
        return ((PlayerViewState) obj).projectForProjection;
    }
}
