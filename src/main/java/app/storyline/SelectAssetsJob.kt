package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset

/**
 * Applies the selection flags of several assets to a copy of the project and saves it.
 *
 * With [useIdMatch], each asset's flag is copied to the first clip with the same id;
 * otherwise the selections are set through the project in multi-selection mode.
 */
suspend fun StoryLineViewModel.selectAssetsJob(
    assets: List<MediaAsset>,
    useIdMatch: Boolean,
) {
    val updatedProject = project.deepCopy().apply {
        if (useIdMatch) {
            val clips = allClips
            for (a in assets) {
                // Assets with no clip of the same id are skipped; only the first matching clip is
                // updated.
                val target = clips.find { it.id == a.id } ?: continue
                target.isSelected = a.isSelected
            }
        } else {
            // Multi-selection mode is forced, so earlier assets in the list stay selected as later
            // ones are applied.
            for (asset in assets) setSelections(asset, asset.isSelected, true)
        }
    }

    projectInteractor.saveProject(
        project = updatedProject,
        source = "StoryLineViewModel::selectAsset",
    )
}
