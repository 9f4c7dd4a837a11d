/*
 * Kotlin property reference to ViewState's duckStartTime float, reached through INSTANCE; get
 * casts the receiver to ViewState and boxes the value as a Float.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DuckStartTimeProperty extends PropertyReference1Impl {

    public static final DuckStartTimeProperty INSTANCE = new DuckStartTimeProperty();

    public DuckStartTimeProperty() {
        super(ViewState.class, "duckStartTime", "getDuckStartTime()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).duckStartTime);
    }
}
