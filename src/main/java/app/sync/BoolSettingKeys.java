package app.sync;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Keys of the remote config status values that the status collectors store in the preferences.
 */
public final class BoolSettingKeys {

    // Behaviour not shown by any caller: the stored names; each key is stored under its field's name.
    public static final Preferences.Key<Boolean> fetchStatus = PreferencesKeys.booleanKey("fetchStatus");

    public static final Preferences.Key<Boolean> activateStatus = PreferencesKeys.booleanKey("activateStatus");

    public static final Preferences.Key<Integer> configStatus = PreferencesKeys.intKey("configStatus");

    private BoolSettingKeys() {
    }
}
