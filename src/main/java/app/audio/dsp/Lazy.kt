package app.audio.dsp

import app.audio.effect.AudioConfiguration
import app.audio.effect.AudioEffect
import app.audio.effect.BandPassFilter
import app.audio.effect.BandPassFilter2
import app.audio.effect.Compressor
import app.audio.effect.DelayEffect
import app.audio.effect.DelayFilter
import app.audio.effect.DistortionEffect
import app.audio.effect.DistortionFilter
import app.audio.effect.DuckingAutoFilter
import app.audio.effect.DuckingMasterDetector
import app.audio.effect.DuckingType2
import app.audio.effect.DynamicsProcessorEffect
import app.audio.effect.Expander
import app.audio.effect.FillChannelsFilter
import app.audio.effect.GraphicEQEffect
import app.audio.effect.GraphicEqFilter
import app.audio.effect.HighPassEffect
import app.audio.effect.HighPassFilter
import app.audio.effect.HighShelf
import app.audio.effect.HighShelfFilter
import app.audio.effect.LimiterFilter
import app.audio.effect.LimiterWithPreGain
import app.audio.effect.LowPass
import app.audio.effect.LowPassFilter
import app.audio.effect.LowShelf
import app.audio.effect.LowShelfFilter
import app.audio.effect.NBandEQFilter
import app.audio.effect.NBandEq
import app.audio.effect.Pan
import app.audio.effect.PanFilter
import app.audio.effect.ParametricEQFilter
import app.audio.effect.ParametricEq
import app.audio.effect.Pitch
import app.audio.effect.PitchFilter
import app.audio.effect.PlayerAudioFilterAsset
import app.audio.effect.PlayerBandEQ
import app.audio.effect.UserFilter
import app.audio.effect.VolumeAsset
import app.audio.effect.VolumeFilter
import app.sonic.DuckingMasterActivity
import kotlin.math.roundToInt
import luma.media.PlayerDuckingSettings

/*
 * The audio filter chain's effects at a position (AudioExportThread's createFilters; AudioPlayerDecoder calls the same
 * step as effects.AudioFilterUtils.createEffects). One PlayerAudioFilterAsset is one keyframe span of one clip filter:
 * its start and end states (the player AudioEffects AudioFilterMapper builds) on the timeline. At [positionMs] the state
 * is interpolated between them as the editor's AudioFilterInterpolator does for the same filters (linear in the
 * progress through the span; ints rounded; the other fields from the start state; Pitch's peak locking from the start
 * before the end), then turned into the AudioFilterChain's processing filters (VolumeFilter, PanFilter, ...).
 */

/**
 * The processing filters of [asset] at [positionMs] (timeline ms), or null when the span does not cover it (the callers
 * then skip the asset). [absoluteStartUs]/[offsetUs] place the clip for the ducking filters, [ducking] holds the
 * project's ducking settings, [hasActiveMaster] tells a ducked clip a master track is active, and [activities] are the
 * master tracks' activity changes (api.ApiModule.snapshot).
 */
fun createFilters(
    positionMs: Long,
    absoluteStartUs: Long,
    offsetUs: Long,
    asset: PlayerAudioFilterAsset,
    ducking: PlayerDuckingSettings?,
    hasActiveMaster: Boolean,
    activities: List<DuckingMasterActivity>,
): List<AudioEffect>? {
    val start = asset.lumaTrackStartTimeMs
    val end = asset.lumaTrackEndTimeMs
    // A span covers [start, end); a span of one instant (a filter without keyframes) covers its own time. Spans of one
    // filter meet at their keyframes, so a shared keyframe is taken once.
    val covers = if (end > start) positionMs in start until end else positionMs == start
    if (!covers) return null
    val progress = when {
        end <= start || positionMs <= start -> 0f
        else -> (positionMs - start).toFloat() / (end - start)
    }
    val context = FilterContext(absoluteStartUs, offsetUs, ducking, hasActiveMaster, activities, positionMs < end)
    return filtersAt(asset.startPlayerAudioFilter, asset.endPlayerAudioFilter, progress, context)
}

private class FilterContext(
    val absoluteStartUs: Long,
    val offsetUs: Long,
    val ducking: PlayerDuckingSettings?,
    val hasActiveMaster: Boolean,
    val activities: List<DuckingMasterActivity>,
    val beforeEnd: Boolean,
)

