/*
 * Reference to isResumed on the title ViewState, shared as INSTANCE. get casts its argument to
 * that ViewState and returns the flag boxed as a Boolean.
 */
package app.player3;

import app.title.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResumedProperty extends PropertyReference1Impl {
    public static final ResumedProperty INSTANCE = new ResumedProperty();

    public ResumedProperty() {
        super(ViewState.class, "isResumed", "isResumed()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isResumed);
    }
}
