package y6;

import android.view.View;
import kotlin.Unit;

/**
 * Click listener of the colour tint dialog's done button: the listener gets the chosen colour and
 * the editing ends.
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
            case 17: {
                // done
                app.color.picker.ColorTintDialogFragment fragment = (app.color.picker.ColorTintDialogFragment) target;
                if (fragment.getListener() != null) {
                    fragment.getListener().onColorChanged(fragment.getCurrentColor());
                    fragment.getListener().onEditEnd();
                }
                // Every caller shows the dialog with show(manager, null), not on the back stack.
                fragment.dismiss();
                return null;
            }
            default:
                throw new IllegalStateException("unknown case " + kind);
        }
    }
}
