/*
 * Kotlin property reference to ViewState.isResetAllSettingsDialogOpen; get casts the receiver to
 * ViewState and returns the flag boxed, and callers reuse the static INSTANCE.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsResetAllSettingsDialogOpenRef extends PropertyReference1Impl {
    public static final IsResetAllSettingsDialogOpenRef INSTANCE = new IsResetAllSettingsDialogOpenRef();

    public IsResetAllSettingsDialogOpenRef() {
        super(ViewState.class, "isResetAllSettingsDialogOpen", "isResetAllSettingsDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isResetAllSettingsDialogOpen;
    }
}
