package app.editor2;

import runtime.PropertyReference2;

/**
 * Singleton reference that reads veldaDexWidowState from the ViewState. The spelling matches the
 * property as it stands.
 */
public final class VeldaDexWidowStateReference extends PropertyReference2 {
    public static final VeldaDexWidowStateReference INSTANCE = new VeldaDexWidowStateReference();

    public VeldaDexWidowStateReference() {
        super(ViewState.class, "veldaDexWidowState",
                "getVeldaDexWidowState()Lcom/pelnodor/luma/ui/screens/player/core/model/veldadex/VeldaDexWidowState;");
    }

    @Override // runtime.PropertyReference2
    public final Object get(Object obj) {
        return ((ViewState) obj).veldaDexWidowState;
    }
}
