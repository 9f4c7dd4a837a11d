/*
 * Property reference to PlayerViewState.isEnabledExternalMonitor. The shared INSTANCE carries its
 * name and its boolean getter signature, and get casts the receiver and returns the field boxed.
 */
package app.editor2;

import app.player4.PlayerViewState;

public final class ExternalMonitorEnabledRef extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final ExternalMonitorEnabledRef INSTANCE = new ExternalMonitorEnabledRef();

    public ExternalMonitorEnabledRef() {
        super(PlayerViewState.class, "isEnabledExternalMonitor", "isEnabledExternalMonitor()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((PlayerViewState)receiver).isEnabledExternalMonitor;
    }
}
