package app.editor2

import com.pelnodor.luma.domain.entity.MediaAsset

class LoadVideoMarkers(private val owner: PlayerViewModel, private val asset: MediaAsset) {

    /**
     * For media and device files markers come from the asset itself; for Valsara they come from the
     * valsara record, which must have an id.
     */
    suspend operator fun invoke() =
        when (owner.getCurrentSpeed()) {
            MediaSourceType.Media, MediaSourceType.DeviceFile -> {
                // Throws ClassCastException if the asset is not a video.
                owner.galleryMarkerMapper.toGalleryMarkers((asset as MediaAsset.Video).markerList)
            }

            MediaSourceType.Valsara -> {
                asset.valsaraId?.let {
                    owner.markersRepo.storyblocksInfo.getGalleryMarkerList(it.toInt())
                }.orEmpty()
            }
        }
}
