package app.projectlist.bindings;

import reflect.PropertyReference2;
import app.tooltip.ViewState;

/**
 * Property reference to whether a project is selected, read from TooltipViewState.
 */
public final class HasSelectedProjectProperty extends PropertyReference2 {
    public static final HasSelectedProjectProperty INSTANCE = new HasSelectedProjectProperty();

    public HasSelectedProjectProperty() {
        super(ViewState.class, "hasSelectedProject", "getHasSelectedProject()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).hasSelectedProject);
    }
}
