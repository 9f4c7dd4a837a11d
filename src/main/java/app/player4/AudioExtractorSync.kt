/*
 * Maps one asset's audio extractor type to its domain form and writes it first to the project and
 * then to the media library. The class is itself a suspend function of a coroutine scope, so a
 * launcher can run it directly.
 */
package app.player4

import com.pelnodor.luma.extractor.entity.ExtractorType

class AudioExtractorSync(val viewModel: PlayerViewModel, val extractorType: ExtractorType, val assetId: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The shape ImportCallbacks (Java) launches it with. */
    constructor(viewModel: PlayerViewModel, extractorType: ExtractorType, assetId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, extractorType, assetId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = syncAssetAudioExtractorType()

    suspend fun syncAssetAudioExtractorType() {
        val domainType = this.viewModel.extractorTypeMapper.toDomainType(this.extractorType)
        // The project is updated first; if that call throws, the media library update does not
        // run.
        this.viewModel.projectInteractor.updateAssetAudioExtractorType(this.assetId, domainType, "PlayerViewModel syncAssetAudioExtractorType")
        this.viewModel.mediaLibraryInteractor.updateAudioExtractorType(this.assetId, domainType)
    }
}
