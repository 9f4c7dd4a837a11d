/*
 * Reads the float projectScaleFactor field of ViewState, with one shared INSTANCE.
 */
package app.gallery;

import app.storyline.ViewState;
import runtime.PropertyReference2;

public final class ProjectScaleFactorProperty extends PropertyReference2 {
    public static final ProjectScaleFactorProperty INSTANCE = new ProjectScaleFactorProperty();

    public ProjectScaleFactorProperty() {
        super(ViewState.class, "projectScaleFactor", "getProjectScaleFactor()F");
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field from the passed state and boxes it; other argument types throw
        // ClassCastException.
        return Float.valueOf(((ViewState) obj).projectScaleFactor);
    }
}
