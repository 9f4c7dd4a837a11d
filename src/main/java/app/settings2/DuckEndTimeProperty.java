/*
 * Kotlin property reference to ViewState's duckEndTime float, shared through INSTANCE; get casts
 * the receiver to ViewState and returns the value boxed as a Float.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DuckEndTimeProperty extends PropertyReference1Impl {

    public static final DuckEndTimeProperty INSTANCE = new DuckEndTimeProperty();

    public DuckEndTimeProperty() {
        super(ViewState.class, "duckEndTime", "getDuckEndTime()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).duckEndTime);
    }
}
