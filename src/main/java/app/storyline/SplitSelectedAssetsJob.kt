/*
 * Wraps a split at the given time and track level, either of which may be null, in a
 * SplitAssetsTask and runs it as one named project transform.
 */
package app.storyline

class SplitSelectedAssetsJob(
    private val viewModel: StoryLineViewModel,
    private val currentTime: Int?,
    private val trackLevel: Int?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** StorylineClickListener's form (the split button), launched as a block. */
    constructor(viewModel: StoryLineViewModel, currentTime: Int?, trackLevel: Int?, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, currentTime, trackLevel)

    /**
     * The scope is ignored, so running this as a launched block does the same work as calling
     * invoke() directly.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The view model goes into the task along with the time and level, unchanged.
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
