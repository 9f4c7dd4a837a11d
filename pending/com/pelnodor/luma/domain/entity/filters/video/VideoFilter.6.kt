package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.distortion.LensFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.LightTunnelFilterType

import java.io.Serializable

/**
 * Base for all video filters; Serializable so instances can be passed whole, which requires every
 * property of each subclass to be Serializable too.
 */
sealed class VideoFilter(
    val name: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean,
    open val isExpanded: Boolean,
    val weightType: WeightType
) : Serializable {

    sealed class DistortionFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean,
        isExpanded: Boolean,
        weightType: WeightType
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weightType) {

        /**
         * The filter name is taken from type.name, so two Lens filters of the same type share a
         * name; sequenceNumber is what tells them apart.
         */
        data class Lens(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: LensFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val width: Float,
            val refraction: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {

            companion object {
                /**
                 * Core Image filter name for this effect; must match the name that effect is
                 * registered under, not the Kotlin class name.
                 */
                const val EFFECT_NAME = "CITorusLensDistortion"
            }
        }

        /**
         * Fixed to WeightType.High, while Lens uses WeightType.Middle.
         */
        data class LightTunnel(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: LightTunnelFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val rotation: Float,
            val radius: Float,
            val blend: Float
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.High) {

            companion object {
                const val EFFECT_NAME = "CILightTunnel"
            }
        }
    }
}
