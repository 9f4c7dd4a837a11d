package app.garvato;

import app.videofilter.VideoFilterViewState;
import ol.t_2;

/**
 * Property reference to isPipetteVisible on VideoFilterViewState, returned boxed as Boolean.
 */
public final class PipetteVisibleProperty extends t_2 {
    public static final PipetteVisibleProperty INSTANCE = new PipetteVisibleProperty();

    public PipetteVisibleProperty() {
        super(VideoFilterViewState.class, "isPipetteVisible", "isPipetteVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).isPipetteVisible);
    }
}
