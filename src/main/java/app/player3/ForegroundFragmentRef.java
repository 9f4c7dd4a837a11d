/*
 * A property reference to PlayerViewState's isForegroundFragment flag, shared through INSTANCE.
 * get casts its receiver, so any other receiver type throws ClassCastException.
 */
package app.player3;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.player4.PlayerViewState;

public final class ForegroundFragmentRef extends PropertyReference1Impl {
    public static final ForegroundFragmentRef INSTANCE = new ForegroundFragmentRef();

    public ForegroundFragmentRef() {
        super(PlayerViewState.class, "isForegroundFragment", "isForegroundFragment()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PlayerViewState) receiver).isForegroundFragment;
    }
}
