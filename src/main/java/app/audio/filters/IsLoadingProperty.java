/*
 * Property reference for AudioFilterViewState.isLoading; get casts the state and boxes the
 * primitive boolean into a Boolean for its Object return.
 */
package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLoadingProperty extends PropertyReference1Impl {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(AudioFilterViewState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((AudioFilterViewState) obj).isLoading);
    }
}
