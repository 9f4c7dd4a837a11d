package app.preview3;

import app.storyline.ViewState;

import ol.PropertyReference2;

/**
 * Reads isLockedUI from a storyline view state, boxed.
 */
public final class LockedUiProperty extends PropertyReference2 {
    public static final LockedUiProperty INSTANCE = new LockedUiProperty();

    public LockedUiProperty() {
        super(ViewState.class, "isLockedUI", "isLockedUI()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isLockedUI);
    }
}
