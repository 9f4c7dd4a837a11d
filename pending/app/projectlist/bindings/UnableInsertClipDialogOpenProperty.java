package app.projectlist.bindings;

import app.editor3.ViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the editor's unable-to-insert-clip dialog flag.
 */
public final class UnableInsertClipDialogOpenProperty extends PropertyReference2 {
    public static final UnableInsertClipDialogOpenProperty INSTANCE = new UnableInsertClipDialogOpenProperty();

    public UnableInsertClipDialogOpenProperty() {
        super(ViewState.class, "isOpenUnableInsertClipDialog", "isOpenUnableInsertClipDialog()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ViewState) obj).isOpenUnableInsertClipDialog);
    }
}
