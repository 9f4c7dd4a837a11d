package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the duckEndTime float from a ViewState.
 */
public final class DuckEndTimeProperty extends PropertyReference2 {

    public static final DuckEndTimeProperty INSTANCE = new DuckEndTimeProperty();

    public DuckEndTimeProperty() {
        super(ViewState.class, "duckEndTime", "getDuckEndTime()F");
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).duckEndTime);
    }
}
