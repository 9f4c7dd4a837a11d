/*
 * Property reference to AudioFilterViewState.oscillogramTimeLevelPoints, shared as INSTANCE; get
 * casts the receiver and returns the stored List field.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class OscillogramTimeLevelPointsProperty extends PropertyReference1Impl {
    public static final OscillogramTimeLevelPointsProperty INSTANCE = new OscillogramTimeLevelPointsProperty();

    public OscillogramTimeLevelPointsProperty() {
        super(AudioFilterViewState.class, "oscillogramTimeLevelPoints", "getOscillogramTimeLevelPoints()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((AudioFilterViewState) obj).oscillogramTimeLevelPoints;
    }
}
