/*
 * Forwards the current text of a panel's text input to a callback when the Enter key goes down
 * while that view has key focus.
 */
package app.export.files;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PanelItemBinding;
import kotlin.jvm.functions.Function1;

public final class EditTextKeyListener implements View.OnKeyListener {
    /**
     * Its firstView is cast to TextInputEditText when Enter is handled, so the binding must hold
     * that view type or a ClassCastException follows.
     */
    public final PanelItemBinding binding;
    public final Function1 onEditTextSelected;

    public EditTextKeyListener(PanelItemBinding panelItemBinding, Function1 function1) {
        this.binding = panelItemBinding;
        this.onEditTextSelected = function1;
    }

    /**
     * Reacts only to the down event of Enter, so one press fires the callback once; returns false
     * in every case, so the event is never consumed and default key handling still runs.
     */
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        PanelItemBinding panelItemBinding = this.binding;
        Intrinsics.checkNotNullParameter(panelItemBinding, "$binding");
        Function1 function1 = this.onEditTextSelected;
        Intrinsics.checkNotNullParameter(function1, "$onEditTextSelected");
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            function1.invoke(String.valueOf(((TextInputEditText) panelItemBinding.firstView).getText()));
        }
        return false;
    }
}
