/*
 * Singleton reader for this package's ViewState full-screen flag. The boolean is boxed because get
 * returns Object.
 */
package app.player.ui;

import runtime.PropertyReference2;

public final class FullScreenModeProperty extends PropertyReference2 {
    public static final FullScreenModeProperty INSTANCE = new FullScreenModeProperty();

    public FullScreenModeProperty() {
        super(ViewState.class, "isFullScreenMode", "isFullScreenMode()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isFullScreenMode);
    }
}
