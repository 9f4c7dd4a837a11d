/*
 * LumaTrack models one editing track. Its signed level decides its kind (0 is the basis track,
 * positive levels are video, negative levels are audio) and its edit mode. Its assetList of
 * MediaAsset items sets the duration through their end positions. Query methods find assets by id
 * or by position, test whether new audio would overlap, and collect clips joined through start and
 * end transitions with foundRelatedAsset. Mutating methods either rebuild assetList or edit
 * transition links on the assets in place. hasChangeAsset and hasChangeState compare the track
 * with another copy.
 */
package com.pelnodor.luma.domain.entity

import java.util.UUID
import kotlin.math.abs

data class LumaTrack(
    var level: Int = 0,
    var name: String = "",
    var assetList: List<MediaAsset> = emptyList(),
    var canLink: Boolean = true,
    var isLocked: Boolean = false,
    var isHidden: Boolean = false,
    var isMuted: Boolean = false,
    var volume: Float = 0f,
    val id: Int = generateId(),
) {

    companion object {
        const val MAX_VIDEO_TRACK_LEVEL = 5
        const val MIN_VIDEO_TRACK_LEVEL = 1
        /**
         * Audio levels run downward from -1, so the "max" audio level is the most negative one.
         */
        const val MAX_AUDIO_TRACK_LEVEL = -6
        const val MIN_AUDIO_TRACK_LEVEL = -1

        fun generateId(): Int {
            // The id is the hash of a random UUID's string form, folded into an Int.
            return UUID.randomUUID().toString().hashCode()
        }

        fun getMaxCountTrack(): Int {
            // This gives 6 + 5 = 11. The basis level 0 is not part of the sum.
            return abs(MAX_AUDIO_TRACK_LEVEL) + MAX_VIDEO_TRACK_LEVEL
        }
    }

    enum class EditMode { INSERT, OVERWRITE }

    data class TrackTag(val level: Int, val editMode: EditMode)

    fun getTrackTag(): TrackTag {
        return TrackTag(level, editMode)
    }

    val editMode: EditMode get() {
        // Only a basis track that allows linking inserts. Every other track, and a basis track
        // with canLink false, overwrites.
        return if (isBasisTrack && canLink) {
            EditMode.INSERT
        } else {
            EditMode.OVERWRITE
        }
    }

    fun getType(): LumaTrackType {
        return if (level == 0) {
            LumaTrackType.Basis
        } else if (level > 0) {
            LumaTrackType.Video
        } else {
            LumaTrackType.Audio
        }
    }

    val isBasisTrack: Boolean get() {
        return level == 0
    }

    val isEmptyTrack: Boolean get() {
        // A track also counts as empty when it holds assets but none ends after position 0.
        return assetList.isEmpty() || getDuration() == 0L
    }

    val clipSize: Int get() {
        // Blank placeholders are left out of the clip count.
        return assetList.count { it !is MediaAsset.Blank }
    }

    fun getDuration(): Long {
        // The duration is the largest endPosition, not a sum: assets ending at 4000 and 2500 give
        // 4000.
        return assetList.maxOfOrNull { it.endPosition } ?: 0
    }

    /** The furthest end position of the track's assets (the same value as [getDuration]); 0 when empty. */
    val endPosition: Long
        get() = getDuration()

    fun canInsertAudio(audioDurationMs: Long, positionMs: Long): Boolean {
        val isAudioTrackEmpty = assetList.isEmpty()
        if (isAudioTrackEmpty) {
            return true
        }
        // All four range tests are inclusive, so merely touching an asset counts as overlap. With
        // an asset at 0..1000, inserting 500 ms at position 1000 returns false. The last two tests
        // catch an asset that lies wholly inside the new span.
        val endPositionMs = audioDurationMs + positionMs

        assetList.forEach { mediaAsset ->
            if ((positionMs in mediaAsset.startPosition..mediaAsset.endPosition) ||
                (endPositionMs in mediaAsset.startPosition..mediaAsset.endPosition) ||
                mediaAsset.startPosition in positionMs..endPositionMs ||
                mediaAsset.endPosition in positionMs..endPositionMs
            ) {
                return false
            }
        }
        return true
    }

    fun getLinkedViaTransitionClipListOnLeft(clip: MediaAsset): List<MediaAsset> {
        val lastAssetOnMainTrack = mutableListOf<MediaAsset>()
        // A clip without a start transition has nothing linked on its left.
        clip.startTransition ?: return emptyList()

        // From the related assets, this drops the clip itself and its end-transition asset. Among
        // the assets that start after the clip, only the clip's start transition is kept. When
        // there is no end transition, every related asset except the clip passes.
        foundRelatedAsset(this, clip, null)
            ?.filter { linkToAsset ->
                linkToAsset.id != clip.id &&
                        (clip.endTransition == null ||
                                clip.endTransition?.id != linkToAsset.id &&
                                if (linkToAsset.startPosition > clip.startPosition) {
                                    linkToAsset.id == clip.startTransition?.id
                                } else {
                                    true
                                })
            }
            ?.let(lastAssetOnMainTrack::addAll)

        return lastAssetOnMainTrack
    }

    fun getLinkedViaTransitionClipListOnRight(clip: MediaAsset): List<MediaAsset> {
        val firstAssetOnAttachedTrack = mutableListOf<MediaAsset>()
        clip.endTransition?.let {
            // This keeps related assets that start after the clip, other than the clip itself and
            // its start-transition asset.
            foundRelatedAsset(this, clip, null)
                ?.filter { linkToAsset ->
                    linkToAsset.id != clip.id &&
                            (clip.startTransition == null ||
                                    clip.startTransition?.id != linkToAsset.id &&
                                    linkToAsset.startPosition > clip.startPosition)
                }?.let(firstAssetOnAttachedTrack::addAll)
        }
        return firstAssetOnAttachedTrack
    }

    fun foundClipById(clipId: Int): MediaAsset? {
        return assetList.find { it.id == clipId }
    }

    /**
     * Takes the asset with [assetId] off this track (the list is rebuilt, as elsewhere) and returns
     * it; null when the track has no such asset.
     */
    fun removeMediaAsset(assetId: Int): MediaAsset? {
        val removed = foundClipById(assetId) ?: return null
        assetList = assetList.filterNot { it.id == assetId }
        return removed
    }

    fun foundClipAClipBTransition(transition: MediaAsset): Pair<MediaAsset?, MediaAsset?> {
        return if (transition.isTransition) {
            // The cast lets the compiler treat the asset as a Transition so clipAAttrs and
            // clipBAttrs can be read.
            transition as MediaAsset.Transition
            transition.clipAAttrs?.clipId?.let(::foundClipById) to
                    transition.clipBAttrs?.clipId?.let(::foundClipById)
        } else {
            null to null
        }
    }

    fun foundChangeTransitionClipAAttrId(rightCutAsset: MediaAsset) {
        // clipId is set on the transition found in this track's list and also on the transition
        // object the cut asset refers to.
        rightCutAsset.endTransition?.let { transition ->
            foundClipById(transition.id)
                ?.let { transitionAsset -> transitionAsset as MediaAsset.Transition }
                ?.clipAAttrs
                ?.also { it.clipId = rightCutAsset.id }
            transition.clipAAttrs?.also { it.clipId = rightCutAsset.id }
        }
    }

    /**
     * The early return expects assets ordered by startPosition. A hit needs start <= position <
     * end, so for an asset at 0..1000, position 1000 is not a hit.
     */
    fun isHaveAssetByPosition(positionMs: Long): MediaAsset? {
        assetList.forEach { mediaAsset ->
            if (mediaAsset.startPosition > positionMs) {
                return null
            } else if (mediaAsset.endPosition > positionMs) {
                return mediaAsset
            }
        }
        return null
    }

    fun removeTransitionInTrack(transition: MediaAsset.Transition) {
        // Only the clips' links to the transition are cleared. The transition asset itself stays
        // in assetList.
        val (clipA, clipB) = foundClipAClipBTransition(transition)

        clipA?.apply {
            if (startTransition?.id == transition.id) startTransition = null
            if (endTransition?.id == transition.id) endTransition = null
        }
        clipB?.apply {
            if (startTransition?.id == transition.id) startTransition = null
            if (endTransition?.id == transition.id) endTransition = null
        }
    }

    fun hasChangeAsset(checkLumaTrack: LumaTrack): Boolean {
        // A different asset count means a change without comparing any assets.
        if (checkLumaTrack.assetList.size != assetList.size) {
            return true
        }

        val checkAssetMap = checkLumaTrack.assetList.associateBy { it.id }
        val originalAssetMap = assetList.associateBy { it.id }

        // An id missing from the other track counts as a change. With duplicate ids, associateBy
        // keeps the last asset.
        originalAssetMap.forEach { (assetId, originalAsset) ->
            checkAssetMap[assetId]?.let { checkAsset ->
                if (originalAsset.hasChangeState(checkAsset)) {
                    return true
                }
            } ?: return true
        }

        return false
    }

    /**
     * Only the four flags are compared. Level, name and volume are ignored.
     */
    fun hasChangeState(checkLumaTrack: LumaTrack): Boolean {
        return isLocked != checkLumaTrack.isLocked ||
                isHidden != checkLumaTrack.isHidden ||
                isMuted != checkLumaTrack.isMuted ||
                canLink != checkLumaTrack.canLink
    }
}

/**
 * The track list as one analytics parameter value (analytics params are strings): per track its
 * level, clip count and the locked/hidden/muted flags.
 */
fun List<LumaTrack>.toAnalyticsString(): String = joinToString(separator = ";") { track ->
    "level=${track.level},clips=${track.clipSize},locked=${track.isLocked}," +
        "hidden=${track.isHidden},muted=${track.isMuted}"
}
