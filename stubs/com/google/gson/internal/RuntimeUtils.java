package com.google.gson.internal;

import androidx.datastore.core.Serializer;
import kotlin.properties.ReadOnlyProperty;

/** Facade for androidx.datastore.DataStoreDelegateKt under this name: dataStore(fileName, serializer) with the defaults. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static ReadOnlyProperty dataStore(String fileName, Serializer serializer) {
        // Kotlin's defaults: no corruption handler, no migrations, a scope of Dispatchers.IO and a SupervisorJob.
        return androidx.datastore.DataStoreDelegateKt.dataStore(fileName, serializer, null,
                context -> kotlin.collections.CollectionsKt.emptyList(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));
    }
}
