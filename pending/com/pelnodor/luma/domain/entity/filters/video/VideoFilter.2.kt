package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.blur.GaussianBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.MotionBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.SharpenFilterType
import com.pelnodor.luma.domain.entity.filters.video.blur.UnsharpMaskFilterType
import java.io.Serializable

/**
 * Root of the closed set of video filters; being sealed lets a `when` over it be exhaustive. It is
 * Serializable, so every subclass and its field types (including the filter type enums) must stay
 * serializable.
 */
sealed class VideoFilter(
    val name: String,
    open val sequenceNumber: Int,
    open val isVisible: Boolean = true,
    open val isExpanded: Boolean = false,
    val weightType: WeightType,
) : Serializable {
    /**
     * The blur-family filters. The weight is fixed per subclass rather than passed in: High for
     * Gaussian and motion blur, Middle for sharpen and unsharp mask.
     */
    sealed class BlurFilter(
        name: String,
        override val sequenceNumber: Int,
        isVisible: Boolean = true,
        isExpanded: Boolean = false,
        weightType: WeightType,
    ) : VideoFilter(name, sequenceNumber, isVisible, isExpanded, weightType) {

        /**
         * The display name comes from `type.name`, so renaming an enum constant changes the
         * filter's name.
         */
        data class GaussianBlur(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: GaussianBlurFilterType,
            val isModified: Boolean,
            val radius: Int,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.High) {
            companion object {
                /**
                 * Core Image filter identifier; it must match that name exactly.
                 */
                const val EFFECT_NAME = "CIGaussianBlur"
            }
        }

        data class MotionBlur(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: MotionBlurFilterType,
            val isModified: Boolean,
            val radius: Float,
            val angle: Float,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.High) {
            companion object {
                const val EFFECT_NAME = "CIMotionBlur"
            }
        }

        data class Sharpen(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: SharpenFilterType,
            val isModified: Boolean,
            val sharpness: Float,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CISharpenLuminance"
            }
        }

        data class UnsharpMask(
            override val sequenceNumber: Int,
            override val isVisible: Boolean = true,
            override val isExpanded: Boolean = false,
            val type: UnsharpMaskFilterType,
            val isModified: Boolean,
            val radius: Int,
            val intensity: Float,
        ) : BlurFilter(type.name, sequenceNumber, isVisible, isExpanded, weightType = WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CIUnsharpMask"
            }
        }


    }
}
