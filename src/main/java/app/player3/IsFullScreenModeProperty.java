/*
 * Property reference to isFullScreenMode of PlayerViewState, shared as one INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsFullScreenModeProperty extends PropertyReference1Impl {
    public static final IsFullScreenModeProperty INSTANCE = new IsFullScreenModeProperty();

    public IsFullScreenModeProperty() {
        // The descriptor ()Z marks a getter that takes no arguments and returns boolean.
        super(PlayerViewState.class, "isFullScreenMode", "isFullScreenMode()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isFullScreenMode;
    }
}
