/*
 * Kotlin property reference to ViewState.isPipetteOpen. get boxes the boolean field so it can be
 * returned as an Object.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PipetteOpenProperty extends PropertyReference1Impl {
    public static final PipetteOpenProperty INSTANCE = new PipetteOpenProperty();

    public PipetteOpenProperty() {
        super(ViewState.class, "isPipetteOpen", "isPipetteOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isPipetteOpen);
    }
}
