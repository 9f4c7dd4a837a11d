/*
 * Shared property reference that reads isHaveExternalMonitor from a PlayerViewState and boxes it
 * as a Boolean. Its get method throws ClassCastException when given any other type.
 */
package app.editor2;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class ExternalMonitorProperty extends PropertyReference2 {
    public static final ExternalMonitorProperty INSTANCE = new ExternalMonitorProperty();

    public ExternalMonitorProperty() {
        super(PlayerViewState.class, "isHaveExternalMonitor", "isHaveExternalMonitor()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isHaveExternalMonitor);
    }
}
