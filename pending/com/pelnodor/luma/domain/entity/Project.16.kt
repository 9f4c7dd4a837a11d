package com.pelnodor.luma.domain.entity

import kotlin.math.abs
import kotlin.math.min
import app.async.ExportImportPathLabels

/** Adds [assets] to [list], skipping entries with an ID already present. */
fun addLinkedViaTransitionClip(list: MutableList<MediaAsset>, assets: List<MediaAsset>?) {
    if (assets.isNullOrEmpty()) return
    assets.forEach { newAsset ->
        if (list.none { it.id == newAsset.id }) {
            list.add(newAsset)
        }
    }
}

/**
 * Collects the assets chained to [asset] through transitions on [track],
 * recursing along the chain without walking back towards [relatedAsset].
 *
 * Returns `null` when there is nothing to follow from this side.
 */
fun foundRelatedAsset(
    track: LumaTrack,
    asset: MediaAsset,
    relatedAsset: MediaAsset?
): List<MediaAsset>? {
    if (relatedAsset != null) {
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null

            transition.clipAAttrs?.let { attrs ->
                if (attrs.clipId == relatedAsset.id && transition.clipBAttrs == null) {
                    return null
                }
            }
            transition.clipBAttrs?.let { attrs ->
                if (attrs.clipId == relatedAsset.id && transition.clipAAttrs == null) {
                    return null
                }
            }

            // When clip A is the side we came from, continue through clip B; in every other case
            // continue through clip A.
            val nextAttrs = if (transition.clipAAttrs?.clipId == relatedAsset.id) {
                transition.clipBAttrs
            } else {
                transition.clipAAttrs
            }
            // A missing link or an id not found on the track ends the chain here.
            val nextAsset = nextAttrs?.let { track.foundClipById(it.clipId) } ?: return null

            return buildList {
                add(nextAsset)
                // Passing this transition as the related asset keeps the next step from walking
                // straight back to it.
                foundRelatedAsset(track, nextAsset, asset)?.let { addAll(it) }
            }
        }

        // Regular clip: continue on the side opposite to the one we came from
        if (asset.startTransition?.id == relatedAsset.id && asset.endTransition == null) {
            return null
        }
        if (asset.endTransition?.id == relatedAsset.id && asset.startTransition == null) {
            return null
        }
        // A clip between two transitions passes the walk on to the transition opposite the arrival
        // side.
        if (asset.startTransition != null && asset.endTransition != null) {
            val nextAsset = if (asset.startTransition!!.id == relatedAsset.id) {
                track.foundClipById(asset.endTransition!!.id)
            } else {
                track.foundClipById(asset.startTransition!!.id)
            }
            return buildList {
                nextAsset?.let {
                    add(it)
                    foundRelatedAsset(track, it, asset)?.let { rel -> addAll(rel) }
                }
            }
        }
        return null
    } else {
        // With no related asset this is the starting point, so both sides are followed.
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null

            // A link to the same clip from both sides adds it twice; callers drop duplicates by
            // id.
            return buildList {
                transition.clipAAttrs?.let { attrs ->
                    track.foundClipById(attrs.clipId)?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
                transition.clipBAttrs?.let { attrs ->
                    track.foundClipById(attrs.clipId)?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
            }
        }
        if (asset.startTransition == null && asset.endTransition == null) return null

        return buildList {
            asset.startTransition?.let { transition ->
                track.foundClipById(transition.id)?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                }
            }
            asset.endTransition?.let { transition ->
                track.foundClipById(transition.id)?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(track, linkedAsset, asset)?.let { addAll(it) }
                }
            }
        }
    }
}

private fun MutableList<MediaAsset>.addLinkedViaTransitionClip(element: MediaAsset) {
    if (none { it.id == element.id }) add(element)
}

/**
 * Same walk as the [LumaTrack]-based overload, but looks the linked assets up
 * in [allAsset] by id.
 *
 * Returns `null` when there is nothing to follow from this side.
 */
