package app.storyline;

import app.player4.PlayerViewState;
import references.PropertyRef;

/**
 * Property reference that reads playerState from a PlayerViewState.
 */
public final class PlayerStateRef extends PropertyRef {
    public static final PlayerStateRef INSTANCE = new PlayerStateRef();

    public PlayerStateRef() {
        super(PlayerViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playerState;
    }
}
