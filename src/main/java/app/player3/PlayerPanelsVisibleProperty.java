package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isPlayerPanelsVisible from a PlayerViewState. The value is
 * returned boxed as a Boolean.
 */
public final class PlayerPanelsVisibleProperty extends PropertyReference2 {
    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();

    public PlayerPanelsVisibleProperty() {
        super(PlayerViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PlayerViewState) obj).isPlayerPanelsVisible);
    }
}
