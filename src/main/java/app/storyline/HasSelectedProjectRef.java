package app.storyline;

import references.PropertyRef;

/**
 * Property reference that reads the boolean hasSelectedProject from a ViewState.
 */
public final class HasSelectedProjectRef extends PropertyRef {
    public static final HasSelectedProjectRef INSTANCE = new HasSelectedProjectRef();

    public HasSelectedProjectRef() {
        super(ViewState.class, "hasSelectedProject", "getHasSelectedProject()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).hasSelectedProject;
    }
}
