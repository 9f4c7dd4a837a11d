/*
 * Kotlin property reference to isEnabledExternalMonitor of PlayerViewState from app.player4; get
 * casts its argument to PlayerViewState and returns the flag, which is boxed because the method
 * returns Object.
 */
package app.player.ui2;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ExternalMonitorEnabledProperty extends PropertyReference1Impl {

    public static final ExternalMonitorEnabledProperty INSTANCE = new ExternalMonitorEnabledProperty();

    public ExternalMonitorEnabledProperty() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isEnabledExternalMonitor;
    }
}
