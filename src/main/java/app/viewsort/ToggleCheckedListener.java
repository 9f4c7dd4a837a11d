/*
 * Routes a toggle change in the view-and-sort panel to one of four boolean callbacks on
 * MediaViewAndSortView, chosen by the option code given at construction. Code 0 goes to talent
 * released, 1 to 4K only and 2 to property released, and any other value to editorial.
 */
package app.viewsort;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

public final class ToggleCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int option;
    @NonNull
    public final MediaViewAndSortView window;

    public ToggleCheckedListener(@NonNull MediaViewAndSortView window, int option) {
        this.option = option;
        this.window = window;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.option) {
            case 0:
                // The callback is read from the window on each change, so a callback reassigned
                // after this listener was attached still receives the new checked state.
                this.window.talentReleasedChanged.invoke(isChecked);
                return;
            case 1:
                this.window.fourKOnlyChanged.invoke(isChecked);
                return;
            case 2:
                this.window.propertyReleasedChanged.invoke(isChecked);
                return;
            default:
                this.window.editorialChanged.invoke(isChecked);
                return;
        }
    }
}
