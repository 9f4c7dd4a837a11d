package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Flow helpers under the name SettingsViewModel calls them by. */
object ViewFinder {
    /** Collects [flow] into [collector] for as long as [scope] lives (SettingsViewModel's pipette events). */
    fun <T> observe(flow: Flow<T>, scope: CoroutineScope, collector: FlowCollector<T>): Job =
        scope.launch { flow.collect(collector) }

    /** The list's items joined as Kotlin's joinToString gives them (", "): the track list an analytics event records (TransitionPreviewViewModel's PlayerErrorHandler). */
    @JvmStatic
    fun toSerializableList(items: List<*>): String = items.joinToString()
}
