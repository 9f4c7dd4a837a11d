package app.garvato;

import app.videofilter.VideoFilterViewState;
import ol.t_2;

/**
 * Property reference to hasKeyPoints on VideoFilterViewState, returned boxed as Boolean.
 */
public final class HasKeyPointsProperty extends t_2 {
    public static final HasKeyPointsProperty INSTANCE = new HasKeyPointsProperty();

    public HasKeyPointsProperty() {
        super(VideoFilterViewState.class, "hasKeyPoints", "getHasKeyPoints()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).hasKeyPoints);
    }
}
