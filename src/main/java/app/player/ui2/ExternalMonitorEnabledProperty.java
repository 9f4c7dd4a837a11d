package app.player.ui2;

import app.player4.PlayerViewState;

import ol.t_2;

/**
 * Property reference reading the external-monitor-enabled flag from PlayerViewState.
 */
public final class ExternalMonitorEnabledProperty extends t_2 {

    public static final ExternalMonitorEnabledProperty INSTANCE = new ExternalMonitorEnabledProperty();

    public ExternalMonitorEnabledProperty() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isEnabledExternalMonitor;
    }
}
