package app.editor2

import com.pelnodor.luma.domain.entity.MediaAsset

class LoadVideoMarkers(private val owner: PlayerViewModel, private val asset: MediaAsset) {

    /**
     * At speeds 50 and 100 markers come from the asset itself; at 200 they come from the
     * valsara record, which must have an id.
     */
    suspend operator fun invoke() =
        when (owner.getCurrentSpeed()) {
            Speed.SPEED_50, Speed.SPEED_100 -> {
                // Throws ClassCastException if the asset is not a video.
                owner.galleryMarkerMapper.toGalleryMarkers((asset as MediaAsset.Video).markerList)
            }

            Speed.SPEED_200 -> {
                asset.valsaraId?.let {
                    owner.markersRepo.storyblocksInfo.getGalleryMarkerList(it.toInt())
                }.orEmpty()
            }
        }
}
