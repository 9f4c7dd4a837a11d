package app.player.ui2;

import ol.t_2;

/**
 * Property reference reading isFullScreenMode, boxed as Boolean, from ViewState.
 */
public final class FullScreenModeProperty extends t_2 {

    public static final FullScreenModeProperty INSTANCE = new FullScreenModeProperty();

    public FullScreenModeProperty() {
        super(ViewState.class, "isFullScreenMode", "isFullScreenMode()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isFullScreenMode);
    }
}
