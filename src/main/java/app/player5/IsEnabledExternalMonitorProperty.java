/*
 * Singleton property reference to PlayerViewState's isEnabledExternalMonitor. get casts the
 * receiver to PlayerViewState and boxes the boolean, so any other receiver type throws
 * ClassCastException.
 */
package app.player5;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class IsEnabledExternalMonitorProperty extends PropertyReference2 {
    public static final IsEnabledExternalMonitorProperty INSTANCE = new IsEnabledExternalMonitorProperty();

    public IsEnabledExternalMonitorProperty() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((PlayerViewState) receiver).isEnabledExternalMonitor);
    }
}
