/*
 * Property reference to PlayerViewState's croppingControlState, used through the shared INSTANCE.
 */
package app.effects.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class CroppingControlStateRef extends PropertyReference2 {
    public static final CroppingControlStateRef INSTANCE = new CroppingControlStateRef();

    public CroppingControlStateRef() {
        super(PlayerViewState.class, "croppingControlState", "getCroppingControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/CroppingControlState;");
    }

    @Override
    public Object get(Object obj) {
        // The cast means any argument that is not a PlayerViewState throws ClassCastException; the
        // field value is returned as stored.
        return ((PlayerViewState) obj).croppingControlState;
    }
}
