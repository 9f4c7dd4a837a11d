package app.presets3

import android.content.Context

/**
 * Takes a context it does not use; it only clears the frame-fit presets.
 */
internal suspend fun defaultPresetCoroutine(
    viewModel: PresetsViewModel,
    context: Context
) {
    // No thumbnails: the frame-fit list is built when there are no user frame-fit presets.
    viewModel.loadVeldaDexPresets(emptyMap())
}
