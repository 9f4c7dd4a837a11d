package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType

import java.io.Serializable

/**
 * Sealed so that every filter kind is known at compile time. Because it is Serializable, each
 * property type of the subclasses, such as WeightType and the filter type, must also be
 * serializable.
 */
sealed class VideoFilter(
    private val keyName: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean = true,
    open val isExpanded: Boolean = false,
    val weight: WeightType,
) : Serializable {

    sealed class DistortionFilter(
        keyName: String,
        sequenceNumber: Int,
        isVisible: Boolean = true,
        isExpanded: Boolean = false,
        weight: WeightType,
    ) : VideoFilter(keyName, sequenceNumber, isVisible, isExpanded, weight = weight) {

        /**
         * Equality, hashCode and copy cover only the constructor properties. So keyName and weight
         * never affect equality, and weight is always Middle here. The overridden properties
         * shadow the base ones, with the same values passed up.
         */
        data class Pointillize(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: com.pelnodor.luma.domain.entity.filters.video.distortion.PointillizeFilterType,

            val isModified: Boolean,
            val radius: Int,
            val centerX: Float,
            val centerY: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Middle
        ) {
            companion object {
                /**
                 * This is a fixed effect identifier, separate from keyName, which comes from the
                 * type's name.
                 */
                const val EFFECT_NAME: String = "CIPointillize"
            }
        }

        /**
         * The weight is always High for this filter, whatever its parameters.
         */
        data class Twirl(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: com.pelnodor.luma.domain.entity.filters.video.distortion.TwirlFilterType,

            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val angle: Float,
            val blend: Float,
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME: String = "CITwirlDistortion"
            }
        }
    }

    /**
     * The parameters are renamed but are forwarded unchanged to VideoFilter.
     */
    sealed class KeyFilter(
        keyFilterKeyName: String,
        keyFilterSequenceNumber: Int,
        keyFilterIsVisible: Boolean,
        keyFilterIsExpanded: Boolean,
        keyFilterWeight: WeightType,
    ) : VideoFilter(keyFilterKeyName, keyFilterSequenceNumber, keyFilterIsVisible, keyFilterIsExpanded, weight = keyFilterWeight) {

    }
}
