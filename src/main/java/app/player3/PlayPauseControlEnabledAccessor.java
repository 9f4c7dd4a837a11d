/*
 * Singleton property reference that exposes PlayerViewState.isPlayPauseControlEnabled with its
 * owner class and boolean getter signature.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PlayPauseControlEnabledAccessor extends PropertyReference2 {
    public static final PlayPauseControlEnabledAccessor INSTANCE = new PlayPauseControlEnabledAccessor();

    public PlayPauseControlEnabledAccessor() {
        super(PlayerViewState.class, "isPlayPauseControlEnabled", "isPlayPauseControlEnabled()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; a non-PlayerViewState argument throws ClassCastException.
        return ((PlayerViewState) obj).isPlayPauseControlEnabled;
    }
}
