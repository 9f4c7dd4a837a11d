/*
 * Bundles the copied effects, the categories to paste, the target assets and the overwrite flag
 * into a PasteAttributesTask and runs it as one named project transform.
 */
package app.storyline

import com.pelnodor.luma.domain.entity.CopiedEffects
import com.pelnodor.luma.domain.entity.CopyPasteCategories
import com.pelnodor.luma.domain.entity.MediaAsset

class PasteAttributesJob(
    private val viewModel: StoryLineViewModel,

    private val assets: List<MediaAsset>,
    private val effects: CopiedEffects,
    private val categories: CopyPasteCategories,
    private val overwrite: Boolean
) {

    suspend operator fun invoke() {
        // The string labels this transform for the interactor; every constructor value is passed
        // through to the task unchanged.
        viewModel.projectInteractor.transformProject(
            "StoryLineViewModel::pasteAttributes",
            PasteAttributesTask(
                assets,
                effects,
                categories,
                overwrite
            )
        )
    }
}
