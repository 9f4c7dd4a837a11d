package app.audio.filters2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The end of a slider edit (the filter screen's stop-tracking callback): closes the filter
 * transaction of [audioFilterClass] (endAudioFilterTransaction); launched as `l3.R0(scope, …,
 * SelectFilterClassEffect(viewModel, audioFilterClass, null), 3)`.
 */
class SelectFilterClassEffect(
    private val viewModel: AudioFiltersViewModel,
    private val audioFilterClass: Class<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { endAudioFilterTransaction(viewModel, audioFilterClass) }
        return (body as (Continuation<Unit>) -> Any?).invoke(completion)
    }
}
