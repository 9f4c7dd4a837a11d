/*
 * Exposes PlayerViewState's isPlayerGlViewReady boolean through a single shared property
 * reference, so state-observing code can select that flag. get casts its argument without a check.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PlayerGlViewReadyProperty extends PropertyReference2 {
    public static final PlayerGlViewReadyProperty INSTANCE = new PlayerGlViewReadyProperty();

    public PlayerGlViewReadyProperty() {
        super(PlayerViewState.class, "isPlayerGlViewReady", "isPlayerGlViewReady()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).isPlayerGlViewReady;
    }
}
