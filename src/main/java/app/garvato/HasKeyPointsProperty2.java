/*
 * Kotlin property reference whose get reads the boolean hasKeyPoints field of an
 * AudioFilterViewState and returns it boxed as a Boolean, through the shared INSTANCE.
 */
package app.garvato;

import app.audio.filters2.AudioFilterViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasKeyPointsProperty2 extends PropertyReference1Impl {
    public static final HasKeyPointsProperty2 INSTANCE = new HasKeyPointsProperty2();

    public HasKeyPointsProperty2() {
        super(AudioFilterViewState.class, "hasKeyPoints", "getHasKeyPoints()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AudioFilterViewState) obj).hasKeyPoints;
    }
}
