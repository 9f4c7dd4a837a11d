package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the duckStartTime float from a ViewState.
 */
public final class DuckStartTimeProperty extends PropertyReference2 {

    public static final DuckStartTimeProperty INSTANCE = new DuckStartTimeProperty();

    public DuckStartTimeProperty() {
        super(ViewState.class, "duckStartTime", "getDuckStartTime()F");
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).duckStartTime);
    }
}
