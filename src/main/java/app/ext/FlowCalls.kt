package app.ext

import app.util.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Calls within [waitMs] of each other are merged into the last one, which runs [action] in [scope]. */
fun debounce(waitMs: Long, scope: CoroutineScope, action: (Long) -> Unit): Debouncer =
    ol.debounce(waitMs, scope, action)

/**
 * Collects this flow in [scope], handing each value to [action]; an exception of the flow ends the
 * collection without reaching [scope].
 */
fun <T> Flow<T>.observeContextSafely(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    onEach(action).catch { }.launchIn(scope)
