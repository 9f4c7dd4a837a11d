/*
 * Exposes PlayerViewState's playerState through a single shared property reference. get casts its
 * argument without a check, so only PlayerViewState instances may be passed.
 */
package app.player3;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PlayerStateProperty extends PropertyReference2 {
    public static final PlayerStateProperty INSTANCE = new PlayerStateProperty();

    public PlayerStateProperty() {
        super(PlayerViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playerState;
    }
}
