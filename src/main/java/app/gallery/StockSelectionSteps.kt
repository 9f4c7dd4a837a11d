package app.gallery

import app.projectinfo2.ProjectTransitionManager
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The selected stock clip, as the store holds it, reaches the gallery (SourceFlowCollectJob, ValsaraHandler).

/** The stock library's search API (the stock repository) under the name SourceFlowCollectJob reads it. */
val GalleryViewModel.storyblocksSearchApi: app.media3.StoryblocksSearchApi
    get() = storyblocksRepository as app.media3.StoryblocksSearchApi

/** The stock item the store holds as selected (null when none), mapped by the first-commit FilteringFlow, under the name SourceFlowCollectJob reads it. */
@Suppress("UNCHECKED_CAST")
val app.media3.StoryblocksRepository.selectedValsaraFlow
    get() = app.media3.FilteringFlow(getSelectedValsaraFlow(), this, 0) as Flow<StoryblocksModel.Valsara?>

/** The stored selection [valsara] (null: none) goes on as the gallery's selected clip. */
context(collector: FlowCollector<StoryblocksModel.Valsara?>)
suspend fun GalleryViewModel.clearGallery(valsara: StoryblocksModel.Valsara?) = collector.emit(valsara)

/** The collector of the selected stock clip: [handleValsara]. */
class ValsaraHandler(private val viewModel: GalleryViewModel) : FlowCollector<StoryblocksModel.Valsara?> {
    override suspend fun emit(value: StoryblocksModel.Valsara?) = handleValsara(value)

    /** The clip [valsara] (null: none) as the gallery's selected one (its suspend frame: ValsaraContinuation). */
    suspend fun handleValsara(valsara: StoryblocksModel.Valsara?) = viewModel.handleValsara(valsara)
}

/** The info window shows the selected stock clip [valsara] (none: the state before it). */
suspend fun ProjectTransitionManager.integerContinuationEdit(valsara: StoryblocksModel.Valsara?, updateState: Boolean) =
    projectInfoRepository.updateValsaraState(valsara, updateState)

/** The stock items [models] become the list ([keepScroll] as [updateValsara]). */
fun GalleryViewModel.updateGalleryList(models: List<StoryblocksModel>, keepScroll: Boolean, @Suppress("UNUSED_PARAMETER") other: Boolean) =
    updateValsara(models, keepScroll)
