package app.media3

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The collector ObserveFlowCoroutine hands LumaProjectRepo's processing states: a true state (a
 * cancel request) sets [cancelled], as importVoiceover's watcher sets its cancel flag. [completion]
 * is the decompiled lambda's continuation slot (null when created).
 */
class ProcessingStateCollector(
    private val cancelled: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(processing: Boolean) {
        if (processing) cancelled.element = true
    }
}
