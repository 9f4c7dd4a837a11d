package app.settings2;

import app.reflect.PropertyRef;

/**
 * Property reference to the isColorChoiceDialogOpened flag of ViewState.
 */
public final class IsColorChoiceDialogOpenedRef extends PropertyRef {
    public static final IsColorChoiceDialogOpenedRef INSTANCE = new IsColorChoiceDialogOpenedRef();

    public IsColorChoiceDialogOpenedRef() {
        super(ViewState.class, "isColorChoiceDialogOpened", "isColorChoiceDialogOpened()Z");
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isColorChoiceDialogOpened;
    }
}
