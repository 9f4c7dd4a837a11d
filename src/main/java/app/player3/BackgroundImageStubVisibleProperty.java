package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isBackgroundImageStubVisible from a PlayerViewState. The value is
 * returned boxed as a Boolean.
 */
public final class BackgroundImageStubVisibleProperty extends PropertyReference2 {
    public static final BackgroundImageStubVisibleProperty INSTANCE = new BackgroundImageStubVisibleProperty();

    public BackgroundImageStubVisibleProperty() {
        super(PlayerViewState.class, "isBackgroundImageStubVisible", "isBackgroundImageStubVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isBackgroundImageStubVisible);
    }
}
