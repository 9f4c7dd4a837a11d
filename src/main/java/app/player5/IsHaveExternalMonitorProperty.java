/*
 * Singleton property reference to PlayerViewState's isHaveExternalMonitor. get casts the receiver
 * to PlayerViewState and boxes the boolean, so any other receiver type throws ClassCastException.
 */
package app.player5;

import app.player4.PlayerViewState;

import runtime.PropertyReference2;

public final class IsHaveExternalMonitorProperty extends PropertyReference2 {
    public static final IsHaveExternalMonitorProperty INSTANCE = new IsHaveExternalMonitorProperty();

    public IsHaveExternalMonitorProperty() {
        super(PlayerViewState.class, "isHaveExternalMonitor", "isHaveExternalMonitor()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((PlayerViewState) receiver).isHaveExternalMonitor);
    }
}
