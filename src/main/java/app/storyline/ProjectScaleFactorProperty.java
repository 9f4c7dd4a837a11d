/*
 * Property reference that reads the project scale factor float from a storyline ViewState and
 * returns it boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class ProjectScaleFactorProperty extends PropertyReference2 {
    public static final ProjectScaleFactorProperty INSTANCE = new ProjectScaleFactorProperty();

    public ProjectScaleFactorProperty() {
        super(ViewState.class, "projectScaleFactor", "getProjectScaleFactor()F");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).projectScaleFactor;
    }
}
