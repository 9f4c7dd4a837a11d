package app.videofilter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine UserFilterAction launches on the IO dispatcher to rename a custom LUT: runs
 * [UpdateCustomLutCoroutine] (the stored LUT, then the presets and tiles) for the filter id and new name.
 */
class RenameFilterJob(
    private val viewModel: VideoFiltersViewModel,
    private val filterId: Int,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { UpdateCustomLutCoroutine(viewModel, filterId, name).run() }
        @Suppress("UNCHECKED_CAST")
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }
}
