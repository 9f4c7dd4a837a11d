/*
 * Kotlin property reference to ViewState's titleDuration float, shared through INSTANCE; get casts
 * the receiver to ViewState and returns the field boxed as a Float.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class TitleDurationProperty extends PropertyReference1Impl {

    public static final TitleDurationProperty INSTANCE = new TitleDurationProperty();

    public TitleDurationProperty() {
        super(ViewState.class, "titleDuration", "getTitleDuration()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).titleDuration);
    }
}
