package listeners;

import android.view.MotionEvent;
import android.view.View;
import kotlin.Unit;

/**
 * Touch listeners of the preset windows and the font picker; kind picks the target.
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
            case 2: {
                // rename window popup: a touch outside closes it
                if (((MotionEvent) b).getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((app.presets2.RenamePresetWindow) target).popupWindow.dismiss();
                    return true;
                }
                return false;
            }
            case 3: {
                // save window popup: a touch outside closes it
                if (((MotionEvent) b).getAction() == MotionEvent.ACTION_OUTSIDE) {
                    ((app.presets2.SavePresetWindow) target).popupWindow.dismiss();
                    return true;
                }
                return false;
            }
            case 4: {
                // font picker hint button: pressed state follows the finger, the hint shows on release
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
