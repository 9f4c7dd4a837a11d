package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.style.PosterizeStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.VingetteStyleFilterType
import java.io.Serializable

/**
 * Each filter hands name, sequenceNumber, isVisible, isExpanded and weight to this constructor
 * once. Subclasses override the open properties, so reads go to the subclass values, not the
 * stored base fields.
 */
abstract class VideoFilter(
    val name: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean,
    open val isExpanded: Boolean,
    val weight: WeightType
) : Serializable {

    // region Style Filters

    sealed class StyleFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weight: WeightType
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weight) {

        /**
         * name comes from type.name, so two Posterize filters of the same type share a name.
         * Weight is fixed at Middle whatever the arguments.
         */
        data class Posterize(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: PosterizeStyleFilterType,
            val isModified: Boolean,
            val levels: Int,
            val blend: Float,
        ) : StyleFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weight = WeightType.Middle
        ) {

            /**
             * EFFECT_NAME is a Core Image filter name, kept apart from the per-instance name taken
             * from type.
             */
            companion object {
                const val EFFECT_NAME = "CIColorPosterize"
            }
        }

        /**
         * Weight is fixed at Low. name comes from type.name, as in Posterize.
         */
        data class Vignettes(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: VingetteStyleFilterType,
            val isModified: Boolean,
            val intensity: Float,
            val radius: Float,
        ) : StyleFilter(
            name = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weight = WeightType.Low
        ) {
            companion object {
                const val EFFECT_NAME = "CIVignette"
            }
        }
    }

    // endregion Style Filters

    data class UserFilter(
        val id: Int,
        val userFilterKeyName: String,
        val videoFilterList: List<VideoFilter>,
        val videoKeyframesScheme: List<VideoKeyframesScheme>,
        val userFilterSequenceNumber: Int,
        val userFilterIsVisible: Boolean,
        val userFilterIsExpanded: Boolean,
        val userFilterWeight: WeightType
    ) : VideoFilter(
        name = userFilterKeyName,
        sequenceNumber = -1,
        isVisible = false,
        isExpanded = false,
        weight = WeightType.Low
    )
}
