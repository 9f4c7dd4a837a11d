package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isLoading from a PlayerViewState, boxed as a Boolean.
 */
public final class IsLoadingProperty extends PropertyReference2 {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(PlayerViewState.class, "isLoading", "isLoading()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isLoading);
    }
}
