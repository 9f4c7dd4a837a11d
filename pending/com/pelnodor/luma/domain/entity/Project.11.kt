package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.exception.TransitionInsertException
import timeline.OverlayManager

data class Project(
    var trackList: List<LumaTrack>,
    private var frameRateType: FrameRateType,
    private var aspectRatioType: AspectRatioType,
    private var colorSpaceType: ColorSpaceType
) {

    var isSelected: Boolean = false

    fun isAllTracksEmpty(): Boolean =
        trackList.all { obj -> obj.isEmptyTrack }

    fun isBasicTrackEmpty(): Boolean =
        trackList.any { track -> track.isBasisTrack && track.assetList.size == 1 && track.assetList.first() is MediaAsset.Blank }

    fun isEmpty(): Boolean =
        trackList.none { track -> track.assetList.any { asset -> asset.origStartPosition < asset.origEndPosition } }

    fun isHaveSecondaryVideoTrack(): Boolean =
        trackList.any { track -> track.level > 0 }

    fun isNeedCheckFrameAspectColor(): Boolean =
        frameRateType == FrameRateType.BasedOnFirstVideoClipAdded
                || aspectRatioType == AspectRatioType.BasedOnFirstVideoClipAdded
                || colorSpaceType == ColorSpaceType.BasedOnFirstVideoClipAdded

    fun isProxyRenderingRequired(): Boolean =
        trackList
            .flatMap { track -> track.assetList }
            .filterIsInstance<MediaAsset.Video>()
            .any { video -> video.isProxyRequired() }

    fun moveAssetByTrackOrOverwrite(byTrack: Boolean, overwrite: Boolean) =
        trackOperationManage.resolveOverlaps(this, byTrack, overwrite = overwrite)

    fun normalize() {
        val basis = trackList.find { it.isBasisTrack }
        if (basis == null) {
            // No basis track yet: add an empty basis track and an empty track
            val tracks = trackList.toMutableList()
            tracks.add(getEmptyBasisTrack(frameRateType))
            tracks.add(getEmptyTrack(-1))
            trackList = tracks
        } else {
            trackList.forEach { track ->
                if (track.isBasisTrack) {
                    if (track.assetList.isEmpty()) {
                        track.assetList = listOf(getEmptyAsset(frameRateType))
                    } else {
                        // Id 0 marks the empty placeholder asset, which is dropped once the basis
                        // track holds real assets too.
                        if (track.assetList.size > 1 && track.assetList.map { it.id }.contains(0)) {
                            val list = track.assetList.toMutableList()
                            list.removeAll { it.id == 0 }
                            track.assetList = list
                        }
                    }
                } else {
                    // Blank filler belongs only on the basis track, so it is stripped from all
                    // others.
                    track.assetList = track.assetList.filter { asset -> asset !is MediaAsset.Blank }
                }
            }
        }

    }

    fun pasteAttributes(
        destination: List<MediaAsset>,
        copiedEffects: CopiedEffects,
        copyPasteCategories: CopyPasteCategories,
        replaceExisting: Boolean
    ) {
        pasteEffects(
            trackList.flatMap { track -> track.assetList }.filter { destination.map { clip -> clip.id }.contains(it.id) },
            copiedEffects,
            copyPasteCategories,
            replaceExisting
        )
    }

    fun pasteSingleTransition(
        level: Int,
        transition: MediaAsset.Transition,
        position: Long,
        overwrite: Boolean,
        track: LumaTrack?,
        isRelink: Boolean
    ) {
        // An explicit track overrides the level lookup; a missing track at that level throws.
        val track = track ?: trackList.find { it.level == level }
        ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
        // Neighbour lookups below rely on assets being ordered by start position.
        val sortedList = track.assetList.sortedBy { it.startPosition }.toMutableList()
        val transition = transition.apply {
            origStartPosition = position
            clipAAttrs = null
            clipBAttrs = null
        }
        // A clip starting within 100 units either side of the position counts as the clip after
        // the cut; transitions are skipped so a transition is never chosen as a side.
        val cclipA = sortedList.find { asset -> (position - 100L..position + 100L).contains(asset.startPosition) && !asset.isTransition }
        cclipA?.let {
            val indexOf = sortedList.indexOf(cclipA)
            if (indexOf > 0) {
                val cclipBBackup = sortedList[indexOf - 1]
                // The neighbour ending exactly at the position is the clip before the cut, so the
                // transition bridges both clips and each side keeps its existing duration, or 0 if
                // none was set.
                if (cclipBBackup.endPosition == position) {
                    transition.clipAAttrs = ClipAttrs(cclipBBackup.id, transition.clipAAttrs?.transitionDuration ?: 0L)
                    transition.clipBAttrs = ClipAttrs(cclipA.id, transition.clipBAttrs?.transitionDuration ?: 0L)
                    return@let
                }
                // The neighbour in sorted order may not touch the cut, so any clip ending where
                // the found clip starts is used as the leading side instead.
                val cclipBBackup2 = sortedList.find { it.endPosition == cclipA.startPosition }
                if (cclipBBackup2 != null) {
                    transition.clipAAttrs = ClipAttrs(cclipBBackup2.id, transition.clipAAttrs?.transitionDuration ?: 0L)
                }
                transition.clipBAttrs = ClipAttrs(cclipA.id, transition.clipBAttrs?.transitionDuration ?: 0L)
                return@let
            }
            // The found clip is first on the track, so the transition only has a trailing side and
            // takes its whole duration on that side.
            transition.clipBAttrs = ClipAttrs(cclipA.id, transition.actualDuration)
            return@let
        }
        // The let block only fills in the clip sides and never inserts, so insertion is done here
        // once for all the cases above.
        if (cclipA != null) {
            addTransitionAsset(level, transition, overwrite, isRelink = isRelink)
            return
        }
        // With no clip starting near the position, a clip ending within the same 100-unit window
        // makes this a transition at the end of that clip only.
        val cClipBBackup = sortedList.find { asset -> (position - 100L..position + 100L).contains(asset.endPosition) }
        if (cClipBBackup != null) {
            transition.clipAAttrs = ClipAttrs(cClipBBackup.id, transition.actualDuration)
            addTransitionAsset(level, transition, overwrite, isRelink = isRelink)
            return
        }
        // The position falls strictly inside one clip, so that clip is split in two at the
        // position and the transition is placed across the cut.
        val cClipBBackup2 = sortedList.find { asset -> position > asset.startPosition && position < asset.endPosition }
        if (cClipBBackup2 != null) {
            val itemId = MediaAsset.generateId()
            val split = cClipBBackup2.sealedCopy(itemId)
            split.origStartPosition = position
            // Infinite clips are cut by setting their duration; finite clips are cut by moving the
            // source offset forward by the distance into the clip, e.g. start 1000, position 1600
            // gives an offset shift of 600.
            if (split.isInfinite()) {
                split.apply {
                    duration = cClipBBackup2.endPosition - position
                    origDuration = duration
                    origTrimPosition = duration
                }
            } else {
                split.origOffset += position - cClipBBackup2.startPosition
            }
            split.startTransition = null
            // The old end transition now belongs to the new second half, so its leading-side clip
            // id is moved to the split copy.
            val lclipATransition = cClipBBackup2.endTransition
            sortedList.find { it is MediaAsset.Transition && lclipATransition != null && it.id == lclipATransition.id }?.let {
                (it as MediaAsset.Transition).clipAAttrs?.clipId = itemId
            }
            cClipBBackup2.endTransition = null
            if (cClipBBackup2.isInfinite()) {
                cClipBBackup2.apply {
                    duration = position - startPosition
                    origDuration = duration
                    origTrimPosition = duration
                }
            } else {
                // The first half keeps its start and is trimmed by the part now covered by the
                // split copy.
                cClipBBackup2.origTrimPosition -= cClipBBackup2.endPosition - position
            }
            sortedList.add(split)
            track.assetList = sortedList
            // A transition over a fresh cut takes half its duration from each side, e.g. 800 gives
            // 400 on each side.
            transition.clipAAttrs = ClipAttrs(cClipBBackup2.id, transition.actualDuration / 2)
            transition.clipBAttrs = ClipAttrs(split.id, transition.actualDuration / 2)
            addTransitionAsset(level, transition, overwrite, isRelink = isRelink)
            return
        }
    }

    fun reAddTransitionInTrack(
        transition: MediaAsset.Transition?,
        isBridgeTransition: Boolean,
        isStartTransition: Boolean,
        assetForAddTransition: MediaAsset,
        assetList: MutableList<MediaAsset>,
        lumaTrack: LumaTrack,
        overwrite: Boolean,
        isRelink: Boolean
    ) {
        transition?.let {
            try {
                val existingTransition: MediaAsset? =
                    if (isStartTransition) assetForAddTransition.startTransition else assetForAddTransition.endTransition
                if (existingTransition is MediaAsset) {
                    // Any transition already on that side is taken off the list before the new one
                    // is added, so the side never holds two transitions.
                    assetList.removeIf { asset -> asset.id == existingTransition.id }
                }
                if (isStartTransition) {
                    assetForAddTransition.startTransition = null
                } else {
                    assetForAddTransition.endTransition = null
                }
                val displayPosition =
                    if (isStartTransition) assetForAddTransition.startPosition else assetForAddTransition.endPosition
                // A one-sided transition is attached to this asset directly; a bridge transition
                // goes through the paste logic so both neighbouring clips are found again.
                if (!isBridgeTransition) {
                    if (isStartTransition) {
                        transition.clipBAttrs = ClipAttrs(assetForAddTransition.id, transition.actualDuration)
                    } else {
                        transition.clipAAttrs = ClipAttrs(assetForAddTransition.id, transition.actualDuration)
                    }
                    addTransitionAsset(lumaTrack.level, transition, overwrite, lumaTrack, isRelink)
                } else {
                    pasteSingleTransition(lumaTrack.level, transition, displayPosition, overwrite, lumaTrack, isRelink)
                }
            } catch (e: TransitionInsertException) {
                e.printStackTrace()
                println("Project.reAddTransitionInTrack endTransition error isBridgeTransition = $isBridgeTransition \n${Unit}")
            }
        }
    }

    fun recalculateLinks() {
        // Throws if there is no basis track; call normalize first.
        val baseLevelAssets = trackList.first { it.isBasisTrack }.assetList
            .filter { asset -> asset.canLinked && !asset.isTransition }
        baseLevelAssets.forEach { clip ->
            clip.linkToAssetId = null
        }
        trackList.forEach { track ->
            when {
                track.isBasisTrack -> return@forEach
                // Linked clips are walked in start order and each is tied to the basis clip under
                // its start; a start exactly at a basis clip's end goes to the next clip.
                track.canLink -> track.assetList.sortedBy { it.startPosition }.forEach { asset ->
                    if (!asset.canLinked || asset is MediaAsset.Transition
                        || asset.startTransition?.isBridgeTransition == true
                    ) {
                        asset.linkToAssetId = null
                        return@forEach
                    }
                    val baseAsset = baseLevelAssets.find {
                        asset.startPosition >= it.startPosition && asset.startPosition < it.endPosition
                    }
                    if (baseAsset == null) {
                        asset.linkToAssetId = null
                    } else if (!track.isLocked) {
                        asset.linkToAssetId = baseAsset.id
                        // Frame position is clamped at 0, e.g. start 500, basis start 700 and
                        // offset 100 gives max(0, -100) = 0.
                        asset.linkToFramePosition =
                            maxOf(0L, asset.startPosition - baseAsset.startPosition + baseAsset.offset)
                    }
                }
                !track.isLocked -> track.assetList.forEach { asset -> asset.linkToAssetId = null }
            }
        }
    }

    fun removeAsset(
        removedAsset: MediaAsset,
        removeMediaAssetIds: HashSet<Int>,
        removeLinked: Boolean,
        ripple: Boolean
    ) {
        // Ids not found in any track are ignored, so removing an asset twice does nothing.
        if (trackList.flatMap { track -> track.assetList }.map { it.id }.contains(removedAsset.id)) {
            if (removedAsset is MediaAsset.Transition) {
                removeTransition(removedAsset.id)
            } else {
                removeClip(removedAsset, removeMediaAssetIds, removeLinked, ripple)
            }
        }
    }

    companion object {
        private val trackOperationManage = OverlayManager(AppVersion.getAppVersionByCategory(AppCategory.Normal))
    }
}
