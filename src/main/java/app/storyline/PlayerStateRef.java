/*
 * Kotlin property reference to PlayerViewState's playerState, kept as a shared INSTANCE; the
 * constructor registers owner, name and getter signature, and get casts the receiver and returns
 * the field.
 */
package app.storyline;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerStateRef extends PropertyReference1Impl {
    public static final PlayerStateRef INSTANCE = new PlayerStateRef();

    public PlayerStateRef() {
        super(PlayerViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playerState;
    }
}
