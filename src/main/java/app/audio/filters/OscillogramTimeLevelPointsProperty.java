package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference that reads the oscillogram time-level point list from an
 * AudioFilterViewState.
 */
public final class OscillogramTimeLevelPointsProperty extends t_2 {
    public static final OscillogramTimeLevelPointsProperty INSTANCE = new OscillogramTimeLevelPointsProperty();

    public OscillogramTimeLevelPointsProperty() {
        super(AudioFilterViewState.class, "oscillogramTimeLevelPoints", "getOscillogramTimeLevelPoints()Ljava/util/List;");
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).oscillogramTimeLevelPoints;
    }
}
