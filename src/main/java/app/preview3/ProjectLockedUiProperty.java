package app.preview3;

import app.player4.PlayerViewState;

import ol.PropertyReference2;

/**
 * Reads isLockedUI from a player view state, boxed as a Boolean.
 */
public final class ProjectLockedUiProperty extends PropertyReference2 {
    public static final ProjectLockedUiProperty INSTANCE = new ProjectLockedUiProperty();

    public ProjectLockedUiProperty() {
        super(PlayerViewState.class, "isLockedUI", "isLockedUI()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isLockedUI);
    }
}
