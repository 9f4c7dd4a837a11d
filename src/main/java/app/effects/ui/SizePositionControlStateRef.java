/*
 * Property reference to PlayerViewState's sizePositionControlState, used through the shared
 * INSTANCE; get returns the field as stored, and passing anything but a PlayerViewState throws
 * ClassCastException.
 */
package app.effects.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class SizePositionControlStateRef extends PropertyReference2 {
    public static final SizePositionControlStateRef INSTANCE = new SizePositionControlStateRef();

    public SizePositionControlStateRef() {
        super(PlayerViewState.class, "sizePositionControlState", "getSizePositionControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/SizePositionControlState;");
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).sizePositionControlState;
    }
}
