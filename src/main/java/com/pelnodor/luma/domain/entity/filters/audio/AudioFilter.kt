/*
 * Models each audio effect in a chain as an immutable, serializable subclass of one sealed base.
 * Every subclass passes a key name, its sequence number and its enabled, expanded and removable
 * flags up to the base constructor. Code that holds only an AudioFilter can therefore read those
 * common fields without knowing the subtype. Effect-specific parameters live in each subclass's
 * own properties, and twelve subclasses also carry a paired DISPLAY_NAME and EFFECT_NAME constant.
 * Changes are made by copying: the base copy method dispatches to each subclass's generated
 * data-class copy and touches only the order and the two UI flags.
 */
package com.pelnodor.luma.domain.entity.filters.audio

import com.pelnodor.luma.domain.entity.filters.audio.model.BandEQ
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType
import com.pelnodor.luma.domain.entity.filters.audio.model.GraphicBandEQ
import com.pelnodor.luma.domain.entity.filters.audio.types.BandPassAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import com.pelnodor.luma.domain.entity.filters.audio.types.DelayAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.DistortionAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.DynamicsAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.GraphicEQAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.HighPassAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.HighShelfAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.LimiterAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.LowPassAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.LowShelfAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.NBandEQAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.PanAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.ParametricEQAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.PitchAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType
import java.io.Serializable

/**
 * The base fields are fixed at construction from the subclass arguments. number mirrors
 * sequenceNumber, and isFilterEnabled and isFilterExpanded mirror isEnabled and isExpanded.
 * keyName comes from the subclass's type name, or from the channel name or user name for
 * Configuration and UserFilter. Because a data-class copy runs the constructor again, these
 * mirrors stay in step after every copy. isFilterRemovable is hard-coded per subclass: false for
 * Configuration, Volume, Pan and GraphicEQ, and true for the other thirteen.
 */
