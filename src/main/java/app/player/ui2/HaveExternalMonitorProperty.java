/*
 * Kotlin property reference to isHaveExternalMonitor of PlayerViewState, read by casting the
 * argument in get and boxing the flag with Boolean.valueOf; other argument types throw
 * ClassCastException.
 */
package app.player.ui2;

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
