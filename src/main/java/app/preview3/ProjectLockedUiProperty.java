/*
 * Kotlin property reference to isLockedUI of PlayerViewState; get casts its receiver to
 * PlayerViewState and returns the boolean field boxed as a Boolean.
 */
package app.preview3;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProjectLockedUiProperty extends PropertyReference1Impl {
    public static final ProjectLockedUiProperty INSTANCE = new ProjectLockedUiProperty();

    public ProjectLockedUiProperty() {
        super(PlayerViewState.class, "isLockedUI", "isLockedUI()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isLockedUI);
    }
}
