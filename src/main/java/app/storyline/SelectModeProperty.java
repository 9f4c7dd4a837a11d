/*
 * Property reference that reads the current select mode from a storyline ViewState, so callers can
 * observe that single field.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class SelectModeProperty extends PropertyReference2 {
    public static final SelectModeProperty INSTANCE = new SelectModeProperty();

    public SelectModeProperty() {
        super(ViewState.class, "selectMode", "getSelectMode()Lcom/pelnodor/luma/ui/screens/storyline/model/SelectMode;");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).selectMode;
    }
}
