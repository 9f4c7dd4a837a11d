/*
 * Property reference to PlayerViewState's effectPoints; VeldaDexEffectPointsRef reads the field of
 * the same name from VeldaDexViewState instead.
 */
package app.effects.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PlayerEffectPointsRef extends PropertyReference2 {
    public static final PlayerEffectPointsRef INSTANCE = new PlayerEffectPointsRef();

    public PlayerEffectPointsRef() {
        super(PlayerViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
    }

    @Override
    public Object get(Object obj) {
        // A non-PlayerViewState argument throws ClassCastException.
        return ((PlayerViewState) obj).effectPoints;
    }
}
