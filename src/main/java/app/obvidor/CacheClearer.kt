package app.obvidor

import app.errors.AudioFilterRequest

class CacheClearer(
    private val viewModel: VeldaDexViewModel,
    private val cacheKey: String
) {
    /**
     * Suspends until the emitter accepts the request carrying the cache key.
     */
    suspend fun run() {
        viewModel.errorEmitter.emit(AudioFilterRequest(cacheKey))
    }
}
