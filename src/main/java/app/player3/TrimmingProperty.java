package app.player3;

import app.storyline.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isTrimming from the storyline ViewState, boxed as a Boolean.
 */
public final class TrimmingProperty extends PropertyReference2 {
    public static final TrimmingProperty INSTANCE = new TrimmingProperty();

    public TrimmingProperty() {
        super(ViewState.class, "isTrimming", "isTrimming()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isTrimming);
    }
}
