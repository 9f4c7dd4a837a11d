/*
 * Property reference to playerFragmentMode of PlayerViewState, shared as INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlayerFragmentModeProperty extends PropertyReference1Impl {
    public static final PlayerFragmentModeProperty INSTANCE = new PlayerFragmentModeProperty();

    public PlayerFragmentModeProperty() {
        // Owner class, name and JVM descriptor describe this reference to Kotlin reflection; get
        // does not use them.
        super(PlayerViewState.class, "playerFragmentMode", "getPlayerFragmentMode()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/PlayerFragmentMode;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).playerFragmentMode;
    }
}
