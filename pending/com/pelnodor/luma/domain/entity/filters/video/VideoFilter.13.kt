package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.style.InvertStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.NewFor17StyleFilterType
import java.io.Serializable

/**
 * Root of a closed hierarchy, so a `when` over filters must cover every subtype. The constructor
 * parameters are plain arguments, not properties: they are only forwarded up the chain and never
 * stored here.
 */
sealed class VideoFilter(
    keyName: String,
    sequenceNumber: Int,
    isVisible: Boolean,
    isExpanded: Boolean,
    weightType: WeightType,
) : Serializable {

    /**
     * Abstract so each data class overrides it in its own constructor, which puts these flags in
     * the generated equals, hashCode and copy.
     */
    abstract val isVisible: Boolean
    abstract val isExpanded: Boolean

    sealed class StyleFilter(
        styleFilterKeyName: String,
        styleFilterSequenceNumber: Int,
        styleFilterIsVisible: Boolean,
        styleFilterIsExpanded: Boolean,
        styleFilterWeightType: WeightType,
    ) : VideoFilter(
        styleFilterKeyName,
        styleFilterSequenceNumber,
        styleFilterIsVisible,
        styleFilterIsExpanded,
        styleFilterWeightType,
    ) {

        /**
         * The key passed up is the chosen `InvertStyleFilterType` name. There is no default for
         * it, unlike the NewFor17 filters, so callers must always supply one.
         */
        data class Invert(
            val sequenceNumber: Int,
            override val isVisible: Boolean = true,

            override val isExpanded: Boolean = false,
            val type: InvertStyleFilterType,

            val isModified: Boolean,
            val blend: Float,
        ) : StyleFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Low,
        ) {
            companion object {
                /**
                 * Core Image filter name this entry maps to; changing it changes which effect is
                 * applied.
                 */
                const val EFFECT_NAME = "CIColorInvert"
            }
        }

        /**
         * Groups style filters whose `type` comes from `NewFor17StyleFilterType` rather than from
         * the invert types.
         */
        sealed class NewFor17(
            newFor17KeyName: String,
            newFor17SequenceNumber: Int,
            newFor17IsVisible: Boolean,
            newFor17IsExpanded: Boolean,
            newFor17WeightType: WeightType,
        ) : StyleFilter(
            newFor17KeyName,
            newFor17SequenceNumber,
            newFor17IsVisible,
            newFor17IsExpanded,
            newFor17WeightType,
        ) {

            data class Thermal(
                val sequenceNumber: Int,
                override val isVisible: Boolean = true,

                override val isExpanded: Boolean = false,

                val isModified: Boolean,
                val blend: Float,
                val type: NewFor17StyleFilterType = NewFor17StyleFilterType.Thermal,
            ) : NewFor17(
                type.name,
                sequenceNumber,
                isVisible,
                isExpanded,
                WeightType.Low,
            ) {
                companion object {
                    const val EFFECT_NAME = "CIThermal"
                }
            }

            data class XRay(
                val sequenceNumber: Int,
                override val isVisible: Boolean = true,

                override val isExpanded: Boolean = false,

                val isModified: Boolean,
                val blend: Float,
                val type: NewFor17StyleFilterType = NewFor17StyleFilterType.XRay,
            ) : NewFor17(
                type.name,
                sequenceNumber,
                isVisible,
                isExpanded,
                WeightType.Low,
            ) {
                companion object {
                    const val EFFECT_NAME = "CIXRay"
                }
            }

            /**
             * The only filter here with an `intensity` value alongside `blend`. Like the others,
             * it is passed up with `WeightType.Low`.
             */
            data class ColorEdges(
                val sequenceNumber: Int,
                override val isVisible: Boolean = true,

                override val isExpanded: Boolean = false,

                val isModified: Boolean,
                val intensity: Float,
                val blend: Float,
                val type: NewFor17StyleFilterType = NewFor17StyleFilterType.ColorEdges,
            ) : NewFor17(
                type.name,
                sequenceNumber,
                isVisible,
                isExpanded,
                WeightType.Low,
            ) {
                companion object {
                    const val EFFECT_NAME = "CIEdges"
                }
            }
        }
    }
}
