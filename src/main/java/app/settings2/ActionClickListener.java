/*
 * Routes a click to one of the static handlers on HelpAndSettingsWindow, picked by the integer
 * fixed when the listener is built. One class serves many buttons in the window: each view gets
 * its own instance with a different action code. The clicked view is passed on unchanged to the
 * chosen handler.
 */
package app.settings2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Action code that selects the handler. Only 0 to 28 have their own branch, and any other
     * value, negative ones included, falls to the default branch.
     */
    public final int action;

    /**
     * The code is stored once and never changes. To make a view trigger a different handler,
     * attach a new listener built with another code.
     */
    public ActionClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns right after its handler, so exactly one handler runs per click.
        switch (this.action) {
            // Codes 0 and 1 call the "Alt" variants of the cleanup and help tab handlers. These
            // are separate from the plain showCleanupTab at code 28 and showHelpTab in the default
            // branch, so swapping the codes changes which variant runs.
            case 0:
                HelpAndSettingsWindow.showCleanupTabAlt(view);
                return;
            case 1:
                HelpAndSettingsWindow.showHelpTabAlt(view);
                return;
            case 2:
                HelpAndSettingsWindow.showDefaultsOptions(view);
                return;
            case 3:
                HelpAndSettingsWindow.enableAutoFitFlag(view);
                return;
            case 4:
                HelpAndSettingsWindow.setFitModeFit(view);
                return;
            case 5:
                HelpAndSettingsWindow.setFitModeFill(view);
                return;
            case 6:
                HelpAndSettingsWindow.setFitModeFocus(view);
                return;
            case 7:
                HelpAndSettingsWindow.setFitModeStretch(view);
                return;
            case 8:
                HelpAndSettingsWindow.enableOptionA(view);
                return;
            case 9:
                HelpAndSettingsWindow.resetSettingsFlags(view);
                return;
            // Codes 10 and 11 are the two snapshot format choices. SnapshotFormatSelector checks
            // the same PNG and JPEG pair in the toggle group when the state changes.
            case 10:
                HelpAndSettingsWindow.setSnapshotPng(view);
                return;
            case 11:
                HelpAndSettingsWindow.setSnapshotJpeg(view);
                return;
            case 12:
                HelpAndSettingsWindow.startProjectUpload(view);
                return;
            case 13:
                HelpAndSettingsWindow.enableOptionE(view);
                return;
            case 14:
                HelpAndSettingsWindow.enableOptionB(view);
                return;
            case 15:
                HelpAndSettingsWindow.showSettingsTab(view);
                return;
            case 16:
                HelpAndSettingsWindow.enableOptionC(view);
                return;
            case 17:
                HelpAndSettingsWindow.enableOptionFlag(view);
                return;
            case 18:
                HelpAndSettingsWindow.enableOptionD(view);
                return;
            case 19:
                HelpAndSettingsWindow.disableOptionE(view);
                return;
            case 20:
                HelpAndSettingsWindow.resetAllMediaFlags(view);
                return;
            case 21:
                HelpAndSettingsWindow.disableOptionB(view);
                return;
            case 22:
                HelpAndSettingsWindow.showDuckingTabHeader(view);
                return;
            case 23:
                HelpAndSettingsWindow.resetToMaxValues(view);
                return;
            case 24:
                HelpAndSettingsWindow.disableOptionC(view);
                return;
            case 25:
                HelpAndSettingsWindow.turnOffOptionD(view);
                return;
            case 26:
                HelpAndSettingsWindow.showPreferencesTab(view);
                return;
            case 27:
                HelpAndSettingsWindow.resetDefaultSettings(view);
                return;
            case 28:
                HelpAndSettingsWindow.showCleanupTab(view);
                return;
            // Catch-all branch: code 29 and every out-of-range code open the help tab instead of
            // failing. A mistyped code therefore shows the help tab silently.
            default:
                HelpAndSettingsWindow.showHelpTab(view);
                return;
        }
    }
}
