/*
 * Handles the Enter key for two preset-name text fields and for the gallery search field, with the
 * branch chosen by the selector given at construction. In the preset windows, a key-down Enter
 * commits the typed name through the owner's callbacks and closes the popup. In the gallery, it
 * hides the keyboard.
 */
package app.presets2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import app.ui.binding.ColorPickerBinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment;

import app.utils.KeyboardKt;

public final class KeyListenerAdapter implements View.OnKeyListener {
    public final int windowType;
    /**
     * Typed as Object rather than a view type because the gallery branch stores a fragment, not a
     * FrameLayout.
     */
    public final Object windowReference;

    public KeyListenerAdapter(Object owner, int type) {
        this.windowType = type;
        this.windowReference = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int type = this.windowType;
        boolean handled = false;
        Object owner = this.windowReference;
        switch (type) {
            case 0:
                RenamePresetWindow window = (RenamePresetWindow) owner;
                Intrinsics.checkNotNullParameter(window, "this$0");
                // Only the key-down of Enter acts, so one press commits once; the matching key-up
                // falls through to the final return. Both paths return false, leaving the event
                // unconsumed for other handlers.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String newName = String.valueOf(((TextInputEditText) window.binding.firstView).getText());
                    // Reports the index, the previous name and the new text in that order, then
                    // calls the closed callback, then dismisses. Dismissal runs the window's
                    // dismiss listener, and with it the window-closed callback, unless
                    // dismissSilently removed that listener.
                    window.renamedCallback.invoke(window.presetIndex, window.presetName, newName);
                    window.closedCallback.invoke();
                    window.popupWindow.dismiss();
                    return false;
                }
                return false;
            case 1:
                SavePresetWindow window2 = (SavePresetWindow) owner;
                Intrinsics.checkNotNullParameter(window2, "this$0");
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String presetName = String.valueOf(((TextInputEditText) window2.binding.firstView).getText());
                    window2.savePresetCallback.invoke(presetName);
                    // closeWithCallback runs the closed callback before dismissing, the same order
                    // as the rename branch.
                    window2.closeWithCallback();
                    return false;
                }
                return false;
            default:
                GalleryFragment fragment = (GalleryFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike the preset branches, Enter is consumed on both key-down and key-up, so
                // neither half reaches other handlers. The fragment's binding must be non-null
                // here, or checkNotNull throws. Other keys return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    Context viewContext = fragment.requireContext();
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextInputEditText etSearchMedia = ((ColorPickerBinding) binding).etSearchMedia;
                    Intrinsics.checkNotNullExpressionValue(etSearchMedia, "binding.etSearchMedia");
                    KeyboardKt.hideKeyboard(viewContext, etSearchMedia);
                    handled = true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    handled = true;
                }
                return handled;
        }
    }
}
