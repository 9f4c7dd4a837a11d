/*
 * Reference to PlayerViewState.isHaveExternalMonitor through INSTANCE. This flag is separate from
 * isEnabledExternalMonitor. get casts the receiver to PlayerViewState and returns the flag boxed
 * with Boolean.valueOf.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HaveExternalMonitorProperty extends PropertyReference1Impl {
    public static final HaveExternalMonitorProperty INSTANCE = new HaveExternalMonitorProperty();

    public HaveExternalMonitorProperty() {
        super(PlayerViewState.class, "isHaveExternalMonitor", "isHaveExternalMonitor()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isHaveExternalMonitor);
    }
}
