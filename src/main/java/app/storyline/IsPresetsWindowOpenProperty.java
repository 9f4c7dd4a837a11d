/*
 * Property reference that reads whether the presets window is open from a storyline ViewState and
 * returns the flag boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsPresetsWindowOpenProperty extends PropertyReference2 {
    public static final IsPresetsWindowOpenProperty INSTANCE = new IsPresetsWindowOpenProperty();

    public IsPresetsWindowOpenProperty() {
        super(ViewState.class, "isPresetsWindowOpen", "isPresetsWindowOpen()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isPresetsWindowOpen;
    }
}
