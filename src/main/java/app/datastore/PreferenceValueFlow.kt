package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One preference of the settings store as a flow: each emitted Preferences is mapped by
 * PreferenceFlowCollector with the same case index (2 the first-clip flag, 3, 7, 10 and 14 the
 * other settings read by the project cleanup and new-project loaders).
 */
class PreferenceValueFlow(val upstream: Flow<Any?>, val caseIndex: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PreferenceFlowCollector(collector, caseIndex))
    }
}
