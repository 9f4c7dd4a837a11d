/*
 * Kotlin property reference to isFullScreenMode of this package's ViewState, returning the flag as
 * a boxed Boolean; a non-ViewState argument throws ClassCastException.
 */
package app.player.ui2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FullScreenModeProperty extends PropertyReference1Impl {

    public static final FullScreenModeProperty INSTANCE = new FullScreenModeProperty();

    public FullScreenModeProperty() {
        super(ViewState.class, "isFullScreenMode", "isFullScreenMode()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isFullScreenMode);
    }
}
