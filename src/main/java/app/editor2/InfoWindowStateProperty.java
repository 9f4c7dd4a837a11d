package app.editor2;

import app.player4.PlayerViewState;
import lambdas.PropertyReference2;

/**
 * Reflective reference to PlayerViewState.infoWindowState, used where a property accessor is
 * expected.
 */
public final class InfoWindowStateProperty extends PropertyReference2 {
    public static final InfoWindowStateProperty INSTANCE = new InfoWindowStateProperty();
    
    public InfoWindowStateProperty() {
        super(PlayerViewState.class, "infoWindowState",
              "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;");
    }
    
    @Override public final Object get(Object obj) {
        return ((PlayerViewState) obj).infoWindowState;
    }
}
