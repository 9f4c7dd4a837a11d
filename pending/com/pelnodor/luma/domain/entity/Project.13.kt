package com.pelnodor.luma.domain.entity

import java.util.UUID
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.todayIn
import app.async.adjustForFrameRate
import app.timeline2.TrackOperationManager

data class Project(
    val id: Int,
    val name: String,
    val version: ProjectVersion,
    var trackList: List<LumaTrack>,
    val transcodeSettings: TranscodeSettings,
    val trackSettings: TrackSettings,
    val mainTrackMoveMode: Boolean = DEFAULT_MAIN_TRACK_MOVE_MODE,
    val waveformSettings: WaveformSettings,
    val projectLinks: List<ProjectLink> = emptyList(),
    val cloudId: String? = null,
    private val fileIndex: Int = 1,
    private var playHeadPositionSec: Double = 0.0,
    val resourcesTextContents: List<TextContent> = emptyList(),
    val resourcesTemplates: List<TemplateResource> = emptyList(),
    val previewScale: Float = 0.7f,
    val instanceId: UUID = UUID.randomUUID(),
    private var frameRateType: FrameRateType,
    val transitionLastRandomDurations: TransitionDurationInfo = TransitionDurationInfo(
        defaultTransitionDuration = null,
        overlapRandomDuration = null,
    ),
    val transitionLastRandomSets: TransitionRandomSets = TransitionRandomSets(
        defaultSet = null,
        introSet = null,
        outroSet = null,
    ),
    val savedByFlow: Boolean = DEFAULT_SAVED_BY_FLOW,
    private val lastUpdated: Instant = Clock.System.todayIn(TimeZone.currentSystemDefault()).atStartOfDayIn(TimeZone.currentSystemDefault()),
    private val createdAt: Instant = Clock.System.todayIn(TimeZone.currentSystemDefault()).atStartOfDayIn(TimeZone.currentSystemDefault()),
    val inspectorLastValues: InspectorValuesHistory = InspectorValuesHistory(),
    val watermark: WatermarkHolder = WatermarkHolder(null),
    val textContentPath: List<Int> = emptyList(),
    val selectedAssetList: List<Int> = emptyList(),
    val projectMedia: List<ProjectMedia> = emptyList(),
    val useDefaultDuringProjectCleanup: Boolean = DEFAULT_USE_DEFAULT_DURING_CLEANUP
) {

    companion object {
        private val trackOperationManage = TrackOperationManager(
            AppVersion.getAppVersionByCategory(AppCategory.Normal)
        )
    }

    fun setSelections(
        asset: MediaAsset,
        isNeedToSelect: Boolean,
        isBySetions: Boolean
    ) {
        if (isBySetions) {
            val track = foundTrackByAsset(asset)
            if (track != null) {

                if (track.editMode == LumaTrack.EditMode.INSERT) {
                    var idx = track.assetList.indexOfFirst { it.id == asset.id }
                    var firsrSelectedIndex = track.assetList.indexOfFirst { it.isSelected }
                    val lastSelectedIndex = track.assetList.indexOfLast { it.isSelected }
                    if (isNeedToSelect) {
                        // select by gap

                        if (firsrSelectedIndex != -1 && firsrSelectedIndex < idx) {
                            // select backward
                            if (asset is MediaAsset.Transition && asset.clipBAttrs != null && idx < track.assetList.size - 1) {
                                // A transition with a clip B side pulls in the clip after it, so
                                // the selected run ends on that clip rather than on the
                                // transition; the size check keeps idx + 1 inside the list.
                                idx = idx.inc()
                            }
                            // Selects every item from the first selected one through the clicked
                            // one, which also fills any unselected gap in between.
                            for (i in firsrSelectedIndex..idx) {
                                track.assetList[i].isSelected = true
                            }
                        } else if (lastSelectedIndex != -1 && lastSelectedIndex > idx) {
                            // select forward
                            if (asset is MediaAsset.Transition && asset.clipAAttrs != null && idx > 0) {
                                idx = idx.dec()
                            }

                            for (i in idx..lastSelectedIndex) {
                                track.assetList[i].isSelected = true
                            }
                        } else {
                            // mark current
                            track.assetList[idx].isSelected = true
                            if (asset is MediaAsset.Transition) {
                                val aBuff = track.assetList.firstOrNull {
                                    asset.clipAAttrs != null && it.id == asset.clipAAttrs?.clipId
                                }
                                aBuff?.isSelected = true
                                val bBuff = track.assetList.firstOrNull {
                                    asset.clipBAttrs != null && it.id == asset.clipBAttrs?.clipId
                                }
                                bBuff?.isSelected = true
                            }
                        }

                    } else {
                        // unselect by gap
                        if (firsrSelectedIndex + 1 <= idx && idx <= lastSelectedIndex) {
                            // unselect up to the last selected item
                            if (asset.startTransition != null && idx > 0) {
                                // Steps back one so the start transition just before the clicked
                                // clip is cleared along with it.
                                idx = idx.dec()
                            }

                            for (i in idx..lastSelectedIndex) {
                                track.assetList[i].isSelected = false
                            }
                        } else {
                            // unmark current
                            track.assetList[idx].isSelected = false
                            // Also clears the item right after the clip, which is taken to be its
                            // end transition; the size check keeps idx + 1 in range.
                            if (asset.endTransition != null && idx < track.assetList.size - 1) {
                                track.assetList[idx + 1].isSelected = false
                            }
                        }

                        // Whichever branch ran, the clips on either side of a deselected
                        // transition are cleared as well.
                        if (asset is MediaAsset.Transition) {
                            val aBuff = track.assetList.firstOrNull {
                                asset.clipAAttrs != null && it.id == asset.clipAAttrs?.clipId
                            }
                            aBuff?.isSelected = false
                            val bBuff = track.assetList.firstOrNull {
                                asset.clipBAttrs != null && it.id == asset.clipBAttrs?.clipId
                            }
                            bBuff?.isSelected = false
                        }
                    }

                } else {
                    // Not in INSERT mode: only the item and the transitions or clips it is
                    // directly linked to change, with no range fill.
                    val clip = track.foundClipById(asset.id)
                    if (clip != null) {
                        clip.isSelected = isNeedToSelect
                        if (clip is MediaAsset.Transition) {
                            clip.clipBAttrs?.let {
                                val clipB = track.foundClipById(it.clipId)
                                clipB?.isSelected = isNeedToSelect
                            }
                            clip.clipAAttrs?.let {
                                val clipA = track.foundClipById(it.clipId)
                                clipA?.isSelected = isNeedToSelect
                            }
                        } else {
                            clip.startTransition?.let {
                                val transition =
                                    track.foundClipById(it.id) as MediaAsset.Transition?
                                if (transition != null) {
                                    // A transition that is linked on one side only follows the
                                    // clip in both directions. A transition linked on both sides
                                    // is only cleared here, so it stays selected while the clip on
                                    // its other side is still selected.
                                    if (it.clipBAttrs == null && transition.clipAAttrs != null || it.clipBAttrs != null && transition.clipAAttrs == null) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                    if (it.clipBAttrs != null && transition.clipAAttrs != null && !isNeedToSelect) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                }
                            }
                            clip.endTransition?.let {
                                val transition =
                                    track.foundClipById(it.id) as MediaAsset.Transition?
                                if (transition != null) {
                                    if (it.clipBAttrs == null && transition.clipAAttrs != null || it.clipBAttrs != null && transition.clipAAttrs == null) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                    if (it.clipBAttrs != null && transition.clipAAttrs != null && !isNeedToSelect) {
                                        transition.isSelected = isNeedToSelect
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Single selection: every other item on every track is cleared, so at most the
            // matching item stays selected.
            for (track in trackList) {
                for (media in track.assetList) {
                    if (media.id == asset.id) {
                        if (isNeedToSelect) {
                            media.isSelected = true
                            if (media is MediaAsset.Transition) {
                                calculateTransitionAvailableDuration(media)
                            }

                            val originPosition = projectPlayheadMs
                            // The valid range ends one frame before the view end, so the playhead
                            // always lands on a frame the clip covers. For example, at 30 fps with
                            // a view of 1000..2000 ms, a playhead at 2500 moves to about 1966.7
                            // ms, which is stored as 1.9667 s.
                            if (originPosition in media.viewStartPosition..(media.viewEndPosition - oneFrameDurationMs)) {
                                // playhead is already inside the clip
                            } else if (originPosition < media.viewStartPosition) {
                                playHeadPositionSec = (media.viewStartPosition / 1000.0)
                            } else if (originPosition >= media.viewEndPosition) {
                                playHeadPositionSec = ((media.viewEndPosition - oneFrameDurationMs) / 1000.0)
                            }
                        } else {
                            media.isSelected = false
                        }
                    } else {
                        media.isSelected = false
                    }
                }
            }
        }
    }

    fun speedChangeInMainTrackOverWrite(
        lumaTrack: LumaTrack,
        speedChange: MediaAsset
    ) {
        // Swaps in the speed-changed asset by id first, so the transition adjustment below sees
        // its new length.
        lumaTrack.assetList = lumaTrack.assetList.map { if (it.id == speedChange.id) speedChange else it }

        // need to refresh transitions
        trackOperationManage.adjustTransitions(
            this,
            lumaTrack,
            speedChange,
        )

        // Clips are only overwritten on the level-0 track in OVERWRITE mode; other tracks keep
        // just the replacement and the transition refresh.
        if (lumaTrack.level != 0 || lumaTrack.editMode != LumaTrack.EditMode.OVERWRITE) {
            return
        }

        //  Find all media assets overwritten
        val range = mutableListOf<MediaAsset>().apply {
            add(speedChange)

            val related = foundRelatedAsset(lumaTrack, speedChange, null)
            related?.let { it -> addAll(it) }
        }

        lumaTrack.level
        range.let { it ->
            var firstIndex: Int = -1

            for (index in it.indices) {
                val media = it.get(index)

                if (!media.isTransition) {
                    firstIndex = index
                    break
                }
            }

            it.getOrNull(firstIndex)
        }

        // Make the list of assets that are going to be overwritten
        val firstClip = range.firstOrNull { media -> !media.isTransition }
            ?: createBlankAsset(defaultFrameRateType)
        val modifiedClip = range.lastOrNull { media -> !media.isTransition }
            ?: createBlankAsset(defaultFrameRateType)

        // The cut runs from the start of the first non-transition item to the end of the last one
        // in the speed-changed range.
        val cutStartPosition = firstClip.startPosition
        val cutEndPosition = modifiedClip.endPosition
        val rightStartPosition = modifiedClip.endPosition
        var leftEndPosition = firstClip.startPosition

        val trackClips = lumaTrack.assetList.toMutableList()

        // Collect the clips that start inside the cut range
        // Notice that only non-transition track items whose origStartPosition is greater than the cut start
        // and less than the cut end are considered
        val rightRange = lumaTrack.assetList.filter { clip ->
            !clip.isTransition && clip.origStartPosition > cutStartPosition && cutEndPosition > clip.origStartPosition
        }

        // Delete all the clips that are within the rollover range
        rightRange.forEach { clip ->
            if (clip.endPosition < cutEndPosition) {
                // Clip is enclosed in the cut range

                // Remove the clip from the main trackClips array
                trackClips.remove(clip)

                // Delete start transition
                clip.startTransition?.let { startTransition ->
                    trackClips.removeIf { it.id == startTransition.id }
                }
                // Delete end transition
                clip.endTransition?.let { endTransition ->
                    trackClips.removeIf { it.id == endTransition.id }
                }
            } else {
                // Clip reaches past the cut range, so its start is moved to the cut end

                // Update the track offset
                clip.origOffset += cutEndPosition - clip.origStartPosition
                // Trims the clip's head so it starts at the cut end; the offset grows by the same
                // amount, so the content under the remaining part stays where it was.
                clip.origStartPosition = cutEndPosition

                // a start transition linked on both sides is removed
                clip.startTransition?.let { startTransition ->
                    if (startTransition.clipBAttrs != null && startTransition.clipAAttrs != null) {
                        // A transition that joins two clips would now bridge a gap, so it is
                        // dropped from the clip and the track.
                        clip.startTransition = null
                        trackClips.remove(startTransition)
                    } else {
                        clip.origOffset += cutEndPosition - clip.startPosition
                        clip.origStartPosition = cutEndPosition
                        trackOperationManage.adjustTransitions(
                            this,
                            lumaTrack,
                            clip
                        )
                    }
                }
            }
        }

        // Keep only items whose id is present in the track
        val hashTrackItem = lumaTrack.assetList.associateBy { it.id }

        // Keeps the order of trackClips, minus removed items, and drops any id that is no longer
        // in the current asset list.
        lumaTrack.assetList = trackClips.mapNotNull { item ->
            hashTrackItem[item.id]?.let { item }
        }
    }

    fun splitSelectedAssets(
        position: Long,
        trackLevel: Int? = null,
        splitAssetId: Int? = null
    ): Boolean {
        var played = false
        // Snaps the split point to a frame boundary, so both halves start and end on whole frames.
        val alignedPosition = adjustForFrameRate(frameRateType.frameRate, position)

        // When any selected item spans the split point, only selected items are split, and
        // trackLevel and splitAssetId only narrow that set.
        val hasSelection = trackList.flatMap { it.assetList }.firstOrNull { media ->
            media.isSelected && alignedPosition > media.startPosition && alignedPosition < media.endPosition
        } != null

        for (track in trackList) {
            if (track.isLocked) {
                continue
            }
            // A track with a transition over the raw position is skipped, so a split never lands
            // inside a transition.
            var selectedId = track.assetList.firstOrNull {
                it is MediaAsset.Transition && it.origEndPosition >= position && position >= it.origStartPosition
            }

            if (selectedId == null) {
                // No transition covers the position on this track

                val clips = track.assetList.toMutableList()
                for (index in clips.indices) {
                    val item = clips[index]
                    val isAssetMatches = splitAssetId == null || item.id == splitAssetId
                    // Strict bounds: a split exactly at an item's start or end does nothing, which
                    // avoids zero-length pieces.
                    val isSplittable = item.startPosition < alignedPosition && alignedPosition < item.endPosition && isAssetMatches
                    if (
                        if (hasSelection) {
                            item.isSelected && isSplittable
                        } else if (trackLevel != null) {
                            track.level == trackLevel && isSplittable
                        } else {
                            isSplittable
                        }
                    ) {
                        val copy = item.sealedCopy(
                            id = MediaAsset.generateId(),
                            frameRateType = frameRateType
                        )

                        // start transition stays on the old clip, end transition moves to the copy
                        if (item.startTransition != null) {
                            // The copy is the right half, so a start transition stays only on the
                            // left piece.
                            copy.startTransition = null
                        }
                        item.endTransition?.let { endTrans ->
                            clips.firstOrNull { mediaAsset -> mediaAsset.id == endTrans.id }
                                ?.let { transition ->
                                    transition as MediaAsset.Transition
                                    (transition.clipAAttrs)?.let { clip ->
                                        transition.clipAAttrs = clip.copy(copy.id)
                                    }
                                }
                            // The end transition now points its clip A side at the copy, so the
                            // copy takes over that link.
                            item.endTransition = null
                        }

                        // Shortens the original so it ends at the split point. For example, with
                        // an item running 0..10000 and a split at 4000, the trim drops by 6000.
                        item.origTrimPosition -= (item.endPosition - alignedPosition)

                        // Read after the trim, so endPosition is now the split point; the offset
                        // moves the copy's content forward by the length of the left piece.
                        copy.origStartPosition = item.endPosition
                        val updatedOffset = alignedPosition - item.startPosition
                        copy.origOffset += updatedOffset

                        if (copy.isInfinite) {
                            copy.shiftBackEffects(updatedOffset)
                        }

                        // Inserting right after the current index shifts later items, so the
                        // loop's next step lands on the copy; since the copy starts at the split
                        // point, it is never split again.
                        clips.add(index + 1, copy)

                        copy.isSelected = item.isSelected
                        item.isSelected = false

                        played = true
                    }
                }
                if (played) {
                    track.assetList = clips
                }
            }
        }

        // Runs after every track has been processed, even when nothing was split.
        normalizeStartPosition()
        return played
    }
}
