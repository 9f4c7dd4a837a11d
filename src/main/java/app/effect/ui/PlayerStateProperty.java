/*
 * Property reference to PlayerViewState's playerState: get casts its argument to PlayerViewState
 * and returns that field, throwing ClassCastException for any other type.
 */
package app.effect.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PlayerStateProperty extends PropertyReference2 {
    public static final PlayerStateProperty INSTANCE;

    static {
        INSTANCE = new PlayerStateProperty();
    }

    public PlayerStateProperty() {
        super(PlayerViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object state) {
        return ((PlayerViewState) state).playerState;
    }
}
