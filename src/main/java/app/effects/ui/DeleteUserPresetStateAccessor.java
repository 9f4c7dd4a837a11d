/*
 * Exposes the deleteUserPresetState field of VeldaDexViewState as a Kotlin one-argument property
 * reference, so callers can pass INSTANCE wherever a getter from that view state to the value is
 * expected.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference that reads deleteUserPresetState from a VeldaDexViewState, shared through
 * INSTANCE.
 */
public final class DeleteUserPresetStateAccessor extends PropertyReference1Impl {
    public static final DeleteUserPresetStateAccessor INSTANCE = new DeleteUserPresetStateAccessor();

    public DeleteUserPresetStateAccessor() {
        super(VeldaDexViewState.class, "deleteUserPresetState", "getDeleteUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/DeleteUserPresetState;", 0);
    }

    /**
     * Casts the argument to VeldaDexViewState, so any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((VeldaDexViewState) obj).deleteUserPresetState;
    }
}
