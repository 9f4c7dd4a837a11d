/*
 * Click listener that forwards each click to a HelpAndSettingsState target's onButtonClick.
 */
package app.ui.clipboard;

import android.view.View;

public final class WindowClickListener implements View.OnClickListener {

    public final HelpAndSettingsState target;

    public final int mode;

    public WindowClickListener(HelpAndSettingsState target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both cases call target.onButtonClick(), so every mode value produces the same result.
        switch (this.mode) {
            case 0:
                this.target.onButtonClick();
                return;
            default:
                this.target.onButtonClick();
                return;
        }
    }
}
