package app.player3;

import app.obvidor.VeldaDexViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads shouldUpdatePlayerVeldaDexControlsState from a VeldaDexViewState.
 * The value is returned boxed as a Boolean.
 */
public final class ShouldUpdateVeldaDexControlsProperty extends PropertyReference2 {
    public static final ShouldUpdateVeldaDexControlsProperty INSTANCE = new ShouldUpdateVeldaDexControlsProperty();

    public ShouldUpdateVeldaDexControlsProperty() {
        super(VeldaDexViewState.class, "shouldUpdatePlayerVeldaDexControlsState", "getShouldUpdatePlayerVeldaDexControlsState()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VeldaDexViewState) obj).shouldUpdatePlayerVeldaDexControlsState);
    }
}
