/*
 * Reads the titleDefaultDuration field of ViewState; the J descriptor marks a long getter, and get
 * returns the field as an Object.
 */
package app.gallery;

import app.storyline.ViewState;
import runtime.PropertyReference2;

public final class TitleDefaultDurationProperty extends PropertyReference2 {
    public static final TitleDefaultDurationProperty INSTANCE = new TitleDefaultDurationProperty();

    public TitleDefaultDurationProperty() {
        super(ViewState.class, "titleDefaultDuration", "getTitleDefaultDuration()J");
    }

    @Override
    public final Object get(Object obj) {
        // A non-ViewState argument throws ClassCastException.
        return ((ViewState) obj).titleDefaultDuration;
    }
}
