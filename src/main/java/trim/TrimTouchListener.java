/*
 * Turns touches on a TrimView into its drag callbacks. Every kind keeps the same order: a down
 * stores the finger's raw x as the view's dragAnchor and fires onStartDrag, each move sends the
 * distance from that anchor to the kind's callback, and an up or cancel fires onEndDrag. The
 * anchor lives on the view, so all listeners of one view share it and the latest down replaces it.
 */
package trim;

import android.view.MotionEvent;
import com.pelnodor.luma.widget.player.TrimView;
import kotlin.Unit;

/**
 * Touch listeners of TrimView: 0 the whole view (double tap, shift), 1 the start thumb, 2 the end
 * thumb, 3 the middle thumb (shift). A drag reports its pixel offset from dragAnchor, where the
 * finger went down.
 */
public final class TrimTouchListener implements android.view.View.OnTouchListener {
    /**
     * Picks the branch of call. It is checked only when a touch arrives, so a kind outside 0 to 3
     * is accepted here and fails on the first event.
     */
    public final int kind;
    public final TrimView trimView;

    public TrimTouchListener(TrimView trimView, int kind) {
        this.kind = kind;
        this.trimView = trimView;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        // The view treats the event as consumed only when call returns Boolean.TRUE; a false
        // result lets the view's own touch handling run.
        return Boolean.TRUE.equals(call(view, event, null));
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 0: {
                // whole view
                MotionEvent event = (MotionEvent) b;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the whole-view kind checks for a double tap, on every down, before
                        // the anchor is set and onStartDrag fires.
                        trimView.checkDoubleTap();
                        // Raw x is the screen coordinate, so offsets stay measured from the same
                        // point even if the view moves under the finger.
                        trimView.setDragAnchor(event.getRawX());
                        if (trimView.getOnStartDrag() != null) {
                            trimView.getOnStartDrag().invoke();
                        }
                        // Consuming the down keeps this gesture's later move, up and cancel events
                        // coming here.
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        // pixel offset from where the finger went down
                        float offset = event.getRawX() - trimView.getDragAnchor();
                        // The offset is the total since the down, not the step since the last
                        // move: a down at 100 followed by moves at 110 and 125 reports 10 and then
                        // 25.
                        if (trimView.getOnShift() != null) {
                            trimView.getOnShift().invoke(offset);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (trimView.getOnEndDrag() != null) {
                            trimView.getOnEndDrag().invoke();
                        }
                        return true;
                    default:
                        // Other actions, such as a second finger going down, are not consumed and
                        // reach the view's own handling.
                        return false;
                }
            }
            case 1: {
                // start thumb
                MotionEvent event = (MotionEvent) b;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        
                        trimView.setDragAnchor(event.getRawX());
                        if (trimView.getOnStartDrag() != null) {
                            trimView.getOnStartDrag().invoke();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        // pixel offset from where the finger went down
                        float offset = event.getRawX() - trimView.getDragAnchor();
                        if (trimView.getOnTrimStart() != null) {
                            // The cast to long drops the fraction toward zero: 12.9 reports 12 and
                            // -3.7 reports -3, so trims move in whole pixels while shifts keep the
                            // float.
                            trimView.getOnTrimStart().invoke((long) offset);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (trimView.getOnEndDrag() != null) {
                            trimView.getOnEndDrag().invoke();
                        }
                        return true;
                    default:
                        return false;
                }
            }
            case 2: {
                // end thumb
                MotionEvent event = (MotionEvent) b;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        
                        trimView.setDragAnchor(event.getRawX());
                        if (trimView.getOnStartDrag() != null) {
                            trimView.getOnStartDrag().invoke();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        // pixel offset from where the finger went down
                        float offset = event.getRawX() - trimView.getDragAnchor();
                        if (trimView.getOnTrimEnd() != null) {
                            // The same truncation as the start thumb; only the callback differs.
                            trimView.getOnTrimEnd().invoke((long) offset);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (trimView.getOnEndDrag() != null) {
                            trimView.getOnEndDrag().invoke();
                        }
                        return true;
                    default:
                        return false;
                }
            }
            case 3: {
                // middle thumb
                MotionEvent event = (MotionEvent) b;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        
                        // Shifts like the whole view but skips the double-tap check on its down.
                        trimView.setDragAnchor(event.getRawX());
                        if (trimView.getOnStartDrag() != null) {
                            trimView.getOnStartDrag().invoke();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        // pixel offset from where the finger went down
                        float offset = event.getRawX() - trimView.getDragAnchor();
                        if (trimView.getOnShift() != null) {
                            trimView.getOnShift().invoke(offset);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (trimView.getOnEndDrag() != null) {
                            trimView.getOnEndDrag().invoke();
                        }
                        return true;
                    default:
                        return false;
                }
            }
            default:
                // Thrown from inside the touch callback, so a bad kind shows up as soon as the
                // view is touched.
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
