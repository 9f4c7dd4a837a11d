/*
 * Reads the projectAspectRatio field of ViewState; the F descriptor marks a float getter, so get
 * returns a boxed Float.
 */
package app.gallery;

import app.storyline.ViewState;
import runtime.PropertyReference2;

public final class ProjectAspectRatioProperty extends PropertyReference2 {
    public static final ProjectAspectRatioProperty INSTANCE = new ProjectAspectRatioProperty();

    public ProjectAspectRatioProperty() {
        super(ViewState.class, "projectAspectRatio", "getProjectAspectRatio()F");
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException for non-ViewState arguments.
        return Float.valueOf(((ViewState) obj).projectAspectRatio);
    }
}
