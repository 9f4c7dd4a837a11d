/*
 * Forwards an already built thumbnail map to loadVeldaDexPresets for the given view model.
 */
package app.presets3

import android.content.Context
import android.graphics.Bitmap

suspend fun preloadThumbnails(
    viewModel: PresetsViewModel,
    context: Context,
    thumbnails: Map<String, Bitmap>,
) {
    loadVeldaDexPresets(viewModel, thumbnails)
}
