/*
 * Drops a media asset, possibly with other selected assets, onto the storyline track at level
 * `track` over the frame range startFrame to endFrame. It works on a deep copy of the project and
 * builds placed asset pairs through TrackAssetEditor.createAssetPair. If no existing clip exactly
 * covers the drop range, the copy is committed at once through updateProject. Otherwise it
 * compares the span of the new non-transition clips on that track with the covered clip's
 * duration. Depending on the track's edit mode, it then opens a dialog or runs a replace or remove
 * coroutine on the main dispatcher.
 */
package app.storyline.drag

import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.getMultiSelectedCorrectData
import com.pelnodor.luma.domain.entity.normalizeEffectList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.render.filter.convertFrameTime
import app.timeline2.TrackAssetEditor

internal suspend fun StoryLineDragListener.AssetInsertCoroutine(
    asset: MediaAsset,
    assetList: List<Pair<Int, MediaAsset>>,
    track: Int,
    startFrame: Long,
    endFrame: Long
) {
    // Every edit below goes to this copy, which is what updateProject and the dialog coroutines
    // receive.
    var project = storyLineViewModel.getProject().deepCopy()

    // Tracks are matched by level, not by list index; with no track at that level, replaceAsset is
    // null and the drop becomes a plain insert.
    val targetTrack = project.trackList.find { it.level == track }

    // The clip occupying exactly the drop range, if any, is the one being replaced
    val replaceAsset = targetTrack?.assetList?.find {
        it.startPosition == startFrame && it.endPosition == endFrame
    }
    // The dropped asset starts at startFrame and takes the covered clip's start and end
    // transitions, which are null when nothing is covered; its actualDuration decides a branch in
    // the non-INSERT modes.
    var newTransition: MediaAsset =
        asset.sealedCopy().apply {
            origStartPosition = startFrame
            startTransition = replaceAsset?.startTransition
            endTransition = replaceAsset?.endTransition
            isSelected = true
        }

    // The dragged asset goes to the drop track itself, while others keep their relative offset, so
    // offset 2 dropped on track 3 lands on level 5.
    val loadedAssetList = assetList.map {
        val trackPosition = if (it.second.id == asset.id) track else it.first + track
        trackPosition to it.second
    }

    normalizeEffectList(assetList)

    // This is the dropped asset's offset within the selection, or 0 when its id is not in
    // assetList.
    val isIndexUpdated = assetList.find { it.second.id == asset.id }?.first ?: 0
    val data = asset

    val invertedEffect = assetList.size > 1

    // startFrame is converted against the project into the time value used by both the correction
    // and the pair creation.
    val timeFrameInclude: Long = convertFrameTime(project, startFrame)
    val correctData = getMultiSelectedCorrectData(
        data, timeFrameInclude, isIndexUpdated, assetList, invertedEffect
    )

    // An audio-only selection that spans more than one track level aborts the drop with no
    // changes.
    if (correctData.isOnlyAudioTacks() && !correctData.isOneLevelTrack()) {
        return
    }

    val svm = (projectOperationManager as TrackAssetEditor).createAssetPair(
        project, data, timeFrameInclude, isIndexUpdated, track, assetList, correctData,
        invertedEffect, false, true
    )

    val updatedAssetList: List<Pair<AddedAssetInfo, MediaAsset>> = svm.second

    val updatedAssetPair: Pair<AddedAssetInfo, MediaAsset>? =
        updatedAssetList.find { it.second.id == data.id }

    // With no clip covering the exact range, the new assets are committed directly and the dropped
    // asset is passed as the one to select.
    if (replaceAsset == null) {
        projectOperationManager.updateProject(
            project, updatedAssetList, updatedAssetPair?.second,
            isUndoed = storyLineViewModel.getViewPosition()
        )
        return
    }

    val launchTrack: LumaTrack = project.trackList.find { it.level == track } ?: return

    // The span runs from the first to the last non-transition clip inserted on the drop track, so
    // start 100 and end 250 give 150; with no such clip the drop stops.
    val launchTrackAssets = updatedAssetList.filter { it.first.trackLevelInsert == launchTrack.level }
    val replaceFirstAsset = launchTrackAssets.firstOrNull { !it.second.isTransition }
    val replaceLastAsset = launchTrackAssets.lastOrNull { !it.second.isTransition }
    val finalAssetCount = when {
        replaceFirstAsset == null || replaceLastAsset == null -> return
        else -> replaceLastAsset.second.endPosition - replaceFirstAsset.second.startPosition
    }

    // INSERT tracks branch on the span: shorter opens the longer dialog, longer opens the shorter
    // dialog, and equal replaces directly. Other modes open the duration dialog when the span is
    // shorter, the same-duration dialog when the new asset alone is longer, and otherwise remove.
    when (launchTrack.editMode) {
        LumaTrack.EditMode.INSERT -> {
            when {
                finalAssetCount < replaceAsset.actualDuration -> {
                    // Dialogs and view changes run on the main dispatcher.
                    withContext(Dispatchers.Main) {
                        ReplaceLongerDialogCoroutine(
                            track, replaceAsset, project, updatedAssetPair, svm
                        )
                    }
                }
                finalAssetCount > replaceAsset.actualDuration -> {
                    withContext(Dispatchers.Main) {
                        ReplaceShorterDialogCoroutine(
                            track, replaceAsset, project, updatedAssetPair, svm
                        )
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        ClipAssetReplaceCoroutine(
                            launchTrack, newTransition, data, loadedAssetList, startFrame, replaceAsset
                        )
                    }
                }
            }
        }
        else -> {
            when {
                finalAssetCount < replaceAsset.actualDuration -> {
                    withContext(Dispatchers.Main) {
                        ReplaceDurationDialogCoroutine(
                            track, replaceAsset, project, updatedAssetPair, svm
                        )
                    }
                }
                newTransition.actualDuration > replaceAsset.actualDuration -> {
                    withContext(Dispatchers.Main) {
                        ReplaceSameDurationDialogCoroutine(
                            track, replaceAsset, project, updatedAssetPair, svm
                        )
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        ClipAssetRemoveCoroutine(
                            launchTrack, newTransition, data, loadedAssetList, startFrame, replaceAsset
                        )
                    }
                }
            }
        }
    }
}
