/*
 * Mirrors each emitted project into the view model's state; null projects are ignored. The project
 * is deep-copied, its frame rate is pushed to the frame-rate holder, and its visual assets are
 * gathered. When an asset is selected, keyframe state is reset if the selection changed, and the
 * project, assets and transformation effect are written when the selection or the effects differ,
 * followed by a keyframe update and, if resumed, a refresh. With no selected asset, the state is
 * flagged to open the previous screen.
 */
package app.obvidor

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.FlowCollector

class ProjectCollector(private val viewModel: VeldaDexViewModel) :
    FlowCollector<Project?>   {

    override suspend fun emit(value: Project?) {
        value?.let { projectItem ->
            val project = projectItem.deepCopy()
            viewModel.frameRateHolder.setFrameRate(project.frameRateType.frameRate)
            // Only tracks with level zero or above are kept, and within them only Video, Image or
            // Title assets with a nonzero id.
            val trackItem = project.trackList
                .filter { it.level >= 0 }
                .flatMap { it.assetList }
                .filter { it is MediaAsset.Video || it is MediaAsset.Image || it is MediaAsset.Title }
                .filter { it.id != 0 }
            val trackItemSelected = trackItem.find { it.isSelected }
            if (trackItemSelected != null) {
                // Compares the currently selected asset id, or 0 when none is selected, with the
                // new one. For example, 5 against 7 gives true, and with no current selection any
                // kept asset differs because ids of 0 were filtered out.
                val assetSizeDiffer = viewModel.currentValue().mediaAssetList.find { it.isSelected }?.id ?: 0 != trackItemSelected.id
                val reloadThumbs = viewModel.currentValue().clearThumbs || assetSizeDiffer
                if (assetSizeDiffer) {
                    viewModel.setViewState(
                        viewModel.currentValue().copy(
                            shouldOpenPreviousScreen = false,
                            selectedKeyframe = null,
                            clearThumbs = reloadThumbs,
                            keyframeList = emptyList()
                        )
                    )
                }
                if (assetSizeDiffer || !project.equalForEffects(viewModel.currentValue().project)) {
                    // Falls back to a default transformation when the selected asset has none.
                    val effect = trackItemSelected.effectList.filterIsInstance<Effect.Transformation>().firstOrNull()
                        ?: viewModel.createDefaultTransformation()
                    viewModel.setViewState(
                        viewModel.currentValue().copy(
                            project = project,
                            mediaAssetList = trackItem,
                            shouldOpenPreviousScreen = false,
                            selectedEffectState = effect
                        )
                    )
                    viewModel.updateKeyframes()
                    if (viewModel.currentValue().isResumed)
                        viewModel.refreshState()
                }
            } else {
                viewModel.setViewState(viewModel.currentValue().copy(shouldOpenPreviousScreen = true))
            }
        }
    }


}
