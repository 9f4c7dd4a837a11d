/*
 * Kotlin property reference to MediaAsset.actualDuration: a single reusable getter object that
 * reads the long duration from whatever MediaAsset it is given.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ActualDurationProperty extends PropertyReference1Impl {
    public static final ActualDurationProperty INSTANCE = new ActualDurationProperty();

    public ActualDurationProperty() {
        super(MediaAsset.class, "actualDuration", "getActualDuration()J", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MediaAsset) receiver).getActualDuration();
    }
}
