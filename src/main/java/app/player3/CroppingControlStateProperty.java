/*
 * Property reference for croppingControlState on PlayerViewState, shared as INSTANCE. The
 * constructor's signature string names the JVM getter, and get casts the receiver to
 * PlayerViewState and returns the stored control state.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class CroppingControlStateProperty extends PropertyReference1Impl {
    public static final CroppingControlStateProperty INSTANCE = new CroppingControlStateProperty();

    public CroppingControlStateProperty() {
        super(PlayerViewState.class, "croppingControlState", "getCroppingControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/CroppingControlState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).croppingControlState;
    }
}
