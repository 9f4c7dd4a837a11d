/*
 * Singleton property reference to ViewState's isFullScreenMode. get casts the receiver to
 * ViewState and boxes the boolean, so any other receiver type fails its cast.
 */
package app.player5;

import runtime.PropertyReference2;

public final class IsFullScreenModeProperty extends PropertyReference2 {
    public static final IsFullScreenModeProperty INSTANCE = new IsFullScreenModeProperty();

    public IsFullScreenModeProperty() {
        super(ViewState.class, "isFullScreenMode", "isFullScreenMode()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).isFullScreenMode);
    }
}
