/*
 * Wraps the transformationStateList field of VeldaDexViewState as a Kotlin one-argument property
 * reference, handed out through the single INSTANCE.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads the transformation state list from a VeldaDexViewState.
 */
public final class TransformationStateListAccessor extends PropertyReference1Impl {
    public static final TransformationStateListAccessor INSTANCE = new TransformationStateListAccessor();

    public TransformationStateListAccessor() {
        super(VeldaDexViewState.class, "transformationStateList", "getTransformationStateList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).transformationStateList;
    }
}
