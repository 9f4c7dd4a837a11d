/*
 * Property reference that reads whether the help and settings window is open from a storyline
 * ViewState and returns the flag boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsHelpAndSettingsWindowOpenProperty extends PropertyReference2 {
    public static final IsHelpAndSettingsWindowOpenProperty INSTANCE = new IsHelpAndSettingsWindowOpenProperty();

    public IsHelpAndSettingsWindowOpenProperty() {
        super(ViewState.class, "isHelpAndSettingsWindowOpen", "isHelpAndSettingsWindowOpen()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isHelpAndSettingsWindowOpen;
    }
}
