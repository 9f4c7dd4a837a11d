/*
 * Singleton reader for this package's ViewState isPlayerPanelsVisible flag. The boolean is boxed
 * with Boolean.valueOf because get returns Object.
 */
package app.player.ui;

import runtime.PropertyReference2;

public final class PlayerPanelsVisibleProperty extends PropertyReference2 {
    public static final PlayerPanelsVisibleProperty INSTANCE = new PlayerPanelsVisibleProperty();

    public PlayerPanelsVisibleProperty() {
        super(ViewState.class, "isPlayerPanelsVisible", "isPlayerPanelsVisible()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isPlayerPanelsVisible);
    }
}
