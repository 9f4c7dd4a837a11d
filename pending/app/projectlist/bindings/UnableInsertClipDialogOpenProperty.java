package app.projectlist.bindings;

import editor.EditorViewState;
import reflect.PropertyReference2;

/**
 * Property reference to the editor's unable-to-insert-clip dialog flag.
 */
public final class UnableInsertClipDialogOpenProperty extends PropertyReference2 {
    public static final UnableInsertClipDialogOpenProperty INSTANCE = new UnableInsertClipDialogOpenProperty();

    public UnableInsertClipDialogOpenProperty() {
        super(EditorViewState.class, "isOpenUnableInsertClipDialog", "isOpenUnableInsertClipDialog()Z");
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((EditorViewState) obj).isOpenUnableInsertClipDialog);
    }
}
