/*
 * Singleton reader for PlayerViewState's isEnabledExternalMonitor flag. get boxes the boolean with
 * Boolean.valueOf because it has to return an Object.
 */
package app.player.ui;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class ExternalMonitorProperty extends PropertyReference2 {
    public static final ExternalMonitorProperty INSTANCE = new ExternalMonitorProperty();

    public ExternalMonitorProperty() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isEnabledExternalMonitor);
    }
}
