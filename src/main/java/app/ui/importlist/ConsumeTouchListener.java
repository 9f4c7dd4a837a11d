/*
 * A touch listener that consumes every event: each branch of onTouch returns true, so the kind
 * passed at construction only chooses which branch runs, never the result.
 */
package app.ui.importlist;

import android.view.MotionEvent;
import android.view.View;

import com.pelnodor.luma.widget.speed.SpeedSliderView;

public final class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Any int is accepted; 0 and 1 have their own branches and every other value takes the default
     * branch.
     */
    public final int kind;

    public ConsumeTouchListener(int kind) {
        this.kind = kind;
    }

    // Swallows every touch event so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                int mode = ImportMediaWindow.DEFAULT_MODE;
                return true;
            case 1:
                int state = ImportProjectWindow.DEFAULT_STATE;
                return true;
            default:
                int index = SpeedSliderView.INITIAL_INDEX;
                return true;
        }
    }
}
