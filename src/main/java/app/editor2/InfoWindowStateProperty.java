package app.editor2;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Singleton property reference that reads infoWindowState from PlayerViewState rather than
 * ViewState. The descriptor string gives the getter's JVM signature, whose return type is
 * InfoWindowState.
 */
public final class InfoWindowStateProperty extends PropertyReference1Impl {
    public static final InfoWindowStateProperty INSTANCE = new InfoWindowStateProperty();
    
    public InfoWindowStateProperty() {
        super(PlayerViewState.class, "infoWindowState",
              "getInfoWindowState()Lcom/pelnodor/luma/domain/entity/project/info/InfoWindowState;", 0);
    }
    
    @Override public final Object get(Object obj) {
        return ((PlayerViewState) obj).infoWindowState;
    }
}
