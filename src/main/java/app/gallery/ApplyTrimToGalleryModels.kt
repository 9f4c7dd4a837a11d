/*
 * Rebuilds the gallery list so that each entry pointing at a trimmed video or audio asset carries
 * that asset's new trim window, then passes the list to loadMediaLibraryItems on the main
 * dispatcher. Storyblocks valsara entries match by valsara id or media source, Files entries by
 * src and Media entries by file path, and every match is updated. Folders, unmatched entries and
 * other model types pass through unchanged.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GalleryViewModel.applyTrimToGalleryModels(asset: MediaAsset) {
    // Maps a snapshot of the current state; nothing is written back here, and the new list only
    // reaches the view model through the call at the end.
    val updated = _state.value.galleryList.map { model ->
        val filePath = when (asset) {
            is MediaAsset.Video -> asset.filePath
            is MediaAsset.Audio -> asset.filePath
            else -> throw IllegalArgumentException()
        }
        // These lookups sit inside the map lambda, so a non-video, non-audio asset throws only
        // when the gallery list has at least one entry; an empty list passes through.
        val src = when (asset) {
            is MediaAsset.Video -> asset.src
            is MediaAsset.Audio -> asset.src
            else -> throw IllegalArgumentException()
        }
        when {
            // The branches test model types in order, and any type not listed falls to the final
            // else unchanged.
            model is GalleryModel.Storyblocks -> {
                when (val sab = model.storyblocksModel) {
                    is StoryblocksModel.Folder -> model
                    is StoryblocksModel.Valsara -> {
                        // A valsara is matched either by its remote valsara id or by its
                        // media source. A missing remoteFile gives null, so that side matches only
                        // a null valsaraId.
                        val isMatchingById = when (asset) {
                            is MediaAsset.Video -> asset.remoteFile?.valsaraId == sab.valsaraId
                            is MediaAsset.Audio -> asset.remoteFile?.valsaraId == sab.valsaraId
                            else -> throw IllegalArgumentException()
                        }
                        // This is an alternative to the id match, so a valsara still matches by
                        // source when remoteFile is missing.
                        val isMatchingByAssetSrc =
                            sab.valsaraMediaFileType.mediaSrc == asset.assetSrc

                        // Every matching valsara entry is updated, not just the first one.
                        if (isMatchingById || isMatchingByAssetSrc) {
                            // Only the trim window changes; for example origOffset 1000 and
                            // origTrimPosition 5000 give startPositionMs 1000 and endPositionMs
                            // 5000, and all other valsara fields are kept.
                            model.copy(
                                storyblocksModel = sab.copy(
                                    startPositionMs = asset.origOffset,
                                    endPositionMs = asset.origTrimPosition
                                )
                            )
                        } else {
                            model
                        }
                    }
                }
            }

            model is GalleryModel.Files -> {
                val isMatchingSrc = model.galleryMediaModel.src == src
                if (isMatchingSrc) {
                    // Only video and audio media models carry a trim, so any other media type with
                    // a matching src is returned as it was.
                    when (val gmm = model.galleryMediaModel) {
                        is GalleryMediaModel.GalleryVideoModel ->
                            model.copy(
                                galleryMediaModel = gmm.copy(
                                    startPositionMs = asset.origOffset,
                                    endPositionMs = asset.origTrimPosition
                                )
                            )

                        is GalleryMediaModel.GalleryAudioModel ->
                            model.copy(
                                galleryMediaModel = gmm.copy(
                                    startPositionMs = asset.origOffset,
                                    endPositionMs = asset.origTrimPosition
                                )
                            )

                        else -> model
                    }
                } else {
                    model
                }
            }

            // Media entries are matched by filePath, not by src as Files entries are.
            model is GalleryModel.Media -> {
                if (model.galleryMediaModel.filePath == filePath) {
                    when (val gmm = model.galleryMediaModel) {
                        is GalleryMediaModel.GalleryVideoModel -> {
                            model.copy(
                                galleryMediaModel = gmm.copy(
                                    startPositionMs = asset.origOffset,
                                    endPositionMs = asset.origTrimPosition
                                )
                            )
                        }

                        is GalleryMediaModel.GalleryAudioModel -> {
                            model.copy(
                                galleryMediaModel = gmm.copy(
                                    startPositionMs = asset.origOffset,
                                    endPositionMs = asset.origTrimPosition
                                )
                            )
                        }

                        else -> model
                    }
                } else {
                    model
                }
            }

            else -> model
        }
    }

    // Only this call is moved to Main; the mapping above runs on whatever dispatcher the caller
    // uses.
    withContext(Dispatchers.Main) {
        loadMediaLibraryItems(updated)
    }
}
