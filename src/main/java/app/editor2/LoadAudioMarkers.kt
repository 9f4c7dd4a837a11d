package app.editor2

import com.pelnodor.luma.domain.entity.MediaAsset

class LoadAudioMarkers(private val owner: PlayerViewModel, private val asset: MediaAsset) {

    /**
     * Same source split as video markers: own marker list for media and device files, valsara lookup for Valsara.
     */
    suspend operator fun invoke() =
        when (owner.getCurrentSpeed()) {
            MediaSourceType.Media, MediaSourceType.DeviceFile -> {
                owner.galleryMarkerMapper.toGalleryMarkers((asset as MediaAsset.Audio).markerList)
            }

            MediaSourceType.Valsara -> {
                // No valsara id yields an empty list rather than null.
                asset.valsaraId?.let {
                    owner.markersRepo.storyblocksInfo.getGalleryMarkerList(it.toInt())
                }.orEmpty()
            }
        }
}
