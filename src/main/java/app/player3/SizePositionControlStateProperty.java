/*
 * Reference to the sizePositionControlState field of PlayerViewState, shared as INSTANCE. The
 * signature string passed to the superclass names the JVM getter, and get casts the receiver to
 * PlayerViewState and returns the stored control state.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SizePositionControlStateProperty extends PropertyReference1Impl {
    public static final SizePositionControlStateProperty INSTANCE = new SizePositionControlStateProperty();

    public SizePositionControlStateProperty() {
        super(PlayerViewState.class, "sizePositionControlState", "getSizePositionControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/SizePositionControlState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).sizePositionControlState;
    }
}
