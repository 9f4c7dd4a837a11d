/*
 * Property reference to AudioFilterViewState.effectPoints; unlike EffectPointsProperty, which
 * reads the same-named field from PlayerViewState, get casts its receiver to the filter view
 * state.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StateEffectPointsProperty extends PropertyReference1Impl {
    public static final StateEffectPointsProperty INSTANCE = new StateEffectPointsProperty();

    public StateEffectPointsProperty() {
        super(AudioFilterViewState.class, "effectPoints", "getEffectPoints()Lcom/pelnodor/luma/ui/model/EffectPoints;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).effectPoints;
    }
}
