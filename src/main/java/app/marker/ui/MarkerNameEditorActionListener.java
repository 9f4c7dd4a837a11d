/*
 * Commits the marker name when the keyboard's done action fires. The text is stored on the edit
 * window, copied into its name label and passed to the text-change-done callback if one is set,
 * and the window is then closed.
 */
package app.marker.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;

import com.luma_touch.lumafusion.edu.databinding.MarkerEditWindowBinding;
import kotlin.jvm.functions.Function1;

public final class MarkerNameEditorActionListener implements TextView.OnEditorActionListener {
    public final MarkerEditWindowBinding binding;
    public final MarkerEditWindowView owner;

    public MarkerNameEditorActionListener(MarkerEditWindowView owner, MarkerEditWindowBinding binding) {
        super();
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int i = MarkerEditWindowView.DEFAULT;
        MarkerEditWindowView owner = this.owner;
        MarkerEditWindowBinding binding = this.binding;
        boolean handled;
        // 6 is the IME "done" action
        if (actionId == 6) {
            String name = owner.markerName = view.getText().toString();
            ((TextView) binding.tvName).setText(name);
            Function1 onNameChanged = owner.getOnTextChangeDone();
            if (onNameChanged != null) {
                onNameChanged.invoke(owner.markerName);
            }
            owner.close();
            // Returning true consumes the done action; other actions return false so the text view
            // and keyboard handle them normally.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
