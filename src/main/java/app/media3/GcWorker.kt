package app.media3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The cleanup worker as SettingNameLambda names it: the preference key of the name it stores (the
 * key's text is in no file). Its `run` (pending GcContinuation2's frame) has no body in any file.
 */
class GcWorker {
    companion object {
        @JvmField
        val NAME_KEY: Preferences.Key<String> = stringPreferencesKey("gc_worker_name")
    }
}
