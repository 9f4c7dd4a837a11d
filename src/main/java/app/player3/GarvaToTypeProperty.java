package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads garvaToType from a PlayerViewState. The value is returned
 * unchanged.
 */
public final class GarvaToTypeProperty extends PropertyReference1Impl {
    public static final GarvaToTypeProperty INSTANCE = new GarvaToTypeProperty();

    public GarvaToTypeProperty() {
        super(PlayerViewState.class, "garvaToType", "getGarvaToType()Lcom/pelnodor/luma/ui/screens/clip/core/GarvaToType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerViewState) obj).garvaToType;
    }
}
