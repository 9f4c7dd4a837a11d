package app.editor2

import com.pelnodor.luma.domain.entity.MediaAsset

class LoadAudioMarkers(private val owner: PlayerViewModel, private val asset: MediaAsset) {

    /**
     * Same speed split as video markers: own marker list at 50 and 100, valsara lookup at 200.
     */
    suspend operator fun invoke() =
        when (owner.getCurrentSpeed()) {
            Speed.SPEED_50, Speed.SPEED_100 -> {
                owner.galleryMarkerMapper.toGalleryMarkers((asset as MediaAsset.Audio).markerList)
            }

            Speed.SPEED_200 -> {
                // No valsara id yields an empty list rather than null.
                asset.valsaraId?.let {
                    owner.markersRepo.storyblocksInfo.getGalleryMarkerList(it.toInt())
                }.orEmpty()
            }
        }
}
