package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads effectPoints from an AudioFilterViewState, not the player state.
 */
public final class StateEffectPointsProperty extends t_2 {
    public static final StateEffectPointsProperty INSTANCE = new StateEffectPointsProperty();

    public StateEffectPointsProperty() {
        super(AudioFilterViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).effectPoints;
    }
}
