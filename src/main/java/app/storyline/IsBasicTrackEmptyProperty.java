/*
 * Property reference that reads the isBasicTrackEmpty flag from a storyline ViewState and returns
 * it boxed.
 */
package app.storyline;

import runtime.PropertyReference2;

public final class IsBasicTrackEmptyProperty extends PropertyReference2 {
    public static final IsBasicTrackEmptyProperty INSTANCE = new IsBasicTrackEmptyProperty();

    public IsBasicTrackEmptyProperty() {
        super(ViewState.class, "isBasicTrackEmpty", "isBasicTrackEmpty()Z");
    }

    @Override
    public final Object get(Object state) {
        return ((ViewState)state).isBasicTrackEmpty;
    }
}
