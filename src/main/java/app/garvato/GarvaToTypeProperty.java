package app.garvato;

import app.clip.ViewState;

import ol.t_2;

/**
 * Property reference that reads garvaToType from a clip ViewState so the visible editor can
 * follow it.
 */
public final class GarvaToTypeProperty extends t_2 {
    public static final GarvaToTypeProperty INSTANCE = new GarvaToTypeProperty();

    public GarvaToTypeProperty() {
        super(ViewState.class, "garvaToType", "getGarvaToType()Lcom/pelnodor/luma/ui/screens/clip/core/GarvaToType;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).garvaToType;
    }
}
