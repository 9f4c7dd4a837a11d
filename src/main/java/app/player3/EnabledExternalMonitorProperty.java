package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isEnabledExternalMonitor from a PlayerViewState. The value is
 * returned boxed as a Boolean.
 */
public final class EnabledExternalMonitorProperty extends PropertyReference2 {
    public static final EnabledExternalMonitorProperty INSTANCE = new EnabledExternalMonitorProperty();

    public EnabledExternalMonitorProperty() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isEnabledExternalMonitor);
    }
}
