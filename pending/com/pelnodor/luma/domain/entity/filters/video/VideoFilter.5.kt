package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.distortion.HexPixellateFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.HoleFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.KaleidoscopeFilterType

import java.io.Serializable

/**
 * Sealed, so every filter is listed in this file and a when over the subclasses can cover them all
 * with no else branch. Because it is Serializable, every property a subclass adds must also be
 * serializable.
 */
sealed class VideoFilter(
    val effectName: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean,
    open val isExpanded: Boolean,
    val weightType: WeightType?
) : Serializable {

    // Distortion filters pass their type's enum name and a middle weight to the base filter.
    sealed class DistortionFilter(
        effectName: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType?
    ) : VideoFilter(effectName, sequenceNumber, isVisible, isExpanded, weightType) {

        /**
         * The overridden flags take part in data class equals and copy, so filters that differ
         * only in visibility or expansion are not equal.
         */
        data class HexPixellate(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: HexPixellateFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val scale: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                /**
                 * This constant differs from the inherited effectName, which holds the enum name
                 * of type, so code that needs this fixed name must read it here.
                 */
                const val EFFECT_NAME = "CIHexagonalPixellate"
            }
        }

        data class Hole(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: HoleFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIHoleDistortion"
            }
        }

        /**
         * count is an Int while the other settings are Float, so it cannot take fractional values.
         */
        data class Kaleidoscope(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: KaleidoscopeFilterType,
            val isModified: Boolean,
            val count: Int,
            val centerX: Float,
            val centerY: Float,
            val angle: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                const val EFFECT_NAME = "CIKaleidoscope"
            }
        }
    }

}
