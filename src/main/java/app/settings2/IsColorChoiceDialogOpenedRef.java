/*
 * Kotlin property reference to the ViewState flag isColorChoiceDialogOpened; callers share the
 * static INSTANCE, and get boxes the flag it reads from its ViewState receiver.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsColorChoiceDialogOpenedRef extends PropertyReference1Impl {
    public static final IsColorChoiceDialogOpenedRef INSTANCE = new IsColorChoiceDialogOpenedRef();

    public IsColorChoiceDialogOpenedRef() {
        super(ViewState.class, "isColorChoiceDialogOpened", "isColorChoiceDialogOpened()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isColorChoiceDialogOpened;
    }
}
