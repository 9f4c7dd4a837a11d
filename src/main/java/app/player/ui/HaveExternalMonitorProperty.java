/*
 * Singleton reader for PlayerViewState's isHaveExternalMonitor flag. The boolean is boxed through
 * Boolean.valueOf because get returns an Object.
 */
package app.player.ui;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class HaveExternalMonitorProperty extends PropertyReference2 {
    public static final HaveExternalMonitorProperty INSTANCE = new HaveExternalMonitorProperty();

    public HaveExternalMonitorProperty() {
        super(PlayerViewState.class, "isHaveExternalMonitor", "isHaveExternalMonitor()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isHaveExternalMonitor);
    }
}
