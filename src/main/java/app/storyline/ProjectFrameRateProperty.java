/*
 * Property reference that reads the project frame rate float from a storyline ViewState and
 * returns it boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class ProjectFrameRateProperty extends PropertyReference2 {
    public static final ProjectFrameRateProperty INSTANCE = new ProjectFrameRateProperty();

    public ProjectFrameRateProperty() {
        super(ViewState.class, "projectFrameRate", "getProjectFrameRate()F");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).projectFrameRate;
    }
}
