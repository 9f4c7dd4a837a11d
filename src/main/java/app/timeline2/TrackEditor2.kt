/*
 * Keeps a project's track levels tidy and moves or overwrites clips so that no clips on one track
 * overlap. normalizeTrackLevels trims or adds empty tracks around the occupied levels.
 * resolveOverlaps finds overlapping clips, takes them off their track and puts them on the nearest
 * usable track, on a newly created level, or back onto their own track in overwrite mode. The
 * companion helpers check free time ranges, and keep transition lengths and positions consistent
 * with the clips they join. Every method changes the Project and its tracks in place, and only
 * replaces project.trackList with a newly sorted list where a level was added or removed.
 */
package app.timeline2

import com.pelnodor.luma.domain.entity.AppVersion
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.foundRelatedAsset
import com.pelnodor.luma.domain.exception.TransitionInsertException
import kotlin.math.absoluteValue
import app.render.filter.convertFrameTime
import framerate.adjustForFrameRate

/**
 * Track operations bounded by the AppVersion limits: maxVideoTrackLevel is the highest allowed
 * level and maxAudioTracLevel the lowest, with level 0 as the main track.
 */
class TrackEditor2(
    @JvmField val appVersion: AppVersion
) : TrackOperationManager {

    /**
     * Returns true when any track was added or removed, and then the list is re-sorted from the
     * highest level to the lowest; the caller can use this to decide whether links need
     * recalculating.
     */
    override fun normalizeTrackLevels(project: Project): Boolean {
        if (!appVersion.isSupportFullArchive) {
            project.trackList.toMutableList().removeIf {
                it.level > appVersion.maxVideoTrackLevel || it.level < appVersion.maxAudioTracLevel
            }
        }

        var needRecalculateLinks = false
        var minTrackLevel: Int
        var maxTrackLevel: Int
        // Only tracks holding content count here, so empty tracks above or below the content do
        // not stretch the occupied range.
        val levels = project.trackList
            .filterNot(LumaTrack::isEmptyTrack)
            .map(LumaTrack::level)

        maxTrackLevel = levels.maxOrNull()
            ?: 0  // Если драфт полностью пустой, то обрабатываем точно также, как кейс пустой нулевой дорожки

        if (maxTrackLevel < 0) {
            maxTrackLevel = 0 // Основная видео дорожка ВСЕГДА существует как минимум даже в случае пустого драфта.
        }

        // The occupied range always includes level 0: the maximum is clamped to at least 0 and the
        // minimum to at most 0.
        minTrackLevel = levels.minOrNull()
            ?: 0

        if (minTrackLevel > 0) {
            minTrackLevel = 0
        }

        // These span every track, empty ones included, and throw if trackList is empty. They keep
        // their values after the removals below, so the later checks compare against the levels as
        // they were on entry.
        val actualMaxTrackLevel = project.trackList.maxOf { it.level }
        val actualMinTrackLevel = project.trackList.minOf { it.level }

        val trackList = project.trackList.toMutableList()
        val isEmptyProject = project.isEmpty()

        // Нужно добавить или удалить несколько дорожек
        val topLevelThreshold = (maxTrackLevel + 1)
        // Keeps at most one empty track above the content. Example: content up to level 2 and
        // tracks up to level 5 gives threshold 3, so levels 5 and 4 are removed.
        if (actualMaxTrackLevel > topLevelThreshold) {
            var counter = actualMaxTrackLevel
            while (counter > topLevelThreshold) {
                trackList.removeIf { it.level == counter }
                --counter
            }
            needRecalculateLinks = true
        }

        val bottomLevelThreshold = (minTrackLevel - 1)
        // This mirrors the top case: with content down to -1 and tracks down to -4, the threshold
        // is -2 and levels -4 and -3 are removed.
        if (actualMinTrackLevel < bottomLevelThreshold) {
            var counter = actualMinTrackLevel
            while (counter < bottomLevelThreshold) {
                trackList.removeIf { it.level == counter }
                ++counter
            }
            needRecalculateLinks = true
        }

        // Добавляем пустую дорожку (новый слой) если есть проект и контент лежит на самом верхнем слое
        val layersThresholdAtp5 = appVersion.maxVideoTrackLevel
        // This runs only when no empty track already sits above the content, the version allows
        // one more video level and the project has content. After the top pruning,
        // actualMaxTrackLevel is larger than maxTrackLevel, so no level is added in that case.
        if (actualMaxTrackLevel == maxTrackLevel && maxTrackLevel < layersThresholdAtp5 && !isEmptyProject) {
            // поднимаемся наверх
            trackList.add(Project.getEmptyTrack(maxTrackLevel + 1))
            needRecalculateLinks = true
        }

        // A project with no content but with a track above level 0 is reduced to its non-positive
        // tracks.
        if (actualMaxTrackLevel > 0 && maxTrackLevel == 0 && minTrackLevel == 0 && isEmptyProject) { // только одна пустая наверху от 0 -> удаляем верхнюю
            trackList.removeIf { it.level > 0 }
            needRecalculateLinks = true
        }

        // Если контент лежит на самой нижней дорожке, добавляем пустую дорожку под ней
        if (minTrackLevel == actualMinTrackLevel && minTrackLevel > appVersion.maxAudioTracLevel) {
            // Unlike the top case, this step does not check isEmptyProject, so an empty project
            // can still gain level -1 if the version allows it.
            trackList.add(Project.getEmptyTrack(minTrackLevel - 1))
            needRecalculateLinks = true
        }

        // The original list object is kept when nothing changed.
        project.trackList = if (needRecalculateLinks) {
            trackList.sortedByDescending { it.level }
        } else {
            project.trackList
        }

        // This runs on every call, whether or not the list changed. Tracks the edu version does
        // not allow are locked and excluded from linking.
        if (appVersion.isEduVersion) {
            project.trackList.forEach { track ->
                val isTrackAvailable = appVersion.isAvailableTrack(track.level)
                if (!isTrackAvailable) {
                    track.canLink = false
                    track.isLocked = true
                }
            }
        }

        return needRecalculateLinks
    }

    /**
     * Returns the allowed levels that no track uses, listed from highest to lowest. remove takes
     * an Int element here, not an index. Example: limits 3 and -2 with tracks at 1, 0 and -1 gives
     * [3, 2, -2].
     */
    fun getFreeLevels(project: Project): List<Int> {
        return (appVersion.maxVideoTrackLevel downTo appVersion.maxAudioTracLevel).toMutableList()
            .apply {
                project.trackList.forEach {
                    remove(it.level)
                }
            }
    }

    /**
     * Checks whether a clip of the given duration could be placed at position on some usable
     * track. The top track is tried first, then the bottom track for non-video clips, then any
     * track on the allowed side of level 0. maxBy throws on an empty track list.
     */
    fun hasFreeSpace(project: Project, duration: Long, position: Long, isVideo: Boolean): Boolean {
        val track = project.trackList.maxBy { it.level }
        // The range includes both ends, so a clip that starts exactly at position + duration still
        // counts as a collision in isRangeFree.
        val freeRange = position..position + duration
        if (track.level <= appVersion.maxVideoTrackLevel
            && !track.isLocked
            && isRangeFree(track, freeRange, position)
        ) {
            return true
        }

        if (!isVideo) {
            val track = project.trackList.minBy { it.level }
            if (track.level >= appVersion.maxAudioTracLevel
                && !track.isLocked
                && isRangeFree(track, freeRange, position)
            ) {
                return true
            }
        }

        // Video can use only positive levels. Non-video can use any level except 0. Locked tracks
        // are rejected inside isRangeFree.
        return project.trackList
            .filter {
                if (isVideo) {
                    it.level > 0
                } else {
                    it.level != 0
                }
            }
            .any { track ->
                isRangeFree(track, freeRange, position)
            }
    }

    /**
     * Разносит пересекающиеся ассеты одной дорожки (вместе со связанными ассетами) по другим дорожкам.
     * */
    override fun resolveOverlaps(
        project: Project,
        shouldKeepLast: Boolean,
        recalculateLinks: Boolean,
    ) {
        // The loop walks the list that existed when it started; tracks added to project.trackList
        // during the loop are not visited, although they can receive clips.
        for (oldTrack in project.trackList) {
            if (oldTrack.isBasisTrack || oldTrack.assetList.isEmpty()) continue

            val transitionBounds = mutableListOf<TransitionBounds>()
            // Transitions are left out so that only real clips are compared. Sorting by start
            // makes each overlap appear between neighbours i and i+1.
            val assetList = oldTrack.assetList.filterNot(MediaAsset::isTransition).sortedBy { it.startPosition }

            // For a list with fewer than two clips, the range 0..-1 is empty and nothing is
            // compared.
            for (i in 0..assetList.size - 2) {
                val curr = assetList[i]
                val next = assetList[i + 1]

                // Clips that share one transition overlap on purpose and are skipped. The defaults
                // 0 and -1 differ, so two clips with no transitions between them always count as a
                // real overlap.
                if (curr.endPosition > next.startPosition &&
                    (curr.endTransition?.id ?: 0) != (next.startTransition?.id ?: -1)
                ) {
                    // all linked assets + its branches
                    val assets = mutableListOf<MediaAsset>()
                    // The clip that gets moved is the later one when shouldKeepLast is true and
                    // the earlier one otherwise. Its related assets, found by foundRelatedAsset,
                    // are moved with it.
                    val firstKeptRemainsAsset = if (shouldKeepLast) next else curr

                    assets.add(firstKeptRemainsAsset)
                    foundRelatedAsset(oldTrack, firstKeptRemainsAsset, null)?.let(assets::addAll)

                    transitionBounds.add(TransitionBounds(assets, oldTrack.level))
                }
            }

            if (transitionBounds.isNotEmpty()) {
                transitionBounds.forEach { bounds ->
                    // Удаляем связки ассетов с дорожки
                    oldTrack.assetList = oldTrack.assetList.toMutableList().apply {
                        removeAll(bounds.assets)
                    }

                    // Нужно найти доступную дорожку (по всяким критериям доступности) для переноса клипа
                    val targetTrack = if (bounds.indexNegative) {
                        // Ищем отрицательную дорожку, где ассеты разместятся без наложения на другие клипы
                        project.trackList.sortedByDescending { it.level }
                    } else {
                        // Levels are searched from level 0 outward (1, 2, … or -1, -2, …), so the
                        // nearest usable level on the same side is chosen. Level 0, the source
                        // level, locked tracks, levels the version does not allow, and tracks
                        // where the group would overlap are all skipped.
                        project.trackList.sortedBy { it.level }
                    }.find { track ->
                        track.level != bounds.trackIndex
                            && track.level != 0
                            && !track.isLocked
                            && appVersion.isAvailableTrack(track.level)
                            && if (bounds.indexNegative) {
                            track.level < 0
                                && track.assetList.none { bounds.overlapsRange(it) }
                        } else {
                            track.level > 0
                                && track.assetList.none { bounds.overlapsRange(it) }
                        }
                    }

                    /**
                     * Если не нашли дорожку для разъединенных медиа, значит нужно её создать.
                     * */
                    var target = targetTrack
                    // If no existing track fits, a level within the version limits that has no
                    // track yet is used, again the one nearest to 0 on the required side.
                    if (targetTrack == null) {
                        var nextAttempt: Int?
                        val freeLevels = getFreeLevels(project)

                        if (bounds.indexNegative) {
                            nextAttempt = freeLevels.sortedByDescending { it }.firstOrNull { depth -> depth < 0 }
                        } else {
                            nextAttempt = freeLevels.sortedBy { it }.firstOrNull { level -> level > 0 }
                        }

                        if (nextAttempt != null) {
                            val newTrack = LumaTrack(
                                level = nextAttempt,
                                assetList = emptyList()
                            )

                            target = newTrack

                            // The new empty track is added to the list, which is sorted again from
                            // high to low, and it then receives the assets below.
                            val trackList = project.trackList.toMutableList().apply {
                                add(newTrack)
                            }.sortedByDescending { it.level }

                            project.trackList = trackList
                        }
                    }

                    val assets = bounds.assets

                    if (target != null) {
                        target.assetList = target.assetList.toMutableList().apply {
                            addAll(assets)
                        }
                    } else {
                        /**
                         * Свободных уровней нет: перезаписываем участок исходной дорожки
                         * либо создаём крайнюю дорожку на её уровне
                         * */
                        val minTrackLevel = project.trackList.minOfOrNull { it.level } ?: 0
                        val maxTrackLevel = project.trackList.maxOfOrNull { it.level } ?: 0

                        // The branch ends with return@forEach, so these bounds never reach the
                        // new-track code below. return@let in the guard leaves only the let block.
                        if (bounds.trackIndex != minTrackLevel - 1 && bounds.trackIndex != maxTrackLevel + 1) {
                            project.trackList.find { it.level == bounds.trackIndex }?.let { track ->
                                if (track.isLocked
                                    || bounds.noLeadingTransition
                                    || track.editMode != LumaTrack.EditMode.OVERWRITE
                                ) {
                                    return@let
                                }

                                // The overwrite works on a copy; the track keeps its old list
                                // until the copy is assigned near the end.
                                val currentClips = track.assetList.toMutableList()
                                val transitionsToMove = mutableListOf<MediaAsset.Transition>()

                                // Clips whose original span lies completely inside the bounds are
                                // dropped. Example: bounds 600..1500 remove a clip at 700..1200
                                // but not one at 500..1200.
                                val clipsToRemove = currentClips
                                    .filter { clip ->
                                        clip.origStartPosition >= bounds.startPosition &&
                                            clip.origEndPosition <= bounds.endPosition
                                    }

                                currentClips.removeAll(clipsToRemove)

                                // Меняем конец предыдущего клипа и удаляем переход между предыдущим и текущим клипами
                                currentClips.find { prev ->
                                    prev.startPosition <= bounds.startPosition &&
                                        bounds.startPosition < prev.endPosition &&
                                        prev.endPosition < bounds.endPosition
                                }?.let { prev ->
                                    prev.endTransition?.let { transition ->
                                        project.removeTransition(transition.id, listOf(track))
                                    }

                                    // The clip that starts before the bounds is cut back to
                                    // bounds.startPosition. Example: end 1000 and bounds start 600
                                    // reduce origTrimPosition by 400. Its end transition is
                                    // removed first, because that transition would otherwise point
                                    // into the overwritten range.
                                    prev.origTrimPosition -= prev.origEndPosition - bounds.startPosition
                                }

                                currentClips.find { next ->
                                    !next.isTransition &&
                                        next.startPosition <= bounds.endPosition &&
                                        bounds.endPosition < next.endPosition &&
                                        next.startPosition > bounds.startPosition
                                }?.let { next ->
                                    next.origOffset += bounds.endPosition - next.startPosition
                                    next.origStartPosition = bounds.endPosition

                                    // A transition that has only clipBAttrs belongs to the start
                                    // of this clip alone, so it moves with the clip.
                                    next.startTransition?.let { transition ->
                                        if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                            track.foundClipById(transition.id)?.let { tcms ->
                                                tcms.origStartPosition = next.origStartPosition
                                            }
                                        }
                                    }
                                }

                                // Сдвигаем начало клипа, который по исходным позициям перекрывает конец диапазона
                                currentClips.find { next ->
                                    !next.isTransition &&
                                        next.origStartPosition <= bounds.endPosition &&
                                        bounds.endPosition < next.origEndPosition &&
                                        next.origStartPosition >= bounds.startPosition
                                }?.let { next ->
                                    next.origOffset += bounds.endPosition - next.origStartPosition
                                    next.origStartPosition = bounds.endPosition

                                    next.startTransition?.let { transition ->
                                        if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                            track.foundClipById(transition.id)?.let { tca ->
                                                // Переход отвязываем от клипа и переносим вместе с ассетами
                                                val tcb = (tca as MediaAsset.Transition).clipBAttrs

                                                tcb?.clipId = bounds.endAsset.id
                                                bounds.endAsset.endTransition = null
                                                currentClips.remove(tca)
                                                transitionsToMove.add(tca)
                                            }

                                            next.startTransition = null
                                        }
                                    }
                                }

                                // разрезаем клип, который перекрывает весь диапазон
                                currentClips.find { current ->
                                    current.startPosition <= bounds.startPosition &&
                                        current.endPosition >= bounds.endPosition
                                }?.let { toSlice ->
                                    val leadingClip = toSlice.sealedCopy(MediaAsset.generateId()).apply {
                                        origStartPosition = bounds.endPosition
                                        origOffset = bounds.endPosition - toSlice.startPosition + toSlice.origOffset
                                        startTransition = null
                                    }

                                    // The copy takes over the end side of the original clip, so
                                    // any transition that pointed to the original as clip A is
                                    // presumably re-pointed here; the copy keeps the original's
                                    // end transition.
                                    track.foundChangeTransitionClipAAttrId(leadingClip)
                                    currentClips.add(leadingClip)

                                    // The original keeps only the part before the bounds, and its
                                    // end transition is cleared because the copy took over that
                                    // side.
                                    toSlice.origTrimPosition -= toSlice.origEndPosition - bounds.startPosition
                                    toSlice.endTransition = null

                                    // If the start transition of the remaining front part reaches
                                    // past bounds.startPosition, that part is dropped completely.
                                    // A start-only transition is then handed to bounds.startAsset
                                    // and queued.
                                    if (toSlice.startTransition != null &&
                                        toSlice.origStartPosition + toSlice.startTransitionDuration > bounds.startPosition
                                    ) {
                                        currentClips.remove(toSlice)

                                        toSlice.startTransition?.let { transition ->
                                            if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                                track.foundClipById(transition.id)?.let { tcb ->
                                                    tcb as MediaAsset.Transition
                                                    tcb.clipBAttrs?.clipId = bounds.startAsset.id
                                                    bounds.startAsset.startTransition = null
                                                    currentClips.remove(tcb)
                                                    transitionsToMove += tcb
                                                }

                                                toSlice.startTransition = null
                                            }
                                        }
                                    }

                                    // The same check at the back: if the copy's end transition
                                    // would begin before bounds.endPosition, the copy is dropped.
                                    // An end-only transition, which has only clipAAttrs, is handed
                                    // to bounds.endAsset.
                                    if (leadingClip.endTransition != null &&
                                        leadingClip.origEndPosition - leadingClip.endTransitionDuration < bounds.endPosition
                                    ) {
                                        currentClips.remove(leadingClip)

                                        leadingClip.endTransition?.let { transition ->
                                            if (transition.clipBAttrs == null && transition.clipAAttrs != null) {
                                                track.foundClipById(transition.id)?.let { tca ->
                                                    tca as MediaAsset.Transition
                                                    tca.clipAAttrs?.clipId = bounds.endAsset.id
                                                    bounds.endAsset.endTransition = null
                                                    currentClips.remove(tca)
                                                    transitionsToMove += tca
                                                }

                                                leadingClip.endTransition = null
                                            }
                                        }
                                    }
                                }

                                // перемещаем клип в override track из соседней дорожки в место наложения
                                currentClips += assets

                                // The moved group is added to the list here, so the queued
                                // transitions are inserted into a track that already holds their
                                // new clips.
                                track.assetList = currentClips

                                for (toMove in transitionsToMove) {
                                    try {
                                        // The transitions are added without their own
                                        // recalculation flag (false). If the insert throws
                                        // TransitionInsertException, the transition is removed
                                        // from the track instead of being kept in an invalid
                                        // state.
                                        track.level.let { level -> project.addTransitionAsset(level, toMove, false, track) }
                                    } catch (ex: TransitionInsertException) {
                                        // Если переход невозможно вставить на целевой дорожке, то просто удаляем его
                                        track.removeTransitionInTrack(toMove)
                                    }
                                }
                            }
                            return@forEach
                        }

                        // This is reached only when bounds.trackIndex lies just below the lowest
                        // or just above the highest level. The group becomes a new track at that
                        // level.
                        val maxTrack = LumaTrack(
                            level = bounds.trackIndex,
                            assetList = bounds.assets
                        )

                        val trackList = project.trackList.toMutableList().apply {
                            // The list is ordered from high to low, so the lowest new track goes
                            // at the end and the highest at index 0. This keeps the order without
                            // sorting again.
                            if (bounds.trackIndex == minTrackLevel - 1) {
                                add(maxTrack)
                            } else {
                                add(0, maxTrack)
                            }
                        }

                        project.trackList = trackList
                    }
                }
            }
        }

        if (recalculateLinks) {
            // This runs once after all tracks, and only on request, so callers that make several
            // edits can recalculate links once.
            project.recalculateLinks()
        }
    }

    override fun shiftAssets(project: Project, track: LumaTrack, position: Long, offset: Long) =
        shiftAssetsAndLinks(project, track, position, offset)

    /**
     * Moves every clip on the track that starts at or after position by offset, passing each new
     * start through adjustForFrameRate. For linkable clips it also moves the clips whose
     * linkToAssetId points at them, on every track that is not a basis track, together with their
     * related assets.
     */
    fun shiftAssetsAndLinks(project: Project, track: LumaTrack, position: Long, offset: Long) {
        val assets = track.assetList
        assets.forEach { asset ->
            if (asset.origStartPosition >= position) {
                asset.origStartPosition = adjustForFrameRate(project.frameRateType.frameRate, asset.origStartPosition + offset)
                if (asset.canLinked) {
                    // This collects the ids of all clips on any track that link to the moved clip.
                    val primaryIds = project.trackList.flatMap { it.assetList }
                        .filter { it.linkToAssetId == asset.id }
                        .map(MediaAsset::id)

                    project.trackList.forEach { currentTrack ->
                        if (!currentTrack.isBasisTrack) {
                            // The inner asset hides the outer one here; only clips whose id is in
                            // primaryIds are changed.
                            currentTrack.assetList.forEach { asset ->
                                if (!primaryIds.contains(asset.id)) return@forEach

                                asset.origStartPosition = adjustForFrameRate(project.frameRateType.frameRate, asset.origStartPosition + offset)

                                // Each linked clip's related assets move by the same offset, so a
                                // linked group stays together.
                                foundRelatedAsset(currentTrack, asset, null)?.forEach { secondaryAsset ->
                                    secondaryAsset.origStartPosition = adjustForFrameRate(project.frameRateType.frameRate, secondaryAsset.origStartPosition + offset)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns false for a locked track, or when any clip touches or crosses the inclusive
         * range. Example: for range 100..200, a clip at 50..100 is skipped (it ends at position),
         * a clip at 200..300 blocks because 200 is in the range, and a clip at 50..250 blocks
         * because it spans position.
         */
        fun isRangeFree(track: LumaTrack, freeRange: LongRange, position: Long): Boolean {
            if (track.isLocked) {
                return false
            }

            for (asset in track.assetList.sortedBy { it.startPosition }) {
                if (asset.endPosition <= position) {
                    continue
                }

                if (freeRange.contains(asset.startPosition)
                    || freeRange.contains(asset.endPosition)
                    || asset.startPosition < position && asset.endPosition > position
                ) {
                    return false
                }

                // Остальные ассеты начинаются после диапазона
                if (asset.startPosition > freeRange.last) {
                    break
                }
            }

            return true
        }

        /**
         * Keeps a clip's transitions consistent after the clip changes. Stored references are
         * refreshed from the track. Transitions are shortened or removed when the clip's
         * actualDurationWithTransition is below one frame. Start-only and end-only transitions are
         * aligned with the clip's edges, and a shared transition is moved to the clip's end,
         * shifting the following clip along with it.
         */
        fun adjustTransitions(project: Project, track: LumaTrack, asset: MediaAsset) {
            var shiftedFlag = 0
            var shiftedAmount = 0L

            // When the clip is too short, shiftedAmount is the shortfall plus one frame. Example:
            // a duration of -20 and a frame of 40 give convertFrameTime(60).
            if (asset.actualDurationWithTransition < project.oneFrameDurationMs) {
                shiftedFlag = 1
                shiftedAmount = convertFrameTime(project, asset.actualDurationWithTransition.absoluteValue + project.oneFrameDurationMs)
            }

            asset.startTransition?.id?.let { transitionId ->
                val transition = track.foundClipById(transitionId) as MediaAsset.Transition?
                if (transition != null) {
                    // Only a start-only transition, which has clipBAttrs and no clipAAttrs, is
                    // anchored to this clip's start.
                    if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                        asset.startTransition = transition

                        if (asset.origStartPosition != transition.origStartPosition) {
                            transition.origStartPosition = asset.origStartPosition
                        }

                        if (shiftedFlag != 0) {
                            // The transition shrinks only if it stays more than one frame longer
                            // than the cut. Example: trim 500, frame 40, cut 60: 460 > 60, so the
                            // new length is adjustForFrameRate(440); otherwise the transition is
                            // removed from the project.
                            if (transition.origTrimPosition - project.oneFrameDurationMs > shiftedAmount) {
                                val duration = adjustForFrameRate(project.frameRateType.frameRate, transition.origTrimPosition - shiftedAmount)
                                transition.duration = duration
                                transition.origTrimPosition = duration
                                transition.origDuration = duration
                                transition.clipBAttrs?.transitionDuration = duration
                            } else {
                                project.removeTransition(transition.id, listOf(track))
                            }

                            // The remaining shortfall is measured again after the start transition
                            // changed, so the end transition only shrinks if the clip is still too
                            // short.
                            if (asset.actualDurationWithTransition < project.oneFrameDurationMs) {
                                shiftedAmount = convertFrameTime(project, asset.actualDurationWithTransition.absoluteValue + project.oneFrameDurationMs)
                            } else {
                                shiftedFlag = 0
                            }
                        }
                    }
                }
            }

            asset.endTransition?.id?.let { transitionId ->
                val transition = track.foundClipById(transitionId) as MediaAsset.Transition?
                if (transition != null) {
                    // The stored reference is replaced with the instance from the track before any
                    // of the branches below run.
                    asset.endTransition = transition

                    if (transition.clipBAttrs == null && transition.clipAAttrs != null) {
                        if (shiftedFlag != 0) {
                            if (transition.origTrimPosition - project.oneFrameDurationMs > shiftedAmount) {
                                val duration = adjustForFrameRate(project.frameRateType.frameRate, transition.origTrimPosition - shiftedAmount)
                                transition.duration = duration
                                transition.origDuration = duration
                                transition.origTrimPosition = duration
                                transition.clipAAttrs?.transitionDuration = duration
                            } else {
                                project.removeTransition(transition.id, listOf(track))
                            }

                            if (asset.actualDurationWithTransition < project.oneFrameDurationMs) {
                                adjustForFrameRate(project.frameRateType.frameRate, asset.actualDurationWithTransition.absoluteValue + project.oneFrameDurationMs)
                            }
                        }

                        // An end-only transition is placed so that it ends exactly where the clip
                        // ends.
                        val position: Long = convertFrameTime(project, asset.endPosition - transition.duration)
                        if (position != transition.origStartPosition) {
                            transition.origStartPosition = position
                        }
                    }

                    // A shared transition, with both clip A and clip B, starts its clip A
                    // transitionDuration before the end of this clip. When that start moves, the
                    // difference, old start minus new start, is passed on to clip B.
                    if (transition.clipBAttrs != null && transition.clipAAttrs != null) {
                        val endPosition = asset.origEndPosition
                        val newPosition = convertFrameTime(project, endPosition - transition.clipAAttrs!!.transitionDuration)

                        if (newPosition != transition.origStartPosition) {
                            val shift = adjustForFrameRate(
                                project.frameRateType.frameRate,
                                transition.origStartPosition - newPosition
                            )

                            transition.origStartPosition = newPosition

                            shiftLinkedTransitions(
                                project = project,
                                track = track,
                                shift = shift,
                                origin = transition
                            )
                        }
                    }
                }
            }
        }

        /**
         * Moves clip B of origin by shift, then realigns that clip's end transition. If that end
         * transition is also shared, the method calls itself with the new difference, so the shift
         * travels along the chain of transitions. It stops at a clip without a shared end
         * transition or at one whose transition is already in place.
         */
        private fun shiftLinkedTransitions(
            project: Project,
            track: LumaTrack,
            shift: Long,
            origin: MediaAsset.Transition
        ) {
            if (origin.clipBAttrs != null) {
                // A positive shift moves clip B earlier. Example: the transition moved from 1000
                // to 900, so shift is 100 and clip B's start goes from 1000 to 900.
                track.foundClipById(origin.clipBAttrs!!.clipId)?.let { asset ->
                    asset.origStartPosition = adjustForFrameRate(
                        project.frameRateType.frameRate,
                        asset.origStartPosition - shift
                    )

                    asset.endTransition?.id?.let { transitionId ->
                        val transition = track.foundClipById(transitionId) as MediaAsset.Transition?
                        if (transition != null) {
                            // An end-only transition is pinned to clip B's new end, the same rule
                            // adjustTransitions uses.
                            if (transition.clipBAttrs == null && transition.clipAAttrs != null) {
                                asset.endTransition = transition
                                val position = convertFrameTime(project, asset.endPosition - transition.duration)
                                if (position != transition.origStartPosition) {
                                    transition.origStartPosition = position
                                }
                            } else if (transition.clipBAttrs != null && transition.clipAAttrs != null) {
                                val endPosition = asset.origEndPosition
                                val newPosition =
                                    convertFrameTime(project, endPosition - transition.clipAAttrs!!.transitionDuration)

                                // Recursion happens only when the position actually changed, which
                                // ends the chain as soon as a transition is already aligned.
                                if (newPosition != transition.origStartPosition) {
                                    val newShift = adjustForFrameRate(
                                        project.frameRateType.frameRate,
                                        transition.origStartPosition - newPosition
                                    )

                                    transition.origStartPosition = newPosition

                                    shiftLinkedTransitions(
                                        project = project,
                                        track = track,
                                        shift = newShift,
                                        origin = transition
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
