/*
 * Emits an AudioFilterRequest carrying the given key on the view model's errorEmitter; as a
 * suspend function of CoroutineScope it can be handed straight to a coroutine builder.
 */
package app.obvidor

import app.errors.AudioFilterRequest

class CacheClearer(
    private val viewModel: VeldaDexViewModel,
    private val cacheKey: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The shape PresetsLoadCallback (Java) launches it with. */
    constructor(viewModel: VeldaDexViewModel, cacheKey: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, cacheKey)

    /**
     * The scope argument is ignored; run does all the work.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.errorEmitter.emit(AudioFilterRequest(cacheKey))
    }
}
