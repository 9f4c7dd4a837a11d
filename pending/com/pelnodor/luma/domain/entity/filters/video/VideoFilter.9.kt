package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.key.ChromaKeyFilterType
import com.pelnodor.luma.domain.entity.filters.video.key.LumaKeyFilterType
import java.io.Serializable

/**
 * Serializable, so every subclass field must stay serializable; adding a non-serializable property
 * breaks serialization of any filter.
 */
sealed class VideoFilter(
    val name: String,
    val weightType: WeightType,
    open val sequenceNumber: Int,
    open val isVisible: Boolean,
    open val isExpanded: Boolean
) : Serializable {


    /**
     * Sealed, so a when over KeyFilter stays exhaustive; adding a subclass forces every such when
     * to handle it.
     */
    sealed class KeyFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType
    ) : VideoFilter(
        name,
        weightType,
        sequenceNumber,
        isVisible,
        isExpanded
    ) {
        /**
         * The data-class constructor overrides sequenceNumber, isVisible and isExpanded and passes
         * the same values to the base constructor, so both copies match; copy() builds a new
         * instance and keeps them in step.
         */
        data class ChromaKey(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: ChromaKeyFilterType,
            val isModified: Boolean,
            val keyColorR: Float,
            val keyColorG: Float,
            val keyColorB: Float,
            val hueRange: Float,
            val saturationRange: Float,
            val brightnessRange: Float,
            val erosionDistance: Int,
            val edgeBlurRadius: Float,
            val spillSuppression: Int,
            val reverseKey: Boolean
        ) : KeyFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weightType = WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "SpryChromaKey"
            }
        }

        /**
         * Always given WeightType.High, the same as ChromaKey.
         */
        data class LumaKey(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: LumaKeyFilterType,
            val isModified: Boolean,
            val lumaRangeWhite: Float,
            val lumaRangeBlack: Float,
            val rolloff: Int,
            val erosionDistance: Int,
            val edgeBlurRadius: Float,
            val reverseKey: Boolean
        ) : KeyFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weightType = WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "SpryLumaKey"
            }
        }
    }
}
