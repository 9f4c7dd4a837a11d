/*
 * Reference to PlayerViewState.isLoading, used through INSTANCE. get casts the receiver to
 * PlayerViewState and returns the loading flag boxed as a Boolean.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLoadingProperty extends PropertyReference1Impl {
    public static final IsLoadingProperty INSTANCE = new IsLoadingProperty();

    public IsLoadingProperty() {
        super(PlayerViewState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isLoading);
    }
}
