package app.player.ui2;

import app.player4.PlayerViewState;

import ol.t_2;

/**
 * Property reference reading infoWindowState from PlayerViewState for state observation.
 */
public final class InfoWindowStateProperty extends t_2 {

    public static final InfoWindowStateProperty INSTANCE = new InfoWindowStateProperty();

    public InfoWindowStateProperty() {
        super(PlayerViewState.class, "infoWindowState", "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).infoWindowState;
    }
}
