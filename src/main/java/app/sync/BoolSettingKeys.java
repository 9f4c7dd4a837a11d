package app.sync;

import androidx.datastore.preferences.core.Preferences;
import eo.c0_2;

/**
 * Keys of the remote config status values that the status collectors store in the preferences.
 */
public final class BoolSettingKeys {

    // Behaviour not shown by any caller: the stored names; each key is stored under its field's name.
    public static final Preferences.Key<Boolean> fetchStatus = c0_2.C("fetchStatus");

    public static final Preferences.Key<Boolean> activateStatus = c0_2.C("activateStatus");

    public static final Preferences.Key<Integer> configStatus = c0_2.A0("configStatus");

    private BoolSettingKeys() {
    }
}
