/*
 * Singleton property reference for the infoWindowState field of PlayerViewState, carrying the
 * owner class, name and getter signature.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class InfoWindowStateAccessor extends PropertyReference2 {
    public static final InfoWindowStateAccessor INSTANCE = new InfoWindowStateAccessor();

    public InfoWindowStateAccessor() {
        super(PlayerViewState.class, "infoWindowState", "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly after a cast that throws for non-PlayerViewState input.
        return ((PlayerViewState) obj).infoWindowState;
    }
}
