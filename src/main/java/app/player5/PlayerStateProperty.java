/*
 * Singleton property reference to ViewState's playerState. get casts the receiver to ViewState and
 * returns the field unchanged, so any other receiver type fails its cast.
 */
package app.player5;

import runtime.PropertyReference2;

public final class PlayerStateProperty extends PropertyReference2 {
    public static final PlayerStateProperty INSTANCE = new PlayerStateProperty();

    public PlayerStateProperty() {
        super(ViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).playerState;
    }
}
