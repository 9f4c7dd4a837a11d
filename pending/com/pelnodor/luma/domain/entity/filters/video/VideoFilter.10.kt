package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.lut.LutFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.BloomStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.CircleScreenStyleFilterType

import java.io.Serializable

/**
 * Base for all video filters. keyName comes from the subclass's filter type, and weightType is
 * fixed per subclass rather than passed in by callers. Serializable requires every subclass field
 * type to be serializable too.
 */
sealed class VideoFilter(
    open val keyName: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean,
    open val isExpanded: Boolean,
    open val weightType: WeightType,
) : Serializable {

    data class LutFilter(
        override val sequenceNumber: Int = 0,
        override val isVisible: Boolean = true,
        override val isExpanded: Boolean = false,
        val type: LutFilterType,
        val isModified: Boolean = false,
        val blend: Float = 0f,
    ) : VideoFilter(type.internalName, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

        companion object {
            /**
             * Core Image filter name, used as a string identifier for this effect.
             */
            const val EFFECT_NAME = "CIColorCube"
        }
    }

    /**
     * Plain constructor parameters, not properties, so each data subclass owns its overridden
     * values without clashing with the base.
     */
    sealed class StyleFilter(
        styleFilterKeyName: String,
        styleFilterSequenceNumber: Int,
        styleFilterIsVisible: Boolean,
        styleFilterIsExpanded: Boolean,
        styleFilterWeightType: WeightType,
    ) : VideoFilter(
        styleFilterKeyName, styleFilterSequenceNumber, styleFilterIsVisible, styleFilterIsExpanded, styleFilterWeightType
    ) {

        data class Bloom(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: BloomStyleFilterType,
            val isModified: Boolean,
            val radius: Int,
            val intensity: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Low) {

            companion object {
                const val EFFECT_NAME = "CIBloom"
            }
        }

        data class CircleScreen(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: CircleScreenStyleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val width: Float,
            val sharpness: Float,
            val blend: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CICircularScreen"
            }
        }
    }
}
