package runtime;

import kotlin.properties.ReadOnlyProperty;

/** Facade for androidx.datastore.preferences.PreferenceDataStoreDelegateKt: preferencesDataStore(name) with the defaults. */
public final class DataStoreDelegates {
    private DataStoreDelegates() {
    }

    public static ReadOnlyProperty preferencesDataStore(String name) {
        // Kotlin's defaults: no corruption handler, no migrations, a scope of Dispatchers.IO and a SupervisorJob.
        return androidx.datastore.preferences.PreferenceDataStoreDelegateKt.preferencesDataStore(name, null,
                context -> kotlin.collections.CollectionsKt.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));
    }
}
