/*
 * Watches an edited text field in one of two modes chosen by `kind`, and `target` and `holder`
 * must be the types that mode casts them to. In kind 0, every change hides `fourthView` of a
 * `PanelItemBinding` and passes the new text to a `Function1`. In any other kind, each finished
 * edit stores the text as the `MarkerEditWindowView`'s `markerName` and writes it into the
 * binding's `tvName`.
 */
package app.export.files;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;
import app.ui.binding.ExpandableBinding;
import app.ui.binding.PanelItemBinding;
import kotlin.jvm.functions.Function1;

public final class FieldTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    public final Object holder;

    /**
     * A mismatch between `kind` and the runtime types of `target` and `holder` only shows up as a
     * `ClassCastException` at the first edit.
     */
    public FieldTextWatcher(int i, Object target, Object holder) {
        this.kind = i;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            // `INVISIBLE` hides the view but keeps its layout space, so surrounding views do not
            // shift while typing.
            case 0:
                ((TextView) ((PanelItemBinding) target).fourthView).setVisibility(View.INVISIBLE);
                ((Function1) holder).invoke(String.valueOf(s));
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 0:
                return;
            default:
                // The name is stored on the view first, then that stored value is shown, so the
                // field and the label hold the same string.
                MarkerEditWindowView markerEditWindowView = (MarkerEditWindowView) target;
                markerEditWindowView.markerName = String.valueOf(s);
                ((com.luma_touch.lumafusion.edu.databinding.MarkerEditWindowBinding) holder).tvName.setText(markerEditWindowView.markerName);
                return;
        }
    }
}
