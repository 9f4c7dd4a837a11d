/*
 * Callback run when a window over the marker edit window closes, with the action picked by mode: 1
 * clears the colour tag button's selected state, while 0 and every other value put the edit window
 * back into edit mode. All three branches of invoke call perform and return Unit, so the result is
 * the same for every mode.
 */
package app.editor2;

import app.ui.binding.FragmentPreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditWindowClosedAction extends Lambda implements Function0 {
    /**
     * ApplyColorTagAction passes 1, pairing with its own call that selects the colour tag button.
     */
    public final int $mode;
    public final FragmentPreviewBinding $window;

    public EditWindowClosedAction(FragmentPreviewBinding fragmentPreviewBinding, int mode) {
        super(0);
        this.$mode = mode;
        this.$window = fragmentPreviewBinding;
    }

    public final void perform() {
        int mode = this.$mode;
        FragmentPreviewBinding window = this.$window;
        switch (mode) {
            case 0:
                window.markerEditWindow.setEditMode(true);
                return;
            case 1:
                window.markerEditWindow.setColorTagButtonSelected(false);
                return;
            default:
                window.markerEditWindow.setEditMode(true);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch ($mode) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
