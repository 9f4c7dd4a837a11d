package app.media3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The cleanup worker as SettingNameLambda names it: the preference key of the name it stores (the
 * key's text is in no file). Its `run` (GcContinuation2's frame) asks the runtime for a collection.
 */
class GcWorker {
    // members other files call
    /** Runs a garbage collection off the main thread (GcContinuation2). */
    suspend fun run() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Default) { Runtime.getRuntime().gc() }

    companion object {
        @JvmField
        val NAME_KEY: Preferences.Key<String> = stringPreferencesKey("gc_worker_name")
    }
}
