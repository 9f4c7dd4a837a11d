package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.exception.TransitionInsertException
import app.async.ExportImportPathLabels

data class Project(
    val id: Long,
    private var trackList: List<LumaTrack>,
    var frameRateType: FrameRateType,
) {

    /**
     * Inserts a copy of [asset] into the track given by [addedAssetInfo]. A level just below or just above
     * all existing tracks creates a new track; otherwise overlapping clips are trimmed, cut or shifted and
     * their transitions are moved.
     */
    fun insertClip(
        asset: MediaAsset,
        addedAssetInfo: AddedAssetInfo,
        position: Long,
        isOverrite: Boolean,
        dontChangePosition: Boolean
    ): MediaAsset {
        // When the asset cannot go to the requested level, the original asset comes back unchanged
        // and no copy is made, so callers may get back the same instance they passed in.
        if (asset.couldNotInsertAssetTo(addedAssetInfo.trackLevelInsert)) {
            return asset
        }

        asset.normalizeEffectList()
        // Levels one below the lowest and one above the highest track mean "create a new track".
        // With no tracks, both fall back around zero, giving -1 and 1.
        var lowerTrack = (trackList.minByOrNull { it.level }?.level ?: 0) - 1
        val upperTrack = (trackList.maxByOrNull { it.level }?.level ?: 0) + 1
        // All later edits apply to this sealed copy, so the caller's asset keeps its original
        // positions and transitions.
        val newAsset = asset.sealedCopy()

        when (addedAssetInfo.trackLevelInsert) {
            lowerTrack -> {}
            upperTrack -> {}
            else -> { // position is adjusted relative to the start of the basis track
                // With a basis track whose first clip starts at 1000, a non-transition inserted at
                // position 500 lands at 1500. A transition keeps the raw position because it is
                // placed relative to its clips.
                val basisTrack = trackList.firstOrNull { it.isBasisTrack }
                val basisStartPosition = basisTrack?.assetList?.firstOrNull()?.startPosition ?: 0L
                val addedPosition = if (basisStartPosition != 0L && !newAsset.isTransition) {
                    basisStartPosition + position
                } else {
                    position
                }
                val adjustedPosition =
                    ExportImportPathLabels.adjustForFrameRate(frameRateType.frameRate, addedPosition)
                // When dontChangePosition is set, the copy keeps its own origStartPosition and the
                // adjusted value is discarded.
                if (!dontChangePosition) {
                    newAsset.origStartPosition = adjustedPosition
                }
                newAsset.projectFrameRate = frameRateType
                println("insertClip ${newAsset.projectFrameRate}")
                trackList.forEach { track ->
                    if (track.level == addedAssetInfo.trackLevelInsert) {
                        println("NoraInsert track.isLocked = ${track.isLocked} addedAssetInfo = $addedAssetInfo")

                        // A locked track only accepts an existing asset moved within the same
                        // level. Assets that are new or come from another level are ignored, yet
                        // this method still returns the copy.
                        if (track.isLocked) {
                            if (addedAssetInfo.inNewAsset || addedAssetInfo.fromTrackLevel != track.level) {
                                return@forEach
                            }
                            val mutableAssets = track.assetList.toMutableList()
                            mutableAssets.add(newAsset)
                            track.assetList = mutableAssets
                            return@forEach
                        }

                        val transitionsToMove = mutableListOf<MediaAsset.Transition>()
                        val mutableAssets = track.assetList.toMutableList()

                        // A transition is stored only if some clip on this track already
                        // references its id as a start or end transition. In both cases the method
                        // returns immediately without running the overlap logic.
                        if (newAsset.isTransition) {
                            val t = mutableAssets.find {
                                it.startTransition?.id == newAsset.id || it.endTransition?.id == newAsset.id
                            }
                            if (t != null) {
                                mutableAssets.add(newAsset)
                                track.assetList = mutableAssets
                            }
                            return newAsset
                        } else if (isOverrite) {
                            // Overwrite mode first drops every clip that lies wholly inside the
                            // new clip's range.
                            mutableAssets.filter { oA ->
                                oA.origStartPosition >= newAsset.origStartPosition && oA.origEndPosition <= newAsset.origEndPosition
                            }.forEach { mutableAssets.remove(it) }
                            //if clip contained down border
                            mutableAssets.find {
                                // This finds a clip that starts before the new clip and ends
                                // inside it. Its tail is trimmed back to the new start unless its
                                // end transition is the same one the new clip starts with.
                                it.origStartPosition <= newAsset.origStartPosition && newAsset.origStartPosition < it.origEndPosition &&
                                        it.origEndPosition < newAsset.origEndPosition
                            }?.also { found ->
                                if (found.endTransition == null || found.endTransition?.id != newAsset.startTransition?.id) {
                                    println("NoraInsert (1) it.endTransition != ${found.endTransition != null}  newAsset.startTransition != ${newAsset.startTransition != null} && == ${found.endTransition == newAsset.startTransition}")
                                    found.endTransition?.let { removeTransition(it.id, listOf(track)) }
                                    // With found spanning 0–1000 and the new clip starting at 600,
                                    // the trim shrinks by 400.
                                    found.origTrimPosition -= (found.origEndPosition - newAsset.origStartPosition)
                                }
                            }


                            //if clip contained up border
                            mutableAssets.find {
                                // This finds a clip that starts strictly inside the new range and
                                // ends after it. Its head moves to the new end, and its offset
                                // grows by the same amount so the visible media stays aligned.
                                !it.isTransition && it.origStartPosition <= newAsset.origEndPosition &&
                                        newAsset.origEndPosition < it.origEndPosition && it.origStartPosition > newAsset.origStartPosition
                            }?.also { l ->

                                println("NoraInsert (2) left it.endTransition != ${l.startTransition != null}  newAsset.startTransition != ${newAsset.endTransition != null} && == ${l.startTransition == newAsset.endTransition}")

                                l.origOffset += (newAsset.origEndPosition - l.origStartPosition)
                                l.origStartPosition = newAsset.endPosition
                                // A start transition that belongs only to this clip, with clipB
                                // set and clipA empty, is moved along with the clip's new start.
                                l.startTransition?.let { transition ->
                                    if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                        track.foundClipById(transition.id)?.let {
                                            it.origStartPosition = l.origStartPosition
                                        }
                                    }
                                }


                            }

                            // This variant also accepts a clip starting exactly where the new clip
                            // starts. Its one-sided start transition is re-targeted to the new
                            // clip, pulled from the list and re-added after insertion.
                            mutableAssets.find {
                                !it.isTransition && it.origStartPosition <= newAsset.origEndPosition &&
                                        newAsset.origEndPosition < it.origEndPosition && it.origStartPosition >= newAsset.origStartPosition
                            }?.also { l ->

                                println("NoraInsert (2_2) left it.startTransition != ${l.startTransition != null}  newAsset.startTransition != ${newAsset.endTransition != null} && == ${l.startTransition == newAsset.endTransition}")


                                l.origOffset += (newAsset.origEndPosition - l.origStartPosition)
                                l.origStartPosition = newAsset.endPosition
                                l.startTransition?.let { transition ->
                                    println("NoraInsert section (2_2_1) ")
                                    if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                        track.foundClipById(transition.id)?.let { it ->
                                            (it as MediaAsset.Transition).let {
                                                it.clipBAttrs?.apply {
                                                    clipId = newAsset.id
                                                }
                                                newAsset.startTransition = null
                                                mutableAssets.remove(it)
                                                transitionsToMove.add(it)
                                            }
                                        }
                                        l.startTransition = null
                                    }
                                }
                            }

                            // Here the new clip lands strictly inside one existing clip, which is
                            // split in two. The head is trimmed to the new start, and the copied
                            // tail begins at the new end.
                            mutableAssets.find {
                                newAsset !is MediaAsset.Transition && it.origStartPosition < newAsset.origStartPosition && it.origEndPosition > newAsset.origEndPosition
                            }?.also { landed ->
                                println("NoraInsert (3) cut position = $position newAsset = ${newAsset.id} origSt = ${newAsset.origStartPosition} origEn = ${newAsset.origEndPosition}")

                                //переводим задний ассет на новую позицию
                                val cuttedAsset =
                                    landed.sealedCopy(MediaAsset.generateId()).apply {
                                        //CUT!!!
                                        origStartPosition = newAsset.endPosition
                                        // With landed starting at 0 with offset 0, and the new
                                        // clip ending at 700, the tail's offset becomes 700.
                                        origOffset = newAsset.origEndPosition - landed.origStartPosition + landed.origOffset
                                        startTransition = null
                                        // The tail takes over the end transition, so its clipA
                                        // attrs are pointed at the tail's new id.
                                        track.foundChangeTransitionClipAAttrId(this)
                                    }
                                mutableAssets.add(cuttedAsset)


                                landed.origTrimPosition -=
                                    (landed.origEndPosition - newAsset.origStartPosition)
                                landed.endTransition = null

                                println("NoraInsert section (3_1 check) ")


                                // If the head's start transition would still reach past the cut,
                                // the head is removed. A one-sided start transition is then handed
                                // to the new clip.
                                if (landed.startTransition != null &&
                                    landed.origStartPosition + landed.startTransitionDuration > newAsset.origStartPosition
                                ) {
                                    mutableAssets.remove(landed)
                                    landed.startTransition?.let { transition ->
                                        println("NoraInsert section (3_1_1) ")
                                        if (transition.clipBAttrs != null && transition.clipAAttrs == null) {
                                            track.foundClipById(transition.id)?.let { it ->
                                                (it as MediaAsset.Transition).let {
                                                    it.clipBAttrs?.apply {
                                                        clipId = newAsset.id
                                                    }
                                                    newAsset.startTransition = null
                                                    mutableAssets.remove(it)
                                                    transitionsToMove.add(it)
                                                }
                                            }
                                            landed.startTransition = null
                                        }
                                    }
                                }

                                println("NoraInsert section (3_2 check) ")

                                // In the same way, a tail whose end transition would reach back
                                // before the new end is dropped, and its transition is re-targeted
                                // to the new clip.
                                if (
                                    cuttedAsset.endTransition != null &&
                                    cuttedAsset.origEndPosition - cuttedAsset.endTransitionDuration < newAsset.origEndPosition
                                ) {

                                    mutableAssets.remove(cuttedAsset)

                                    cuttedAsset.endTransition?.let { transition ->

                                        println("NoraInsert section (3_2_1) ")

                                        if (transition.clipBAttrs == null && transition.clipAAttrs != null) {
                                            track.foundClipById(transition.id)?.let { it ->
                                                (it as MediaAsset.Transition).let {
                                                    it.clipAAttrs?.apply {
                                                        clipId = newAsset.id
                                                    }
                                                    newAsset.endTransition = null
                                                    mutableAssets.remove(it)
                                                    transitionsToMove.add(it)
                                                }
                                            }
                                            cuttedAsset.endTransition = null
                                        }
                                    }

                                }
                            }

                        } else { //insert in specified position
                            // Outside overwrite mode, a clip with the same view start is pushed
                            // right by the new clip's view duration, along with every clip after
                            // it in list order. This relies on the asset list being ordered by
                            // position.
                            val replaceTargetAsset =
                                mutableAssets.firstOrNull { it.viewStartPosition == newAsset.viewStartPosition }
                            if (replaceTargetAsset != null) { // we want to insert in place of specified aset
                                //shift all next assets tacked after newAsset
                                val targetReplaceIndex = mutableAssets.indexOf(replaceTargetAsset)
                                var i = targetReplaceIndex
                                while (i < mutableAssets.size) {
                                    val a = mutableAssets[i]
                                    a.origStartPosition = a.origStartPosition.plus(newAsset.viewDuration)
                                    // On the basis track, clips on any track linked to a shifted
                                    // clip move by the same amount, which keeps them in sync.
                                    if (track.isBasisTrack) {

                                        trackList.flatMap { track -> track.assetList }
                                            .filter { a1 ->// shift linked clip on other tracks
                                                val linkToAssetId = a1.linkToAssetId
                                                val id = a.id
                                                a1.canLinked && linkToAssetId != null &&
                                                        linkToAssetId == id
                                            }.forEach {
                                                it.origStartPosition =
                                                    it.origStartPosition.plus(newAsset.viewDuration)
                                            }
                                    }
                                    i++
                                }
                            } else { // we cant specify target clip by viev pos
                                val l = mutableAssets.lastOrNull()
                                // A start within one frame of the last clip's end snaps to that
                                // end, so no sub-frame gap or overlap is left behind.
                                if (l != null && l.origEndPosition - oneFrameDurationMs <= newAsset.origStartPosition) {
                                    //put to end
                                    newAsset.origStartPosition = l.origEndPosition
                                } else {
                                    val intersectedAsset =
                                        mutableAssets.find { it ->
                                            newAsset.viewStartPosition > it.viewStartPosition && newAsset.viewStartPosition < it.viewEndPosition
                                        }
                                    if (intersectedAsset != null) {
                                        // Landing in the middle of a clip splits it. The copy
                                        // starts at the raw position with its offset advanced by
                                        // the same distance, and it inherits the end transition by
                                        // taking over clipA.
                                        intersectedAsset.sealedCopy(MediaAsset.generateId()) // sealedCopy intersectedAsset
                                            .apply {
                                                origStartPosition = position
                                                origOffset += (position - intersectedAsset.origStartPosition)
                                                if (intersectedAsset.startTransition != null) {
                                                    startTransition = null
                                                }
                                                if (intersectedAsset.endTransition != null) {
                                                    mutableAssets.find { a -> a.id == intersectedAsset.endTransition?.id }
                                                        ?.let {
                                                            (it as MediaAsset.Transition).clipAAttrs =
                                                                intersectedAsset.endTransition?.clipAAttrs?.copy(
                                                                    this@apply.id
                                                                )
                                                        }
                                                    intersectedAsset.endTransition = null
                                                }
                                                intersectedAsset.origTrimPosition -=
                                                    (intersectedAsset.origEndPosition - newAsset.origStartPosition)
                                                mutableAssets.add(this)
                                            }

                                        // Clips listed after the split clip shift by the new
                                        // clip's actual duration. That list includes the freshly
                                        // added tail, which was appended last.
                                        val tgtClipReplaceIndex = mutableAssets.indexOf(intersectedAsset)
                                        for (i in (tgtClipReplaceIndex + 1) until mutableAssets.size) {
                                            val a = mutableAssets[i]
                                            a.origStartPosition =
                                                a.origStartPosition.plus(newAsset.actualDuration)
                                            if (track.isBasisTrack) {
                                                trackList.flatMap { track -> track.assetList }
                                                    // shift linked clip on other tracks
                                                    .filter { a1 ->
                                                        val linkToAssetId = a1.linkToAssetId
                                                        val id = a.id
                                                        a1.canLinked && linkToAssetId != null && linkToAssetId == id
                                                    }.forEach {
                                                        it.origStartPosition =
                                                            it.origStartPosition.plus(newAsset.actualDuration)
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The new clip is added before its transitions are re-added, so
                        // addTransitionAsset can find it on the track.
                        mutableAssets.add(newAsset)
                        track.assetList = mutableAssets
                        // move transitions to track
                        transitionsToMove.forEach {
                            // A transition that can no longer be placed is removed from the track
                            // instead of failing the whole insert.
                            try {
                                addTransitionAsset(
                                    track.level,
                                    it,
                                    !isOverrite,
                                    track
                                )
                            } catch (e: TransitionInsertException) {
                                track.removeTransitionInTrack(it)
                            }
                        }
                        return newAsset
                    }
                }
                // When no track matches the requested level, the positioned copy is returned
                // without being added anywhere.
                return newAsset
            }
        }

        // new track below or above all existing tracks
        if (!dontChangePosition) {
            newAsset.origStartPosition =
                ExportImportPathLabels.adjustForFrameRate(frameRateType.frameRate, position)
        }
        newAsset.projectFrameRate = frameRateType
        // A new lowest track is appended to the end of the list, while a new highest track is put
        // first. This keeps the list ordered from top level to bottom.
        trackList = trackList.toMutableList().apply {
            if (addedAssetInfo.trackLevelInsert == lowerTrack) {
                add(LumaTrack(addedAssetInfo.trackLevelInsert, assetList = listOf(newAsset)))
            } else {
                add(0, LumaTrack(addedAssetInfo.trackLevelInsert, assetList = listOf(newAsset)))
            }
        }
        return newAsset
    }
}
