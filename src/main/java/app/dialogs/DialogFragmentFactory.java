package app.dialogs;

import app.settings2.SettingsViewModel;

/**
 * Where DialogActionListener finds the settings view model its dialogs act on: the listeners are built with an
 * action code only (BaseActivity, ConfirmChangeFrameRateDialogHandler, ProjectSettingsHandler,
 * HelpSettingsStateObserver), so the view model of the open help-and-settings window is read from here.
 * The window that opens these dialogs stores its view model in {@link #viewModel}; nothing else sets it.
 */
public final class DialogFragmentFactory {
    public static SettingsViewModel viewModel;

    private DialogFragmentFactory() {
    }

    public static SettingsViewModel getViewModel() {
        return viewModel;
    }

    private static final DialogFragmentFactory INSTANCE = new DialogFragmentFactory();

    /** The holder itself, for the settings window's dismiss (DismissListenerAdapter 6). */
    public static DialogFragmentFactory getInstance() {
        return INSTANCE;
    }

    /** The open settings window's state (CleanupSizeBinder reads the project background colour from it). */
    public static kotlinx.coroutines.flow.StateFlow<app.settings2.ViewState> settingsState() {
        return viewModel.getViewState();
    }

    /** The colour choice dialog, starting at {@code color}. */
    public static app.color.picker.ColorTintDialogFragment newColorTintDialog(int color) {
        return app.color.picker.ColorTintDialogFragment.Companion.newInstance(color);
    }

    /** The settings window closed: its view model is no longer the one the dialogs act on. */
    public void reset() {
        viewModel = null;
    }
}
