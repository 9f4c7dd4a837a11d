package app.settings2;

import support.PropertyReference2;

/**
 * Property reference that reads the titleDuration float from a ViewState.
 */
public final class TitleDurationProperty extends PropertyReference2 {

    public static final TitleDurationProperty INSTANCE = new TitleDurationProperty();

    public TitleDurationProperty() {
        super(ViewState.class, "titleDuration", "getTitleDuration()F");
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((ViewState) obj).titleDuration);
    }
}
