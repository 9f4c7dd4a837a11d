package app.editor2;

import app.player4.PlayerViewState;

/**
 * Property reference to PlayerViewState.isEnabledExternalMonitor, used to select that flag by
 * reference.
 */
public final class ExternalMonitorEnabledRef extends ol.t_2 {

    public static final ExternalMonitorEnabledRef INSTANCE = new ExternalMonitorEnabledRef();

    public ExternalMonitorEnabledRef() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((PlayerViewState)receiver).isEnabledExternalMonitor;
    }
}
