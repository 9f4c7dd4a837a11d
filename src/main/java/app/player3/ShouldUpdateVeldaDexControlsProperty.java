package app.player3;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads shouldUpdatePlayerVeldaDexControlsState from a VeldaDexViewState.
 * The value is returned boxed as a Boolean.
 */
public final class ShouldUpdateVeldaDexControlsProperty extends PropertyReference1Impl {
    public static final ShouldUpdateVeldaDexControlsProperty INSTANCE = new ShouldUpdateVeldaDexControlsProperty();

    public ShouldUpdateVeldaDexControlsProperty() {
        super(VeldaDexViewState.class, "shouldUpdatePlayerVeldaDexControlsState", "getShouldUpdatePlayerVeldaDexControlsState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VeldaDexViewState) obj).shouldUpdatePlayerVeldaDexControlsState);
    }
}
