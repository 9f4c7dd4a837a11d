/*
 * A no-argument callback that changes the marker edit window in one of two ways, depending on the
 * mode fixed at construction. Mode 1 clears the color tag button's selected state. Every other
 * mode, including 0, turns edit mode on. ColorTagSelectedAction uses mode 1 as the color tag
 * panel's close callback.
 */
package app.player3;

import app.ui.binding.FragmentPlayerBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ColorTagWindowAction extends Lambda implements Function0 {
    public final FragmentPlayerBinding binding;
    /**
     * Read on every run rather than at construction, but it is final, so each instance always
     * performs the same action.
     */
    public final int mode;

    public ColorTagWindowAction(FragmentPlayerBinding fragmentPlayerBinding, int i) {
        super(0);
        this.mode = i;
        this.binding = fragmentPlayerBinding;
    }

    // Mode 1 releases the color tag button; any other mode switches the marker window to edit mode.
    public final void runAction() {
        int i = this.mode;
        FragmentPlayerBinding fragmentPlayerBinding = this.binding;
        switch (i) {
            case 0:
                fragmentPlayerBinding.markerEditWindow.setEditMode(true);
                break;
            case 1:
                fragmentPlayerBinding.markerEditWindow.setColorTagButtonSelected(false);
                break;
            default:
                fragmentPlayerBinding.markerEditWindow.setEditMode(true);
                break;
        }
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        // All three branches run the same action and return Unit, so the mode matters only inside
        // runAction.
        switch (i) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
