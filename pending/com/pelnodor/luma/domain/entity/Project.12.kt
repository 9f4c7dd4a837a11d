package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.util.Date

class Project {
    var id: Int = 0
    lateinit var name: String
    lateinit var notes: String
    lateinit var colorTag: ColorTag
    lateinit var modified: Date
    var backgroundColor: Int = 0
    var openedAt: Long = 0
    lateinit var trackList: List<LumaTrack>
    lateinit var frameRateType: FrameRateType
    lateinit var aspectRatioType: AspectRatioType
    lateinit var colorSpaceType: ColorSpaceType
    lateinit var timeRangeViewType: TimeRangeViewType
    var isPortrait: Boolean = false
    var isSelected: Boolean = false
    var scaleFactor: Float = 0f
    var playHeadPositionSec: Double = 0.0
    var horizontalScrollOffset: Int = 0
    var verticalScrollOffset: Int = 0
    var duckStartTime: Float = 0f
    var duckStartDuration: Float = 0f
    var duckEndTime: Float = 0f
    var duckEndDuration: Float = 0f
    var duckVolume: Float = 0f
    var duckThreshold: Float = 0f

    fun deAttachMediaAsset(assetId: Int): MediaAsset? {
        trackList.forEach { track ->
            track.assetList.find {
                it.id == assetId
            }?.let {
                // The non-local return stops at the first track that holds the id. Later tracks
                // are not searched.
                return track.removeMediaAsset(assetId)
            }
        }
        // Null means no track held the asset.
        return null
    }

    fun reverseMediaAsset(assetId: Int, src: String, mediaInfo: MediaInfo.VideoAudioMediaInfo?): Boolean {
        trackList.forEach { track ->
            track.assetList.filter {
                // Only video and audio assets can be reversed. Other kinds with a matching id give
                // false.
                it is MediaAsset.Video || it is MediaAsset.Audio
            }.find {
                it.id == assetId
            }?.let {
                // The reversed asset is built from the current one and the project frame rate,
                // then swapped in by id.
                val newAsset = Companion.getReversedMediaAsset(it, src, mediaInfo, frameRateType.frameRate)

                val newList = track.assetList.toMutableList()
                newList.replaceById(it, newAsset)
                // The track gets a fresh list instead of an in-place edit, matching the other
                // mutations here.
                track.assetList = newList
                return true
            }
        }
        return false
    }

    fun removeMediaAssetReverse(assetId: Int): Boolean {

        trackList.forEach { track ->
            val foundAsset = track.assetList
                .toMutableList()
                .filter { it is MediaAsset.Video || it is MediaAsset.Audio }
                .find { it.id == assetId }

            if (foundAsset != null) {
                if (foundAsset is MediaAsset.Video) {
                    // An empty toggledSrc means there is no stored original to restore, so the
                    // call reports false.
                    if (foundAsset.toggledSrc.isNotEmpty()) {
                        // Swap the toggled (original) source back in and clear the toggled state
                        val newVideoAsset = foundAsset.copy(
                            audioOscillogram = foundAsset.toggledAudioOscillogram,
                            videoRotation = foundAsset.toggledVideoRotation,
                            assetHeight = foundAsset.toggledAssetHeight,
                            assetWidth = foundAsset.toggledAssetWidth,
                            src = foundAsset.toggledSrc,
                            filePath = foundAsset.toggledFilePath,
                            isReversed = false,
                            toggledSrc = "",
                            toggledFilePath = "",
                            toggledAssetWidth = 0,
                            toggledAssetHeight = 0,
                            toggledVideoRotation = 0f,
                            toggledColorStandard = 0,
                            toggledColorTransfer = 0,
                            toggledMimeType = "",
                            toggledBitrate = 0,
                            toggledKeyFrameInterval = null,
                            toggledAudioOscillogram = AudioOscillogram(),
                            keyFrameInterval = foundAsset.toggledKeyFrameInterval,
                            colorStandard = foundAsset.toggledColorStandard,
                            colorTransfer = foundAsset.toggledColorTransfer
                        )

                        val newList = track.assetList.toMutableList()
                        newList.replaceById(foundAsset, newVideoAsset)
                        track.assetList = newList
                        return true
                    }
                    return false
                }
                if (foundAsset is MediaAsset.Audio) {
                    // As with video, audio with no toggled source is left unchanged.
                    if (foundAsset.toggledSrc.isEmpty()) {
                        return false
                    }
                    // Audio keeps fewer toggled fields than video, so only those are restored and
                    // cleared.
                    val newAudioAsset = foundAsset.copy(
                        audioOscillogram = foundAsset.toggledAudioOscillogram,
                        src = foundAsset.toggledSrc,
                        filePath = foundAsset.toggledFilePath,
                        isReversed = false,
                        toggledSrc = "",
                        toggledFilePath = "",
                        toggledAudioOscillogram = AudioOscillogram(),
                        toggledMimeType = "",
                        toggledBitrate = 0
                    )

                    val newList = track.assetList.toMutableList()
                    newList.replaceById(foundAsset, newAudioAsset)
                    track.assetList = newList
                    return true
                }

                throw IllegalStateException("Can't cast asset as Video or Audio")
            }

        }

        return false
    }

