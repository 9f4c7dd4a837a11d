/*
 * Suspends until the imported-media flow emits, returning only that first value.
 */
package app.media3

import kotlinx.coroutines.flow.first

class FlowFirstContinuation(
    private val owner: GalleryFoldersRepository
) {
    suspend fun run() = owner.observeImportedMedia().first()
}
