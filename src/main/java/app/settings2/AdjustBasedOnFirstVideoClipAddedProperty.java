/*
 * Exposes ViewState's adjustBasedOnFirstVideoClipAdded flag as a property reference, shared
 * through the single INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class AdjustBasedOnFirstVideoClipAddedProperty extends PropertyReference2 {
    public static final AdjustBasedOnFirstVideoClipAddedProperty INSTANCE = new AdjustBasedOnFirstVideoClipAddedProperty();

    public AdjustBasedOnFirstVideoClipAddedProperty() {
        // The getter signature ends in Z, the JVM descriptor for a primitive boolean.
        super(ViewState.class, "adjustBasedOnFirstVideoClipAdded", "getAdjustBasedOnFirstVideoClipAdded()Z");
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the boolean with Boolean.valueOf; a non-ViewState argument fails the cast.
        return Boolean.valueOf(((ViewState) obj).adjustBasedOnFirstVideoClipAdded);
    }
}
