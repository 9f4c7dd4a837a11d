package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.exception.TransitionInsertException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import timing.adjustForFrameRate

class Project {
    private lateinit var aspectRatioType: AspectRatioType

    private lateinit var frameRateType: FrameRateType

    private lateinit var trackList: MutableList<LumaTrack>

    fun addTransitionAsset(
        layerIndex: Int,
        transition: MediaAsset.Transition,
        firstOut: Boolean,
        selectedTrack: LumaTrack? = null,
        isKeyframeAligned: Boolean,
    ) {
        transition.projectFrameRate = frameRateType

        var selectedLumaTrack = selectedTrack ?: trackList.firstOrNull { it.level == layerIndex }
        if (selectedLumaTrack?.isLocked == true) return

        val clipA = (transition.clipAAttrs?.let { attrs ->
            selectedLumaTrack?.assetList?.find { it.id == attrs.clipId }
        })

        val clipB = (transition.clipBAttrs?.let { attrs ->
            selectedLumaTrack?.assetList?.find { it.id == attrs.clipId }
        })

        // The first check runs with half the requested duration before any clamping; a second
        // check follows with the clamped duration.
        if (!firstOut && layerIndex == 0 && clipA != null && clipB != null) {
            checkOffsetAndTrimForAddTransition(isKeyframeAligned, clipA, clipB, (transition.duration / 2f).roundToLong())
        }
        // limit the transition to the media left on each side
        val aMediaTrackActualDuration = clipA?.let {
            adjustForFrameRate(
                frameRateType.frameRate,
                it.actualDuration - it.endTransitionDuration - it.startTransitionDuration - oneFrameDurationMs
            )
        } ?: 0L
        val bMediaTrackActualDuration = clipB?.let {
            adjustForFrameRate(
                frameRateType.frameRate,
                it.actualDuration - it.endTransitionDuration - it.startTransitionDuration - oneFrameDurationMs
            )
        } ?: 0L
        // Only one side exists, so the transition is capped by that clip's free media; a cap of
        // one frame or less cannot hold a transition and is rejected.
        if (clipA != null && clipB == null && transition.actualDuration > aMediaTrackActualDuration) {
            if (aMediaTrackActualDuration <= oneFrameDurationMs) {
                throw TransitionInsertException.NotEnoughMediaAException
            }
            transition.origTrimPosition = aMediaTrackActualDuration
            transition.duration = aMediaTrackActualDuration
        } else if (clipA == null && clipB != null && transition.actualDuration > bMediaTrackActualDuration) {
            if (bMediaTrackActualDuration <= oneFrameDurationMs) {
                throw TransitionInsertException.NotEnoughMediaBException
            }
            transition.origTrimPosition = bMediaTrackActualDuration
            transition.duration = bMediaTrackActualDuration
        } else if (clipA != null && clipB != null && transition.actualDuration > minOf(aMediaTrackActualDuration, bMediaTrackActualDuration)) {
            val durationFromB: Long = minOf(aMediaTrackActualDuration, bMediaTrackActualDuration)
            // With both clips present the transition must fit at least two frames, one per side,
            // so anything at or below 2 frames is rejected.
            if (durationFromB <= 2 * oneFrameDurationMs) {
                throw TransitionInsertException.NotEnoughMediaABException
            }
            transition.origTrimPosition = durationFromB
            transition.duration = durationFromB
        }

        transition.updateTransitionDuration(clipA != null && clipB != null)

        // Each clip contributes half of the transition; e.g. a 1000 ms transition rounds to 500 ms
        // per side, and 999 ms rounds 499.5 up to 500.
        val halfTransitionDuration: Long = (transition.duration / 2f).roundToLong()
        if (!firstOut && clipA != null && clipB != null) {
            checkOffsetAndTrimForAddTransition(isKeyframeAligned, clipA, clipB, halfTransitionDuration)
        }

        val assetIndex = when {
            clipA != null && clipB != null -> {
                val clipBIndex = selectedLumaTrack!!.assetList!!.indexOfFirst { it.id == clipB.id }

                if (selectedLumaTrack.editMode == LumaTrack.EditMode.INSERT) {
                    val endPositionClipB = clipB.endPosition

                    // Infinite clips (e.g. stills) have no media limit, so A simply grows by half
                    // the transition and gets fake end effects to cover the overlap.
                    if (clipA.isInfinite) {
                        clipA.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.duration + halfTransitionDuration
                        )
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + halfTransitionDuration
                        )
                        clipA.addEndFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                    } else {
                        // shorten clipA for A's share and increase duration up to clip duration
                        val availableClipALeftDuration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(halfTransitionDuration, clipA.duration - clipA.trimPosition)
                        )

                        clipA.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipA.duration + availableClipALeftDuration, clipA.duration)
                        )
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + availableClipALeftDuration
                        )
                    }
                    // start position of transition
                    // moveTransition to the end of curren clipA
                    transition.origStartPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        clipA.endPosition - transition.duration
                    )
                    transition.clipAAttrs?.transitionDuration = transition.duration
                    clipA.endTransition = transition

                    if (clipB.isInfinite) {
                        clipB.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.duration + halfTransitionDuration
                        )
                        clipB.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.trimPosition + halfTransitionDuration
                        )
                        clipB.addStartFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                    } else {
                        // shorten clipB for B's share and increase duration up to startPosition of curren clipB
                        val availableClipBLeftDuration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipB.offset, clipB.startPosition - transition.startPosition)
                        )
                        clipB.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipB.duration + availableClipBLeftDuration, clipB.duration)
                        )
                        clipB.origOffset = adjustForFrameRate(
                            frameRateType.frameRate,
                            maxOf(0L, clipB.offset - availableClipBLeftDuration)
                        )
                    }
                    // move clipB to the start position of the transition
                    clipB.origStartPosition = transition.startPosition
                    transition.clipBAttrs?.transitionDuration = transition.duration
                    clipB.startTransition = transition

                    // shift clips linked to clipB and the clips after it by the length clipB lost
                    val deltaShiftRight = adjustForFrameRate(frameRateType.frameRate, endPositionClipB - clipB.endPosition)
                    // Linked clips are grouped by the id they link to so clips attached to B, or
                    // to any later clip, can be shifted with their owner.
                    val byLinkClipsMap = allClips.groupBy {
                        it.linkToAssetId
                    }
                    val assetsMap = allClips.associateBy { a ->
                        a.id
                    }
                    byLinkClipsMap[clipB.id]?.forEach {
                        it.origStartPosition = adjustForFrameRate(frameRateType.frameRate, it.startPosition - deltaShiftRight)

                        foundRelatedAsset(assetsMap, it, null)?.forEach { l ->
                            l.origStartPosition = adjustForFrameRate(frameRateType.frameRate, l.startPosition - deltaShiftRight)
                        }
                    }

                    selectedLumaTrack.assetList!!.forEach {
                        // Only clips starting after B's new start move; B itself and earlier clips
                        // stay put.
                        if (it.origStartPosition > clipB.origStartPosition) {
                            it.origStartPosition = adjustForFrameRate(frameRateType.frameRate, it.startPosition - deltaShiftRight)

                            byLinkClipsMap[it.id]?.forEach { l ->
                                l.origStartPosition = adjustForFrameRate(frameRateType.frameRate, l.startPosition - deltaShiftRight)

                                foundRelatedAsset(assetsMap, l, null)?.forEach { f ->
                                    f.origStartPosition = adjustForFrameRate(frameRateType.frameRate, f.startPosition - deltaShiftRight)
                                }
                            }
                        }
                    }
                    // Called after all start positions are final so overlaps are resolved against
                    // the shifted layout.
                    moveAssetByTrackOrOverwrite()

                } else {
                    // Outside insert mode the transition is centred on the cut: it starts half its
                    // length before A ends and B is pulled back to overlap.
                    transition.origStartPosition = adjustForFrameRate(
                        frameRateType.frameRate,
                        clipA.endPosition - halfTransitionDuration
                    )
                    // if clipA is infinite, just inc duration for clipA and trimPosition, otherwise only trimPosition and clip duration
                    if (clipA.isInfinite) {
                        clipA.duration += halfTransitionDuration
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + halfTransitionDuration
                        )
                        clipA.addEndFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                        transition.clipAAttrs?.transitionDuration = transition.duration
                    } else {
                        // shorten clipA for A's share and increase duration up to clip duration
                        val availableClipALeftDuration = minOf(
                            halfTransitionDuration,
                            clipA.duration - clipA.trimPosition
                        )
                        clipA.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipA.trimPosition + availableClipALeftDuration
                        )
                        clipA.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            minOf(clipA.duration + availableClipALeftDuration, clipA.duration)
                        )
                        // The share recorded for A is its own media plus half the transition, so
                        // it can be less than the full duration when A had little spare media.
                        transition.clipAAttrs?.transitionDuration =
                            adjustForFrameRate(frameRateType.frameRate, availableClipALeftDuration + halfTransitionDuration)
                    }

                    clipA.endTransition = transition

                    if (clipB.isInfinite) {
                        clipB.duration = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.duration + halfTransitionDuration
                        )
                        clipB.origTrimPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.trimPosition + halfTransitionDuration
                        )
                        clipB.origStartPosition = adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.startPosition - halfTransitionDuration
                        )
                        clipB.addStartFakeTransitionEffects(frameRateType.frameRate, halfTransitionDuration)
                        transition.clipBAttrs?.transitionDuration = transition.duration
                    } else {
                        // shorten clipB for B's share and increase duration up to startPosition of next clip
                        val availableClipBLeftDuration = minOf(clipB.offset, clipB.startPosition - transition.startPosition)
                        clipB.origOffset = maxOf(0L, clipB.offset - availableClipBLeftDuration)
                        // B's start is clamped at 0 so pulling it back never places it before the
                        // timeline start.
                        clipB.origStartPosition = maxOf(0L, adjustForFrameRate(
                            frameRateType.frameRate,
                            clipB.startPosition - availableClipBLeftDuration
                        ))
                        clipB.duration = minOf(clipB.duration + availableClipBLeftDuration, clipB.duration)
                        transition.clipBAttrs?.transitionDuration =
                            adjustForFrameRate(frameRateType.frameRate, halfTransitionDuration + availableClipBLeftDuration)
                    }
                    clipB.startTransition = transition
                }
                clipBIndex
            }

            clipA != null && clipB == null -> {
                transition.origStartPosition =
                    adjustForFrameRate(frameRateType.frameRate, clipA.endPosition - transition.duration)
                transition.clipAAttrs?.transitionDuration = transition.duration
                clipA.endTransition = transition
                // the transition goes right after clipA
                val firstClipIndex = selectedLumaTrack!!.assetList!!.indexOfFirst { it.id == clipA.id }

                // A one-sided transition must leave the clip at least the minimum transition
                // length of its own; if not, the transition shrinks to what remains and its offset
                // resets.
                val minDur = clipA.actualDuration - MediaAsset.getMinTransitionDuration(this, false)
                if (minDur < transition.duration) {
                    transition.origOffset = 0
                    transition.duration = minDur
                    transition.origDuration = transition.duration
                    transition.clipAAttrs?.transitionDuration = transition.duration
                    transition.origTrimPosition = minDur
                }
                // A transition after A is inserted just past A's index; the final sort by start
                // position puts it in place anyway.
                firstClipIndex + 1
            }

            clipA == null && clipB != null -> {
                // A transition before B starts together with B and overlaps its opening.
                transition.origStartPosition = clipB.startPosition
                transition.clipBAttrs?.transitionDuration = transition.duration
                clipB.startTransition = transition
                var clipBIndex = selectedLumaTrack!!.assetList!!.indexOfFirst { it.id == clipB.id }

                val minDur = clipB.actualDuration - MediaAsset.getMinTransitionDuration(this, false)
                if (minDur < transition.duration) {
                    transition.origOffset = 0
                    transition.duration = minDur
                    transition.origDuration = transition.duration
                    transition.clipBAttrs?.transitionDuration = transition.duration
                    transition.origTrimPosition = minDur
                }
                clipBIndex
            }

            else -> return
        }
        // The list is copied, changed and assigned back rather than edited in place, so the track
        // receives a new list instance.
        val assetList = selectedLumaTrack.assetList!!.toMutableList()
        assetList.add(assetIndex, transition)
        // Sorting by start position keeps the track ordered after positions were shifted above,
        // whatever index the insert used.
        assetList.sortBy { it.startPosition }
        selectedLumaTrack.assetList = assetList
    }

    fun calculateAudioSizeEstimate(settings: ExportSettings.MediaSettings.AudioSettings): Long =
        TimeUnit.MILLISECONDS.toSeconds(duration) * when (settings.audioEncoder) {
            // M4A uses a quarter of the quality value per second; WAV uses it times 4.
            AudioEncoder.M4A -> settings.audioQuality.value / 4
            AudioEncoder.WAV -> (settings.audioQuality.value).times(2).times(2)
        }

    /**
     * Looks across every track, so the clip ids need not be on one track; with both clips the
     * shorter one limits the transition, with neither the result is 0.
     */
    fun calculateMaxTransitionDuration(clipAId: Int?, clipBId: Int?) : Long {
        return trackList.flatMap { lumaTrack -> lumaTrack.assetList.orEmpty() }
            .run {
                val clipA = find { assetId -> clipAId == assetId.id }
                val clipB = find { assetId -> clipBId == assetId.id }
                when {
                    clipA != null && clipB != null -> return minOf(
                        clipA.actualDurationWithTransition,
                        clipB.actualDurationWithTransition
                    )

                    clipA != null && clipB == null -> return clipA.actualDurationWithTransition

                    clipA == null && clipB != null -> return clipB.actualDurationWithTransition
                    else -> 0L
                }
            }
    }

    /**
     * Video rate grows with frame rate from 0.7 of the quality value at 0 fps to 0.9 at 240 fps;
     * e.g. 30 fps gives 0.7 + 30*0.2/240 = 0.725.
     */
    fun calculateMovieSizeEstimate(settings: ExportSettings.MediaSettings): Long {
        val videoFileSize = when (settings) {
            is ExportSettings.MediaSettings.MovieSettings -> {
                settings.videoQuality.value * (0.7f + (settings.frameRate.frameRate * 0.2f / 240))
            }
            else -> 0f
        }
        // Audio is estimated at a quarter of the audio quality value per second, added on top of
        // video; non-movie settings count audio only.
        val sizeOfAudioQuality = settings.audioQuality.value / 4
        val duration = TimeUnit.MILLISECONDS.toSeconds(this.duration)
        // The video rate is scaled by 0.8 and divided by 8 per second of duration; e.g. value
        // 10000 at 30 fps for 60 s gives 60*(7250*0.8/8) = 43500.
        val videoSize = (duration * (videoFileSize * 0.8f / 8)).toLong()
        val audioSize = duration * sizeOfAudioQuality
        return videoSize + audioSize
    }

    /**
     * Builds movie settings from the recommended resolution, audio quality and video quality for
     * this project's aspect ratio and frame rate, then estimates with them.
     */
    fun calculateMovieSizeEstimateRecommended(): Long {
        val recommendedResolution = Resolution.getRecommended(aspectRatioType.resolutions, this)
        val qualities = VideoQuality.createQualityList(
            recommendedResolution,
            frameRateType.frameRate
        )
        val recommendedSettings = ExportSettings.MediaSettings.MovieSettings(
            recommendedResolution,
            0,
            frameRateType,
            "",
            AudioQuality.getRecommended(this),
            VideoEncoder.AVC,
            ExportSettings.MediaSettings.Includes.VideoAndAudio,
            VideoQuality.setUpRecommended(qualities, maxClipBitrate)
        )
        return calculateMovieSizeEstimate(recommendedSettings)
    }

}
