/*
 * Property reference to shouldRestorePlayback of speed.ViewState, exposed as INSTANCE.
 */
package app.player3;

import speed.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShouldRestorePlaybackProperty extends PropertyReference1Impl {
    public static final ShouldRestorePlaybackProperty INSTANCE = new ShouldRestorePlaybackProperty();

    public ShouldRestorePlaybackProperty() {
        // The Z at the end of the descriptor marks a boolean getter.
        super(ViewState.class, "shouldRestorePlayback", "getShouldRestorePlayback()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).shouldRestorePlayback;
    }
}
