/*
 * Runs searchAll on the missing-media repository on the IO dispatcher and returns whatever it
 * yields.
 */
package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProjectViewModel.refreshProjectAssets() =
    withContext(Dispatchers.IO) {
        searchMissingMediaRepo.searchAll()
    }
