/*
 * Renames a stored LUT by id, widened to a long, through the database of the view model's LutCache
 * repository.
 */
package app.videofilter

import app.media3.LutCache

class RenameLutCoroutine(private val viewModel: VideoFiltersViewModel,
                         private val lutId: Int,
                         private val newName: String) {

    suspend fun run() {
        (viewModel.lutsRepo as LutCache).db.rename(lutId.toLong(), newName)
    }
}