private fun Float.lerp(end: Float, progress: Float): Float = (end - this) * progress + this

private fun Int.lerp(end: Int, progress: Float): Int = ((end - this) * progress + this).roundToInt()

/** The filters of one start/end pair (an end of another type than the start keeps the start state). */
private fun filtersAt(start: AudioEffect, endEffect: AudioEffect, p: Float, c: FilterContext): List<AudioEffect> {
    return when (start) {
        is VolumeAsset -> {
            val end = endEffect as? VolumeAsset ?: start
            listOf(VolumeFilter(start.factor.lerp(end.factor, p), start.isEnabled))
        }
        is Pan -> {
            val end = endEffect as? Pan ?: start
            // Levels are percentages of each side; AudioFilterChain's balance is in -1..1 and lowers the left channel
            // below 0 and the right one above 0, so the side with the lower level is the one lowered.
            val left = start.leftLevel.lerp(end.leftLevel, p)
            val right = start.rightLevel.lerp(end.rightLevel, p)
            listOf(PanFilter(((left - right) / 100f).coerceIn(-1f, 1f), start.isEnabled))
        }
        is Pitch -> {
            val end = endEffect as? Pitch ?: start
            listOf(
                PitchFilter(
                    start.pitchScale.lerp(end.pitchScale, p),
                    start.overlap.lerp(end.overlap, p),
                    if (c.beforeEnd) start.isPeakLocking else end.isPeakLocking,
                    start.isEnabled,
                )
            )
        }
        is DelayEffect -> {
            val end = endEffect as? DelayEffect ?: start
            listOf(
                DelayFilter(
                    start.delayTimeSec.lerp(end.delayTimeSec, p),
                    start.feedBack.lerp(end.feedBack, p).toFloat(),
                    start.dryWet.lerp(end.dryWet, p),
                    start.lowpassCutoffFreq.lerp(end.lowpassCutoffFreq, p),
                    start.isEnabled,
                )
            )
        }
        is BandPassFilter2 -> {
            val end = endEffect as? BandPassFilter2 ?: start
            listOf(BandPassFilter(start.centerFreq.lerp(end.centerFreq, p), start.bandWidth.lerp(end.bandWidth, p), start.isEnabled))
        }
        is HighShelf -> {
            val end = endEffect as? HighShelf ?: start
            listOf(HighShelfFilter(start.cutoffFreq.lerp(end.cutoffFreq, p), start.gain.lerp(end.gain, p), start.isEnabled))
        }
        is LowShelf -> {
            val end = endEffect as? LowShelf ?: start
            listOf(LowShelfFilter(start.cutoffFreq.lerp(end.cutoffFreq, p), start.gain.lerp(end.gain, p), start.isEnabled))
        }
        is HighPassEffect -> {
            val end = endEffect as? HighPassEffect ?: start
            listOf(HighPassFilter(start.resonance.lerp(end.resonance, p), start.cutoffFreq.lerp(end.cutoffFreq, p), start.isEnabled))
        }
        is LowPass -> {
            val end = endEffect as? LowPass ?: start
            listOf(LowPassFilter(start.resonance.lerp(end.resonance, p), start.cutoffFreq.lerp(end.cutoffFreq, p), start.isEnabled))
        }
        is DynamicsProcessorEffect -> {
            // One dynamics processor is the chain's compressor and downward expander.
            val end = endEffect as? DynamicsProcessorEffect ?: start
            val headroom = start.headroom.lerp(end.headroom, p)
            val attack = start.attackTimeMs.lerp(end.attackTimeMs, p)
            val release = start.releaseTimeMs.lerp(end.releaseTimeMs, p)
            listOf(
                Compressor(start.compressionThreshold.lerp(end.compressionThreshold, p), headroom, attack, release, start.isEnabled),
                Expander(
                    start.expansionThreshold.lerp(end.expansionThreshold, p),
                    start.expansionRatio.lerp(end.expansionRatio, p),
                    headroom,
                    attack,
                    release,
                    start.masterGain.lerp(end.masterGain, p),
                    start.isEnabled,
                ),
            )
        }
        is DistortionEffect -> {
            val end = endEffect as? DistortionEffect ?: start
            listOf(
                DistortionFilter(
                    start.delay.lerp(end.delay, p),
                    start.decay.lerp(end.decay, p),
                    start.delayMix.lerp(end.delayMix, p).toFloat(),
                    start.ringModFreq1.lerp(end.ringModFreq1, p),
                    start.ringModFreq2.lerp(end.ringModFreq2, p),
                    start.ringModBalance.lerp(end.ringModBalance, p).toFloat(),
                    start.ringModMix.lerp(end.ringModMix, p).toFloat(),
                    start.decimation.lerp(end.decimation, p).toFloat(),
                    start.rounding.lerp(end.rounding, p).toFloat(),
                    start.decimationMix.lerp(end.decimationMix, p).toFloat(),
                    start.linearTerm.lerp(end.linearTerm, p),
                    start.squaredTerm.lerp(end.squaredTerm, p),
                    start.cubicTerm.lerp(end.cubicTerm, p),
                    start.polynomialMix.lerp(end.polynomialMix, p).toFloat(),
                    start.softClipGain.lerp(end.softClipGain, p),
                    start.wetDryMix.lerp(end.wetDryMix, p).toFloat(),
                    start.isEnabled,
                )
            )
        }
        is LimiterWithPreGain -> {
            val end = endEffect as? LimiterWithPreGain ?: start
            listOf(
                LimiterFilter(
                    start.limitingAmount.lerp(end.limitingAmount, p),
                    start.attackTimeMs.lerp(end.attackTimeMs, p),
                    start.releaseTimeMs.lerp(end.releaseTimeMs, p),
                    start.preGain.lerp(end.preGain, p),
                    start.isEnabled,
                )
            )
        }
        is ParametricEq -> {
            val end = endEffect as? ParametricEq ?: start
            listOf(
                ParametricEQFilter(
                    start.centerFreq.lerp(end.centerFreq, p),
                    start.qFactor.lerp(end.qFactor, p),
                    start.gain.lerp(end.gain, p),
                    start.isEnabled,
                )
            )
        }
        is NBandEq -> {
            val end = endEffect as? NBandEq ?: start
            val bands = ArrayList<PlayerBandEQ>(start.bandEqList.size)
            start.bandEqList.forEachIndexed { index, item ->
                val band = item as PlayerBandEQ
                val endBand = end.bandEqList.getOrNull(index) as? PlayerBandEQ ?: band
                bands += PlayerBandEQ(
                    band.isBypass,
                    band.bandEQType,
                    band.freq.lerp(endBand.freq, p),
                    band.gain.lerp(endBand.gain, p),
                    band.bandWidth.lerp(endBand.bandWidth, p),
                )
            }
            listOf(NBandEQFilter(start.globalGain.lerp(end.globalGain, p), bands, start.isEnabled))
        }
        // The editor does not interpolate the graphic EQ: its bands are taken from the start state.
        is GraphicEQEffect -> listOf(GraphicEqFilter(ArrayList(start.graphicbandEQList), start.isEnabled))
        is AudioConfiguration -> configurationFilters(start, c)
        is UserFilter -> {
            // A preset is its filters; a switched-off preset gives none.
            if (!start.isEnabled) return emptyList()
            val end = endEffect as? UserFilter ?: start
            start.playerAudioFilterList.flatMapIndexed { index, item ->
                val effect = item as AudioEffect
                filtersAt(effect, end.playerAudioFilterList.getOrNull(index) as? AudioEffect ?: effect, p, c)
            }
        }
        else -> emptyList()
    }
}

/**
 * The configuration filter: its channel fill, and its ducking role with the project's ducking settings (a ducked clip
 * follows the master tracks' activities; a master track reports its own).
 */
private fun configurationFilters(configuration: AudioConfiguration, c: FilterContext): List<AudioEffect> {
    val filters = ArrayList<AudioEffect>(2)
    filters += FillChannelsFilter(configuration.channelsType)
    val ducking = c.ducking ?: return filters
    when (configuration.duckingType) {
        DuckingType2.Auto -> filters += DuckingAutoFilter(
            c.absoluteStartUs,
            c.offsetUs,
            ducking.attackTimeMs,
            ducking.releaseTimeMs,
            ducking.slaveThreshold,
            c.hasActiveMaster,
            ducking.isStartEndTimeMode,
            c.activities,
            configuration.isEnabled,
        )
        DuckingType2.Master -> filters += DuckingMasterDetector(
            c.absoluteStartUs,
            ducking.masterThreshold,
            configuration.isEnabled,
            c.offsetUs,
        )
        else -> {}
    }
    return filters
}
