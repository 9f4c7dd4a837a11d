package app.garvato;

import app.clip.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads garvaToType from a clip ViewState so the visible editor can
 * follow it.
 */
public final class GarvaToTypeProperty extends PropertyReference1Impl {
    public static final GarvaToTypeProperty INSTANCE = new GarvaToTypeProperty();

    public GarvaToTypeProperty() {
        super(ViewState.class, "garvaToType", "getGarvaToType()Lcom/pelnodor/luma/ui/screens/clip/core/GarvaToType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).garvaToType;
    }
}
