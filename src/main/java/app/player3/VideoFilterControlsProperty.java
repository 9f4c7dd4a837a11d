/*
 * Provides a single shared property reference that reads the
 * shouldUpdatePlayerVideoFilterControlsState boolean from VideoFilterViewState, so observers can
 * select that flag. get casts its argument to VideoFilterViewState without a check.
 */
package app.player3;

import app.videofilter.VideoFilterViewState;
import runtime.PropertyReference2;

public final class VideoFilterControlsProperty extends PropertyReference2 {
    public static final VideoFilterControlsProperty INSTANCE = new VideoFilterControlsProperty();

    public VideoFilterControlsProperty() {
        super(VideoFilterViewState.class, "shouldUpdatePlayerVideoFilterControlsState", "getShouldUpdatePlayerVideoFilterControlsState()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoFilterViewState) obj).shouldUpdatePlayerVideoFilterControlsState;
    }
}
