package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to ViewState.changeFrameRateCompletedDialogState; the signature string names
 * the getter and its declared return type.
 */
public final class ChangeFrameRateCompletedDialogStateRef extends PropertyRef {
    public static final ChangeFrameRateCompletedDialogStateRef INSTANCE = new ChangeFrameRateCompletedDialogStateRef();

    public ChangeFrameRateCompletedDialogStateRef() {
        // Renaming the field or changing its type needs this descriptor updated in step.
        super(ViewState.class, "changeFrameRateCompletedDialogState", "getChangeFrameRateCompletedDialogState()Lcom/pelnodor/luma/domain/entity/project/duplicate/ChangeFrameRateCompletedDialogState;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).changeFrameRateCompletedDialogState;
    }
}
