package app.player3;

import app.obvidor.VeldaDexViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads transformation from a VeldaDexViewState. The value is returned
 * unchanged.
 */
public final class TransformationProperty extends PropertyReference2 {
    public static final TransformationProperty INSTANCE = new TransformationProperty();

    public TransformationProperty() {
        super(VeldaDexViewState.class, "transformation", "getTransformation()Lcom/pelnodor/luma/domain/entity/Effect$Transformation;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).transformation;
    }
}