fun foundRelatedAsset(
    allAsset: Map<Int, MediaAsset>,
    asset: MediaAsset,
    relatedAsset: MediaAsset?
): List<MediaAsset>? {

    if (relatedAsset != null) {
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null // the asset haven't any links

            transition.clipAAttrs?.let { attrs -> // if asset have the only one link and it connected with the relatedAsset
                if (attrs.clipId == relatedAsset.id && transition.clipBAttrs == null) {
                    return null
                }
            }
            transition.clipBAttrs?.let { attrs -> // if asset have the only one link and it connected with the relatedAsset
                if (attrs.clipId == relatedAsset.id && transition.clipAAttrs == null) {
                    return null
                }
            }

            // When clip A is the side we came from, continue through clip B; in every other case
            // continue through clip A.
            val nextAttrs = if (transition.clipAAttrs?.clipId == relatedAsset.id) {
                transition.clipBAttrs
            } else {
                transition.clipAAttrs
            }
            // A missing link or an id absent from the map ends the chain here.
            val nextAsset = nextAttrs?.let { allAsset[it.clipId] } ?: return null

            return buildList {
                add(nextAsset)
                foundRelatedAsset(allAsset, nextAsset, asset)?.let { addAll(it) }
            }
        }
        if (asset.startTransition?.id == relatedAsset.id && asset.endTransition == null) return null // the asset haven't any links
        if (asset.endTransition?.id == relatedAsset.id && asset.startTransition == null) return null // the asset haven't any links
        if (asset.startTransition != null && asset.endTransition != null) { // if a clip is a link between two transitions
            val nextAsset = if (asset.startTransition!!.id == relatedAsset.id) {
                allAsset[asset.endTransition!!.id]
            } else {
                allAsset[asset.startTransition!!.id]
            }
            return buildList {
                nextAsset?.let {
                    add(it)
                    foundRelatedAsset(allAsset, it, asset)?.let { rel -> addAll(rel) }
                }
            }
        }
        return null
    } else {
        if (asset.isTransition) {
            val transition = asset as MediaAsset.Transition
            if (transition.clipAAttrs == null && transition.clipBAttrs == null) return null // the asset haven't any links

            // Both sides are followed when starting without a related asset.
            return buildList {
                transition.clipAAttrs?.let { attrs ->
                    allAsset[attrs.clipId]?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
                transition.clipBAttrs?.let { attrs ->
                    allAsset[attrs.clipId]?.let { linkedAsset ->
                        add(linkedAsset)
                        foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                    }
                }
            }
        }
        if (asset.startTransition == null && asset.endTransition == null) return null // the asset haven't any links
        return buildList {
            asset.startTransition?.let { transition ->
                allAsset[transition.id]?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                }
            }
            asset.endTransition?.let { transition ->
                allAsset[transition.id]?.let { linkedAsset ->
                    add(linkedAsset)
                    foundRelatedAsset(allAsset, linkedAsset, asset)?.let { addAll(it) }
                }
            }
        }
    }
}

/**
 * Returns generated blank clips for every gap between adjacent clips inserted
 * on level 0 and, unless [isDragOnDrop], for the gap before the first clip.
 */
