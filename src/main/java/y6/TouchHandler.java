package y6;

import android.view.MotionEvent;
import android.view.View;
import kotlin.Unit;

/**
 * Touch listener of the project list's help button; kind 5 is the only case used.
 */
public final class TouchHandler implements android.view.View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        return Boolean.TRUE.equals(call(view, event, null));
    }

    /** Runs the case chosen at construction; a, b and c are the arguments of the interface call. */
    public final Object call(Object a, Object b, Object c) {
        switch (kind) {
            case 5: {
                // help button: pressed state follows the finger, the help window opens on release
                MotionEvent event = (MotionEvent) b;
                View view = (View) a;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setPressed(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.setPressed(false);
                    view.performClick();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.setPressed(false);
                }
                return true;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
