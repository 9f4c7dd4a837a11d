/*
 * Click handler for the marker edit window's buttons: action 0 passes the window's current value
 * to onApply, and any other action calls onDelete. Either call is skipped when its callback is
 * unset.
 */
package app.marker.ui;

import android.view.View;

import com.pelnodor.luma.ui.custom.markers.MarkerEditWindowView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarkerEditClickListener implements View.OnClickListener {
    public final int action;
    public final MarkerEditWindowView owner;

    public MarkerEditClickListener(MarkerEditWindowView owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MarkerEditWindowView owner = this.owner;
        switch (action) {
            case 0: {
                int i = MarkerEditWindowView.DEFAULT;
                Function1 onApply = owner.onApply;
                // Callbacks are read at click time, so ones assigned after this listener was
                // attached still take effect.
                if (onApply != null) {
                    onApply.invoke(owner.currentValue);
                }
                return;
            }
            default: {
                int i = MarkerEditWindowView.DEFAULT;
                Function0 onDelete = owner.onDelete;
                if (onDelete != null) {
                    onDelete.invoke();
                }
                return;
            }
        }
    }
}
