package app.projectlist.bindings;

import reflect.PropertyReference2;
import tooltip.TooltipViewState;

/**
 * Property reference to whether a project is selected, read from TooltipViewState.
 */
public final class HasSelectedProjectProperty extends PropertyReference2 {
    public static final HasSelectedProjectProperty INSTANCE = new HasSelectedProjectProperty();

    public HasSelectedProjectProperty() {
        super(TooltipViewState.class, "hasSelectedProject", "getHasSelectedProject()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((TooltipViewState) obj).hasSelectedProject);
    }
}
