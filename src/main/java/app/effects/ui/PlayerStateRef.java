/*
 * Property reference to PlayerViewState's playerState: the constructor registers class, name and
 * getter signature, and get reads the field from the cast argument.
 */
package app.effects.ui;

import app.player4.PlayerViewState;
import runtime.PropertyReference2;

public final class PlayerStateRef extends PropertyReference2 {
    public static final PlayerStateRef INSTANCE = new PlayerStateRef();

    public PlayerStateRef() {
        super(PlayerViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public Object get(Object obj) {
        return ((PlayerViewState) obj).playerState;
    }
}
