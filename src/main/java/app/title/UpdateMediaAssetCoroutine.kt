/*
 * Replaces the title asset in the project through the project interactor, passing a caller tag
 * string and true.
 */
package app.title

import com.pelnodor.luma.domain.entity.MediaAsset

class UpdateMediaAssetCoroutine(
    private val viewModel: TitleEditorViewModel,
    private val title: MediaAsset.Title
) {

    suspend fun execute() {
        viewModel.projectInteractor.replaceAsset(
            title,
            "TitleSettingsViewModel::updateMediaAsset", true
        )
    }
}
