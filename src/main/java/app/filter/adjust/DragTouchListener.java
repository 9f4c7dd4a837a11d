/*
 * Finishes a row drag when the finger lifts. If drag handling is enabled, it clears the settings
 * adapter's reordering flag, reports a changed position through its move callback and sets both
 * drag positions back to -1.
 */
package app.filter.adjust;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class DragTouchListener implements View.OnTouchListener {
    public final boolean dragEnabled;
    public final ReorderTouchCallback callback;

    public DragTouchListener(boolean dragEnabled, ReorderTouchCallback callback) {
        this.dragEnabled = dragEnabled;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ReorderTouchCallback reorderTouchCallback = this.callback;
        // On release, report the move once and reset the drag state.
        if (this.dragEnabled && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Assumes the callback's adapter is a FilterSettingsAdapter; any other adapter class throws
            // here.
            FilterSettingsAdapter filterCallbacks = (FilterSettingsAdapter) reorderTouchCallback.listener;
            filterCallbacks.reordering = false;
            int position = filterCallbacks.dragPosition;
            // Equal positions report nothing, including both being -1 when no drag ran. A drag
            // from 2 to 5 calls onItemMove(5, 2), with the current position first.
            if (position != filterCallbacks.dragFromPosition) {
                Function2 onItemMove = filterCallbacks.onItemMove;
                if (onItemMove != null) {
                    onItemMove.invoke(position, filterCallbacks.dragFromPosition);
                }
            }
            filterCallbacks.dragPosition = -1;
            filterCallbacks.dragFromPosition = -1;
        }
        return false;
    }
}
