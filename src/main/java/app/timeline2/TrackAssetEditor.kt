/*
 * Edits a project's timeline tracks when media is inserted, dropped onto a clip, dropped in place
 * of a clip, or removed. insertAssets lays the new assets out back to back and asks
 * calculateInsertCorrectData where they land. It then passes the resulting (AddedAssetInfo,
 * MediaAsset) pairs to addAssetList. When the basis track is in insert mode, addAssetList opens a
 * gap in the level-0 track, splitting or trimming the clip under the drop point; every other case
 * goes to insertClips, which inserts plain clips before transitions and then resolves overlaps.
 * insertDraggedAssets and replaceDraggedAssets remove the transitions around the dropped-on clip,
 * rebuild that track's list, send entries for other levels back through addAssetList and re-add
 * the transitions. Every method mutates the given Project, its tracks and the passed MediaAsset
 * objects in place.
 */
package app.timeline2

import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MultiSelectInsertCorrectData
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.addLinkedViaTransitionClip
import com.pelnodor.luma.domain.entity.foundRelatedAsset
import com.pelnodor.luma.domain.entity.getAllClips
import com.pelnodor.luma.domain.entity.reAddTransitionInTrack
import com.pelnodor.luma.domain.entity.removeAsset
import com.pelnodor.luma.domain.entity.originDuration
import com.pelnodor.luma.domain.entity.getLinkedAssetList
import com.pelnodor.luma.domain.entity.normalizeEffectList
import framerate.adjustForFrameRate
import app.render.filter.convertFrameTime
import insertion.calculateInsertCorrectData
import kotlinx.coroutines.flow.first
import app.repository.CleanupRepositoryContract

/**
 * trackOperationManager does the overlap resolution, shifting and level normalization after each
 * edit. checkProjectState applies a video's format to the project. helpAndSettingsRepo supplies
 * the update-selected flag read by insertAssets. appVersion is only forwarded to
 * calculateInsertCorrectData.
 */
