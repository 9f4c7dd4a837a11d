/*
 * Starts preset loading for one PresetType. Video and VeldaDex types call their use cases on the
 * view model scope with their own observers. Title presets load directly. Any other type starts
 * nothing in the when.
 */
package app.presets3

import android.content.Context
import app.presets.ui.PresetType

internal suspend fun presetLoadCoroutine(presetType: PresetType, viewModel: PresetsViewModel, context: Context) {
    when (presetType) {
        PresetType.VideoPreset -> viewModel.videoFilterPresetsUseCase(
            scope = viewModel.coroutineScope,
            observer = PresetListUpdater(viewModel)
        )
        PresetType.TitlePreset -> viewModel.loadTitlePresets()
        PresetType.VeldaDexPreset -> viewModel.veldaDexPresetsUseCase(
            scope = viewModel.coroutineScope,
            observer = PresetListBuilder(viewModel)
        )
        else -> {}
    }
    // Runs for every type, including those the when ignores, with an observer bound to the same
    // PresetType.
    viewModel.loadVideoFrame(listener = PresetsUseCaseObserver(viewModel = viewModel, presetType = presetType, context = context))
}
