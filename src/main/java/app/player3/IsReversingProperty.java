package app.player3;

import speed.ViewState;
import support.PropertyGetter;

/**
 * Reads isReversing from the speed view state given as its untyped argument.
 */
public final class IsReversingProperty extends PropertyGetter {
    public static final IsReversingProperty INSTANCE = new IsReversingProperty();

    public IsReversingProperty() {
        super(ViewState.class, "isReversing", "isReversing()Z");
    }

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).isReversing;
    }
}
