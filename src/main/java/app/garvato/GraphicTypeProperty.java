/*
 * Kotlin property reference whose get casts its receiver to clip ViewState and returns the
 * graphicType field, through the shared INSTANCE.
 */
package app.garvato;

import app.clip.ViewState;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GraphicTypeProperty extends PropertyReference1Impl {
    public static final GraphicTypeProperty INSTANCE = new GraphicTypeProperty();

    public GraphicTypeProperty() {
        super(ViewState.class, "graphicType", "getGraphicType()Lcom/pelnodor/luma/ui/screens/clip/core/GarvaToGraphicType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).graphicType;
    }
}
