/*
 * Mirrors the library media observed for one URI into the info state, setting both the playing
 * media and the gallery media.
 */
package app.projectinfo2

import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun ProjectTransitionManager.collectById(id: String?) {
    // A null id throws here, before any collection starts.
    l3.K(mediaLibraryRepository.observeMediaByUri(id!!))
        .flowOn(Dispatchers.IO)
        .collect { media ->
            projectInfoRepository.setState { copy(playingMedia = media, playingMediaGallery = media) }
        }
}
