package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.filters.video.distortion.OpArtTilesFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.PinchFilterType
import com.pelnodor.luma.domain.entity.filters.video.distortion.PixellateFilterType
import java.io.Serializable

// Base of all video filters; the distortion filter subtypes (op-art tiles, pinch and pixellate)
// each hold their own parameters.
sealed class VideoFilter(
    name: String,
    sequenceNumber: Int,
    isVisible: Boolean,
    isExpanded: Boolean,
    weightType: WeightType,
) : Serializable {

    /**
     * Constructor parameters here are not stored as properties, so each subclass redeclares the
     * ones it needs; the defaults here never apply because every subclass passes all five.
     */
    sealed class DistortionFilter(
        name: String,
        sequenceNumber: Int,
        isVisible: Boolean = true,
        isExpanded: Boolean = false,
        weightType: WeightType,
    ) : VideoFilter(
        name,
        sequenceNumber,
        isVisible,
        isExpanded,
        weightType
    ) {

        /**
         * The filter name passed to the base is the type's name, so two tiles with the same type
         * share a name and differ by sequenceNumber and parameters.
         */
        data class OpArtTiles(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: OpArtTilesFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val scale: Float,
            val angle: Float,
            val width: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Middle
        ) {
            companion object {
                /**
                 * Fixed effect identifier, separate from the per-type name; it is the same for
                 * every OpArtTiles instance.
                 */
                const val EFFECT_NAME = "CIOpTile"
            }
        }

        /**
         * The only distortion filter given WeightType.High; the other two pass WeightType.Middle.
         */
        data class Pinch(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: PinchFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val radius: Float,
            val scale: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.High
        ) {
            companion object {
                const val EFFECT_NAME = "CIPinchDistortion"
            }
        }

        /**
         * Like Pinch but without radius; scale and blend are stored as given, with no range
         * checks.
         */
        data class Pixellate(
            val sequenceNumber: Int,
            val isVisible: Boolean = true,
            val isExpanded: Boolean = false,
            val type: PixellateFilterType,
            val isModified: Boolean,
            val centerX: Float,
            val centerY: Float,
            val scale: Float,
            val blend: Float
        ) : DistortionFilter(
            type.name,
            sequenceNumber,
            isVisible,
            isExpanded,
            WeightType.Middle
        ) {
            companion object {
                const val EFFECT_NAME = "CIPixellate"
            }
        }
    }
}
