/*
 * Property reference for gestureTranslatingMode on the storyline ViewState, not the player state.
 * INSTANCE is the shared reference, and get casts its argument to that ViewState and returns the
 * field unchanged.
 */
package app.player3;

import app.storyline.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class GestureTranslatingModeProperty extends PropertyReference1Impl {
    public static final GestureTranslatingModeProperty INSTANCE = new GestureTranslatingModeProperty();

    public GestureTranslatingModeProperty() {
        super(ViewState.class, "gestureTranslatingMode", "getGestureTranslatingMode()Lcom/pelnodor/luma/ui/screens/storyline/model/GestureTranslatingMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).gestureTranslatingMode;
    }
}
