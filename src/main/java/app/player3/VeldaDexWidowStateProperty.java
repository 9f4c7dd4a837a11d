package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads veldaDexWidowState from a PlayerViewState. The field name is
 * spelled exactly as in the state class.
 */
public final class VeldaDexWidowStateProperty extends PropertyReference1Impl {
    public static final VeldaDexWidowStateProperty INSTANCE = new VeldaDexWidowStateProperty();

    public VeldaDexWidowStateProperty() {
        super(PlayerViewState.class, "veldaDexWidowState", "getVeldaDexWidowState()Lcom/pelnodor/luma/ui/screens/player/core/model/veldadex/VeldaDexWidowState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).veldaDexWidowState;
    }
}
