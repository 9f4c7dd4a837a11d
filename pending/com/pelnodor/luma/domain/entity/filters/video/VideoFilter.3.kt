package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.blur.ZoomBlurFilterType
import com.pelnodor.luma.domain.entity.filters.video.color.ColorFilterType

import java.io.Serializable

/**
 * Base for every video filter. The key comes from the subclass and is never null. Base fields stay
 * private, so subclasses that need them re-declare their own public copies. Serializable covers
 * both levels.
 */
sealed class VideoFilter(
    val key: String,
    private val sequenceNumber: Int,
    private val isVisible: Boolean = true,
    private val isExpanded: Boolean = false,
    val weight: WeightType
) : Serializable {

    /**
     * Blur filters default to High weight. DistortionFilter defaults to Low.
     */
    sealed class BlurFilter(
        key: String,
        sequenceNumber: Int,
        isVisible: Boolean = true,
        isExpanded: Boolean = false,
        weight: WeightType = WeightType.High,
    ) : VideoFilter(key, sequenceNumber, isVisible, isExpanded, weight) {

        /**
         * The key is type.name, so two ZoomBlur values with the same type share a key. The weight
         * is always High, whatever the caller wants. equals and copy use only these constructor
         * properties, not the base's private fields.
         */
        data class ZoomBlur(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: ZoomBlurFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val amount: Float,
        ) : BlurFilter(
            key = type.name,
            sequenceNumber = sequenceNumber,
            isVisible = isVisible,
            isExpanded = isExpanded,
            weight = WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "CIZoomBlur"
            }
        }
    }

    /**
     * The weight is always Low. Its key is type.name, so it can match another filter's key when
     * the type names are the same.
     */
    data class ColorFilter(
        val sequenceNumber: Int,
        val isVisible: Boolean = true,
        val isExpanded: Boolean = false,
        val type: ColorFilterType,
        val isModified: Boolean,
        val levelMinOut: Float,
        val levelMin: Float,
        val levelMiddle: Float,
        val levelMax: Float,
        val levelMaxOut: Float,
        val brightness: Float,
        val contrast: Float,
        val saturation: Float,
        val vibrance: Float,
        val highlightShadowRadius: Float,
        val highlight: Float,
        val shadow: Float,
        val red: Float,
        val green: Float,
        val blue: Float,
        val gamma: Float,
        val hue: Float,
        val tintR: Float,
        val tintG: Float,
        val tintB: Float
    ) : VideoFilter(
        key = type.name,
        sequenceNumber = sequenceNumber,
        weight = WeightType.Low,
        isVisible = isVisible,
        isExpanded = isExpanded
    ) {
        companion object {
            const val EFFECT_NAME = "BuiltInColorControls"
        }
    }

    /**
     * The weight defaults to Low but can be set, unlike ColorFilter and ZoomBlur, which fix their
     * weight.
     */
    sealed class DistortionFilter(
        distortionFilterKeyName: String,
        distortionFilterSequenceNumber: Int,
        distortionFilterIsVisible: Boolean = true,
        distortionFilterIsExpanded: Boolean = false,
        distortionFilterWeight: WeightType = WeightType.Low,
    ) : VideoFilter(
        key = distortionFilterKeyName,
        sequenceNumber = distortionFilterSequenceNumber,
        weight = distortionFilterWeight,
        isVisible = distortionFilterIsVisible,
        isExpanded = distortionFilterIsExpanded
    )
}
