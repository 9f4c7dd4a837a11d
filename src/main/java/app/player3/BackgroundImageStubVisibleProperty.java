/*
 * Property reference for PlayerViewState.isBackgroundImageStubVisible, used through the single
 * INSTANCE. get casts the receiver to PlayerViewState and boxes the boolean with Boolean.valueOf,
 * so a receiver of another type throws ClassCastException.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackgroundImageStubVisibleProperty extends PropertyReference1Impl {
    public static final BackgroundImageStubVisibleProperty INSTANCE = new BackgroundImageStubVisibleProperty();

    public BackgroundImageStubVisibleProperty() {
        super(PlayerViewState.class, "isBackgroundImageStubVisible", "isBackgroundImageStubVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isBackgroundImageStubVisible);
    }
}
