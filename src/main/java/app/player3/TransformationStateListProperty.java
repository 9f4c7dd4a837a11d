package app.player3;

import app.obvidor.VeldaDexViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads transformationStateList, a List, from a VeldaDexViewState.
 */
public final class TransformationStateListProperty extends PropertyReference2 {
    public static final TransformationStateListProperty INSTANCE = new TransformationStateListProperty();

    public TransformationStateListProperty() {
        super(VeldaDexViewState.class, "transformationStateList", "getTransformationStateList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).transformationStateList;
    }
}