fun checkEmptyBlank(
    assetList: List<Pair<AddedAssetInfo, MediaAsset>>,
    oneFrameDurationMs: Long,
    frameRateType: FrameRateType,
    isDragOnDrop: Boolean = false
): List<Pair<AddedAssetInfo, MediaAsset>> {
    val generatedBlankList = mutableListOf<Pair<AddedAssetInfo, MediaAsset>>()

    // insert blank between clips: scan adjacent non-transition clips on level 0
    val sorted = assetList
        .filter { (info, asset) -> info.trackLevelInsert == 0 && asset !is MediaAsset.Transition }
        .sortedBy { it.second.origStartPosition }

    if (sorted.size > 1) {
        for (i in 0..sorted.size - 2) {
            val startAsset = sorted[i].second
            val nextAsset = sorted[i + 1].second
            val startEnd = startAsset.endPosition
            val nextStart = nextAsset.startPosition
            // Overlapping neighbours produce no blank.
            if (startEnd <= nextStart) {
                val diff = abs(nextStart - startEnd)
                // The gap is snapped to the frame rate first; a blank is added only if the result
                // is longer than one frame.
                val newDuration = ExportImportPathLabels.adjustForFrameRate(frameRateType.frameRate, diff)
                if (newDuration > oneFrameDurationMs) {
                    val blankAsset = Project.createBlankAsset(frameRateType)
                    // The blank starts where the earlier clip ends and fills up to the later
                    // clip's start.
                    blankAsset.origStartPosition = startEnd
                    blankAsset.duration = newDuration
                    blankAsset.origDuration = newDuration
                    blankAsset.origTrimPosition = newDuration
                    // Generated blanks are tagged with level 0 insert info so they join the same
                    // basis level.
                    generatedBlankList.add(Pair(AddedAssetInfo(0, 0, false), blankAsset))
                }
            }
        }
    }

    // A drag-and-drop keeps its leading space; otherwise the gap from zero to the first clip is
    // filled.
    if (!isDragOnDrop) {
        sorted.firstOrNull()?.let { first ->
            val firstAsset = first.second
            // The check uses the original start, but the blank's length is the current start
            // position.
            if (firstAsset.origStartPosition > oneFrameDurationMs) {
                val blankAsset = Project.createBlankAsset(frameRateType)
                val blankDuration = firstAsset.startPosition
                blankAsset.origStartPosition = 0L
                blankAsset.duration = blankDuration
                blankAsset.origDuration = blankDuration
                blankAsset.origTrimPosition = blankDuration
                generatedBlankList.add(Pair(AddedAssetInfo(0, 0, false), blankAsset))
            }
        }
    }

    return generatedBlankList
}

/**
 * Returns [clip] together with the assets linked to it (when it lies on the
 * basis track) and everything chained to them through transitions.
 */
fun List<LumaTrack>.getConnectedAssetList(clip: MediaAsset): List<MediaAsset> {
    val list = arrayListOf<MediaAsset>()
    list.add(clip)
    val track = firstOrNull { lumaTrack ->
        lumaTrack.assetList.firstOrNull { it.id == clip.id } != null
    } ?: return list

    // Linked assets are collected only for clips on the basis track, from other linkable tracks.
    if (track.isBasisTrack) {
        list.addAll(
            filter { it.canLink && it.level != track.level }
                .flatMap { it.assetList }
                .filter { it.canLinked && it.linkToAssetId == clip.id }
        )
    }

    val relatedList = arrayListOf<MediaAsset>()
    // Chains are gathered for the clip and every linked asset, then merged in without repeating
    // ids.
    for (asset in list) {
        val assetTrack = firstOrNull { lumaTrack ->
            lumaTrack.assetList.firstOrNull { it.id == asset.id } != null
        }
        if (assetTrack != null) {
            addLinkedViaTransitionClip(relatedList, foundRelatedAsset(assetTrack, asset, null))
        }
    }
    addLinkedViaTransitionClip(list, relatedList)
    return list
}

/** Returns the assets linked to [clip] when its track is in insert mode. */
fun List<LumaTrack>.getLinkedAssetList(clip: MediaAsset): List<MediaAsset> {
    val track = firstOrNull { lumaTrack -> lumaTrack.assetList.map { it.id }.contains(clip.id) }
    var linkedList: List<MediaAsset> = emptyList()
    if (track == null) return linkedList
    // Outside insert mode no linked assets are returned, even if some point to the clip.
    if (track.editMode == LumaTrack.EditMode.INSERT) {
        linkedList = flatMap { it.assetList }
            .filter { it.canLinked && it.linkToAssetId == clip.id }
    }
    return linkedList
}

