/*
 * Singleton property reference that reads playerState from a ViewState. Its get method casts the
 * receiver and returns the field as stored.
 */
package app.editor2;

import runtime.PropertyReference2;

public final class PlayerStateProperty extends PropertyReference2 {
    public static final PlayerStateProperty INSTANCE = new PlayerStateProperty();

    public PlayerStateProperty() {
        super(ViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).playerState;
    }
}
