package app.editor2

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class DeleteGalleryMarkers(private val owner: PlayerViewModel) {

    suspend operator fun invoke() {
        val repo = owner.markersRepo

        // Media and device-file sources clear markers keyed by asset source; Valsara clears by valsara id.
        when (owner.getCurrentSpeed()) {
            MediaSourceType.Media -> {
                repo.mediaLibrary.deleteAllGalleryMarkers(owner.getCurrentMediaAsset().assetSrc)
            }

            MediaSourceType.DeviceFile -> {
                repo.mediaLibrary.deleteAllGalleryMarkers(owner.getCurrentMediaAsset().assetSrc)
            }

            MediaSourceType.Valsara -> {
                // Without a valsara id nothing is deleted here, but the follow-up step still
                // runs.
                owner.getCurrentMediaAsset().valsaraId?.let {
                    repo.storyblocksInfo.deleteAllGalleryMarkers(it.toInt())
                }
            }
        }

        // Runs on Main after the repository deletion finishes, so it sees the cleared markers.
        withContext(Dispatchers.Main) { DeleteAssetCoroutine(owner).invoke() }
    }
}
