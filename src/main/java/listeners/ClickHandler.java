package listeners;

import android.view.View;
import com.luma_touch.lumafusion.edu.R;
import kotlin.Unit;

/**
 * Click listeners of popup windows and lists; kind picks the target and what a click does.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        call(view, null, null);
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 5: {
                // save preset window: save with the typed name, then close (as the Enter key and the Done action do)
                app.presets2.SavePresetWindow window = (app.presets2.SavePresetWindow) target;
                String presetName = String.valueOf(((com.google.android.material.textfield.TextInputEditText) window.binding.firstView).getText());
                window.savePresetCallback.invoke(presetName);
                window.closeWithCallback();
                return null;
            }
            case 8: {
                // font picker: cancel closes it
                ((app.fontpicker.FontPickerPopup) target).dismiss();
                return null;
            }
            case 9: {
                // import list: the load-more row loads the next page
                ((app.ui.importlist.MediaListAdapter) target).onLoadMore.invoke();
                return null;
            }
            case 10: {
                // delete all markers: the window closes, then all markers are deleted
                app.marker.ui.DeleteAllMarkersWindow window = (app.marker.ui.DeleteAllMarkersWindow) target;
                window.popupWindow.dismiss();
                window.onDeleteAll.invoke();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
