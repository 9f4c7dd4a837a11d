package app.player.ui2;

import app.player4.PlayerViewState;

import ol.t_2;

/**
 * Property reference reading whether an external monitor is present from PlayerViewState.
 */
public final class HaveExternalMonitorProperty extends t_2 {

    public static final HaveExternalMonitorProperty INSTANCE = new HaveExternalMonitorProperty();

    public HaveExternalMonitorProperty() {
        super(PlayerViewState.class, "isHaveExternalMonitor", "isHaveExternalMonitor()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isHaveExternalMonitor);
    }
}
