/*
 * Click listener whose index picks which HelpAndSettingsWindow tab to show from the clicked view:
 * 0 the alternate settings tab, 1 ducking, and any other index the alternate preferences tab.
 */
package app.settings2;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {

    public final int index;

    public SettingsClickListener(int i) {
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                HelpAndSettingsWindow.showSettingsTabAlt(view);
                return;
            case 1:
                HelpAndSettingsWindow.showDuckingTab(view);
                return;
            default:
                HelpAndSettingsWindow.showPreferencesTabAlt(view);
                return;
        }
    }
}
