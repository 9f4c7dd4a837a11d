/*
 * Saves the chosen audio track index for an asset, then marks that asset's source in the media
 * library DAO. ProhibitAudioFfmpeg wraps the call as a suspend lambda.
 */
package app.player4

import com.pelnodor.luma.domain.entity.getAllClips
import app.media3.MediaLibraryRepositoryImpl

 suspend fun PlayerViewModel.prohibitAudioFfmpeg(assetId: Int, trackId: Int) {
        projectInteractor.updateAudioTrackIndex(
            "PlayerViewModel prohibitAssetAudioFfmpeg",
            assetId,
            trackId
        )
        // The index update has already happened. If the project is null or no clip has assetId,
        // the function stops here and the DAO step is skipped.
        val asset = project()?.getAllClips()?.find { it.id == assetId } ?: return
        // A clip with a null assetSrc is never marked in the DAO.
        asset.assetSrc?.let {
            (mediaLibraryInteractor.mediaLibraryRepo as MediaLibraryRepositoryImpl).apply {
                mediaLibraryDao.prohibitAudioFfmpeg(it)
            }
        }
    }

/** The launch of [prohibitAudioFfmpeg] (ImportCallbacks kind 0). */
class ProhibitAudioFfmpeg(
    val viewModel: PlayerViewModel,
    val assetId: Int,
    val trackId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Passes the stored ids to the extension; scope is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.prohibitAudioFfmpeg(assetId, trackId)
}
