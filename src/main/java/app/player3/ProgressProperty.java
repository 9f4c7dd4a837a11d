/*
 * Property reference for PlayerViewState.progress, an int. Through INSTANCE, get casts the
 * receiver to PlayerViewState and returns the value boxed with Integer.valueOf.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProgressProperty extends PropertyReference1Impl {
    public static final ProgressProperty INSTANCE = new ProgressProperty();

    public ProgressProperty() {
        super(PlayerViewState.class, "progress", "getProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PlayerViewState) obj).progress);
    }
}
