/*
 * Inserts a source asset into the project inside a named transform, places it when the
 * multi-select data allows, may move the playhead, and then reports the added media. The patch
 * returns the inserted project whether or not placement ran.
 */
package app.storyline

import app.media2.ListFactory
import timing.alignToFrame
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.getMultiSelectedCorrectData
import com.pelnodor.luma.domain.entity.originDuration
import app.storyline.StoryLineViewModel as StorylineViewModel

internal suspend fun StorylineViewModel.placeClipsContinuation(
    src: MediaAsset,
    offsetX: Long,
    yInt: Int,
    startInt: Int,
    listForFiltering: List<Pair<Int, MediaAsset>>,
    assetSimilar: MediaAsset?,
    onFinishedCallback: (() -> Unit)?,
    negativeClick: Boolean,
    useHead: Boolean,
    setEnterPosition: Boolean,
) {
    projectInteractor.transformProjectWithDefaults(
        updateName = "StorylineViewModel::placeClipInProject",
        optionsPatch = {
            val appVersionOK = isLooping()
            val playheadCallback = SettingsPrefMapper(
                normaliseVolume = useHead,
                enforceAdded = this,
                exportProject = src,
            )
            val project = projectOperationManager.assetInserter.insertAssets(it, src, listForFiltering)
            // Offset snapped to the project's frame grid
            val frameOffset = alignToFrame(project.frameRateType.frameRate, offsetX)
            val second = project.basisTrack.assetList.maxByOrNull { asset ->
                asset.endPosition
            }
            val projectStartPos = second?.endPosition ?: project.originDuration
            val isAtEnd = offsetX >= projectStartPos
            val correctData = getMultiSelectedCorrectData(src, frameOffset, yInt, listForFiltering, negativeClick)
            if (!correctData.isOnlyAudioTacks || correctData.isOneLevelTrack || startInt < 0) {
                // Placement is skipped only for audio-only, multi-level selections with startInt
                // of zero or more; the snapped frameOffset, not offsetX, is passed on.
                val resultLambda = projectOperationManager.placeClipInProject(
                    refProject = project,
                    src = src,
                    offsetX = frameOffset,
                    yInt = yInt,
                    startInt = startInt,
                    listForFiltering = listForFiltering,
                    addMultiSelect = correctData,
                    negativeClick = negativeClick,
                    useHead = useHead,
                    assetSimilar = assetSimilar,
                    appVersion = projectOperationManager.appVersion
                )
                val assetList = resultLambda.second
                // Only the asset list from the returned pair is applied, together with the looping
                // flag read at the start of the patch.
                ListFactory.applyPlacedAssets(
                    projectOperationManager,
                    project,
                    assetList,
                    src,
                    appVersionOK
                )
                // Without useHead the callback always gets the current playhead; with it, only a
                // drop at the end with startInt 0 moves and reports the playhead.
                if (useHead) {
                    // isAtEnd compares the unsnapped offsetX with the latest basis-track end, or
                    // with originDuration if that track is empty; for example, a last end of 5000
                    // and an offsetX of 5000 counts as at the end.
                    if (isAtEnd && startInt == 0) {
                        val clip1 = project.allClips.firstOrNull { node ->
                            node.id == src.id
                        }
                        // When no clip has src's id, neither the playhead nor the callback
                        // changes.
                        if (clip1 != null) {
                            project.projectPlayheadMs = clip1.startPosition
                            playheadCallback(project.projectPlayheadMs, project)
                        }
                    }
                } else {
                    playheadCallback(project.projectPlayheadMs, project)
                }
            }
            project
        }
    )
    // Runs after the transform and reports every asset in listForFiltering, even when placement
    // was skipped.
    projectInteractor.onMediaAddedToTimeline(paths = listForFiltering.map { it.second })
}
