/*
 * Property reference to isReversing of speed.ViewState, exposed through INSTANCE.
 */
package app.player3;

import speed.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsReversingProperty extends PropertyReference1Impl {
    public static final IsReversingProperty INSTANCE = new IsReversingProperty();

    public IsReversingProperty() {
        super(ViewState.class, "isReversing", "isReversing()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any other receiver type.
        return ((ViewState) obj).isReversing;
    }
}
