/*
 * Property reference for the isPlayerPanelsVisible flag of PlayerViewState, exposed as INSTANCE.
 * get casts the receiver to PlayerViewState and boxes the flag with Boolean.valueOf before
 * returning it.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerPanelsVisibleProperty extends PropertyReference1Impl {
    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();

    public PlayerPanelsVisibleProperty() {
        super(PlayerViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isPlayerPanelsVisible);
    }
}
