/*
 * Property reference for the isLoadingWithPercent flag of PlayerViewState, which is separate from
 * isLoading. Through INSTANCE, get casts its argument to PlayerViewState and returns the flag as a
 * Boolean.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLoadingWithPercentProperty extends PropertyReference1Impl {
    public static final IsLoadingWithPercentProperty INSTANCE = new IsLoadingWithPercentProperty();

    public IsLoadingWithPercentProperty() {
        super(PlayerViewState.class, "isLoadingWithPercent", "isLoadingWithPercent()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isLoadingWithPercent);
    }
}
