/*
 * Property reference to PlayerViewState.effectPoints, held in one shared INSTANCE; get casts its
 * argument to PlayerViewState and returns that field directly.
 */
package app.audio.filters;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class EffectPointsProperty extends PropertyReference1Impl {
    public static final EffectPointsProperty INSTANCE = new EffectPointsProperty();

    public EffectPointsProperty() {
        super(PlayerViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).effectPoints;
    }
}
