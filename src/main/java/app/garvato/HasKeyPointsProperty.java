/*
 * Singleton Kotlin property reference to hasKeyPoints on VideoFilterViewState; get casts the
 * receiver, so another type throws ClassCastException, and boxes the flag.
 */
package app.garvato;

import app.videofilter.VideoFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasKeyPointsProperty extends PropertyReference1Impl {
    public static final HasKeyPointsProperty INSTANCE = new HasKeyPointsProperty();

    public HasKeyPointsProperty() {
        super(VideoFilterViewState.class, "hasKeyPoints", "getHasKeyPoints()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).hasKeyPoints);
    }
}
