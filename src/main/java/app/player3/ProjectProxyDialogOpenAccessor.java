/*
 * Singleton property reference for PlayerViewState.isProjectProxyDialogOpen, carrying the owner
 * class, property name and boolean getter signature.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class ProjectProxyDialogOpenAccessor extends PropertyReference2 {
    public static final ProjectProxyDialogOpenAccessor INSTANCE = new ProjectProxyDialogOpenAccessor();

    public ProjectProxyDialogOpenAccessor() {
        super(PlayerViewState.class, "isProjectProxyDialogOpen", "isProjectProxyDialogOpen()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; a non-PlayerViewState argument throws ClassCastException.
        return ((PlayerViewState) obj).isProjectProxyDialogOpen;
    }
}
