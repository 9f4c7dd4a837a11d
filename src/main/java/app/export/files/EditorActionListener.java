/*
 * One editor-action listener serves four kinds of text field, with kind choosing what the owner
 * object is and what happens when the keyboard action with id 6 fires. Kind 0 treats the owner as
 * a text callback, 1 as a rename-preset popup, 2 as a save-preset popup, and any other value as a
 * title input view. Each branch casts the owner, so the object and kind given to the constructor
 * must match.
 */
package app.export.files;

import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.titlepopup.TitleTextInputView;
import app.presets2.RenamePresetWindow;
import app.presets2.SavePresetWindow;
import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Its runtime type must match kind; a mismatch throws ClassCastException only when the first
     * editor action arrives.
     */
    public final Object owner;
    public final int kind;

    public EditorActionListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only kind 0 and the default branch report handling through this flag; kinds 1 and 2
        // always return false, even after they act.
        boolean handled = true;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "$onEditTextSelected");
                if (actionId == 6) {
                    function1.invoke(textView.getText().toString());
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                RenamePresetWindow renamePresetWindow = (RenamePresetWindow) obj;
                int renameDefaultIndex = RenamePresetWindow.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(renamePresetWindow, "this$0");
                // Passes the preset index, the old name and the typed name to the rename callback,
                // then runs the closed callback, and only then dismisses the popup.
                if (actionId == 6) {
                    String string = textView.getText().toString();
                    renamePresetWindow.renamedCallback.invoke(renamePresetWindow.presetIndex, renamePresetWindow.presetName, string);
                    renamePresetWindow.closedCallback.invoke();
                    renamePresetWindow.popupWindow.dismiss();
                }
                return false;
            case 2:
                SavePresetWindow savePresetWindow = (SavePresetWindow) obj;
                int saveDefaultIndex = SavePresetWindow.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(savePresetWindow, "this$0");
                // Hands the typed text to the save callback before closing the window through
                // closeWithCallback.
                if (actionId == 6) {
                    savePresetWindow.savePresetCallback.invoke(textView.getText().toString());
                    savePresetWindow.closeWithCallback();
                }
                return false;
            default:
                TitleTextInputView titleTextInputView = (TitleTextInputView) obj;
                int titleDefaultValue = TitleTextInputView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(titleTextInputView, "this$0");
                // Only dismisses the popup; if the popup was never assigned, this fails as an
                // uninitialized Kotlin property named popup.
                if (actionId == 6) {
                    PopupWindow popupWindow = titleTextInputView.popupWindow;
                    if (popupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popup");
                        throw null;
                    }
                    popupWindow.dismiss();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
