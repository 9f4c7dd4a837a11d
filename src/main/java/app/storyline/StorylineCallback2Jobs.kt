@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.storyline

import app.scene.SceneLayout
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.SceneType
import com.pelnodor.luma.ui.screens.storyline.StorylineFragment
import com.pelnodor.luma.ui.screens.storyline.getViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import references.FlowEmitter

/*
 * The jobs StorylineCallback2 launches. The scrub jobs repeat one tick of PlayHeadAdvancer /
 * PlayHeadRewinder (same parameters) until ScrubAction.Stop cancels them: forward in
 * collectPlayheadFlowJob's 16 ms loop; the rewind loop is shown by no file, so it ticks once per
 * project frame.
 */

private fun StoryLineViewModel.frameMs(): Long = (1000f / frameRate.coerceAtLeast(1f)).toLong().coerceAtLeast(1L)

/** Forward scrub (kind 26, ScrubAction.Forward): the playhead moves on until [maxPosition]. */
@Suppress("FunctionName")
fun FastForwardJob(
    startPosition: Long,
    startTime: Long,
    progress: FlowEmitter,
    viewModel: StoryLineViewModel,
    maxPosition: Long,
    speed: Float,
): suspend CoroutineScope.() -> Unit = {
    viewModel.collectPlayheadFlowJob(startTime, maxPosition, progress, startPosition, speed)
}

/** Rewind scrub (kind 26, ScrubAction.Rewind): the playhead moves back until 0. */
@Suppress("FunctionName")
fun RewindJob(
    startPosition: Long,
    startTime: Long,
    progress: FlowEmitter,
    viewModel: StoryLineViewModel,
    speed: Float,
): suspend CoroutineScope.() -> Unit = {
    while (isActive) {
        PlayHeadRewinder(startPosition, startTime, progress, viewModel, speed, null).invokeSuspend(Unit)
        delay(viewModel.frameMs())
    }
}

/** A layout picked in the layouts window (kind 24): the project's scene type and layout are set. */
@Suppress("FunctionName")
fun ChangeSceneJob(scene: SceneLayout, viewModel: StoryLineViewModel, type: SceneType): suspend CoroutineScope.() -> Unit = {
    viewModel.projectInteractor.setSceneType(type, scene)
}

/** After the refresh that ends a multi-selection (kind 10), the tapped clip is selected for editing. */
@Suppress("FunctionName")
fun ReselectAssetJob(fragment: StorylineFragment): (MediaAsset) -> Unit = { asset ->
    fragment.getTimelineViewModel().setAssetSelectionActive(true)
    fragment.getViewModel().setAssetSelected(asset, true)
}
