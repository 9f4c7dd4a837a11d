package app.export.files

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** Passes on a value only after [timeoutMillis] without a newer one (ImportService's progress). */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.debounceBuffer(timeoutMillis: Long): Flow<T> = debounce(timeoutMillis)
