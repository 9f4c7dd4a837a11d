package app.audio.filters;

import app.audio.filters2.AudioFilterViewState;
import ol.t_2;

/**
 * Property reference returning isLoading from an AudioFilterViewState, boxed as a Boolean.
 */
public final class IsLoadingProperty extends t_2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(AudioFilterViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public Object get(Object obj) {
        return Boolean.valueOf(((AudioFilterViewState) obj).isLoading);
    }
}
