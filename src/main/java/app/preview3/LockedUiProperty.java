/*
 * Kotlin property reference to isLockedUI of the storyline ViewState; get casts its receiver to
 * that ViewState and returns the boolean field boxed as a Boolean.
 */
package app.preview3;

import app.storyline.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LockedUiProperty extends PropertyReference1Impl {
    public static final LockedUiProperty INSTANCE = new LockedUiProperty();

    public LockedUiProperty() {
        super(ViewState.class, "isLockedUI", "isLockedUI()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isLockedUI);
    }
}
