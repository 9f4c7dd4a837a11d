/*
 * Exposes the unable-to-insert-clip dialog flag of the editor ViewState as a Kotlin property
 * reference shared through INSTANCE, boxing the boolean field on each get.
 */
package app.projectlist.bindings;

import app.editor3.ViewState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class UnableInsertClipDialogOpenProperty extends PropertyReference1Impl {
    public static final UnableInsertClipDialogOpenProperty INSTANCE = new UnableInsertClipDialogOpenProperty();

    public UnableInsertClipDialogOpenProperty() {
        super(ViewState.class, "isOpenUnableInsertClipDialog", "isOpenUnableInsertClipDialog()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isOpenUnableInsertClipDialog);
    }
}
