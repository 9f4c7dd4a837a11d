/*
 * Pastes previously copied media assets into a project at the current view position and returns
 * the updated project. It may first apply the format of the first copied video. When the copies
 * carry another frame rate, it retimes them so that clips which abutted still abut. Each copy then
 * gets a fresh id and a start relative to the earliest copied asset, transitions are relinked to
 * the new ids, and missing tracks are added. Insertion goes through a single-transition path or
 * the timeline editor; then gaps are filled on an insert-mode basis track and the view model is
 * notified on the main dispatcher.
 */
package app.storyline

import app.time.TimeUtils as FrameTimeUtils
import app.render.filter.FilterUtils
import app.timeline2.RelatedAssetFinder
import app.timeline2.isNeedCheckFrameAspectColor
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.CopiedMediaAsset
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.checkEmptyBlank
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.storyline.StoryLineViewModel as StorylineViewModel

suspend fun pasteCopiedAssets(
    project: Project,
    copiedMediaAssets: List<CopiedMediaAsset>,
    viewModel: StorylineViewModel,
    scope: CoroutineScope
): Project {
    // Shadows the parameter so that later steps can swap in the project with the video format
    // applied.
    var project = project

    if (project.isNeedCheckFrameAspectColor) {
        val assetV = copiedMediaAssets.firstOrNull { it.mediaAsset is MediaAsset.Video }
        assetV?.let {
            val asset = (it.mediaAsset as MediaAsset.Video)
            project = viewModel.providerForProjectInteractor
                .applyVideoFormat(project, asset)
        }
    }

    // patch clonedMediaAssets if frame rates are different
    var actualClonedMediaAssets: List<CopiedMediaAsset> = copiedMediaAssets
    (copiedMediaAssets.firstOrNull()?.let {
        // Only the first copy's frame rate is compared; if it already matches the project, no copy
        // is patched.
        if (it.mediaAsset.projectFrameRate != project.frameRateType) it else null
    })?.let { _ ->
        actualClonedMediaAssets =
            copiedMediaAssets.map { it.copy(mediaAsset = it.mediaAsset.sealedCopy(projectFrameRate = project.frameRateType)) }
        // Keyed by the old id; the values are the same objects held in actualClonedMediaAssets, so
        // the start changes made below also reach the assets that get inserted.
        val map: Map<Int, MediaAsset> =
            actualClonedMediaAssets.associate { it.mediaAsset.id to it.mediaAsset }

        // Grouped by the unpatched start positions, so adjacency is judged on the timing the
        // assets had when copied.
        val clonedAssetsGroupedByStartPosition = copiedMediaAssets.groupBy { it.mediaAsset.startPosition }

        // Assets are visited in ascending order of their original end position.
        val assetsToProcess = copiedMediaAssets.sortedWith(Comparator { o1Obj, o2Obj ->
            val o1 = o1Obj.mediaAsset.endPosition
            val o2 = o2Obj.mediaAsset.endPosition
            when {
                o1 > o2 -> 1
                o1 == o2 -> 0
                else -> -1
            }
        })

        // assets that started right where another one ended keep starting at its patched end
        assetsToProcess.forEach { inAsset ->
            val endPosition = inAsset.mediaAsset.endPosition
            // An asset is adjacent when its original start equals this asset's original end; for
            // example, an end of 2000 picks the group keyed 2000.
            clonedAssetsGroupedByStartPosition[endPosition]?.let { adjacentAssets ->
                if (adjacentAssets.isNotEmpty()) {
                    map[inAsset.mediaAsset.id]?.let { copyInAsset ->
                        val originalEndTimeInPaste = copyInAsset.endPosition

                        for (asset in adjacentAssets) {
                            // Transitions, and clips whose start transition is a bridge, keep
                            // their own start.
                            if (asset.mediaAsset.isTransition || (asset.mediaAsset.startTransition?.isBridgeTransition ?: false)) {
                                continue
                            }
                            map[asset.mediaAsset.id]?.let {
                                val currentOriginalStartPosition = it.origStartPosition
                                val newValue = originalEndTimeInPaste
                                it.origStartPosition = newValue
                                // For example, an old start of 2002 moved to 2000 gives an offset
                                // of 2, so each related asset is shifted back by 2 and rounded to
                                // a frame.
                                val offsetChange = currentOriginalStartPosition - newValue
                                if (offsetChange != 0L) {
                                    RelatedAssetFinder.findRelatedAssets(map, it)?.forEach { relatedMediaAsset ->
                                        relatedMediaAsset.origStartPosition = FrameTimeUtils.convertMsToFramesRounded(
                                            relatedMediaAsset.harmonizeFrameRate,
                                            relatedMediaAsset.origStartPosition - offsetChange
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    val storylineUiState = viewModel.stateOf()
    val desiredTimePixels =
        viewModel.viewPosition + project.oneFrameDurationMs
    val desiredFrames = FilterUtils.convertFrameTime(project, desiredTimePixels)
    // The view position is used as is when it is zero, or when one frame later still lies inside
    // the project duration; otherwise the value converted from one frame later is used.
    val correctTimePixels =
        if (viewModel.viewPosition == 0L || desiredFrames < project.duration) {
            viewModel.viewPosition
        } else {
            desiredFrames
        }

    val correctTimeToPaste = FilterUtils.convertFrameTime(project, correctTimePixels)

    // Checked before anything is inserted, so it reflects the project as it was before the paste.
    val hasAssetsToOverwrite =
        project.checkOverwritingWhenPaste(correctTimeToPaste, actualClonedMediaAssets)

    val isRippleMainTrack = storylineUiState.isRippleMainTrack
    // Suspends until the chain-option flow emits its first value.
    val isChainSelectedAssets = viewModel.helpAndSettingsRepo.getChainOptionsWhenCopyAssets().first()

    // paste relative to the earliest asset of the main level, or of all assets if none is on it
    val minStartPosition = if (actualClonedMediaAssets.count { it.level == 0 } != 0) {
        // For example, level-0 starts of 4000 and 6000 with a level-1 start of 1000 give 4000, so
        // the level-1 asset lands 3000 before the paste time.
        actualClonedMediaAssets.filter { it.level == 0 }.map { it.mediaAsset }.minOfOrNull { it.startPosition }
    } else {
        actualClonedMediaAssets.map { it.mediaAsset }.minOfOrNull { it.startPosition }
    } ?: 0L

    val newAssetsByOldId = HashMap<Int, MediaAsset>()
    val assetsToInsert = actualClonedMediaAssets.map { copiedAsset ->
        val newAsset = copiedAsset.mediaAsset.sealedCopy(id = MediaAsset.generateId())
        newAsset.isSelected = false
        val offset = newAsset.startPosition - minStartPosition
        newAsset.origStartPosition =
            FrameTimeUtils.convertMsToFramesRounded(project.frameRateType.frameRate, offset + correctTimeToPaste)
        newAssetsByOldId[copiedAsset.mediaAsset.id] = newAsset
        Pair(AddedAssetInfo(copiedAsset.level, copiedAsset.level, false), newAsset)
    }.toMutableList()

    // relink transitions and their clips to the pasted copies
    for ((_, mediaAsset) in assetsToInsert) {
        if (mediaAsset is MediaAsset.Transition) {
            mediaAsset.clipAAttrs?.let { attrs ->
                newAssetsByOldId[attrs.clipId]?.let { mediaAsset.clipAAttrs!!.clipId = it.id }
            }
            mediaAsset.clipBAttrs?.let { attrs ->
                newAssetsByOldId[attrs.clipId]?.let { mediaAsset.clipBAttrs!!.clipId = it.id }
            }
            continue
        }
        mediaAsset.startTransition?.let { startTransition ->
            mediaAsset.startTransition = newAssetsByOldId[startTransition.id] as? MediaAsset.Transition
        }
        mediaAsset.endTransition?.let { endTransition ->
            mediaAsset.endTransition = newAssetsByOldId[endTransition.id] as? MediaAsset.Transition
        }
    }

    // add the tracks the pasted assets need but the project lacks
    val insertInfos = assetsToInsert.map { it.first }
    val maxInsertLevel = insertInfos.maxByOrNull { it.trackLevelInsert }?.trackLevelInsert ?: 0
    val minInsertLevel = insertInfos.minByOrNull { it.trackLevelInsert }?.trackLevelInsert ?: 0
    val maxTrackLevel = project.trackList.maxByOrNull { it.level }?.level ?: 0
    val minTrackLevel = project.trackList.minByOrNull { it.level }?.level ?: 0
    if (maxInsertLevel > maxTrackLevel || minInsertLevel < minTrackLevel) {
        val trackList = project.trackList.toMutableList()
        // Each higher level is put at the front; for example, a current maximum of 2 and an insert
        // maximum of 4 give 4, 3, then the existing tracks.
        for (level in maxTrackLevel + 1..maxInsertLevel) {
            trackList.add(0, LumaTrack(level))
        }
        // Lower levels are appended; for example, a current minimum of -1 and an insert minimum of
        // -3 add -2, then -3.
        for (level in minTrackLevel - 1 downTo minInsertLevel) {
            trackList.add(LumaTrack(level))
        }
        project.trackList = trackList
    }

    // A lone transition is pasted on its own track at the paste time; any other set goes to the
    // timeline editor with the ripple setting taken from the UI state.
    if (assetsToInsert.size == 1 && assetsToInsert[0].second is MediaAsset.Transition) {
        val addedAssetInfo = assetsToInsert[0].first
        val transition = assetsToInsert[0].second as MediaAsset.Transition
        project.pasteSingleTransition(addedAssetInfo.trackLevelInsert, transition, correctTimeToPaste, isRippleMainTrack, null, false)
    } else {
        viewModel.timelineEditor.insertMediaAssets(project, assetsToInsert, isRipple = isRippleMainTrack)
    }

    // fill gaps on the basis track when it works in insert mode
    val basisTrack = project.trackList.firstOrNull { it.isBasisTrack }
    if (basisTrack != null && basisTrack.editMode == LumaTrack.EditMode.INSERT) {
        val basisAssets = basisTrack.assetList.map {
            Pair(AddedAssetInfo(basisTrack.level, basisTrack.level, false), it)
        }
        // The blank assets found here are appended after the existing assets of the basis track.
        val blanks = checkEmptyBlank(basisAssets, project.oneFrameDurationMs, project.frameRateType, false)
        if (blanks.isNotEmpty()) {
            val assetList = basisTrack.assetList.toMutableList()
            assetList.addAll(blanks.map { it.second })
            basisTrack.assetList = assetList
        }
    }

    // Runs on the view model's scope, so this function returns without waiting for the
    // notification.
    viewModel.coroutineScope.launch(Dispatchers.Main) {
        viewModel.onAssetsPasted(hasAssetsToOverwrite, isChainSelectedAssets)
    }

    return project
}
