/*
 * Property reference to VeldaDexViewState's saveUserPresetState, passing the owner class, property
 * name and getter signature to PropertyReference2 and reading the field directly in get.
 */
package app.effects.ui;

import app.obvidor.VeldaDexViewState;
import runtime.PropertyReference2;

public final class SaveUserPresetStateRef extends PropertyReference2 {
    public static final SaveUserPresetStateRef INSTANCE = new SaveUserPresetStateRef();

    public SaveUserPresetStateRef() {
        super(VeldaDexViewState.class, "saveUserPresetState", "getSaveUserPresetState()Lcom/pelnodor/luma/ui/screens/effects/video/model/SaveUserPresetState;");
    }

    @Override
    public Object get(Object obj) {
        return ((VeldaDexViewState) obj).saveUserPresetState;
    }
}
