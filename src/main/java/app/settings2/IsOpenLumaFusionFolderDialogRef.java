/*
 * Kotlin property reference to the folder-dialog flag of ViewState; get reads the flag from a
 * ViewState receiver and returns it boxed, and the static INSTANCE is the shared instance.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsOpenLumaFusionFolderDialogRef extends PropertyReference1Impl {
    public static final IsOpenLumaFusionFolderDialogRef INSTANCE = new IsOpenLumaFusionFolderDialogRef();

    public IsOpenLumaFusionFolderDialogRef() {
        super(ViewState.class, "isOpenLumaFusionFolderDialog", "isOpenLumaFusionFolderDialog()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ViewState) receiver).isOpenLumaFusionFolderDialog;
    }
}