class TrackAssetEditor(
    val appVersion: AppVersion,
    val trackOperationManager: TrackOperationManager,
    private val checkProjectState: CheckProjectState,
    private val helpAndSettingsRepo: CleanupRepositoryContract
) : TrackEditor {
    /**
     * Suspends because it waits for the first value of the update-selected flow. It returns either
     * the passed project or the one returned by applyVideoFormat. mediaAssetList must not be
     * empty, because index 0 is read without a check and an empty list throws
     * IndexOutOfBoundsException.
     */
    override suspend fun insertAssets(
        project: Project,
        mediaAssetList: List<MediaAsset>,
        targetTrackLevel: Int,
        canLink: Boolean,
        onProjectTimelinePositionChanged: (Long) -> Unit
    ): Project {
        // Reassignable because applyVideoFormat returns a project, and all later steps must work
        // on that result.
        var project = project
        // Only the first video in the list is used to set the project's format; images or other
        // asset types never trigger it.
        if (project.isNeedCheckFrameAspectColor()) {
            mediaAssetList.filterIsInstance<MediaAsset.Video>().firstOrNull()?.let { video ->
                project = checkProjectState.applyVideoFormat(project, video)
            }
        }

        // At playhead 0 the insert happens at 0; otherwise it happens one frame after the
        // playhead. For example, playhead 1000 with oneFrameDurationMs 40 gives 1040.
        val currentProjectTimelineInsertPosMs =
            if (project.projectPlayheadMs == 0L) project.projectPlayheadMs
            else project.projectPlayheadMs + project.oneFrameDurationMs
        val curProjectTimelinePositionMs =
            project.convertFrameTime(currentProjectTimelineInsertPosMs)
        // The basis track's length is the latest endPosition among its assets; originDuration is
        // used only when the basis track has no assets.
        val basisTrackDurationMs =
            project.basisTrack.assetList.maxOfOrNull { it.endPosition } ?: project.originDuration
        // Keeps the insert point inside the basis track. For example, a basis track ending at 5000
        // and an insert point of 7000 give 5000.
        val maxTimelinePositionMs = minOf(basisTrackDurationMs, curProjectTimelinePositionMs)

        val maxTimelinePositionFramesMs = project.convertFrameTime(maxTimelinePositionMs)
        // Records, before anything is inserted, whether the insert point was at or past the basis
        // end; only then is the playhead moved to the new end after the insert.
        val needMoveProjectTimeline = curProjectTimelinePositionMs >= basisTrackDurationMs

        // Selections are cleared before the new assets are added, so only what addAssetList marks
        // ends up selected.
        project.clearSelections()

        // The first asset is rewritten to local start 0. apply changes the caller's objects
        // directly rather than copies.
        val correctData = mediaAssetList[0].apply {
            origStartPosition = 0L
            projectFrameRate = project.frameRateType
        }.let { firstAsset ->
            // the assets are placed one after another behind the first one
            var currentLocalStartPosition = firstAsset.endPosition
            // Chains the assets: each one after the first starts where the previous one ended. For
            // example, a first asset ending at 3000 puts the second at origStartPosition 3000, and
            // the running position then becomes that asset's endPosition. An asset sharing the
            // first asset's id keeps its position and does not advance the chain.
            val correctDataList = mediaAssetList.map { asset ->
                asset.apply {
                    projectFrameRate = project.frameRateType
                    if (asset.id != firstAsset.id) {
                        origStartPosition = currentLocalStartPosition
                        currentLocalStartPosition = asset.endPosition
                    }
                }
                // Every asset is paired with level 0 before the call works out the real levels.
                0 to asset
            }
            // The first asset acts as the dragged asset at the clamped frame position, with
            // targetTrackLevel passed for both level arguments and no multi-select data. Only the
            // pair list in the result's second element is used later.
            calculateInsertCorrectData(
                project,
                firstAsset,
                maxTimelinePositionFramesMs,
                targetTrackLevel,
                targetTrackLevel,
                correctDataList,
                null,
                true,
                true,
                null,
                appVersion
            )
        }

        // When the project has no basis track, a new LumaTrack(0) stands in. It is not added to
        // the project, so setting canLink on it changes nothing in the project.
        val basisLinkMode =
            project.trackList.firstOrNull { it.isBasisTrack }
                ?: LumaTrack(0)
        val editMode = basisLinkMode.editMode
        // Linking is enabled on the basis track only for the addAssetList call below. The change
        // is undone right after that call, and only under the same condition.
        if (canLink && editMode == LumaTrack.EditMode.OVERWRITE)
            basisLinkMode.canLink = true

        // Placement happens here; the first value emitted by the repository flow decides whether
        // selection is updated.
        addAssetList(
            project,
            correctData.second,
            updateSelected = helpAndSettingsRepo.getUpdateSelectedFlow().first()
        )

        // The basis track is looked up again in trackList, so the reset reaches the real basis
        // track and never the temporary LumaTrack(0).
        if (canLink && editMode == LumaTrack.EditMode.OVERWRITE)
            project.trackList.firstOrNull { it.isBasisTrack }?.canLink = false

        // The callback is called only when the playhead actually moves, which needs the basis
        // track to exist and have assets after the insert.
        if (needMoveProjectTimeline) {
            project.trackList.find { it.isBasisTrack }?.assetList?.maxOfOrNull { it.endPosition }
                ?.let { maxEndPositionMs ->
                    project.projectPlayheadMs = maxEndPositionMs
                    onProjectTimelinePositionChanged(project.projectPlayheadMs)
                }
        }

        return project
    }

    /**
     * Inserts clips in origStartPosition order. All non-transition clips go in before any
     * transition, so each transition can find its neighbouring clips. A single resolveOverlaps
     * call follows at the end. An empty list only triggers that final resolveOverlaps.
     */
    override fun insertClips(
        correctDataList: List<Pair<AddedAssetInfo, MediaAsset>>,
        project: Project
    ) {
        // Sorting makes earlier clips land first, whatever order the caller used.
        val sortedList = correctDataList.sortedBy { it.second.origStartPosition }
        val currentInsertBaseTrack =
            project.trackList.find { it.isBasisTrack }
        // The overwrite flag is true when the basis track is in OVERWRITE mode and also when the
        // project has no basis track.
        val overwriteMode =
        // overwrite mode when the basis track is in overwrite mode or doesn't exist
            currentInsertBaseTrack?.editMode == LumaTrack.EditMode.OVERWRITE
                    || currentInsertBaseTrack == null
        // A clip bound for a level other than 0 always gets the overwrite flag. A level-0 clip
        // gets it only in overwrite mode.
        sortedList.filter { it.second !is MediaAsset.Transition }.forEach { (addedInfo, asset) ->
            project.insertClip(
                asset,
                addedInfo,
                asset.origStartPosition,
                overwriteMode || addedInfo.trackLevelInsert != 0,
                true
            )
        }
        // Transitions are always inserted with the overwrite flag off.
        sortedList.filter { it.second is MediaAsset.Transition }.forEach { (addedInfo, asset) ->
            project.insertClip(
                asset,
                addedInfo,
                asset.origStartPosition,
                false,
                true
            )
        }
        // Overlaps are resolved once, after every clip and transition is in place.
        trackOperationManager.resolveOverlaps(project, false, true)
    }

    /**
     * Places the given pairs on their tracks, then normalizes track levels and calls
     * afterAssetsChanged. An empty list returns at once and skips both steps. When the basis track
     * is in INSERT mode, the level-0 entries are fitted into the level-0 track by splitting or
     * trimming the clip at the drop point and moving later clips. firstReceptionAsset picks which
     * entry defines that drop point.
     */
    override fun addAssetList(
        project: Project,
        mediaAssets: List<Pair<AddedAssetInfo, MediaAsset>>,
        firstReceptionAsset: MediaAsset?,
        isRegularInsertMode: Boolean,
        updateSelected: Boolean
    ) {
        if (mediaAssets.isEmpty()) return
        // Effect lists are normalized on the whole batch before any asset is placed.
        mediaAssets.normalizeEffectList()
        // Holds the basis track itself, or null when there is none.
        val basisTrackLevel =
            project.trackList.firstOrNull { it.isBasisTrack }
        // Only an INSERT-mode basis track makes the level-0 entries open a gap; OVERWRITE mode and
        // a missing basis track both fall through to insertClips.
        if (basisTrackLevel?.editMode == LumaTrack.EditMode.INSERT) {
            // Keeps the entries whose trackLevelInsert is 0, sorted by origStartPosition.
            val correctDataOnNon0Level =
                mediaAssets.filter { (addedInfo, _) -> addedInfo.trackLevelInsert == 0 }
                    .sortedBy { it.second.origStartPosition }

            // If the chosen reception id matches no level-0 entry, the let block below is skipped.
            // In that case this call does not insert the level-0 entries.
            if (correctDataOnNon0Level.isNotEmpty()) {
                // without a reception asset the first non-transition clip is used
                val receptionAssetId =
                    firstReceptionAsset?.id ?: correctDataOnNon0Level.firstOrNull { (_, asset) ->
                        !asset.isTransition
                    }?.second?.id ?: correctDataOnNon0Level.first().second.id
                // The reception entry's origStartPosition is the drop point that the rest of this
                // block works from.
                correctDataOnNon0Level.firstOrNull { (_, asset) -> asset.id == receptionAssetId }
                    ?.let {
                        val (addedInfo, asset) = it
                        // Every entry here has trackLevelInsert 0, so the target is always the
                        // level-0 track.
                        val oldDraggedTargetTrackLevel = addedInfo.trackLevelInsert
                        val draggedOldOrigStartPosMs = asset.origStartPosition
                        // Search target track by level
                        val targetTrack =
                            project.trackList.firstOrNull { lt -> lt.level == oldDraggedTargetTrackLevel }
                        // When the level-0 track is missing or not in INSERT mode, all level-0
                        // entries go through insertClips unchanged (see the else branch).
                        if (targetTrack != null && targetTrack.editMode == LumaTrack.EditMode.INSERT) {
                            // Every entry already has level 0, so this keeps the whole level-0
                            // list. It is the group that is shifted and added to the track.
                            val prepareCorrectData = correctDataOnNon0Level.filter {
                                it.first.trackLevelInsert == oldDraggedTargetTrackLevel
                            }
                            // The last and first non-transition entries are the anchors for
                            // re-adding the removed end and start transitions.
                            val lastPrepareAsset =
                                prepareCorrectData.lastOrNull { !it.second.isTransition }
                            val firstPrepareAsset =
                                prepareCorrectData.firstOrNull { !it.second.isTransition }

                            // clip of the target track that the dragged start position falls into
                            var conflictAsset =
                                targetTrack.assetList.firstOrNull { firstInsertedAsset ->
                                    firstInsertedAsset.startPosition < draggedOldOrigStartPosMs
                                            && firstInsertedAsset.endPosition > draggedOldOrigStartPosMs
                                            && !firstInsertedAsset.isTransition
                                }
                            // The working insert position starts at the drop point and is then
                            // snapped by the rules below.
                            var targetPositionSec = draggedOldOrigStartPosMs
                            val foundConflictAsset = conflictAsset
                            if (foundConflictAsset != null) {
                                // With neither case matched, the drop point stays inside the clip
                                // and that clip is split there later.
                                when {
                                    // When the drop lies in the clip's last frame or its end
                                    // transition, the insert moves to where the end transition
                                    // starts. For example, endPosition 5000 with no end transition
                                    // and 40 ms frames, dropped at 4980, is past the converted
                                    // 4960 and moves to 5000. Clearing conflictAsset makes the
                                    // search below run again at the new position.
                                    draggedOldOrigStartPosMs > project.convertFrameTime(foundConflictAsset.endPosition - project.oneFrameDurationMs - foundConflictAsset.endTransitionDuration) -> {
                                        // TARGET: last frame - endTransitionDuration
                                        targetPositionSec =
                                            project.convertFrameTime(foundConflictAsset.endPosition - foundConflictAsset.endTransitionDuration)
                                        conflictAsset = null
                                    }

                                    // When the drop lies within the clip's start transition, the
                                    // insert moves to the clip's start, and the clip stays the one
                                    // to trim.
                                    draggedOldOrigStartPosMs <= project.convertFrameTime(foundConflictAsset.startTransitionDuration + foundConflictAsset.startPosition) -> {
                                        // TARGET: startPosition
                                        targetPositionSec = foundConflictAsset.startPosition
                                    }
                                }
                            }
                            // After snapping to an end, the clip is searched again at the
                            // corrected position. The strict comparisons mean a clip that starts
                            // exactly there is not found.
                            if (conflictAsset == null) {
                                // Search the clip at the corrected position
                                conflictAsset = targetTrack.assetList.firstOrNull { firstInsertedAsset ->
                                    firstInsertedAsset.startPosition < targetPositionSec
                                            && firstInsertedAsset.endPosition > targetPositionSec
                                            && !firstInsertedAsset.isTransition
                                }
                            }

                            // Every prepared asset moves by the same snap difference, so the group
                            // keeps its inner spacing. For example, a drop at 4980 snapped to 5000
                            // adds 20 to each origStartPosition.
                            if (targetPositionSec != draggedOldOrigStartPosMs) {
                                val diffMs =
                                    project.convertFrameTime(targetPositionSec - draggedOldOrigStartPosMs)
                                prepareCorrectData.forEach {
                                    val preparedAsset = it.second
                                    val origPos =
                                        preparedAsset.origStartPosition
                                    preparedAsset.origStartPosition =
                                        adjustForFrameRate(
                                            project.frameRateType.frameRate,
                                            origPos + diffMs
                                        )
                                }
                            }

                            // removedPart is how much of the existing clip is cut away; later
                            // clips move by addPart minus removedPart. The transitions removed
                            // here are kept so they can be re-added around the inserted group.
                            val targetAsset = conflictAsset
                            var removedPart = 0L
                            var endTransition: MediaAsset.Transition? = null
                            var startTransition: MediaAsset.Transition? = null
                            var hasAdditionalVideoAssets = false
                            // Without a clip under the insert position, nothing is trimmed and
                            // removedPart stays 0.
                            if (targetAsset != null) {
                                val targetEndTransition = targetAsset.endTransition
                                // The end transition is taken off only when it starts exactly at
                                // the insert position. It counts as linking two clips when both
                                // clipAAttrs and clipBAttrs are set.
                                if (targetEndTransition != null
                                    && project.convertFrameTime(targetAsset.endPosition - targetAsset.endTransitionDuration) == targetPositionSec
                                ) {
                                    hasAdditionalVideoAssets =
                                        targetEndTransition.clipAAttrs != null
                                                && targetEndTransition.clipBAttrs != null
                                    endTransition = targetEndTransition
                                    project.removeTransition(
                                        targetEndTransition.id,
                                        listOf(targetTrack)
                                    )
                                }
                                var startTransitionEndMs = 0L
                                val targetStartTransition = targetAsset.startTransition
                                // The start transition is taken off when its end is at or after
                                // the insert position, that is, when the insert falls within it.
                                if (targetStartTransition != null
                                    && project.convertFrameTime(targetAsset.startTransitionDuration + targetAsset.startPosition) >= targetPositionSec
                                ) {
                                    hasAdditionalVideoAssets =
                                        targetStartTransition.clipAAttrs != null
                                                && targetStartTransition.clipBAttrs != null
                                    startTransition = targetStartTransition
                                    // Records the frame-adjusted end of the start transition; the
                                    // else branch below uses it to size the cut.
                                    startTransitionEndMs = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        targetAsset.startPosition + targetAsset.startTransitionDuration
                                    )
                                    project.removeTransition(
                                        targetStartTransition.id,
                                        listOf(targetTrack)
                                    )
                                }
                                // With no transition involved, the clip is split. For example, a
                                // clip with origStartPosition 1000 and origOffset 0 split at 3000
                                // keeps trim 2000, and the copy gets offset 2000 and start 3000.
                                // sealedCopy is asserted non-null, so a null copy throws.
                                if (endTransition == null && startTransition == null) {
                                    // split the target clip at the insert position
                                    val splitAsset =
                                        targetAsset.sealedCopy(MediaAsset.generateId())!!
                                    // The copy gives up the start transition and the original
                                    // gives up its end transition, so neither transition is tied
                                    // to the wrong half.
                                    splitAsset.startTransition = null
                                    targetAsset.endTransition = null
                                    targetAsset.origTrimPosition = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        targetAsset.origOffset + (targetPositionSec - targetAsset.origStartPosition)
                                    )
                                    targetTrack.foundChangeTransitionClipAAttrId(splitAsset)
                                    splitAsset.origOffset = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        splitAsset.origOffset + (targetPositionSec - splitAsset.origStartPosition)
                                    )
                                    splitAsset.origStartPosition = targetPositionSec
                                    val splitAssetList = targetTrack.assetList.toMutableList()
                                    splitAssetList.add(splitAsset)
                                    // The copy is appended unsorted; the sort by startPosition
                                    // after the group is added restores order.
                                    targetTrack.assetList = splitAssetList
                                    // A split shortens nothing overall, so no later clip is pulled
                                    // back.
                                    removedPart = 0L
                                } else if (hasAdditionalVideoAssets && endTransition != null) {
                                    val clipBAttrs = endTransition.clipBAttrs
                                    val nextAsset =
                                        targetTrack.foundClipById(clipBAttrs?.clipId ?: -1)
                                    removedPart = if (nextAsset != null) {
                                        nextAsset.origStartPosition - targetPositionSec
                                    } else {
                                        0L
                                    }
                                    targetAsset.origTrimPosition = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        targetAsset.origTrimPosition - removedPart
                                    )
                                } else if (startTransition == null) {
                                    removedPart = targetAsset.endPosition - targetPositionSec
                                    targetAsset.endTransition = null
                                    targetAsset.origTrimPosition = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        targetAsset.origOffset + (targetPositionSec - targetAsset.origStartPosition)
                                    )
                                } else {
                                    // Start-transition case: the part of the clip up to the
                                    // transition's end is cut from its front. Both origOffset and
                                    // origStartPosition move forward by that amount.
                                    removedPart =
                                        project.convertFrameTime(startTransitionEndMs - targetAsset.startPosition)
                                    targetAsset.origOffset = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        targetAsset.origOffset + removedPart
                                    )
                                    // If the insert was inside the start transition, the insert
                                    // moves back to the clip's start and the prepared group moves
                                    // by the same difference.
                                    if (targetPositionSec != targetAsset.startPosition) {
                                        val diffMs =
                                            project.convertFrameTime(targetAsset.startPosition - targetPositionSec)
                                        prepareCorrectData.forEach {
                                            val preparedAsset = it.second
                                            val origPos =
                                                preparedAsset.origStartPosition
                                            preparedAsset.origStartPosition =
                                                adjustForFrameRate(
                                                    project.frameRateType.frameRate,
                                                    origPos + diffMs
                                                )
                                        }
                                        targetPositionSec = targetAsset.startPosition
                                    }
                                    targetAsset.origStartPosition = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        targetAsset.origStartPosition + removedPart
                                    )
                                }
                            }

                            // The group ends at the last non-transition prepared asset's
                            // origEndPosition. The reception asset's end is used when that last
                            // asset is the reception asset itself or does not exist.
                            val targetClipDurationCorrect =
                                lastPrepareAsset?.second?.takeIf {
                                    it.id != asset.id
                                }?.origEndPosition ?: asset.origEndPosition
                            // addPart is the span the group needs. For example, a group end of
                            // 7000 and an insert at 5000 give 2000; with removedPart 500, later
                            // clips move 1500.
                            val addPart = targetClipDurationCorrect - targetPositionSec
                            // clip whose end transition ends at the insert position
                            val endTransitionOwner =
                                targetTrack.assetList.firstOrNull { trackAsset ->
                                    trackAsset !is MediaAsset.Transition
                                            && trackAsset.endTransition != null
                                            && trackAsset.endPosition == trackAsset.endTransitionDuration + targetPositionSec
                                }
                            // The copied list holds the same asset objects, so the changes below
                            // also apply to the track's assets.
                            val updatedAssetList = targetTrack.assetList.toMutableList()
                            updatedAssetList.forEach { trackAsset ->
                                if (endTransitionOwner != null && trackAsset.id == endTransitionOwner.id) {
                                    // A clip whose end transition finishes exactly at the insert
                                    // point loses that transition, and its trim shrinks by the
                                    // transition's duration.
                                    val endTransitionDuration = trackAsset.endTransitionDuration
                                    trackAsset.endTransition = null
                                    trackAsset.origTrimPosition =
                                        trackAsset.origTrimPosition - endTransitionDuration
                                }
                                // The prepared group is not in this list yet, so only existing
                                // clips at or after the insert point are moved.
                                if (trackAsset.origStartPosition >= targetPositionSec) {
                                    trackAsset.origStartPosition = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        trackAsset.origStartPosition + addPart - removedPart
                                    )
                                    // The move also carries each clip's linked assets on non-basis
                                    // tracks, together with their related assets. Linked assets on
                                    // the basis track are not moved here.
                                    if (trackAsset.canLinked) {
                                        // shift the clips linked to this one on the other tracks
                                        val linkedAssetIds = project.trackList
                                            .flatMap { track -> track.assetList }
                                            .filter { linked -> linked.linkToAssetId == trackAsset.id }
                                            .map { linked -> linked.id }
                                        project.trackList.forEach { track ->
                                            if (!track.isBasisTrack) {
                                                track.assetList.forEach { linkedAsset ->
                                                    if (linkedAssetIds.contains(linkedAsset.id)) {
                                                        linkedAsset.origStartPosition = adjustForFrameRate(
                                                            project.frameRateType.frameRate,
                                                            linkedAsset.origStartPosition + addPart - removedPart
                                                        )
                                                        track.foundRelatedAsset(linkedAsset, null)
                                                            ?.forEach { relatedAsset ->
                                                                relatedAsset.origStartPosition =
                                                                    adjustForFrameRate(
                                                                        project.frameRateType.frameRate,
                                                                        relatedAsset.origStartPosition + addPart - removedPart
                                                                    )
                                                            }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The group is added after the shifting, so it is not moved by
                            // addPart.
                            prepareCorrectData.forEach { updatedAssetList.add(it.second) }
                            targetTrack.assetList = updatedAssetList.sortedBy { it.startPosition }
                            // The removed end transition is re-added against the group's last
                            // clip, and the start transition against its first; the third argument
                            // marks which side.
                            lastPrepareAsset?.second?.let { referenceAsset ->
                                project.reAddTransitionInTrack(
                                    endTransition,
                                    hasAdditionalVideoAssets,
                                    false,
                                    referenceAsset,
                                    updatedAssetList,
                                    targetTrack,
                                    updateSelected
                                )
                            }
                            firstPrepareAsset?.second?.let { referenceAsset ->
                                project.reAddTransitionInTrack(
                                    startTransition,
                                    hasAdditionalVideoAssets,
                                    true,
                                    referenceAsset,
                                    updatedAssetList,
                                    targetTrack,
                                    updateSelected
                                )
                            }
                            // Entries must differ from the reception asset and lie on another
                            // level; all are level 0 here, so none remain. The call then only
                            // resolves overlaps.
                            insertClips(
                                correctDataOnNon0Level.filter { pair ->
                                    pair.second.id != asset.id
                                            && pair.first.trackLevelInsert != oldDraggedTargetTrackLevel
                                },
                                project
                            )
                        } else {
                            insertClips(correctDataOnNon0Level, project)
                        }
                    }
            }
            // add the assets of the other track levels
            insertClips(
                mediaAssets.filter { (info, _) -> info.trackLevelInsert != 0 },
                project
            )
        } else {
            // OVERWRITE mode, or no basis track: every pair is placed through insertClips.
            insertClips(mediaAssets, project)
        }
        // enable linking on the basis track
        if (isRegularInsertMode && basisTrackLevel != null) basisTrackLevel.canLink = true
        // Track levels are normalized before afterAssetsChanged runs.
        trackOperationManager.normalizeTrackLevels(project)

        afterAssetsChanged(project)
    }

    /**
     * Gathers each removed asset, its start and end transitions, its linked assets and their
     * related assets into one id-keyed map, so each asset is removed once. Transitions are removed
     * before clips. removeLinked is false because linked assets are already gathered here.
     * Normalizing, overlap resolution and level normalization follow in that order.
     */
    override fun removeAssets(
        removedAssetList: List<MediaAsset>,
        project: Project,
    ) {

        val necessaryAssets = hashMapOf<Int, MediaAsset>()
        val localRootProject = project
        // An id index of every clip in the project, used as the lookup source for finding related
        // assets.
        val indexedProjectAssets = localRootProject.getAllClips().associateBy { it.id }
        removedAssetList.forEach { draggedAsset ->
            necessaryAssets[draggedAsset.id] = draggedAsset
            draggedAsset.startTransition?.let { necessaryAssets[it.id] = it }
            draggedAsset.endTransition?.let { necessaryAssets[it.id] = it }
            localRootProject.trackList
                .getLinkedAssetList(draggedAsset)
                .forEach { linkedAsset ->
                    necessaryAssets[linkedAsset.id] = linkedAsset
                    indexedProjectAssets
                        .foundRelatedAsset(linkedAsset, null)
                        ?.forEach {
                            if (necessaryAssets[it.id] == null) necessaryAssets[it.id] = it
                        }
                }
        }
        val prepareRemoveData = necessaryAssets
            .map { (_, clip) -> clip }

        // All transitions go first, so no clip removal meets a transition that still points at it.
        prepareRemoveData
            .filter { it.isTransition }
            .forEach {
                localRootProject.removeAsset(
                    it,
                    removeLinked = false
                )
            }
        prepareRemoveData
            .filterNot { it.isTransition }
            .forEach {
                localRootProject.removeAsset(
                    it,
                    removeLinked = false
                )
            }
        // Normalizing runs before overlaps are resolved with the first flag set to true, and track
        // levels are normalized last.
        localRootProject.normalize()
        trackOperationManager.resolveOverlaps(localRootProject, true, true)
        trackOperationManager.normalizeTrackLevels(localRootProject)
    }

    /**
     * Drops a group of assets onto draggedAssetTo on the track at newTrackLevel. The target clip
     * is taken out of the list and the clips after it move by the length difference. It returns
     * without changes when no track has that level or the group has no non-transition entry for
     * that level.
     */
    override fun insertDraggedAssets(
        project: Project,
        draggedAssetTo: MediaAsset,
        newTrackLevel: Int,
        draggedAsset: MediaAsset,
        updatedAsset: List<Pair<AddedAssetInfo, MediaAsset>>,
        droppedBeforeLinkedAsset: Boolean,
        updateSelected: Boolean,
    ) {
        val updatedTrack = project.trackList.firstOrNull { track ->
            track.level == newTrackLevel
        } ?: return
        val currentDragCorrectData = updatedAsset.filter { (addedInfo, _) ->
            addedInfo.trackLevelInsert == updatedTrack.level
        }

        // The first and last non-transition entries for this level mark the inserted span and
        // anchor the re-added transitions.
        val spitedFirstTr = currentDragCorrectData.firstOrNull { !it.second.isTransition }
        val spitedSecondTr = currentDragCorrectData.lastOrNull { !it.second.isTransition }
        if (spitedFirstTr == null || spitedSecondTr == null) return

        // The start is captured before transitions are removed and effects copied. If either step
        // moves draggedAssetTo, the group is shifted below to match.
        val startPositionSec = draggedAssetTo.startPosition

        val startTransition = draggedAssetTo.startTransition
        var relatedCreateStartTransRemove = false
        // Each transition around the target is removed from the track. Its two-sided flag is kept
        // for reAddTransitionInTrack.
        if (startTransition != null) {
            val hasAdditionalVideoAssets =
                startTransition.clipAAttrs != null && startTransition.clipBAttrs != null
            val clipRemove = startTransition.id
            relatedCreateStartTransRemove = hasAdditionalVideoAssets
            project.removeTransition(clipRemove, listOf(updatedTrack))
        }
        val endTransition = draggedAssetTo.endTransition
        var relatedCreateEndTransRemove = false
        if (endTransition != null) {
            val hasAdditionalVideoAssets =
                endTransition.clipAAttrs != null && endTransition.clipBAttrs != null
            val clipRemove = endTransition.id
            relatedCreateEndTransRemove = hasAdditionalVideoAssets
            project.removeTransition(clipRemove, listOf(updatedTrack))
        }

        // draggedAssetTo's effects are copied onto every asset in the group, including those bound
        // for other levels.
        project.copyEffects(
            draggedAssetTo,
            updatedAsset.map { (_, clip) -> clip }
        )

        // For example, a start that moved from 2000 to 1800 gives -200, and each asset's
        // origStartPosition becomes its startPosition minus 200.
        if (startPositionSec != draggedAssetTo.startPosition) {
            val diffSec =
                draggedAssetTo.startPosition - startPositionSec
            updatedAsset.forEach { pair ->
                val asset = pair.second
                val startSec =
                    asset.startPosition
                asset.origStartPosition =
                    adjustForFrameRate(
                        project.frameRateType.frameRate,
                        startSec + diffSec
                    )
            }
        }

        // Snapshot of the track's list. It is changed below and assigned back after sorting.
        val updatedAssetList = updatedTrack.assetList.toMutableList()
        val lastTrackAsset = spitedSecondTr.second
        val firstTrackAsset = spitedFirstTr.second
        // remove and insert for return another level and rebuild dataset
        if (lastTrackAsset.endPosition - firstTrackAsset.startPosition < draggedAssetTo.actualDuration) {
            // The group is shorter than the target clip, so the clips after the group's end are
            // shifted by the group end minus the target end. For example, a target at 1000..6000
            // and a group ending at 4000 shift by -2000 from 4000.
            trackOperationManager.shiftAssets(
                project,
                updatedTrack,
                lastTrackAsset.endPosition,
                lastTrackAsset.endPosition - draggedAssetTo.endPosition
            )
            trackOperationManager.resolveOverlaps(project, false, true)
            // This level's entries go straight into the list. The others go through addAssetList
            // with draggedAsset as reception asset, and the target clip is dropped from the list.
            updatedAssetList.addAll(currentDragCorrectData.map { pair -> pair.second })

            val skipedInner =
                updatedAsset.filter { it.first.trackLevelInsert != updatedTrack.level }
            addAssetList(
                project,
                skipedInner,
                draggedAsset,
                updateSelected = updateSelected
            )
            updatedAssetList.remove(draggedAssetTo)
        } else if (droppedBeforeLinkedAsset) {
            // Dropped before a linked asset: the group asset spanning the target's end is trimmed
            // so it ends there, at its offset plus the converted distance from its start. If no
            // asset spans that end, this branch changes nothing and the target clip stays in the
            // list.
            updatedAsset.firstOrNull { (_, asset) ->
                asset.startPosition < draggedAssetTo.endPosition
                        && asset.endPosition >= draggedAssetTo.endPosition
            }?.let {
                val matchedDraggedAsset = it.second
                val posMs = project.convertFrameTime(
                    draggedAssetTo.endPosition - matchedDraggedAsset.startPosition
                )
                matchedDraggedAsset.origTrimPosition =
                    matchedDraggedAsset.offset + posMs

                currentDragCorrectData.forEach { correctData ->
                    updatedAssetList.add(correctData.second)
                    correctData.second.id
                    matchedDraggedAsset.id
                }

                val draggedCorrectDataFiltered =
                    updatedAsset.filter { it.first.trackLevelInsert != updatedTrack.level }
                addAssetList(
                    project,
                    draggedCorrectDataFiltered,
                    draggedAsset,
                    updateSelected = updateSelected
                )
                updatedAssetList.remove(draggedAssetTo)
            }
        } else {
            // The group is at least as long as the target clip, so the clips from the target's end
            // move forward. For example, a group ending at 8000 over a target ending at 6000
            // pushes them 2000.
            trackOperationManager.shiftAssets(
                project,
                updatedTrack,
                draggedAssetTo.endPosition,
                lastTrackAsset.endPosition - draggedAssetTo.endPosition
            )
            trackOperationManager.resolveOverlaps(project, false, true)
            updatedAssetList.addAll(currentDragCorrectData.map { pair -> pair.second })

            val skipedInner =
                updatedAsset.filter { it.first.trackLevelInsert != updatedTrack.level }
            addAssetList(
                project,
                skipedInner,
                draggedAsset,
                updateSelected = updateSelected
            )
            updatedAssetList.remove(draggedAssetTo)
        }
        // The list is sorted by startPosition before it replaces the track's list, which
        // reAddTransitionInTrack then relies on.
        updatedTrack.assetList = updatedAssetList.sortedBy { it.startPosition }

        // The end transition goes back at the group's last clip and the start transition at its
        // first. Selection is updated only when droppedBeforeLinkedAsset is false.
        project.reAddTransitionInTrack(
            endTransition,
            relatedCreateEndTransRemove,
            false,
            lastTrackAsset,
            updatedAssetList,
            updatedTrack,
            !droppedBeforeLinkedAsset && updateSelected,
            droppedBeforeLinkedAsset
        )
        project.reAddTransitionInTrack(
            startTransition,
            relatedCreateStartTransRemove,
            true,
            firstTrackAsset,
            updatedAssetList,
            updatedTrack,
            !droppedBeforeLinkedAsset && updateSelected,
            droppedBeforeLinkedAsset
        )

        // Overlaps are resolved once more, after the transitions are back in place.
        trackOperationManager.resolveOverlaps(project, false, true)
    }

    /**
     * Drops a group of assets in place of replacedAsset on the track at newTrackLevel. It gathers
     * the clips tied to the target through its two-sided transitions so they can be moved by the
     * length change. It returns without changes when no track has that level or the group has no
     * non-transition entry for that level.
     */
    override fun replaceDraggedAssets(
        project: Project,
        replacedAsset: MediaAsset,
        newTrackLevel: Int,
        draggedAsset: MediaAsset,
        updatedAsset: List<Pair<AddedAssetInfo, MediaAsset>>,
        droppedBeforeLinkedAsset: Boolean,
        updateSelected: Boolean
    ) {
        val updatedTrack = project.trackList.firstOrNull { track ->
            track.level == newTrackLevel
        } ?: return
        val currentDragCorrectData = updatedAsset.filter { (addedInfo, _) ->
            addedInfo.trackLevelInsert == updatedTrack.level
        }

        val spitedFirstTr = currentDragCorrectData.firstOrNull { !it.second.isTransition }
        val spitedSecondTr = currentDragCorrectData.lastOrNull { !it.second.isTransition }
        if (spitedFirstTr == null || spitedSecondTr == null) return

        val startPositionSec = replacedAsset.startPosition
        val lastTrackAsset = spitedSecondTr.second
        val firstTrackAsset = spitedFirstTr.second
        // The group's span, from its first clip's start to its last clip's end, is compared with
        // the replaced clip's duration.
        val insertedDuration = lastTrackAsset.endPosition - firstTrackAsset.startPosition

        val draggedTransitionStart = replacedAsset.startTransition
        val relatedAssetForRemove = arrayListOf<MediaAsset>()
        var relatedCreateStartTransRemove = false
        // For a start transition that links two clips, the clips related to it are collected
        // before it is removed, so they can be moved afterwards.
        if (draggedTransitionStart != null) {
            relatedCreateStartTransRemove =
                draggedTransitionStart.clipAAttrs != null && draggedTransitionStart.clipBAttrs != null
            if (relatedCreateStartTransRemove) {
                updatedTrack.foundRelatedAsset(draggedTransitionStart, null)?.let {
                    relatedAssetForRemove.addLinkedViaTransitionClip(it)
                }
            }
            project.removeTransition(draggedTransitionStart.id, listOf(updatedTrack))
        }

        // A shorter group dropped before a linked asset keeps the replaced clip on the track. Its
        // end transition is then left in place and not re-added.
        val draggedTransitionEnd =
            if (insertedDuration < replacedAsset.actualDuration && droppedBeforeLinkedAsset) null else replacedAsset.endTransition
        var relatedCreateEndTransRemove = false
        if (draggedTransitionEnd != null) {
            relatedCreateEndTransRemove =
                draggedTransitionEnd.clipAAttrs != null && draggedTransitionEnd.clipBAttrs != null
            if (relatedCreateEndTransRemove) {
                updatedTrack.foundRelatedAsset(draggedTransitionEnd, null)?.let {
                    relatedAssetForRemove.addLinkedViaTransitionClip(it)
                }
            }
            project.removeTransition(draggedTransitionEnd.id, listOf(updatedTrack))
        }
        // Snapshot taken after both transitions are gone; it is sorted and assigned back at the
        // end.
        val updatedAssetList = updatedTrack.assetList.toMutableList()
        project.copyEffects(
            replacedAsset,
            updatedAsset.map { (_, clip) -> clip }
        )

        // Same realignment as in insertDraggedAssets: the group follows any start change caused by
        // removing transitions or copying effects.
        if (startPositionSec != replacedAsset.startPosition) {
            val diffSec =
                replacedAsset.startPosition - startPositionSec
            updatedAsset.forEach { pair ->
                val asset = pair.second
                val startSec =
                    asset.startPosition
                asset.origStartPosition =
                    adjustForFrameRate(
                        project.frameRateType.frameRate,
                        startSec + diffSec
                    )
            }
        }

        // remove and insert for return another level and rebuild dataset
        if (lastTrackAsset.endPosition - firstTrackAsset.startPosition < replacedAsset.actualDuration) {
            // Shorter and dropped before a linked asset: the replaced clip stays and loses its
            // front. For example, with insertedDuration 3000, start 1000 becomes 4000 and offset 0
            // becomes 3000.
            if (droppedBeforeLinkedAsset) {
                replacedAsset.origOffset = adjustForFrameRate(
                    project.frameRateType.frameRate,
                    replacedAsset.origOffset + insertedDuration
                )
                replacedAsset.origStartPosition = adjustForFrameRate(
                    project.frameRateType.frameRate,
                    replacedAsset.origStartPosition + insertedDuration
                )
            } else {
                // Shorter otherwise: the collected clips after the replaced end move back by the
                // gap. For example, a replaced end of 6000 and a group end of 4000 move them back
                // 2000.
                val diffTrim = replacedAsset.endPosition - lastTrackAsset.endPosition
                relatedAssetForRemove.forEach { asset ->
                    if (asset.startPosition >= replacedAsset.endPosition) {
                        asset.origStartPosition =
                            adjustForFrameRate(
                                project.frameRateType.frameRate,
                                asset.origStartPosition - diffTrim
                            )
                    }
                }
                // If the replaced clip's start moved since it was captured, the collected clips
                // before it move by the same amount.
                val diffTrimStartPos =
                    replacedAsset.startPosition - startPositionSec
                if (diffTrimStartPos != 0L)
                    relatedAssetForRemove.forEach { draggedRemoveTransRElatedEdit ->
                        if (draggedRemoveTransRElatedEdit.startPosition < replacedAsset.startPosition) {
                            draggedRemoveTransRElatedEdit.origStartPosition =
                                adjustForFrameRate(
                                    project.frameRateType.frameRate,
                                    draggedRemoveTransRElatedEdit.origStartPosition + diffTrimStartPos
                                )
                        }
                    }
                updatedAssetList.remove(replacedAsset)
            }
            // In both shorter cases, this level's entries are added here and the entries for other
            // levels go through addAssetList.
            updatedAssetList.addAll(currentDragCorrectData.map { pair -> pair.second })
            addAssetList(
                project,
                updatedAsset.filter { it.first.trackLevelInsert != updatedTrack.level },
                draggedAsset,
                updateSelected = updateSelected
            )
        } else if (droppedBeforeLinkedAsset) {
            // Longer or equal and dropped before a linked asset: the trim of the group asset
            // spanning the replaced end changes by the converted duration difference, which may be
            // negative. If no asset spans it, this branch changes nothing.
            updatedAsset.firstOrNull { pair ->
                pair.second.startPosition < replacedAsset.endPosition
                        && pair.second.endPosition >= replacedAsset.endPosition
            }?.let { mediaDraggedTo ->
                val posMs = project.convertFrameTime(
                    replacedAsset.actualDuration
                            - mediaDraggedTo.second.actualDuration
                )
                mediaDraggedTo.second.origTrimPosition =
                    adjustForFrameRate(
                        project.frameRateType.frameRate,
                        mediaDraggedTo.second.origTrimPosition + posMs
                    )
                currentDragCorrectData.forEach {
                    updatedAssetList.add(it.second)
                    it.second.id
                    mediaDraggedTo.second.id
                }
                addAssetList(
                    project,
                    updatedAsset.filter { pair -> pair.first.trackLevelInsert != updatedTrack.level },
                    draggedAsset,
                    updateSelected = updateSelected
                )
                updatedAssetList.remove(
                    replacedAsset
                )
            }
        } else {
            // Longer or equal otherwise: the collected clips after the replaced end move forward
            // by the group end minus the replaced end.
            val diffTrim =
                lastTrackAsset.endPosition - replacedAsset.endPosition
            relatedAssetForRemove.forEach { draggedRemoveTransRElatedEdit ->
                if (draggedRemoveTransRElatedEdit.startPosition >= replacedAsset.endPosition) {
                    draggedRemoveTransRElatedEdit.origStartPosition =
                        adjustForFrameRate(
                            project.frameRateType.frameRate,
                            draggedRemoveTransRElatedEdit.origStartPosition + diffTrim
                        )
                }
            }
            updatedAssetList.addAll(currentDragCorrectData.map { it.second })
            addAssetList(
                project,
                updatedAsset.filter { pair -> pair.first.trackLevelInsert != updatedTrack.level },
                draggedAsset,
                updateSelected = updateSelected
            )
            updatedAssetList.remove(replacedAsset)
        }
        updatedTrack.assetList = updatedAssetList.sortedBy { it.startPosition }

        // A null transition, as when the end transition was left on a shortened clip, is passed to
        // reAddTransitionInTrack as is.
        project.reAddTransitionInTrack(
            draggedTransitionEnd,
            relatedCreateEndTransRemove,
            false,
            lastTrackAsset,
            updatedAssetList,
            updatedTrack,
            updateSelected
        )
        project.reAddTransitionInTrack(
            draggedTransitionStart,
            relatedCreateStartTransRemove,
            true,
            firstTrackAsset,
            updatedAssetList,
            updatedTrack,
            updateSelected
        )

        // Unlike the insert paths, this passes true as the first argument, as removeAssets does.
        trackOperationManager.resolveOverlaps(project, true, true)
    }

    /**
     * Forwards the arguments to calculateInsertCorrectData, passing null in place of
     * updateSelected, which is not forwarded.
     */
    override fun getInsertCorrectData(
        project: Project,
        draggedAsset: MediaAsset,
        startPositionMs: Long,
        trackLevel: Int,
        targetTrackLevel: Int,
        mediaList: List<Pair<Int, MediaAsset>>,
        multiSelectData: MultiSelectInsertCorrectData?,
        isSameStartAsDraggedAsset: Boolean,
        isRegularInsertLocal: Boolean,
        updateSelected: Boolean,
    ) = calculateInsertCorrectData(
        project,
        draggedAsset,
        startPositionMs,
        trackLevel,
        targetTrackLevel,
        mediaList,
        multiSelectData,
        isSameStartAsDraggedAsset,
        isRegularInsertLocal,
        null,
        appVersion
    )

    /**
     * The replace dialog's "keep" choices (ReplaceClipAction actions 0/1): the names the Java action
     * calls for insertDraggedAssets, which takes the same arguments (project, replaced clip, level,
     * new clip, placed clips, flag, update selection). Inferred from the shape; no file shows a body.
     */
    fun updateAssetOnTrack(
        project: Project,
        asset: MediaAsset,
        trackLevel: Int,
        newAsset: MediaAsset,
        updatedAsset: List<Pair<AddedAssetInfo, MediaAsset>>,
        droppedBeforeLinkedAsset: Boolean,
        updateSelected: Boolean,
    ) = insertDraggedAssets(project, asset, trackLevel, newAsset, updatedAsset, droppedBeforeLinkedAsset, updateSelected)

    /** The replace dialog's "replace" choices (ReplaceClipAction action 2): replaceDraggedAssets. */
    fun replaceAssetOnTrack(
        project: Project,
        asset: MediaAsset,
        trackLevel: Int,
        newAsset: MediaAsset,
        updatedAsset: List<Pair<AddedAssetInfo, MediaAsset>>,
        droppedBeforeLinkedAsset: Boolean,
        updateSelected: Boolean,
    ) = replaceDraggedAssets(project, asset, trackLevel, newAsset, updatedAsset, droppedBeforeLinkedAsset, updateSelected)
}
