/*
 * Zero-argument callback that tells the dialog's listener an edit began (mode 0) or ended (any
 * other mode); while the listener is null nothing happens.
 */
package app.color.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorPickerNotifier extends Lambda<Unit> implements Function0<Unit> {
    /**
     * 0 sends onEditStart; every other value sends onEditEnd.
     */
    public final int mode;
    public final ColorTintDialogFragment picker;

    public ColorPickerNotifier(ColorTintDialogFragment picker, int mode) {
        super(0);
        this.mode = mode;
        this.picker = picker;
    }

    public final void notifyListener() {

        switch (mode) {
            case 0: {
                ColorPickerListener listener = picker.listener;
                if (listener != null) {
                    listener.onEditStart();
                }
                return;
            }
            default: {
                ColorPickerListener listener = picker.listener;
                if (listener != null) {
                    listener.onEditEnd();
                }
                return;
            }
        }
    }

    @Override
    public final Unit invoke() {

        // Both branches call notifyListener, which makes the mode choice itself, and then return
        // Unit.
        switch (mode) {
            case 0: {
                this.notifyListener();
                return Unit.INSTANCE;
            }
            default: {
                this.notifyListener();
                return Unit.INSTANCE;
            }
        }
    }
}
