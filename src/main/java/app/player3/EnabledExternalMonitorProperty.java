/*
 * Reference to the isEnabledExternalMonitor flag of PlayerViewState, shared as INSTANCE. get casts
 * the receiver to PlayerViewState, so another type throws ClassCastException, and returns the flag
 * as a Boolean.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EnabledExternalMonitorProperty extends PropertyReference1Impl {
    public static final EnabledExternalMonitorProperty INSTANCE = new EnabledExternalMonitorProperty();

    public EnabledExternalMonitorProperty() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isEnabledExternalMonitor);
    }
}
