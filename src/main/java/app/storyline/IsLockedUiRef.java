/*
 * Kotlin property reference to PlayerViewState's isLockedUI flag, shared as INSTANCE; get casts
 * the receiver to PlayerViewState and returns the field boxed.
 */
package app.storyline;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsLockedUiRef extends PropertyReference1Impl {
    public static final IsLockedUiRef INSTANCE = new IsLockedUiRef();

    public IsLockedUiRef() {
        super(PlayerViewState.class, "isLockedUI", "isLockedUI()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isLockedUI;
    }
}