sealed class AudioFilter(
    val keyName: String,
    val number: Int,
    val isFilterEnabled: Boolean,
    val isFilterExpanded: Boolean,
    val isFilterRemovable: Boolean
) : Serializable {

    /**
     * Holds per-track settings rather than an effect and is not removable. When channelsType is
     * null, keyName falls back to the literal "Stereo", so keyName is never null. audioTrackId
     * defaults to 1 but may also be null.
     */
    data class Configuration(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean = false,
        val audioTrackId: Int? = 1,
        val channelsType: ChannelsType? = ChannelsType.Stereo,
        val duckingType: DuckingType = DuckingType.None
    ) : AudioFilter(
        channelsType?.name ?: "Stereo", sequenceNumber, isEnabled, isExpanded, false
    )

    /**
     * This is the only subclass whose isExpanded defaults to true; like Configuration, it is not
     * removable.
     */
    data class Volume(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = true,
        val isModified: Boolean = false,
        val type: VolumeAudioType = VolumeAudioType.Volume,
        val volume: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, false)

    /**
     * Balance is stored as two integer levels rather than one value; the levels are converted to
     * and from a single fraction below.
     */
    data class Pan(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean = false,
        val type: PanAudioType = PanAudioType.Pan,
        val leftLevel: Int,
        val rightLevel: Int,

        ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, false) {
        /**
         * Reads the balance as a fraction: left 25 and right 75 give (75 - 25) / 100 = 0.5, equal
         * levels give 0, and left 100 with right 0 gives -1.
         */
        val percentValue: Float
            get() = (rightLevel - leftLevel) / 100.0f

        companion object{
            /**
             * Inverse of percentValue: builds a Pan whose two levels always sum to 100 and leaves
             * isEnabled, isExpanded and isModified at their defaults.
             */
            fun create(sequenceNumber: Int, percentValue: Float):Pan  {
                    // toInt truncates toward zero, so 0.257 becomes 25 and -0.257 becomes -25;
                    // precision finer than one percent is dropped.
                    val percent = (percentValue * 100).toInt()
                // Integer division halves the shifted percent: for 0.5, (50 + 100) / 2 = 75, so
                // left is 25. For an odd percent such as 33, 133 / 2 = 66 gives left 34 and right
                // 66, which reads back as 0.32, so a round trip can lose one point. Inputs beyond
                // -1..1 are not clamped: 2.0 gives left -50 and right 150.
                val newLeftValue = 100 - ((percent + 100) / 2)
                return Pan(sequenceNumber, leftLevel = newLeftValue, rightLevel = 100 - newLeftValue)
            }
        }
    }

    /**
     * Not removable. Its per-band settings live in graphicEQList, and isModified has no default,
     * so callers must state it.
     */
    data class GraphicEQ(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: GraphicEQAudioType = GraphicEQAudioType.GraphicEQ,
        val graphicEQList: List<GraphicBandEQ>
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, false) {
        /**
         * Compile-time constants, readable through the class name without an instance; the same
         * DISPLAY_NAME and EFFECT_NAME pairing repeats in each effect subclass below.
         */
        companion object {
            const val DISPLAY_NAME = "AUNBandEQ"
            const val EFFECT_NAME = "aufx~nbeq~appl"
        }
    }

    /**
     * Removable effects start here. centerFreq and bandWidth are stored exactly as given, with no
     * range check in this class.
     */
    data class BandPass(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: BandPassAudioType = BandPassAudioType.BandPass,
        val centerFreq: Float,
        val bandWidth: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUBandpassFilter"
            const val EFFECT_NAME = "aufx~bpas~appl"
        }
    }

    /**
     * feedBack is an Int while the time, mix and cutoff values are Float; all of them are stored
     * unchanged.
     */
    data class Delay(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: DelayAudioType = DelayAudioType.Delay,
        val dryWet: Float,
        val delayTimeSec: Float,
        val feedBack: Int,
        val lowpassCutoffFreq: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUDelay"
            const val EFFECT_NAME = "aufx~dely~appl"
        }
    }

    /**
     * Unlike most effects, type has no default, so callers must pass a DistortionAudioType, whose
     * name becomes keyName.
     */
    data class Distortion(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: DistortionAudioType,
        val delay: Float,
        val decay: Float,
        val delayMix: Int,
        val ringModFreq1: Float,
        val ringModFreq2: Float,
        val ringModBalance: Int,
        val ringModMix: Int,
        val decimation: Int,
        val rounding: Int,
        val decimationMix: Int,
        val linearTerm: Float,
        val squaredTerm: Float,
        val cubicTerm: Float,
        val polynomialMix: Int,
        val softClipGain: Float,
        val wetDryMix: Int
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUDistortion"
            const val EFFECT_NAME = "aufx~dist~appl"
        }
    }

    /**
     * As with Distortion, type has no default and must be supplied.
     */
    data class DynamicsProcessor(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: DynamicsAudioType,
        val compressionThreshold: Float,
        val headroom: Float,
        val expansionRatio: Float,
        val expansionThreshold: Float,
        val attackTime: Float,
        val releaseTime: Float,
        val masterGain: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUDynamicsProcessor"
            const val EFFECT_NAME = "aufx~dcmp~appl"
        }
    }

    /**
     * HighPass and LowPass have the same parameter shape (cutoffFreq, resonance) and are told
     * apart only by their Kotlin class. Data-class equals therefore treats a HighPass and a
     * LowPass with identical values as unequal.
     */
    data class HighPass(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: HighPassAudioType = HighPassAudioType.HighPass,
        val cutoffFreq: Float,
        val resonance: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUHighPassFilter"
            const val EFFECT_NAME = "aufx~hpas~appl"
        }
    }

    /**
     * HighShelf and LowShelf share the shape cutoffFreq plus gain and differ only by class, just
     * like the pass filters above.
     */
    data class HighShelf(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: HighShelfAudioType = HighShelfAudioType.HighShelf,
        val cutoffFreq: Float,
        val gain: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUHighShelfFilter"
            const val EFFECT_NAME = "aufx~hshf~appl"
        }
    }

    data class LowPass(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: LowPassAudioType = LowPassAudioType.LowPass,
        val cutoffFreq: Float,
        val resonance: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AULowPassFilter"
            const val EFFECT_NAME = "aufx~lpas~appl"
        }
    }

    data class LowShelf(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: LowShelfAudioType = LowShelfAudioType.LowShelf,
        val cutoffFreq: Float,
        val gain: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AULowShelfFilter"
            const val EFFECT_NAME = "aufx~lshf~appl"
        }
    }

    /**
     * The only effect here with a q parameter, alongside centerFreq and gain.
     */
    data class ParametricEQ(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: ParametricEQAudioType = ParametricEQAudioType.ParametricEQ,
        val centerFreq: Float,
        val q: Float,
        val gain: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUParametricEQ"
            const val EFFECT_NAME = "aufx~pmeq~appl"
        }
    }

    /**
     * No parameter has a default, not even the flags or type, and no DISPLAY_NAME or EFFECT_NAME
     * is declared; the empty body adds nothing beyond the data class.
     */
    data class NBandEQ(
        val sequenceNumber: Int,
        val isEnabled: Boolean,
        val isExpanded: Boolean,
        val isModified: Boolean,
        val type: NBandEQAudioType,
        val globalGain: Float,
        val bandEQList: List<BandEQ>
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {}

    /**
     * isPeakLocking is the only Boolean effect parameter besides the common flags.
     */
    data class Pitch(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: PitchAudioType = PitchAudioType.Pitch,
        val pitchScale: Float,
        val overlap: Float,
        val isPeakLocking: Boolean
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUNewPitch"
            const val EFFECT_NAME = "aufx~nutp~appl"
        }
    }

    /**
     * Same attack and release pair as DynamicsProcessor, plus preGain and limitingAmount.
     */
    data class Limiter(
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val type: LimiterAudioType = LimiterAudioType.Limiter,
        val attackTime: Float,
        val releaseTime: Float,
        val preGain: Float,
        val limitingAmount: Float
    ) : AudioFilter(type.name, sequenceNumber, isEnabled, isExpanded, true) {
        companion object {
            const val DISPLAY_NAME = "AUPeakLimiter"
            const val EFFECT_NAME = "aufx~lmtr~appl"
        }
    }

    /**
     * Groups other AudioFilter values, which may include further UserFilters, together with
     * keyframe schemes. keyName is the user-supplied name, and id is kept separately from the
     * sequence position. Equality compares the whole nested list, so two groups differing in any
     * inner filter are unequal.
     */
    data class UserFilter(
        val id: Int,
        val sequenceNumber: Int,
        val isEnabled: Boolean = true,
        val isExpanded: Boolean = false,
        val isModified: Boolean,
        val name: String,
        val audioFilterList: List<AudioFilter>,
        val audioKeyframesScheme: List<AudioKeyframesScheme>,
    ) : AudioFilter(
        name, sequenceNumber, isEnabled, isExpanded, true
    )
    /**
     * Lets callers holding only the base type reorder, enable or collapse a filter while keeping
     * its effect parameters and isModified unchanged. Defaults come from the current base fields,
     * so copy(sequenceNumber = 3) keeps both flags as they were.
     */
    fun copy(
        sequenceNumber: Int = number,
        isFilterEnabled: Boolean = this.isFilterEnabled,
        isFilterExpanded: Boolean = this.isFilterExpanded
    ):AudioFilter{
        /**
         * The when is an expression over a sealed class, so it needs no else, and adding a
         * subclass without a branch fails to compile. In each branch the smart cast makes copy
         * resolve to the subclass's generated data-class copy. Its parameter names isEnabled and
         * isExpanded differ from this method's, so the call does not recurse. The copy is shallow:
         * lists such as UserFilter's audioFilterList are shared with the original.
         */
        return when(this){
            is BandPass -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Configuration -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Delay -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Distortion -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is DynamicsProcessor -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is GraphicEQ -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is HighPass -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is HighShelf -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Limiter -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is LowPass -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is LowShelf -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is NBandEQ -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Pan -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is ParametricEQ -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Pitch -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is UserFilter -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
            is Volume -> copy(sequenceNumber=sequenceNumber,isEnabled=isFilterEnabled,isExpanded=isFilterExpanded)
        }
    }
}
