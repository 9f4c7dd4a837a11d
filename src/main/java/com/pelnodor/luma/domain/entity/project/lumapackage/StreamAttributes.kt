/*
 * Holds one stream's video and audio settings, each wrapped in a SpryParmValue with a default
 * value, and maps each field to a JSON key of the same name for Gson. The timing getters turn
 * parameter keyframes into keyframe times in milliseconds, sorted in ascending order. Grouped
 * getters merge several parameters through a sorted set, so shared times appear once.
 * Single-parameter getters only sort, so repeated times stay. Every getter rebuilds its list on
 * each access, so edits to the fields show up on the next read.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName as JsonName
import app.media2.ListFactory

/**
 * Every field is nullable and settable, and each timing getter treats a null parameter or null
 * keyframe list as having no keyframes.
 */
data class StreamAttributes(
    @field:JsonName("videoFlipV")
    var videoFlipV: SpryParmValue<Boolean>? = SpryParmValue.create(false),
    @field:JsonName("videoFlipH")
    var videoFlipH: SpryParmValue<Boolean>? = SpryParmValue.create(false),
    @field:JsonName("videoTransform")
    var videoTransform: SpryParmValue<LumaProjectStreamTransform>? = SpryParmValue.create(
        LumaProjectStreamTransform(ListFactory.of(1.0f, 1.0f), ListFactory.of(0.0f, 0.0f), 0.0)
    ),
    @field:JsonName("videoFitMode")
    var videoFitMode: SpryParmValue<Int>? = SpryParmValue.create(0),
    @field:JsonName("videoOrientation")
    var videoOrientation: SpryParmValue<Double>? = SpryParmValue.create(0.0),
    @field:JsonName("videoONSize")
    var videoONSize: SpryParmValue<GCSize>? = SpryParmValue.create(GCSize(1920, 1080)),
    @field:JsonName("videoAlpha")
    var videoAlpha: SpryParmValue<Float>? = SpryParmValue.create(1.0f),
    @field:JsonName("videoAspect")
    var videoAspect: SpryParmValue<Float>? = SpryParmValue.create(0.0f),
    @field:JsonName("videoBlendMode")
    var videoBlendMode: SpryParmValue<Int>? = SpryParmValue.create(0),
    @field:JsonName("videoCrop")
    var videoCrop: SpryParmValue<GCRect>? = SpryParmValue.create(
        GCRect(GCPoint(0.0f, 0.0f), GCSizeF(1.0f, 1.0f)),
        flags = 11
    ),
    @field:JsonName("videoCropCorner")
    var videoCropCorner: SpryParmValue<Float>? = SpryParmValue.create(0.0f, flags = 1),
    @field:JsonName("videoCropSoftness")
    var videoCropSoftness: SpryParmValue<Float>? = SpryParmValue.create(0.0f, flags = 1),
    @field:JsonName("videoCropInverted")
    var videoCropInverted: SpryParmValue<Boolean>? = SpryParmValue.create(false),
    @field:JsonName("videoRotation")
    var videoRotation: SpryParmValue<Float>? = SpryParmValue.create(0.0f),

    @field:JsonName("audioFill")
    var audioFill: SpryParmValue<Int>? = SpryParmValue.create(0),
    @field:JsonName("audioPan")
    var audioPan: SpryParmValue<Float>? = SpryParmValue.create(0.0f),
    @field:JsonName("audioDuck")
    var audioDuck: SpryParmValue<Int>? = SpryParmValue.create(0),
    @field:JsonName("audioVolume")
    var audioVolume: SpryParmValue<Float>? = SpryParmValue.create(1.0f)
) {
    // Combines fill and duck keyframes, so a fill at 500 and 1000 and a duck at 1000 gives [500,
    // 1000].
    val audioConfigurationTimings: List<Long>
        get() {
            val set = sortedSetOf<Long>()
            // This local extension adds to the set declared above, so each call adds to one shared
            // result.
            fun SpryParmValue<*>?.appendKeyframes() {
                this?.keyframes?.forEach {
                    set += it.clipTime.milliseconds
                }
            }

            audioFill.appendKeyframes()
            audioDuck.appendKeyframes()

            return set.toList()
        }

    // Merges the four crop-related parameters the same way; the crop rectangle, corner, softness
    // and inverted flag share one deduplicated timeline.
    val videoCropTimings: List<Long>
        get() {
            val set = sortedSetOf<Long>()
            fun SpryParmValue<*>?.appendKeyframes() {
                this?.keyframes?.forEach {
                    set += it.clipTime.milliseconds
                }
            }

            videoCrop.appendKeyframes()
            videoCropCorner.appendKeyframes()
            videoCropSoftness.appendKeyframes()
            videoCropInverted.appendKeyframes()

            return set.toList()
        }

    // Unlike the merged getters, this one does not remove duplicates, so two keyframes at 200 give
    // [200, 200].
    val videoTransformTimings: List<Long>
        get() {
            val list = videoTransform?.keyframes
                ?.map { it.clipTime.milliseconds }
                ?.sorted()
                ?: emptyList()

            return list
        }

    // Uses the same rule as the transform timings, applied to the alpha keyframes.
    val videoAlphaTimings: List<Long>
        get() {
            val list = videoAlpha?.keyframes
                ?.map { it.clipTime.milliseconds }
                ?.sorted()
                ?: emptyList()

            return list
        }

    // Gain times come from audioVolume keyframes.
    val audioGainTimings: List<Long>
        get() {
            val list = audioVolume?.keyframes
                ?.map { it.clipTime.milliseconds }
                ?.sorted()
                ?: emptyList()

            return list
        }
    // The result is empty when audioPan or its keyframes are null.
    val audioPanTimings: List<Long>
        get() {
            val list = audioPan?.keyframes
                ?.map { it.clipTime.milliseconds }
                ?.sorted()
                ?: emptyList()

            return list
        }
}
