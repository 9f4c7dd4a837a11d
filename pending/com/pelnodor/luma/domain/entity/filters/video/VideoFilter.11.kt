package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.style.ComicStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.DotScreenStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.EdgeWorkStyleFilterType

import java.io.Serializable

/**
 * Root of every video filter; sealed, so a `when` over it must cover each subtype listed here. It
 * is Serializable, so every field of every subtype must be serializable too.
 */
sealed class VideoFilter(
    val name: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean,
    open val isExpanded: Boolean,
    val weightType: WeightType
) : Serializable {

    //#region Style filters

    sealed class StyleFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weightType) {
        /**
         * Takes its display name from `type.name` and fixes its weight at High; callers set only
         * the sequence number, flags and parameters.
         */
        data class Comic(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: ComicStyleFilterType,
            val isModified: Boolean,
            val blend: Float
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.High) {

            /**
             * EFFECT_NAME keeps the engine effect identifier apart from the user-facing `name`,
             * which varies with `type`.
             */
            companion object {
                const val EFFECT_NAME = "CIComicEffect"
            }
        }

        /**
         * Carries the most parameters of the style filters but is weighted Middle, below Comic and
         * EdgeWork.
         */
        data class DotScreen constructor(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: DotScreenStyleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val angle: Float,
            val width: Float,
            val sharpness: Float,
            val blend: Float
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIDotScreen"
            }
        }

        /**
         * Weighted Highest of the style filters, so its weight is not tied to how many parameters
         * it has.
         */
        data class EdgeWork(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: EdgeWorkStyleFilterType,
            val isModified: Boolean,
            val radius: Float,
            val blend: Float
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Highest) {

            companion object {
                const val EFFECT_NAME = "CIEdgeWork"
            }
        }

    }
}
