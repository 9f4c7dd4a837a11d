package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.style.FalseColorStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.GloomStyleFilterType
import com.pelnodor.luma.domain.entity.filters.video.style.HatchScreenStyleFilterType

import java.io.Serializable

/**
 * Complex model for video filters.
 */
sealed class VideoFilter(
    name: String,
    sequenceNumber: Int,
    isVisible: Boolean,
    isExpanded: Boolean,
    weightType: WeightType,
) : Serializable {

    /**
     * Base constructor arguments are not stored as properties, so each subclass declares its own
     * sequenceNumber, isVisible and isExpanded and passes the same values up; keep the two copies
     * in sync when adding a filter.
     */
    sealed class StyleFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType,
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weightType) {

        /**
         * The base name comes from type.name, and the weight is always Middle for every style
         * filter, whatever values the caller supplies.
         */
        data class FalseColor(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: FalseColorStyleFilterType,
            val isModified: Boolean,
            val darkTintR: Float,
            val darkTintG: Float,
            val darkTintB: Float,
            val lightTintR: Float,
            val lightTintG: Float,
            val lightTintB: Float,
            val blend: Float,

            ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                /**
                 * The effect identifier is kept per class so lookups by effect name match exactly;
                 * renaming it breaks that match.
                 */
                const val EFFECT_NAME: String = "CIFalseColor"
            }
        }

        /**
         * Defaults make a new filter visible and collapsed; isModified has no default and must be
         * given.
         */
        data class Gloom(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: GloomStyleFilterType,
            val isModified: Boolean,
            val radius: Int,
            val intensity: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME: String = "CIGloom"
            }
        }

        /**
         * Every property must stay Serializable, because the sealed root implements
         * java.io.Serializable.
         */
        data class HatchScreen(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: HatchScreenStyleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val angle: Float,
            val width: Float,
            val sharpness: Float,
            val blend: Float,
        ) : StyleFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME: String = "CIHatchedScreen"
            }
        }
    }
}
