/*
 * Kotlin property reference to ViewState's isCleanupFilesProgressDialogOpen flag, whose signature
 * string uses the is-prefixed getter form rather than a get prefix; get casts the receiver to
 * ViewState and boxes the Boolean.
 */
package app.settings2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CleanupFilesProgressDialogOpenProperty extends PropertyReference1Impl {

    public static final CleanupFilesProgressDialogOpenProperty INSTANCE = new CleanupFilesProgressDialogOpenProperty();

    public CleanupFilesProgressDialogOpenProperty() {
        super(ViewState.class, "isCleanupFilesProgressDialogOpen", "isCleanupFilesProgressDialogOpen()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isCleanupFilesProgressDialogOpen);
    }
}
