/*
 * The singleton INSTANCE names the property for callers. get casts its argument to
 * VeldaDexViewState, so any other type throws ClassCastException, and returns the field's list
 * reference as stored.
 */
package app.player3;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads transformationStateList, a List, from a VeldaDexViewState.
 */
public final class TransformationStateListProperty extends PropertyReference1Impl {
    public static final TransformationStateListProperty INSTANCE = new TransformationStateListProperty();

    public TransformationStateListProperty() {
        super(VeldaDexViewState.class, "transformationStateList", "getTransformationStateList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).transformationStateList;
    }
}
