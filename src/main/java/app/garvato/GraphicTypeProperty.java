package app.garvato;

import app.clip.ViewState;

import ol.t_2;

/**
 * Property reference that reads graphicType from a clip ViewState so the graph display can follow
 * it.
 */
public final class GraphicTypeProperty extends t_2 {
    public static final GraphicTypeProperty INSTANCE = new GraphicTypeProperty();

    public GraphicTypeProperty() {
        super(ViewState.class, "graphicType", "getGraphicType()Lcom/pelnodor/luma/ui/screens/clip/core/GarvaToGraphicType;");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).graphicType;
    }
}
