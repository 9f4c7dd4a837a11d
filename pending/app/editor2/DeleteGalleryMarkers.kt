package app.editor2

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class DeleteGalleryMarkers(private val owner: PlayerViewModel) {

    suspend operator fun invoke() {
        val repo = owner.markersRepo

        // Speeds 50 and 100 clear markers keyed by asset source; 200 clears by valsara id.
        when (owner.getCurrentSpeed()) {
            Speed.SPEED_50 -> {
                repo.mediaLibrary.deleteAllGalleryMarkers(owner.getCurrentMediaAsset().assetSrc)
            }

            Speed.SPEED_100 -> {
                repo.mediaLibrary.deleteAllGalleryMarkers(owner.getCurrentMediaAsset().assetSrc)
            }

            Speed.SPEED_200 -> {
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
