/*
 * Normalizes a project's timeline in place. When the project's frame rate, aspect ratio or colour
 * space is set to follow the first video clip, it also derives those settings from a video.
 * applyVideoFormat returns an updated project; when the frame rate changes, it runs
 * syncClipPositions on that project. syncClipPositions re-links clips that were butted together,
 * then calls fixProjectErrors with deletion and level correction turned off. fixProjectErrors
 * mutates the tracks and clips it is given, stamping frame rates, aligning the basis track,
 * resolving overlaps and re-anchoring transitions. It optionally removes zero-length clips and
 * fills gaps, then recalculates links. Most derived positions are passed through
 * adjustForFrameRate with the project's frame rate before being stored.
 */
package app.timeline2

import framerate.adjustForFrameRate
import app.importing.ComparatorByKind
import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.checkEmptyBlank
import kotlin.math.abs
import kotlin.math.min

/**
 * Project timeline editor responsible for normalizing timeline state and applying the first video's format to the project.
 */
class ProjectTimelineEditor(
    private val appVersion: AppVersion,
    private val trackOperationManager: TrackOperationManager
) : CheckProjectState {

    /**
     * Builds the result as a chain of copies: frame rate first, then aspect ratio, then colour
     * space. Only the settings whose type is BasedOnFirstVideoClipAdded are replaced.
     */
    override fun applyVideoFormat(project: Project, videoAsset: MediaAsset.Video?): Project {
        val useFrameRate = project.frameRateType == FrameRateType.BasedOnFirstVideoClipAdded
        val useAspectRatio = project.aspectRatioType == AspectRatioType.BasedOnFirstVideoClipAdded
        val useColorSpace = project.colorSpaceType == ColorSpaceType.BasedOnFirstVideoClipAdded
        // No setting follows a video, so the project is returned untouched and no clip is scanned.
        if (!useFrameRate && !useAspectRatio && !useColorSpace) {
            return project
        }

        val allClips: MutableList<MediaAsset> = project.trackList.flatMapTo(mutableListOf()) { it.assetList }
        // A passed-in video takes priority. Otherwise the first video in track order is used. With
        // neither, the project comes back unchanged even if some settings follow a video.
        val sourceVideo = videoAsset
            ?: allClips.filterIsInstance<MediaAsset.Video>().firstOrNull()
            ?: return project

        var updated = project
        if (useFrameRate) {
            updated = updated.copy(frameRateType = FrameRateType.fromValue(sourceVideo.frameRate))
            // Clip positions are resynchronised against the copy that already carries the new
            // frame rate, so the adjustForFrameRate calls inside use that rate.
            syncClipPositions(updated)
        }
        if (useAspectRatio) {
            val rotation = sourceVideo.videoRotation
            // A rotation of exactly 90 or 270 swaps the sides. For example, 1920x1080 rotated 90
            // gives 1080/1920 = 0.5625; unrotated it gives about 1.78. Any other angle, such as
            // 180, keeps width over height.
            val aspectRatioRaw = if (rotation == 90f || rotation == 270f) {
                sourceVideo.assetHeight.toFloat() / sourceVideo.assetWidth
            } else {
                sourceVideo.assetWidth.toFloat() / sourceVideo.assetHeight
            }
            updated = updated.copy(aspectRatioType = AspectRatioType.fromValue(aspectRatioRaw))
        }
        if (useColorSpace) {
            updated = updated.copy(colorSpaceType = ColorSpaceType.fromId(sourceVideo.colorStandard))
        }
        return updated
    }

    fun checkFrameAspectColor(
        project: Project,
        asset: MediaAsset,
        imagePairList: List<Pair<*, MediaAsset>>?
    ): Project {
        // When the project flag is off, neither the asset nor the pair list is looked at.
        return if (!project.isNeedCheckFrameAspectColor) {
            project
        } else {
            // An added video supplies the format directly. Any other asset falls back to the first
            // video among the paired assets. With a null list or no video in it, the project is
            // returned as is.
            if (asset is MediaAsset.Video) {
                applyVideoFormat(project, asset)
            } else {
                var updated = project
                if (imagePairList != null) {
                    val firstVideo = imagePairList.firstOrNull { it.second is MediaAsset.Video }
                    if (firstVideo != null) {
                        val videoClip = firstVideo.second as MediaAsset.Video
                        updated = applyVideoFormat(project, videoClip)
                    }
                }
                updated
            }
        }
    }

    // Keep clips/effects/transitions consistent.
    override fun fixProjectErrors(
        project: Project,
        deleteEmptySpace: Boolean,
        correctTrackLevel: Boolean
    ): Boolean {
        // Becomes true as soon as any step changes something; the return value reports it. Effect
        // normalisation and the level and link steps after the try do not set it.
        var foundErrors = false
        try {
            // Normalize project frame rate for assets.
            val allClips: MutableList<MediaAsset> = mutableListOf()
            project.trackList.forEach { track -> allClips.addAll(track.assetList) }
            // Frame rates are compared by value. A clip with a null projectFrameRate always counts
            // as different and gets the project's type.
            val diffFrameRateAssets = allClips.filter { it.projectFrameRate?.frameRate != project.frameRateType.frameRate }
            diffFrameRateAssets.forEach { asset ->
                asset.projectFrameRate = project.frameRateType
                foundErrors = true
            }

            // Effect lists are normalised on every call, whether or not anything else was wrong.
            allClips.forEach { clip -> clip.normalizeEffectList() }

            // Fix basis track alignment.
            val basisTrack = project.trackList.firstOrNull { it.isBasisTrack }
            if (basisTrack != null) {
                // The basis track's earliest clip is chosen by origStartPosition. A track with no
                // assets skips the alignment below.
                val firstClip = basisTrack.assetList.minByOrNull { it.origStartPosition }
                if (firstClip != null && firstClip.origStartPosition != 0L) {
                    val firstClipPosition = firstClip.origStartPosition
                    // A negative first start shifts every clip in all tracks, not just the basis
                    // track. For example, a first clip at -40 moves everything 40 later, so it
                    // starts at 0.
                    if (firstClipPosition < 0) {
                        val shiftValue = abs(firstClipPosition)
                        allClips.forEach { clip ->
                            val origAdjustedStartPosition = clip.origStartPosition + shiftValue
                            clip.origStartPosition =
                                adjustForFrameRate(project.frameRateType.frameRate, origAdjustedStartPosition)
                        }
                        foundErrors = true
                    } else if (basisTrack.editMode == LumaTrack.EditMode.INSERT) {
                        val trackAssets = basisTrack.assetList.toMutableList()
                        val blank = Project.createBlankAsset(project.frameRateType).apply {
                            origTrimPosition = firstClip.startPosition
                            origStartPosition = 0L
                            duration = firstClip.startPosition
                            origDuration = firstClip.startPosition
                        }
                        trackAssets.add(blank)
                        basisTrack.assetList = trackAssets
                        foundErrors = true
                    }
                }

                if (basisTrack.editMode == LumaTrack.EditMode.INSERT) {
                    val basisUnsorted =
                        basisTrack.assetList
                            .filter { it.isTransition.not() }
                            .toMutableList()
                    val basisTrackOrdered = basisUnsorted.sortedWith(ComparatorByKind(GO_PROJECT_FIX_BASIS)).toMutableList()
                    // The range is empty for fewer than two clips. Blanks are appended to the
                    // track's list, not to basisTrackOrdered, so they are not revisited in this
                    // loop.
                    for (i in 0..basisTrackOrdered.size - 2) {
                        val clipA = basisTrackOrdered[i]
                        var diff = basisTrackOrdered[i + 1].startPosition - clipA.endPosition
                        diff = adjustForFrameRate(project.frameRateType.frameRate, diff)
                        // Gaps shorter than one frame are ignored. For example, if a frame is 40
                        // ms, clip A ends at 1000 and the next starts at 1100, a 100 ms blank is
                        // inserted at 1000.
                        if (diff >= project.oneFrameDurationMs) {
                            val trackAssets = basisTrack.assetList.toMutableList()
                            val blank = Project.createBlankAsset(project.frameRateType).apply {
                                origTrimPosition = diff
                                origStartPosition = clipA.endPosition
                                duration = diff
                                origDuration = diff
                            }
                            trackAssets.add(blank)
                            basisTrack.assetList = trackAssets
                            foundErrors = true
                        }
                    }
                }
            }

            project.trackList.forEach { track ->
                if (deleteEmptySpace) {
                    val trackAssets = track.assetList.toMutableList()
                    var isTrackChange = false
                    // Iterates the original list while removing from a copy, so the list being
                    // walked is never modified. Assets whose start equals their end are dropped.
                    track.assetList.forEach { asset ->
                        if (asset.startPosition == asset.endPosition) {
                            trackAssets.remove(asset)
                            isTrackChange = true
                        }
                    }
                    if (isTrackChange) {
                        track.assetList = trackAssets
                    }
                }

                // Transitions are left out because they legitimately overlap the clips they join.
                val trackAssetList =
                    track.assetList
                        .filter { it.isTransition.not() }
                        .toMutableList()
                val sortedTrackAssetList = trackAssetList.sortedWith(ComparatorByKind(GO_PROJECT_FIX_TRACK)).toMutableList()
                for (i in 0..sortedTrackAssetList.size - 2) {
                    val clipA = sortedTrackAssetList[i]
                    val clipB = sortedTrackAssetList[i + 1]
                    var diff = clipB.startPosition - clipA.endPosition
                    diff = adjustForFrameRate(project.frameRateType.frameRate, diff)
                    // An overlap is kept only when A's end transition and B's start transition are
                    // the same object id. Otherwise B and everything after it is pushed later. For
                    // example, A ending at 5000 and B starting at 4800 gives diff -200, so later
                    // assets move 200 forward.
                    if (diff < 0 &&
                        (clipA.endTransition == null ||
                                clipB.startTransition == null ||
                                clipA.endTransition!!.id != clipB.startTransition!!.id)
                    ) {
                        shiftAssetsAfter(project, track, clipA, diff * -1)
                        foundErrors = true
                    }
                }

                val transitionList = track.assetList.filter { it.isTransition }
                for (transition in transitionList) {
                    // The pair gives the clips on either side of the transition; either may be
                    // null for a transition at a clip's edge.
                    val clipPair = track.foundClipAClipBTransition(transition)
                    val clipA = clipPair.first
                    val clipB = clipPair.second

                    // A transition with only a following clip is anchored to that clip's start.
                    if (clipB != null && clipA == null) {
                        if (transition.origStartPosition != clipB.origStartPosition) {
                            transition.origStartPosition = clipB.origStartPosition
                            foundErrors = true
                        }
                    }
                    // A transition with only a preceding clip is placed so it ends where that clip
                    // ends.
                    if (clipA != null && clipB == null) {
                        var pos = clipA.endPosition - transition.actualDuration
                        pos = adjustForFrameRate(project.frameRateType.frameRate, pos)

                        if (transition.origStartPosition != pos) {
                            transition.origStartPosition = pos
                            foundErrors = true
                        }
                    }
                    // A bridging transition starts A's share before A's original end, and B starts
                    // after the transition minus B's share. For example, A ends at 10000, A's
                    // share is 500, the total is 1000 and B's share is 500: the transition starts
                    // at 9500 and B at 10000.
                    if (clipA != null && clipB != null) {
                        var pos = clipA.origEndPosition -
                                (transition as MediaAsset.Transition).clipAAttrs!!.transitionDuration
                        pos = adjustForFrameRate(project.frameRateType.frameRate, pos)
                        var posB =
                            pos + transition.origActualDuration -
                                    transition.clipBAttrs!!.transitionDuration

                        if (pos != transition.origStartPosition) {
                            transition.origStartPosition = pos
                            clipB.origStartPosition = posB
                            foundErrors = true
                        } else if (abs(clipB.origStartPosition - posB) > project.oneFrameDurationMs) {
                            clipB.origStartPosition = posB
                            foundErrors = true
                        }
                    }

                    // With space deletion, B's leading offset is folded into the transition. For
                    // example, offset 300 with B starting 200 after the transition gives delta
                    // 200. The offset becomes 100, B starts 200 earlier and runs 200 longer, and
                    // B's transition share grows by 200.
                    if (deleteEmptySpace && clipA != null && clipB != null && clipB.offset > 0L) {
                        val delta: Long =
                            min(clipB.offset, clipB.startPosition - transition.startPosition)

                        clipB.origOffset = clipB.offset - delta

                        val origStartPosition = clipB.origStartPosition - delta
                        clipB.origStartPosition =
                            adjustForFrameRate(project.frameRateType.frameRate, origStartPosition)
                        clipB.duration = clipB.duration + delta
                        (transition as MediaAsset.Transition).clipBAttrs?.apply {
                            transitionDuration =
                                adjustForFrameRate(
                                    project.frameRateType.frameRate,
                                    transitionDuration + delta
                                )
                        }
                        clipB.startTransition = transition
                    }
                }

                // Fill gaps of an insert-mode track with blank assets.
                if (deleteEmptySpace && track.editMode == LumaTrack.EditMode.INSERT) {
                    // Each asset is paired with the track's own level as both levels, the form
                    // checkEmptyBlank takes.
                    val trackAssetPairs = track.assetList.map { asset ->
                        Pair(AddedAssetInfo(track.level, track.level, false), asset)
                    }
                    val blankPairs = checkEmptyBlank(
                        trackAssetPairs,
                        project.oneFrameDurationMs,
                        project.frameRateType,
                        false
                    )
                    // Returned blanks are appended unsorted; other steps sort with
                    // ComparatorByKind before reading positions.
                    if (blankPairs.isNotEmpty()) {
                        val trackAssets = track.assetList.toMutableList()
                        trackAssets.addAll(blankPairs.map { it.second })
                        track.assetList = trackAssets
                    }
                }
            }
        } catch (e: Exception) {
            // A failure part way leaves the changes already made and the flag as set so far. Level
            // correction, edu locking and link recalculation still run.
            e.printStackTrace()
            println("Project.foundErrorAndFix.Error $Unit")
        }

        // The cast requires the manager to be a TrackEditor2 whenever correctTrackLevel is true;
        // otherwise it throws here, outside the try.
        if (correctTrackLevel) {
            (trackOperationManager as TrackEditor2).normalizeTrackLevels(project)
        }

        // For the edu version, tracks above the video ceiling or below the audio floor are locked
        // and unlinked. For example, with limits 3 and -2, levels 4 and -3 are locked.
        if (appVersion.isEduVersion) {
            project.trackList.forEach { track ->
                if (track.level > appVersion.maxVideoTrackLevel ||
                    track.level < appVersion.maxAudioTracLevel
                ) {
                    track.canLink = false
                    track.isLocked = true
                }
            }
        }

        // Links are recalculated after every pass, even when no error was found.
        project.recalculateLinks()
        println("Project.foundErrorAndFix =  $foundErrors")
        return foundErrors
    }

    /**
     * Both halves mutate clips in place. The final fixProjectErrors call cleans up overlaps and
     * transitions that the shifts may create.
     */
    override fun syncClipPositions(project: Project) {
        // Part 1: Keep all existing synchronization of original positions
        // Part 1: 保持所有现有的原始位置同步逻辑
        val allClipsBefore = project.allClips
        // Clones keep the pre-sync positions, because the live clips are moved during Part 1 and
        // Part 2 needs the old layout.
        val allClipsClonesBefore = allClipsBefore.map { it.sealedCopy() }

        project.trackList.forEach { track ->
            // Look up transitions by id and remember the end position of every clip in this track
            // 按 ID 查找转场，并记录此轨道中每个剪辑的结束位置
            val transitionLookup = track.assetList
                .filterIsInstance<MediaAsset.Transition>()
                .associateBy { it.id }

            val sortedClips =
                track.assetList
                    .filter { it.isTransition.not() }
                    .sortedWith(ComparatorByKind(GO_PROJECT_SYNC_TRACK))
            // The end of each sorted clip is recorded before any clip in the track is moved.
            val delataByClip = sortedClips.associate { clip -> clip.id to clip.endPosition }

            // Change positions for all related clips when any clip's edge is modified
            // 当剪辑的边缘被修改时，更改所有相关剪辑的位置
            for (i in 0..sortedClips.size - 2) {
                val clipA = sortedClips[i]
                clipA.projectFrameRate = project.frameRateType
                val clipB = sortedClips[i + 1]
                // A clip missing from the map falls back to its current end, giving a delta of 0.
                val delta = (delataByClip[clipA.id] ?: clipA.endPosition) - clipA.endPosition
                if (delta != 0L) {
                    clipB.origStartPosition =
                        adjustForFrameRate(
                            project.frameRateType.frameRate,
                            clipB.origStartPosition - delta
                        )
                    val startTransition = clipB.startTransition
                    if (startTransition != null) {
                        val findT = transitionLookup[startTransition.id]
                        // A start transition is snapped to B's new start only when it has a B side
                        // and no A side.
                        if (findT != null && findT.clipBAttrs != null && findT.clipAAttrs == null) {
                            findT.origStartPosition = clipB.origStartPosition
                        }
                    }

                    val endTransition = clipB.endTransition
                    if (endTransition != null) {
                        val findT = transitionLookup[endTransition.id]
                        if (findT != null) {
                            // A one-sided end transition moves by the same delta as B. A bridging
                            // one is recomputed to begin A's share before B's new original end.
                            if (findT.clipAAttrs != null && findT.clipBAttrs == null) {
                                findT.origStartPosition =
                                    adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        findT.origStartPosition - delta
                                    )
                            }

                            if (findT.clipAAttrs != null && findT.clipBAttrs != null) {
                                findT.origStartPosition =
                                    adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        clipB.origEndPosition - findT.clipAAttrs!!.transitionDuration
                                    )
                            }
                        }
                    }
                }
            }

            // Every asset in the track, transitions included, takes the project's frame rate, even
            // in tracks with fewer than two clips.
            track.assetList.forEach { clip ->
                clip.projectFrameRate = project.frameRateType
            }
        }

        // Part 2: Synchronization of clips that started where another clip ended.
        // Part 2: 同步从另一个剪辑结束处开始的剪辑。
        // Get only old clips positions from clones.
        // 仅从克隆获取旧剪辑位置。
        val startPositionToClipsBefore = allClipsClonesBefore.groupBy { clip -> clip.startPosition }
        // Get only new clips from current project state.
        // 仅从当前项目状态获取新剪辑。
        val allClipsAfter = project.allClips
        val clipIdToClipAfter = allClipsAfter.associateBy { it.id }

        // Iterate through the clips as they were before the update.
        // 遍历更新前的剪辑。
        for (currentClip in allClipsClonesBefore.sortedWith(ComparatorByKind(GO_PROJECT_SYNC_CLIP_POS))) {
            // Only clips whose old start equalled this clip's old end count as following it; a gap
            // of any size breaks the link.
            val nextClipAtOldPositionList = startPositionToClipsBefore[currentClip.endPosition]
            if (nextClipAtOldPositionList.isNullOrEmpty()) {
                // No clips located are found after the current clip's position
                // 当前剪辑位置之后未找到任何剪辑
                continue
            }

            val currentClipAfter = clipIdToClipAfter[currentClip.id]
            if (currentClipAfter == null) {
                // Current clip can't be found
                // 找不到当前剪辑
                continue
            }
            val currentClipEndPositionAfter = currentClipAfter.endPosition

            // For all clips following the current clip
            // 对于位于当前剪辑之后的所有剪辑
            for (nextClipAtOldPosition in nextClipAtOldPositionList) {
                // Transitions and clips entered through a bridge transition are skipped; their
                // positions are set by the transition logic in fixProjectErrors.
                if (nextClipAtOldPosition.isTransition ||
                    nextClipAtOldPosition.startTransition?.isBridgeTransition == true
                ) {
                    // Don't handle transitions and bridge transitions
                    continue
                }

                val nextClipAfter = clipIdToClipAfter[nextClipAtOldPosition.id]
                if (nextClipAfter == null) {
                    // Next clip can't be found
                    // 找不到下一个剪辑
                    continue
                }

                // Update ORIGINAL position of the next clip if needed
                // 如果需要，更新下一个剪辑的原始位置
                val originalNextClipStartPositionAfter = nextClipAfter.origStartPosition
                // The follower is snapped to the current clip's new end. For example, if A ended
                // at 4000 and now ends at 3500, a B at 4000 moves to 3500 and delta is 500.
                nextClipAfter.origStartPosition = currentClipEndPositionAfter

                // The snap already happened above; a zero delta only means no related assets need
                // moving.
                val delta = originalNextClipStartPositionAfter - currentClipEndPositionAfter
                if (delta == 0L) {
                    continue
                }

                // Shift the ORIGINAL positions of the related clips by the same delta.
                // 将相关剪辑的原始位置移动相同的偏移量。
                RelatedAssetFinder.findRelatedAssets(clipIdToClipAfter, nextClipAfter)?.forEach { assetToUpdate ->
                    val originalStartPosition = assetToUpdate.origStartPosition
                    val newOriginalStartPosition =
                        originalStartPosition - delta
                    // Related assets move by the same delta but are snapped to their own
                    // harmonizeFrameRate, not the project's rate.
                    assetToUpdate.origStartPosition =
                        adjustForFrameRate(assetToUpdate.harmonizeFrameRate, newOriginalStartPosition)
                }
            }
        }

        // Normalize the positions after the shift.
        // 移动后规范化位置。
        fixProjectErrors(project, deleteEmptySpace = false, correctTrackLevel = false)
    }

    companion object {
        /**
         * Only assets starting strictly after the reference clip move, so the reference clip and
         * any asset sharing its start stay put. Transitions in the track move too.
         */
        fun shiftAssetsAfter(
            project: Project,
            track: LumaTrack,
            clip: MediaAsset,
            shiftValue: Long
        ) {
            track.assetList
                .filter { it.origStartPosition > clip.origStartPosition }
                .forEach { trackClip ->
                    val origAdjustedStartPosition = trackClip.origStartPosition + shiftValue
                    trackClip.origStartPosition =
                        adjustForFrameRate(project.frameRateType.frameRate, origAdjustedStartPosition)
                }
        }

        /**
         * Each sorting step passes its own constant to ComparatorByKind, which decides the
         * ordering used at that site.
         */
        private const val GO_PROJECT_SYNC_CLIP_POS = 12

        private const val GO_PROJECT_SYNC_TRACK = 13

        private const val GO_PROJECT_FIX_TRACK = 11

        private const val GO_PROJECT_FIX_BASIS = 10
    }
}
