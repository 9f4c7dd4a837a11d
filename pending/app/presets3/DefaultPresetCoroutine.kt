package app.presets3

import android.content.Context

/**
 * Takes a context it does not use; it only clears the frame-fit presets.
 */
internal suspend fun defaultPresetCoroutine(
    viewModel: PresetsViewModel,
    context: Context
) {
    // An empty list resets the frame-fit presets when there are no user frame-fit presets.
    viewModel.loadVeldaDexPresets(emptyList())
}
