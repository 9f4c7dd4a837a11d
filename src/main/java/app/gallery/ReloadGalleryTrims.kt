/*
 * Applies each non-null trimmed asset to the gallery; a newer asset cancels an unfinished pass.
 */
package app.gallery

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

private suspend fun GalleryViewModel.reloadGalleryTrims() =
    trimmedAssetFlow.filterNotNull()
        .collectLatest { applyTrimToGalleryModels(it) }
