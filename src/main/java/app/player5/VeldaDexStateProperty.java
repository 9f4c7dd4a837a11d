package app.player5;

import runtime.PropertyReference2;

/**
 * Reference to veldaDexWidowState on ViewState; the name string must match the field name,
 * spelling included.
 */
public final class VeldaDexStateProperty extends PropertyReference2 {
    public static final VeldaDexStateProperty INSTANCE = new VeldaDexStateProperty();

    public VeldaDexStateProperty() {
        super(ViewState.class, "veldaDexWidowState", "getVeldaDexWidowState()Lcom/pelnodor/luma/ui/screens/player/core/model/veldadex/VeldaDexWidowState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).veldaDexWidowState;
    }
}
