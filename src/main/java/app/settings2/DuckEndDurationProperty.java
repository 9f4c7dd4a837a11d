/*
 * Exposes ViewState's duckEndDuration as a property reference through the shared INSTANCE.
 */
package app.settings2;

import runtime.PropertyReference2;

public final class DuckEndDurationProperty extends PropertyReference2 {
    public static final DuckEndDurationProperty INSTANCE = new DuckEndDurationProperty();

    public DuckEndDurationProperty() {
        super(ViewState.class, "duckEndDuration", "getDuckEndDuration()F");
    }

    @Override
    public final Object get(Object obj) {
        // Boxes the primitive float, matching the F in the getter signature.
        return Float.valueOf(((ViewState) obj).duckEndDuration);
    }
}
