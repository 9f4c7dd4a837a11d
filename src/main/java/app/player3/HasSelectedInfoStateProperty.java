/*
 * Property reference to the hasSelectedInfoState flag of PlayerViewState, accessed through
 * INSTANCE.
 */
package app.player3;

import app.player4.PlayerViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasSelectedInfoStateProperty extends PropertyReference1Impl {
    public static final HasSelectedInfoStateProperty INSTANCE = new HasSelectedInfoStateProperty();

    public HasSelectedInfoStateProperty() {
        super(PlayerViewState.class, "hasSelectedInfoState", "getHasSelectedInfoState()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The flag is read straight from the field, not through the getter named in the
        // descriptor.
        return ((PlayerViewState) obj).hasSelectedInfoState;
    }
}
