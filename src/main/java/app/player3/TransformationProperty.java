package app.player3;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads transformation from a VeldaDexViewState. The value is returned
 * unchanged.
 */
public final class TransformationProperty extends PropertyReference1Impl {
    public static final TransformationProperty INSTANCE = new TransformationProperty();

    public TransformationProperty() {
        super(VeldaDexViewState.class, "transformation", "getTransformation()Lcom/pelnodor/luma/domain/entity/Effect$Transformation;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).transformation;
    }
}
