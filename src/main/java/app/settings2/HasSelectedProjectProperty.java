package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads whether a project is selected in the ViewState.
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
