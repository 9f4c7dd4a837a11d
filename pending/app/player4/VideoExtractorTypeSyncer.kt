package app.player4

import app.mapping2.ExtractorTypeMapper
import com.pelnodor.luma.extractor.entity.ExtractorType

/**
 * The extractor type is mapped once, and the same domain value is written to both the project and
 * the media library.
 */
private suspend fun PlayerViewModel.videoExtractorTypeSyncer(assetSrc: String, type: ExtractorType) {
    val domainType = ExtractorTypeMapper.toDomainType(type)
    projectInteractor.updateVideoExtractor(assetSrc, domainType, "PlayerViewModel syncAssetVideoExtractorType")
    mediaLibraryInteractor.updateVideoExtractorType(assetSrc, domainType)
}
