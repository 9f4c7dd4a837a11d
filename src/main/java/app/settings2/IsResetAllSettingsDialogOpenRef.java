package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the isResetAllSettingsDialogOpen flag of ViewState.
 */
public final class IsResetAllSettingsDialogOpenRef extends PropertyRef {
    public static final IsResetAllSettingsDialogOpenRef INSTANCE = new IsResetAllSettingsDialogOpenRef();

    public IsResetAllSettingsDialogOpenRef() {
        super(ViewState.class, "isResetAllSettingsDialogOpen", "isResetAllSettingsDialogOpen()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isResetAllSettingsDialogOpen;
    }
}
