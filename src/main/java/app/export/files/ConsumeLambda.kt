/*
 * Forwards each value of source to action, suspending until the flow ends.
 */
package app.export.files

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T> consume(source: Flow<T>, action: FlowCollector<T>) {
    source.collect(action)
}
