/*
 * Interpolates the parameters of an audio filter between an asset's start and end effects, and
 * trims such assets to a selected time range. Each interpolate function turns a time into a
 * progress value from the asset's local start and end times, and stores it in the shared progress
 * field. It then casts both effects to one filter subtype and returns a copy of the start effect,
 * with each numeric parameter blended by the private let overloads. trimAssetToRange shifts the
 * origin times by the selection start. For each side where the asset runs past the selection, it
 * rebuilds that side from an interpolated effect at the cut, then recalculates the combined asset
 * once more.
 */
package app.filters.animation

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ
import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQType
import framerate.adjustForFrameRate
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** The audio filter interpolations; MediaAsset calls [trimAssetToRange] through this object. */
object AudioFilterInterpolator {

/**
 * Each interpolate function assigns this and then reads it for its blends, so afterwards it holds
 * the progress of the latest call only. Because computeProgress does not clamp, the value can fall
 * below 0 or rise above 1.
 */
var progress: Float = 0F

// Relative position of currentTimeMs between startTimeMs (0) and endTimeMs (1).
internal fun computeProgress(startTimeMs: Long, endTimeMs: Long, currentTimeMs: Long): Float {
    // The equality checks run before the division, so when start equals end and current sits on
    // them, the first branch returns 0 and no division happens. Worked example: start 1000, end
    // 3000 and current 1500 give 500 / 2000 = 0.25, while current 4000 gives 1.5, so times outside
    // the span extrapolate rather than clamp.
    return if (startTimeMs == currentTimeMs) {
        0F
    } else if (endTimeMs == currentTimeMs) {
        1F
    } else {
        (currentTimeMs - startTimeMs).toFloat() / (endTimeMs - startTimeMs)
    }
}

/**
 * Returns the start effect copied with only its volume blended. Both startEffect and endEffect of
 * the asset must be Volume, or the casts below throw ClassCastException. The same cast
 * precondition holds for every interpolate function in this object.
 */
internal fun interpolateVolume(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.Volume {
    // Progress is stored before the copy because the blends read this field, not a local value;
    // moving this line after the copy would blend with the previous call's progress.
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.Volume
    val endEffect = timeScope.endEffect as AudioFilter.Volume

    // These let calls take a value and a progress rather than a lambda, so they resolve to the
    // private Float and Int overloads at the bottom of this object, not to the standard scope
    // function.
    return startEffect.copy(
        volume = startEffect.volume.let(endEffect.volume, progress = progress),

        )
}

/**
 * Left and right levels are blended independently with the same progress, so each channel moves
 * straight from its own start value to its own end value.
 */
internal fun interpolatePan(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.Pan {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.Pan
    val endEffect = timeScope.endEffect as AudioFilter.Pan

    return startEffect.copy(
        leftLevel = startEffect.leftLevel.let(endEffect.leftLevel, progress = progress),
        rightLevel = startEffect.rightLevel.let(endEffect.rightLevel, progress = progress),
    )
}

/**
 * Pitch scale and overlap are blended; the peak-locking flag cannot be blended and is chosen by
 * time instead.
 */
internal fun interpolatePitch(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.Pitch {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.Pitch
    val endEffect = timeScope.endEffect as AudioFilter.Pitch

    // isPeakLocking keeps the start value for every time before localEndTimeMs and takes the end
    // value only at or after it, so it flips exactly at the end of the span rather than at its
    // midpoint.
    return startEffect.copy(
        pitchScale = startEffect.pitchScale.let(endEffect.pitchScale, progress = progress),
        overlap = startEffect.overlap.let(endEffect.overlap, progress = progress),
        isPeakLocking = if (selectedTimeMs < timeScope.localEndTimeMs) startEffect.isPeakLocking else endEffect.isPeakLocking
    )
}

/**
 * Blends dry/wet, delay time, feedback and lowpass cutoff; each field uses the overload matching
 * its type, and Int fields are rounded to the nearest whole value.
 */
internal fun interpolateDelay(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.Delay {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.Delay
    val endEffect = timeScope.endEffect as AudioFilter.Delay

    return startEffect.copy(
        dryWet = startEffect.dryWet.let(endEffect.dryWet, progress = progress),
        delayTimeSec = startEffect.delayTimeSec.let(endEffect.delayTimeSec, progress = progress),
        feedBack = startEffect.feedBack.let(endEffect.feedBack, progress = progress),
        lowpassCutoffFreq = startEffect.lowpassCutoffFreq.let(
            endEffect.lowpassCutoffFreq,
            progress = progress
        ),
    )
}

/**
 * Blends centre frequency and bandwidth; any other BandPass field keeps the start effect's value
 * through copy.
 */
internal fun interpolateBandPass(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.BandPass {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.BandPass
    val endEffect = timeScope.endEffect as AudioFilter.BandPass

    return startEffect.copy(
        centerFreq = startEffect.centerFreq.let(endEffect.centerFreq, progress = progress),
        bandWidth = startEffect.bandWidth.let(endEffect.bandWidth, progress = progress),
    )
}

/**
 * Blends cutoff frequency and gain of the high shelf; other fields come from the start effect.
 */
internal fun interpolateHighShelf(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.HighShelf {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.HighShelf
    val endEffect = timeScope.endEffect as AudioFilter.HighShelf

    return startEffect.copy(
        cutoffFreq = startEffect.cutoffFreq.let(endEffect.cutoffFreq, progress = progress),
        gain = startEffect.gain.let(endEffect.gain, progress = progress),
    )
}

/**
 * Same pairing as the high shelf: cutoff frequency and gain are blended, the rest copied from the
 * start effect.
 */
internal fun interpolateLowShelf(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.LowShelf {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.LowShelf
    val endEffect = timeScope.endEffect as AudioFilter.LowShelf

    return startEffect.copy(
        cutoffFreq = startEffect.cutoffFreq.let(endEffect.cutoffFreq, progress = progress),
        gain = startEffect.gain.let(endEffect.gain, progress = progress),
    )
}

/**
 * Blends cutoff frequency and resonance; other HighPass fields are taken from the start effect.
 */
internal fun interpolateHighPass(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.HighPass {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.HighPass
    val endEffect = timeScope.endEffect as AudioFilter.HighPass

    return startEffect.copy(
        cutoffFreq = startEffect.cutoffFreq.let(endEffect.cutoffFreq, progress = progress),
        resonance = startEffect.resonance.let(endEffect.resonance, progress = progress),
    )
}

/**
 * Blends cutoff frequency and resonance; other LowPass fields are taken from the start effect.
 */
internal fun interpolateLowPass(
    selectedTimeMs: Long,
    timeScope: AudioFilterAsset
): AudioFilter.LowPass {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.LowPass
    val endEffect = timeScope.endEffect as AudioFilter.LowPass

    return startEffect.copy(
        cutoffFreq = startEffect.cutoffFreq.let(endEffect.cutoffFreq, progress = progress),
        resonance = startEffect.resonance.let(endEffect.resonance, progress = progress),
    )
}

/**
 * Blends the seven listed parameters with one shared progress, so thresholds, ratio, times and
 * gains all move together along the span.
 */
internal fun interpolateDynamicsProcessor(selectedTimeMs: Long, timeScope: AudioFilterAsset): AudioFilter.DynamicsProcessor {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.DynamicsProcessor
    val endEffect = timeScope.endEffect as AudioFilter.DynamicsProcessor
    return startEffect.copy(
        compressionThreshold = startEffect.compressionThreshold.let(
            endEffect.compressionThreshold,
            progress = progress
        ),
        headroom = startEffect.headroom.let(endEffect.headroom, progress = progress),
        expansionRatio = startEffect.expansionRatio.let(
            endEffect.expansionRatio,
            progress = progress
        ),
        expansionThreshold = startEffect.expansionThreshold.let(
            endEffect.expansionThreshold,
            progress = progress
        ),
        attackTime = startEffect.attackTime.let(endEffect.attackTime, progress = progress),
        releaseTime = startEffect.releaseTime.let(endEffect.releaseTime, progress = progress),
        masterGain = startEffect.masterGain.let(endEffect.masterGain, progress = progress)
    )
}

/**
 * Blends sixteen parameters covering the delay, ring modulator, decimator, polynomial and mix
 * stages; any field not named in the copy keeps its start value.
 */
internal fun interpolateDistortion(selectedTimeMs: Long, timeScope: AudioFilterAsset): AudioFilter.Distortion {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)

    val startEffect = timeScope.startEffect as AudioFilter.Distortion
    val endEffect = timeScope.endEffect as AudioFilter.Distortion
    return startEffect.copy(
        delay = startEffect.delay.let(endEffect.delay, progress = progress),
        decay = startEffect.decay.let(endEffect.decay, progress = progress),
        delayMix = startEffect.delayMix.let(endEffect.delayMix, progress = progress),
        ringModFreq1 = startEffect.ringModFreq1.let(endEffect.ringModFreq1, progress = progress),
        ringModFreq2 = startEffect.ringModFreq2.let(endEffect.ringModFreq2, progress = progress),
        ringModBalance = startEffect.ringModBalance.let(
            endEffect.ringModBalance,
            progress = progress
        ),
        ringModMix = startEffect.ringModMix.let(endEffect.ringModMix, progress = progress),
        decimation = startEffect.decimation.let(endEffect.decimation, progress = progress),
        rounding = startEffect.rounding.let(endEffect.rounding, progress = progress),
        decimationMix = startEffect.decimationMix.let(
            endEffect.decimationMix,
            progress = progress
        ),
        linearTerm = startEffect.linearTerm.let(endEffect.linearTerm, progress = progress),
        squaredTerm = startEffect.squaredTerm.let(endEffect.squaredTerm, progress = progress),
        cubicTerm = startEffect.cubicTerm.let(endEffect.cubicTerm, progress = progress),
        polynomialMix = startEffect.polynomialMix.let(
            endEffect.polynomialMix,
            progress = progress
        ),
        softClipGain = startEffect.softClipGain.let(endEffect.softClipGain, progress = progress),
        wetDryMix = startEffect.wetDryMix.let(endEffect.wetDryMix, progress = progress),
    )
}

/**
 * Blends attack time, release time, pre-gain and limiting amount with the same progress.
 */
internal fun interpolateLimiter(selectedTimeMs: Long, timeScope: AudioFilterAsset): AudioFilter.Limiter {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.Limiter
    val endEffect = timeScope.endEffect as AudioFilter.Limiter
    return startEffect.copy(
        attackTime = startEffect.attackTime.let(endEffect.attackTime, progress = progress),
        releaseTime = startEffect.releaseTime.let(endEffect.releaseTime, progress = progress),
        preGain = startEffect.preGain.let(endEffect.preGain, progress = progress),
        limitingAmount = startEffect.limitingAmount.let(
            endEffect.limitingAmount,
            progress = progress
        ),
    )
}

/**
 * Blends centre frequency, q and gain of the single parametric band.
 */
internal fun interpolateParametricEQ(selectedTimeMs: Long, timeScope: AudioFilterAsset): AudioFilter.ParametricEQ {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.ParametricEQ
    val endEffect = timeScope.endEffect as AudioFilter.ParametricEQ
    return startEffect.copy(
        centerFreq = startEffect.centerFreq.let(endEffect.centerFreq, progress = progress),
        q = startEffect.q.let(endEffect.q, progress = progress),
        gain = startEffect.gain.let(endEffect.gain, progress = progress)
    )
}

/**
 * Bands are paired by list position, not by id. The result has as many bands as the start effect,
 * and the end effect's list must be at least that long, or indexing throws.
 */
internal fun interpolateNBandEQ(selectedTimeMs: Long, timeScope: AudioFilterAsset): AudioFilter.NBandEQ {
    progress = computeProgress(timeScope.localStartTimeMs, timeScope.localEndTimeMs, selectedTimeMs)
    val startEffect = timeScope.startEffect as AudioFilter.NBandEQ
    val endEffect = timeScope.endEffect as AudioFilter.NBandEQ
    return startEffect.copy(
        globalGain = startEffect.globalGain.let(endEffect.globalGain, progress = progress),
        bandEQList = buildList(startEffect.bandEQList.size) {
            // For each band, id, isEnabled and eqType always come from the start band. Only freq,
            // gain, bandWidth and presetFreq are blended, so a band toggled or retyped in the end
            // effect never shows that change here.
            repeat(startEffect.bandEQList.size) { index ->
                add(
                    element = BandEQ(
                        id = startEffect.bandEQList[index].id,
                        isEnabled = startEffect.bandEQList[index].isEnabled,
                        eqType = startEffect.bandEQList[index].eqType,
                        freq = startEffect.bandEQList[index].freq.let(
                            endEffect.bandEQList[index].freq,
                            progress = progress
                        ),
                        gain = startEffect.bandEQList[index].gain.let(
                            endEffect.bandEQList[index].gain,
                            progress = progress
                        ),
                        bandWidth = startEffect.bandEQList[index].bandWidth.let(
                            endEffect.bandEQList[index].bandWidth,
                            progress = progress
                        ),
                        presetFreq = startEffect.bandEQList[index].presetFreq.let(
                            endEffect.bandEQList[index].presetFreq,
                            progress = progress
                        )
                    )
                )
            }
        }
    )
}

/**
 * Returns a copy of the asset re-based onto the selection from selectedStartTimeMs to
 * selectedEndTimeMs. Selected times are compared against and interpolated within the asset's local
 * start and end times. Origin times are offset by the selection start scaled by speed and snapped
 * by adjustForFrameRate.
 */
internal fun trimAssetToRange(
    timeScope: AudioFilterAsset,
    selectedStartTimeMs: Long,
    selectedEndTimeMs: Long,
    frameRate: Float,
    speed: Float
): AudioFilterAsset {
    // Default new origin start, used when the asset does not begin before the selection. Example:
    // origin start 3000, selection start 1000 and speed 2 give 3000 − 2000 = 1000, rounded to a
    // Long before adjustForFrameRate snaps it.
    var changedOriginLocalStartTimeMs = adjustForFrameRate(
        frameRate = frameRate,
        value = (timeScope.originLocalStartTimeMs - selectedStartTimeMs * speed).roundToLong()
    )
    // The origin end is shifted by the same amount as the start, so an asset that ends inside the
    // selection keeps its length.
    var changedOriginLocalEndTimeMs = adjustForFrameRate(
        frameRate = frameRate,
        value = (timeScope.originLocalEndTimeMs - selectedStartTimeMs * speed).roundToLong()
    )
    // Both effects default to the originals and are replaced only on a side that gets cut below.
    var changedStartEffect = timeScope.startEffect
    var changedEndEffect = timeScope.endEffect

    // The asset begins before the selection, so its start is cut. The start effect becomes the
    // interpolated value at selectedStartTimeMs, measured over the asset's full original span, and
    // originLocalStartTimeMs becomes 0 so the asset starts where the selection starts.
    if (timeScope.localStartTimeMs < selectedStartTimeMs) {
        // Unknown effect types only get their start reset, without recalculation
        val trimmedTimeScope = AudioFilterAsset.cast(
            when (timeScope.startEffect) {
                is AudioFilter.Volume -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateVolume(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Pan -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolatePan(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Delay -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateDelay(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.BandPass -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateBandPass(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Distortion -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateDistortion(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.DynamicsProcessor -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateDynamicsProcessor(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Limiter -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateLimiter(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.HighPass -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateHighPass(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.HighShelf -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateHighShelf(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.LowPass -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateLowPass(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.LowShelf -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateLowShelf(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Pitch -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolatePitch(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.ParametricEQ -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateParametricEQ(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.NBandEQ -> timeScope.copy(
                    originLocalStartTimeMs = 0L,
                    startEffect = interpolateNBandEQ(selectedStartTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                else -> timeScope.copy(originLocalStartTimeMs = 0L)
            }
        )
        // Only the origin start and start effect are taken from the trimmed result; its end side
        // is discarded, so the end handling below starts again from the untouched timeScope.
        changedOriginLocalStartTimeMs = trimmedTimeScope.originLocalStartTimeMs
        changedStartEffect = trimmedTimeScope.startEffect
    }

    // The asset ends after the selection, so its end is cut. This reads the original timeScope,
    // not the start-trimmed one. When both sides are cut, both interpolations are therefore
    // measured against the same original local span.
    if (timeScope.localEndTimeMs > selectedEndTimeMs) {
        // The new origin end is the selection length scaled by speed. Example: a selection from
        // 1000 to 4000 at speed 1.5 gives 3000 × 1.5 = 4500, before frame snapping.
        val originalLocalEndTimeMs = adjustForFrameRate(
            frameRate = frameRate,
            value = ((selectedEndTimeMs - selectedStartTimeMs) * speed).roundToLong()
        )
        // Dispatch is on the start effect's type, as in the start branch. The chosen interpolate
        // function then casts the end effect to the same type. Unmatched types keep their end
        // effect and only take the new origin end.
        val finalScope = AudioFilterAsset.cast(
            when (timeScope.startEffect) {
                is AudioFilter.Volume -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateVolume(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Pan -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolatePan(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Delay -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateDelay(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.BandPass -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateBandPass(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Distortion -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateDistortion(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.DynamicsProcessor -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateDynamicsProcessor(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Limiter -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateLimiter(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.HighPass -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateHighPass(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.HighShelf -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateHighShelf(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.LowPass -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateLowPass(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.LowShelf -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateLowShelf(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.Pitch -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolatePitch(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.ParametricEQ -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateParametricEQ(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                is AudioFilter.NBandEQ -> timeScope.copy(
                    originLocalEndTimeMs = originalLocalEndTimeMs,
                    endEffect = interpolateNBandEQ(selectedEndTimeMs, timeScope = timeScope)
                ).getRecalculatedEffectAsset(frameRate, speed)

                else -> timeScope.copy(originLocalEndTimeMs = originalLocalEndTimeMs)
            }
        )
        // Only the origin end and end effect are kept from this result, mirroring the start side.
        changedOriginLocalEndTimeMs = finalScope.originLocalEndTimeMs
        changedEndEffect = finalScope.endEffect
    }

    // Each side now holds either its shifted default or its trimmed value. An asset lying wholly
    // inside the selection is only shifted, with both effects unchanged.
    val fromScope = timeScope.copy(
        originLocalStartTimeMs = changedOriginLocalStartTimeMs,
        originLocalEndTimeMs = changedOriginLocalEndTimeMs,
        startEffect = changedStartEffect,
        endEffect = changedEndEffect,
    )
    // A final recalculation runs over the combined values, because each side's earlier
    // recalculation saw only its own cut. The cast returns the result as an AudioFilterAsset.
    return AudioFilterAsset.cast(fromScope.getRecalculatedEffectAsset(frameRate, speed))
}

/** Blends this start value toward [end] at [progress] (0 gives this value, 1 gives [end]). */
private fun Float.let(end: Float, progress: Float): Float = (end - this) * progress + this

/** The same blend as the Float one, rounded to the nearest Int. */
private fun Int.let(end: Int, progress: Float): Int = ((end - this) * progress + this).roundToInt()
}
