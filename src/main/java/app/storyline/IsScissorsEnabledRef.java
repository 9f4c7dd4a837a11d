/*
 * Kotlin property reference to PlayerViewState's isScissorsEnabled flag, shared as INSTANCE; get
 * reads that field directly, so a receiver of any other type throws ClassCastException.
 */
package app.storyline;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsScissorsEnabledRef extends PropertyReference1Impl {
    public static final IsScissorsEnabledRef INSTANCE = new IsScissorsEnabledRef();

    public IsScissorsEnabledRef() {
        super(PlayerViewState.class, "isScissorsEnabled", "isScissorsEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isScissorsEnabled;
    }
}