/**
 * Computes the start correction of a multi-selected drag and whether the
 * linked assets are all on new levels or all on [sourceLevel].
 */
fun getMultiSelectedCorrectData(
    draggedAsset: MediaAsset,
    startPosition: Long,
    sourceLevel: Int,
    linkedAssetList: List<Pair<Int, MediaAsset>>,
    isMultiSelectMode: Boolean
): MultiSelectInsertCorrectData {
    val minStart = min(
        draggedAsset.startPosition,
        linkedAssetList.minOfOrNull { it.second.startPosition } ?: draggedAsset.startPosition
    )
    var correction = 0L
    if (isMultiSelectMode && minStart != draggedAsset.startPosition) {
        val diff = draggedAsset.startPosition - minStart
        // Moves the start back by the dragged asset's offset from the earliest linked asset; when
        // that would land before zero, the overshoot is taken back out of the correction so the
        // group starts no earlier than zero.
        val newStart = startPosition + minStart - diff
        correction = if (newStart < 0L) diff + newStart else diff
    }
    // A negative level marks an asset headed for a new level; an empty list makes both flags true.
    val allOnNewLevels = linkedAssetList.firstOrNull { it.first >= 0 } == null
    val allOnSourceLevel = linkedAssetList.firstOrNull { it.first != sourceLevel } == null
    return MultiSelectInsertCorrectData(correction, allOnNewLevels, allOnSourceLevel)
}

/**
 * Returns the full size of all source files and the estimated size of the
 * parts used by the clips, grouped by source.
 */
fun Project.getPackageSize(): Pair<Long, Long> {
    var fullSizeSum = 0L
    var usedSizeSum = 0L
    // Clips with no source share one null group and are counted once as a single source.
    allClips.groupBy { it.assetSrcOrNull }.mapValues { entry ->
        val fullSize = entry.value.first().assetSize.fullSize
        val duration = entry.value.first().duration
        val minOffset = entry.value.minOf { it.offset }
        val maxTrimPosition = entry.value.maxOf { it.trimPosition }
        // used range plus a 2000 margin, as a share of the full file
        usedSizeSum += min(fullSize, ((2000L + (maxTrimPosition - minOffset)).toFloat() / duration * fullSize).toLong())
        fullSizeSum += fullSize
    }
    return Pair(fullSizeSum, usedSizeSum)
}

/**
 * Groups the selected assets and [clip] by their track, optionally adding the
 * assets chained to them through transitions. Tracks left empty are removed.
 */
fun List<LumaTrack>.getSelectedAssetList(
    clip: MediaAsset,
    withRelatedAsset: Boolean = true
): Map<LumaTrack, List<MediaAsset>> {
    val map = LinkedHashMap<LumaTrack, MutableList<MediaAsset>>()
    // The clip is included even when it is not selected.
    val selected = flatMap { it.assetList }.filter { it.isSelected || it.id == clip.id }
    for (asset in selected) {
        val track = firstOrNull { lumaTrack -> lumaTrack.assetList.map { it.id }.contains(asset.id) }
        if (track != null) {
            if (map[track] == null) {
                map[track] = ArrayList()
            }
            val trackAssets = map[track]!!
            trackAssets.addLinkedViaTransitionClip(asset)
            if (withRelatedAsset) {
                // Related assets are added to the clicked asset's track list even though they are
                // looked up per track walk, with ids kept unique.
                addLinkedViaTransitionClip(trackAssets, foundRelatedAsset(track, asset, null))
            }
        }
    }
    // Keys are copied first so removal does not disturb the iteration.
    for (track in map.keys.toMutableList()) {
        if (map[track]?.size == 0) {
            map.remove(track)
        }
    }
    return map
}

private fun List<LongRange>.includes(value: Long): Boolean {
    return firstOrNull { value in it } != null
}
