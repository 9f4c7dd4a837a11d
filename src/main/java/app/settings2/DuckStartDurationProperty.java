package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the duckStartDuration float from a ViewState.
 */
public final class DuckStartDurationProperty extends PropertyReference2 {

    public static final DuckStartDurationProperty INSTANCE = new DuckStartDurationProperty();

    public DuckStartDurationProperty() {
        super(ViewState.class, "duckStartDuration", "getDuckStartDuration()F");
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).duckStartDuration);
    }
}
