package app.audio.filters;

import app.player4.PlayerViewState;
import ol.t_2;

/**
 * Property reference that reads effectPoints from a PlayerViewState.
 */
public final class EffectPointsProperty extends t_2 {
    public static final EffectPointsProperty INSTANCE = new EffectPointsProperty();

    public EffectPointsProperty() {
        super(PlayerViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).effectPoints;
    }
}
