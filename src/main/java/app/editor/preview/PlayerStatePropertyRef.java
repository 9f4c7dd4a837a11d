/*
 * Wraps PlayerViewState.playerState as a Kotlin property reference, so the shared INSTANCE can
 * read the current playback state from a PlayerViewState without naming the field, for example to
 * watch it for changes.
 */
package app.editor.preview;

import app.player4.PlayerViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerStatePropertyRef
extends PropertyReference1Impl {
    public static final PlayerStatePropertyRef INSTANCE = new PlayerStatePropertyRef();

    public PlayerStatePropertyRef() {
        super(PlayerViewState.class, "playerState", "getPlayerState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((PlayerViewState) object).playerState;
    }
}
