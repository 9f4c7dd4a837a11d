/*
 * Passes every clip of the current project to updateProjectStateDefaults, tagged with
 * audioFileName.
 */
package app.presets3

class ProjectClipsLoader(
    private val viewModel: PresetsViewModel,
    private val audioFileName: String,
) {
    suspend fun load() {
        viewModel.projectInteractor.updateProjectStateDefaults(
            clips = viewModel.uiViewStateData.value.project.allClips,
            tag = audioFileName,
        )
    }
}
