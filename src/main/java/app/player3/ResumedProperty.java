package app.player3;

import app.title.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference that reads isResumed from the title screen's ViewState, boxed as a Boolean.
 */
public final class ResumedProperty extends PropertyReference2 {
    public static final ResumedProperty INSTANCE = new ResumedProperty();

    public ResumedProperty() {
        super(ViewState.class, "isResumed", "isResumed()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isResumed);
    }
}
