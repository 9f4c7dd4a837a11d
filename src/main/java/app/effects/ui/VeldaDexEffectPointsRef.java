/*
 * Property reference to VeldaDexViewState's effectPoints, the counterpart of
 * PlayerEffectPointsRef, which reads the same-named field from PlayerViewState; get returns the
 * field from the cast argument.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class VeldaDexEffectPointsRef extends PropertyReference2 {
    public static final VeldaDexEffectPointsRef INSTANCE = new VeldaDexEffectPointsRef();

    public VeldaDexEffectPointsRef() {
        super(VeldaDexViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
    }

    @Override
    public Object get(Object obj) {
        return ((VeldaDexViewState) obj).effectPoints;
    }
}
