/*
 * Singleton Kotlin property reference to isPipetteVisible on VideoFilterViewState; get reads the
 * field from the cast receiver and returns it boxed as Boolean.
 */
package app.garvato;

import app.videofilter.VideoFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PipetteVisibleProperty extends PropertyReference1Impl {
    public static final PipetteVisibleProperty INSTANCE = new PipetteVisibleProperty();

    public PipetteVisibleProperty() {
        super(VideoFilterViewState.class, "isPipetteVisible", "isPipetteVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((VideoFilterViewState) obj).isPipetteVisible);
    }
}
