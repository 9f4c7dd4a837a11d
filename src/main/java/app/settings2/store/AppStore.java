package app.settings2.store;

import app.dialogs.DialogFragmentFactory;
import app.settings2.SettingsViewModel;

/**
 * Static accessors of the help-and-settings window's shared view model (the window's companion, read by
 * its dialogs and rows as HelpAndSettingsWindow.sharedViewModel): the one the window stores in
 * {@link DialogFragmentFactory#viewModel}.
 */
public final class AppStore {
    private AppStore() {
    }

    public static SettingsViewModel get() {
        return DialogFragmentFactory.viewModel;
    }

    public static SettingsViewModel getInstance() {
        return get();
    }

    public static SettingsViewModel getStateHolder() {
        return get();
    }
}
