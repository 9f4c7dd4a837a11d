/*
 * Wraps a callback so that each result is stored on the view model before it is forwarded.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset

internal class ResultCollector(
    private val viewModel: EditorViewModel,
    private val callback: suspend (Pair<Boolean, List<MediaAsset>>) -> Unit
) {

    suspend operator fun invoke(result: Pair<Boolean, List<MediaAsset>>) {
        viewModel.pendingJob = result
        callback(result)
    }
}
