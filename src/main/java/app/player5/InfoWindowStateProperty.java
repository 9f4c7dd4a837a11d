/*
 * Singleton property reference to PlayerViewState's infoWindowState. get casts the receiver to
 * PlayerViewState and returns the field as is, so any other receiver type throws
 * ClassCastException.
 */
package app.player5;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class InfoWindowStateProperty extends PropertyReference2 {
    public static final InfoWindowStateProperty INSTANCE = new InfoWindowStateProperty();

    public InfoWindowStateProperty() {
        super(PlayerViewState.class, "infoWindowState", "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((PlayerViewState) receiver).infoWindowState;
    }
}
