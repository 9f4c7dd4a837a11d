/*
 * Singleton reader for PlayerViewState's infoWindowState. get returns the field as it is, for
 * callers that select this one property of the player state.
 */
package app.player.ui;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class InfoWindowStateProperty extends PropertyReference2 {
    public static final InfoWindowStateProperty INSTANCE = new InfoWindowStateProperty();

    public InfoWindowStateProperty() {
        super(PlayerViewState.class, "infoWindowState", "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).infoWindowState;
    }
}
