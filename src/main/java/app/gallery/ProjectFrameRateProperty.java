/*
 * Reads the float projectFrameRate field of ViewState through get and boxes it as a Float.
 */
package app.gallery;

import app.storyline.ViewState;
import runtime.PropertyReference2;

public final class ProjectFrameRateProperty extends PropertyReference2 {
    public static final ProjectFrameRateProperty INSTANCE = new ProjectFrameRateProperty();

    public ProjectFrameRateProperty() {
        super(ViewState.class, "projectFrameRate", "getProjectFrameRate()F");
    }

    @Override
    public final Object get(Object obj) {
        // A non-ViewState argument throws ClassCastException, and a null one throws
        // NullPointerException.
        return Float.valueOf(((ViewState) obj).projectFrameRate);
    }
}
