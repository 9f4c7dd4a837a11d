package app.player3;

import app.player4.PlayerViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads sizePositionControlState from a PlayerViewState. The getter
 * signature string must match the declared type.
 */
public final class SizePositionControlStateProperty extends PropertyReference2 {
    public static final SizePositionControlStateProperty INSTANCE = new SizePositionControlStateProperty();

    public SizePositionControlStateProperty() {
        super(PlayerViewState.class, "sizePositionControlState", "getSizePositionControlState()Lcom/pelnodor/luma/ui/screens/player/core/model/effect/SizePositionControlState;");
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).sizePositionControlState;
    }
}
