package app.garvato;

import app.audio.filters2.AudioFilterViewState;

import ol.t_2;

/**
 * Property reference that reads hasKeyPoints from an AudioFilterViewState so the key point
 * indicator can follow it.
 */
public final class HasKeyPointsProperty2 extends t_2 {
    public static final HasKeyPointsProperty2 INSTANCE = new HasKeyPointsProperty2();

    public HasKeyPointsProperty2() {
        super(AudioFilterViewState.class, "hasKeyPoints", "getHasKeyPoints()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((AudioFilterViewState) obj).hasKeyPoints;
    }
}
