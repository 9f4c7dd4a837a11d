package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.distortion.BulgeFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.BumpFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.CrystallizeFilterType
import java.io.Serializable

sealed class VideoFilter : Serializable {
    /**
     * Each subclass hands its type name, order, visibility and expansion state up to this class,
     * so these copies and the base values start out the same.
     */
    sealed class DistortionFilter : VideoFilter() {

        /**
         * Every distortion filter passes WeightType.Middle, so all three share the same weight.
         */
        data class Bulge(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: BulgeFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val scale: Float,
            val blend: Float,
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                /**
                 * Bulge maps to the bump distortion effect name, not a separate bulge effect, so
                 * renaming this changes which effect is applied.
                 */
                const val EFFECT_NAME = "CIBumpDistortion"
            }
        }

        data class Bump(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: BumpFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val angle: Float,
            val scale: Float,
            val blend: Float,
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                /**
                 * Bump uses the linear bump effect, which is why it carries an angle that Bulge
                 * lacks.
                 */
                const val EFFECT_NAME = "CIBumpDistortionLinear"
            }
        }

        /**
         * Crystallize takes its radius before the centre, unlike Bulge and Bump, so positional
         * construction must follow this order.
         */
        data class Crystallize(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: CrystallizeFilterType,
            val isModified: Boolean,
            val radius: Float,
            val centerX: Float,
            val centerY: Float,
            val blend: Float,
        ) : DistortionFilter(type.name, sequenceNumber, isVisible, isExpanded, WeightType.Middle) {
            companion object {
                const val EFFECT_NAME = "CICrystallize"
            }
        }
    }
}
