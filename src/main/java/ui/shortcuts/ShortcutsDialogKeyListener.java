/*
 * Forwards key events from the dialog to the hosting activity when that host is a MainActivity, so
 * the activity's key handling also runs while the dialog is shown. It returns whatever the
 * activity's dispatch reports. With any other host, or no host, the event is left unhandled.
 */
package ui.shortcuts;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.pelnodor.luma.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutsDialogKeyListener implements DialogInterface.OnKeyListener {
    public final ShortcutsInfoDialog fragment;

    public ShortcutsDialogKeyListener(ShortcutsInfoDialog shortcutsInfoDialog) {
        this.fragment = shortcutsInfoDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        ShortcutsInfoDialog fragment = this.fragment;
        int initialIndex = ShortcutsInfoDialog.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity host = fragment.getActivity();
        MainActivity mainActivity = null;
        // getActivity can return null once the fragment is detached; instanceof is false for null,
        // so that case returns false too.
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }
        boolean handled = false;
        if (mainActivity != null) {
            Intrinsics.checkNotNullExpressionValue(event, "keyEvent");
            handled = mainActivity.dispatchKeyEvent(event);
        }
        // false lets the dialog process the key itself.
        return handled;
    }
}
