package app.player.ui2;

import ol.t_2;

/**
 * Property reference reading isPlayerPanelsVisible, boxed as Boolean, from ViewState.
 */
public final class PlayerPanelsVisibleProperty extends t_2 {

    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();

    public PlayerPanelsVisibleProperty() {
        super(ViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isPlayerPanelsVisible);
    }
}
