/*
 * Maps an extractor type to its domain form and writes it both to the project and to the media
 * library entry for the given source. The class holds the view model, the type and the URI string,
 * so a coroutine launcher can run that update.
 */
package app.player4

import app.mapping2.ExtractorTypeMapper
import com.pelnodor.luma.extractor.entity.ExtractorType

private suspend fun PlayerViewModel.videoExtractorTypeSyncer(assetSrc: String, type: ExtractorType) {
    val domainType = extractorTypeMapper.toDomainType(type)
    projectInteractor.updateVideoExtractor(assetSrc, domainType, "PlayerViewModel syncAssetVideoExtractorType")
    mediaLibraryInteractor.updateVideoExtractorType(assetSrc, domainType)
}

/** The launch of [videoExtractorTypeSyncer] (ImportCallbacks kind 1). */
class VideoExtractorTypeSyncer(
    val viewModel: PlayerViewModel,
    val extractorType: ExtractorType,
    val uriString: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The URI string is used as the asset source.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.videoExtractorTypeSyncer(uriString, extractorType)
}
