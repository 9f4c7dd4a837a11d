/*
 * Wraps PlayerViewState.isForegroundFragment as a Kotlin property reference; get casts its
 * argument to PlayerViewState, so any other type throws ClassCastException, and returns the flag
 * as a boxed Boolean.
 */
package app.editor.preview;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ForegroundFragmentPropertyRef
extends PropertyReference1Impl {
    public static final ForegroundFragmentPropertyRef INSTANCE = new ForegroundFragmentPropertyRef();

    public ForegroundFragmentPropertyRef() {
        super(PlayerViewState.class, "isForegroundFragment", "isForegroundFragment()Z", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).isForegroundFragment;
    }
}