    fun removeTransition(transitionId: Int, removeInTrackList: List<LumaTrack>) {
        removeInTrackList.forEach { track ->
            val ids = track.assetList.map { it.id }
            if (ids.contains(transitionId)) {
                val theOnlyList = track.assetList.toMutableList()
                // The bare return exits the whole function, not just this track, when the id
                // belongs to a non-Transition asset.
                val transition = theOnlyList.find { it.id == transitionId } as? MediaAsset.Transition ?: return
                // The transition's midpoint is where both clips meet once it is removed. For
                // example, a start of 1000 and an actualDuration of 400 give 1200.
                val transitionMiddle = transition.startPosition + transition.actualDuration / 2

                // Positions are only reworked when both clip attrs exist. Otherwise only the
                // transition links are cleared.
                val hasClips = transition.clipAAttrs != null && transition.clipBAttrs != null
                val clipA = transition.clipAAttrs?.let { attrs -> theOnlyList.find { it.id == attrs.clipId } }

                theOnlyList.forEach { asset ->
                    // Reset after transition to null for leftClip
                    if (asset.endTransition?.id == transitionId) {
                        asset.endTransition = null
                        if (hasClips) {
                            // The left clip gives back the part past the midpoint. For example, an
                            // end of 1400 with a midpoint of 1200 reduces it by 200.
                            val reducedSize = asset.endPosition - transitionMiddle
                            asset.apply { origTrimPosition -= reducedSize }
                            // Infinite assets have no source trim to move, so their duration
                            // shrinks instead and the trim follows the new duration.
                            if (asset.isInfinite) {
                                asset.apply {
                                    origOffset = 0
                                    duration -= reducedSize
                                    removeEndFakeTransitionEffects()
                                    origTrimPosition = duration
                                }
                            }
                        }
                    }
                    // Reset before transition to null for rightClip
                    if (asset.startTransition?.id == transitionId) {
                        asset.startTransition = null
                        if (hasClips) {
                            // The right clip moves its start forward to the midpoint. A start of
                            // 1000 with a midpoint of 1200 shifts it by 200.
                            val reducedSize = transitionMiddle - asset.startPosition

                            asset.apply {
                                // The shifted start is snapped to the project frame rate so the
                                // clip stays frame-aligned.
                                origStartPosition = (origStartPosition + reducedSize).adjustForFrameRate(frameRateType.frameRate)
                            }

                            if (asset.isInfinite) {
                                asset.apply {
                                    origOffset = 0
                                    duration -= reducedSize
                                    removeStartFakeTransitionEffects(frameRateType.frameRate)
                                    origTrimPosition = duration
                                }
                            } else {
                                asset.apply {
                                    // A finite clip skips the same span of its source, so the
                                    // visible content stays in place on the timeline.
                                    origOffset += reducedSize
                                }
                            }

                            // If clip A still overlaps the right clip after the adjustment, one
                            // side is trimmed by the overlap. An infinite clip A absorbs it first,
                            // otherwise an infinite right clip does.
                            if (clipA != null && asset.startPosition < clipA.endPosition) {
                                val offset = clipA.endPosition - asset.startPosition
                                if (clipA.isInfinite) {
                                    clipA.apply {
                                        duration -= offset
                                        origTrimPosition = duration
                                    }
                                    clipA.removeEndFakeTransitionEffects()
                                } else {
                                    if (asset.isInfinite) {
                                        asset.apply {
                                            origOffset = 0
                                            duration -= reducedSize
                                            origTrimPosition = duration
                                            origStartPosition = (origStartPosition + offset).adjustForFrameRate(frameRateType.frameRate)
                                        }
                                        asset.removeStartFakeTransitionEffects(frameRateType.frameRate)
                                    } else {
                                        println("removeTransition ----> asset position is bad!!! clipA.end = ${clipA.endPosition} clipB.start ${asset.startPosition} offset = $offset")
                                    }
                                }
                            }
                        }
                    }
                }
                // The transition is removed only after the loop, so the list is not changed while
                // it is being iterated.
                theOnlyList.removeIf { it.id == transitionId }
                // A new list is assigned rather than mutating the existing one, so holders of the
                // old list keep a consistent snapshot.
                track.assetList = theOnlyList
            }
        }
    }

    fun replaceMediaAssetById(mediaAsset: MediaAsset) {
        trackList.forEach { track ->
            val newList = track.assetList.map { if (it.id == mediaAsset.id) mediaAsset else it }
            track.assetList = newList
        }
    }

    fun selectAllAssets() {
        trackList.forEach { track ->
            track.assetList.forEach {
                it.isSelected = true
            }
        }
    }

    fun setProjectPlayheadMs(value: Long) {
        // Milliseconds are converted to seconds, so 1500 becomes 1.5.
        this.playHeadPositionSec = value.toDouble() / 1000
    }

    fun selectClipsBetween(startTime: Long, endTime: Long) {
        trackList.forEach { track ->
            track.assetList.forEach { asset ->
                asset.isSelected = asset.startPosition in startTime..endTime
            }
        }
    }

}

/**
 * maxOf throws NoSuchElementException when trackList is empty.
 */
val Project.endPosition: Long
    get() = trackList.maxOf { it.endPosition }
