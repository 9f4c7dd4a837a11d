package app.storyline

/**
 * Splits the selected assets at currentTime on trackLevel; either may be null and is passed on
 * unchanged.
 */
class SplitSelectedAssetsJob(
    private val viewModel: StoryLineViewModel,
    private val currentTime: Int?,
    private val trackLevel: Int?
) {
    suspend operator fun invoke() {
        viewModel.projectInteractor.transformProject(
            "StoryLineViewModel::splitSelectedAssets",
            SplitAssetsTask(
                viewModel = viewModel,
                currentTime = currentTime,
                trackLevel = trackLevel
            )
        )
    }
}
