/*
 * Kotlin property reference to ViewState's duckStartDuration float, shared through INSTANCE; get
 * casts the receiver to ViewState and returns the field boxed as a Float.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DuckStartDurationProperty extends PropertyReference1Impl {

    public static final DuckStartDurationProperty INSTANCE = new DuckStartDurationProperty();

    public DuckStartDurationProperty() {
        super(ViewState.class, "duckStartDuration", "getDuckStartDuration()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).duckStartDuration);
    }
}
