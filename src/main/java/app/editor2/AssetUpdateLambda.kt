/*
 * Implements a two-argument callback whose behaviour is fixed by mode: mode 0 marks the current
 * asset's audio as FFmpeg-prohibited, mode 1 stores a video extractor type, and any other mode
 * stores an audio extractor type. Each branch first rewrites the in-memory MediaAsset through
 * setMediaAsset, then persists the change. Storage URIs are written through
 * mediaLibraryInteractor.extractorSource in a coroutine on viewModel.coroutineScope, while other
 * sources are reported with sendEvent. Arguments arrive as Any? and are cast, so passing the wrong
 * types for the mode throws a ClassCastException.
 */
package app.editor2

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.extractor.entity.ExtractorType
import kotlinx.coroutines.launch

// mode 0: audio track selected, 1: video extractor type, otherwise: audio extractor type
class AssetUpdateLambda(
    private val viewModel: PlayerViewModel,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val oldIndex = (p1 as Number).toInt()
                val newIndex = (p2 as Number).toInt()

                // (This is the player's onFfmpegAudioProhibited: the mark is isFfmpegAudioProhibited.)
                // Only the track whose trackIndex equals newIndex is marked selected; other tracks
                // keep their isSelected flag unchanged.
                val updatedAsset: MediaAsset? = when (val current = viewModel.getCurrentMediaAsset()) {
                    is MediaAsset.Video -> {
                        // Example: with tracks at trackIndex 0, 1 and 2 and newIndex 1, only the
                        // second track gets isFfmpegAudioProhibited = true, while the asset-level
                        // flag is set whether or not any track matched.
                        current.copy(
                            audioTrackList = current.audioTrackList.map { track ->
                                if (track.trackIndex == newIndex) track.copy(isFfmpegAudioProhibited = true)
                                else track
                            },
                            isFfmpegAudioProhibited = true
                        )
                    }
                    is MediaAsset.Audio -> {
                        current.copy(
                            audioTrackList = current.audioTrackList.map { track ->
                                if (track.trackIndex == newIndex) track.copy(isFfmpegAudioProhibited = true)
                                else track
                            },
                            isFfmpegAudioProhibited = true
                        )
                    }
                    else -> null
                }
                // An asset that is neither Video nor Audio is left as it is, but the persistence
                // step below still runs for its source.
                if (updatedAsset != null) {
                    viewModel.setMediaAsset(updatedAsset)
                }

                // The source is read again after setMediaAsset, so it comes from the asset just
                // stored, or from the unchanged one when no copy was made.
                val assetSrc = viewModel.getCurrentMediaAsset().assetSrc
                if (viewModel.mediaInfoStore.isStorageUri(assetSrc)) {
                    // The launch returns at once, so invoke does not wait for the storage write to
                    // finish.
                    viewModel.coroutineScope.launch {
                        viewModel.mediaLibraryInteractor.extractorSource
                            .prohibitAudioFfmpeg(assetSrc)
                    }
                } else {
                    // Non-storage sources get an event instead, and the oscillogram is reloaded
                    // only on this path.
                    viewModel.sendEvent(ProhibitFfmpegAudioState(assetSrc))
                    viewModel.loadAudioOscillogram()
                }
            }
            // Both remaining modes delegate, and applyExtractorType checks mode again to choose
            // the video or the audio branch.
            1 -> applyExtractorType(p1 as String, p2 as ExtractorType)
            else -> applyExtractorType(p1 as String, p2 as ExtractorType)
        }
    }

    private fun applyExtractorType(uriString: String, extractorType: ExtractorType) {
        when (mode) {
            1 -> {
                // The domain type goes into the asset and storage, while the event path below
                // carries the unmapped ExtractorType.
                val domainType = viewModel.extractorTypeMapper.toDomainType(extractorType)
                val asset = viewModel.getCurrentMediaAsset()
                // Only a Video asset takes a video extractor type, but the type is still persisted
                // or sent for any other asset.
                if (asset is MediaAsset.Video) {
                    viewModel.setMediaAsset(asset.copy(videoExtractorType = domainType))
                }

                if (viewModel.mediaInfoStore.isStorageUri(uriString)) {
                    viewModel.coroutineScope.launch {
                        viewModel.mediaLibraryInteractor.extractorSource
                            .updateVideoExtractorType(uriString, domainType)
                    }
                } else {
                    viewModel.sendEvent(UpdateFileVideoExtractorType(uriString, extractorType))
                }
            }
            else -> {
                val domainType = viewModel.extractorTypeMapper.toDomainType(extractorType)

                val asset = viewModel.getCurrentMediaAsset()
                when (asset) {
                    is MediaAsset.Video -> {
                        // A video without audio keeps its old audio extractor type in memory,
                        // though the new type is still written or sent below.
                        if (asset.hasAudio) viewModel.setMediaAsset(asset.copy(audioExtractorType = domainType))
                    }
                    is MediaAsset.Audio -> viewModel.setMediaAsset(asset.copy(audioExtractorType = domainType))
                    else -> Unit
                }

                if (viewModel.mediaInfoStore.isStorageUri(uriString)) {
                    viewModel.coroutineScope.launch {
                        viewModel.mediaLibraryInteractor.extractorSource
                            .updateAudioExtractorType(uriString, domainType)
                    }
                } else {
                    viewModel.sendEvent(UpdateFileAudioExtractorType(uriString, extractorType))
                }
            }
        }
    }
}
