/*
 * Kotlin property reference to ViewState.changeFrameRateCompletedDialogState, reused by every
 * caller through the static INSTANCE.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ChangeFrameRateCompletedDialogStateRef extends PropertyReference1Impl {
    public static final ChangeFrameRateCompletedDialogStateRef INSTANCE = new ChangeFrameRateCompletedDialogStateRef();

    public ChangeFrameRateCompletedDialogStateRef() {
        super(ViewState.class, "changeFrameRateCompletedDialogState", "getChangeFrameRateCompletedDialogState()Lcom/pelnodor/luma/domain/entity/project/duplicate/ChangeFrameRateCompletedDialogState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a ViewState, or the cast throws ClassCastException; the field's
        // reference is returned directly.
        return ((ViewState) receiver).changeFrameRateCompletedDialogState;
    }
}
