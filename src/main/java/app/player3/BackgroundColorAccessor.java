/*
 * Singleton property reference that reads the backgroundColor field of a PlayerViewState,
 * registered with its owner class, property name and getter signature.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class BackgroundColorAccessor extends PropertyReference2 {
    public static final BackgroundColorAccessor INSTANCE = new BackgroundColorAccessor();

    public BackgroundColorAccessor() {
        super(PlayerViewState.class, "backgroundColor", "getBackgroundColor()Landroid/graphics/Color;");
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any argument that is not a PlayerViewState.
        return ((PlayerViewState) obj).backgroundColor;
    }
}
