/*
 * A Gson-mapped video project model whose fields are bound to fixed JSON keys. Its computed
 * properties derive an aspect ratio from the resolution and a frame rate from the step time.
 * Companion helpers convert a stored volume, a linear gain whose negative sign marks mute, to
 * clamped decibels and back.
 */
package com.pelnodor.luma.domain.entity.project.lumapackage

import com.google.gson.annotations.SerializedName as JsonKey
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.FrameRateType
import java.util.Date
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

data class LumaProject(
    @field:JsonKey("flags") val flags: Int,
    @field:JsonKey("stepTime") val stepTime: CMTime,
    @field:JsonKey("duration") val duration: CMTime,
    @field:JsonKey("resolution") val resolution: GCSize,
    @field:JsonKey("options") val options: Options?,
    @field:JsonKey("title") var title: String,
    @field:JsonKey("attributes") val attributes: Attributes,
    @field:JsonKey("lutDataDictionary") val lutDataDictionary: HashMap<String, String>?,
    @field:JsonKey("primaryVolume") val masterVolume: Float?,
    @field:JsonKey("duckStartTime") val duckStartTime: CMTime,
    @field:JsonKey("duckStartDuration") val duckStartDuration: CMTime,
    @field:JsonKey("duckEndTime") val duckEndTime: CMTime,
    @field:JsonKey("duckEndDuration") val duckEndDuration: CMTime,
    @field:JsonKey("duckVolume") val duckVolume: Float,
    @field:JsonKey("duckThreshold") val duckThreshold: Float,
    @field:JsonKey("backgroundColor") val backgroundColor: UIColor,
    @field:JsonKey("videoColorspace") val videoColorspace: Int,
    @field:JsonKey("multicamSyncMode") val multicamSyncMode: Int,
    @field:JsonKey("needsCloudMedia") val needsCloudsMedia: Boolean,
    @field:JsonKey("tracks") val tracks: List<LumaProjectTrack>
) {

    /**
     * A missing primary volume counts as unity gain, 1f.
     */
    val masterVolumeOrDefault: Float
        get() {
            return masterVolume ?: 1f
        }

    val aspectRatio: AspectRatioType
        get() {
            // Float division keeps the fraction, so 1920 by 1080 gives about 1.778 before it is
            // matched to an aspect ratio type.
            val value = resolution.width.toFloat() / resolution.height
            return AspectRatioType.fromValue(value)
        }

    val fps: FrameRateType
        get() {
            // Reads the step time as one frame's length, so frames per second is timescale over
            // value: a value of 1001 and a timescale of 30000 give about 29.97.
            val value = stepTime.timescale.toFloat() / stepTime.value.toFloat()
            return FrameRateType.fromValue(value)
        }

    /**
     * The project holds this as nullable, and these defaults fill in any keys its JSON lacks.
     */
    data class Options(
        @field:JsonKey("srcoPreviewScaling") val previewScaling: Float = 1f,
        @field:JsonKey("srcoUseAudioProcessing") val useAudioProcessing: Boolean = false,
        @field:JsonKey("srcoAddBlankTimeForVoiceover") val addBlankTimeForVoiceOver: Boolean = false,
    )

    data class Attributes(
        @field:JsonKey("notes") val notes: String,
        @field:JsonKey("createdDate") val createdDate: Date,
        @field:JsonKey("modifiedDate") val modifiedDate: Date,
        @field:JsonKey("colorTag") val colorTag: String,
        @field:JsonKey("pixelsPerSecond") val pixelsPerSecond: Float,
        @field:JsonKey("snapping") val snapping: Boolean = true,
        @field:JsonKey("snapDistance") val snapDistance: Double = 24.0,
        @field:JsonKey("compositionMarkers") val compositionMarkers: List<LumaProjectMarker> = emptyList(),
        @field:JsonKey("trackMarkers") val trackMarkers: HashMap<String, List<LumaProjectMarker>> = hashMapOf(),
        @field:JsonKey("assetMarkers") val assetMarkers: HashMap<String, List<LumaProjectMarker>> = hashMapOf(),
        @field:JsonKey("appVersion") val originalAppVersion: String,
        @field:JsonKey("editAppVersion") val editAppVersion: String,
        @field:JsonKey("exportInfoArray") val exportInfoList: List<LumaProjectExportInfo>,
        @field:JsonKey("mediaMap") val mediaMap: Map<String, String>
    ) {
        /** Gson builds the attributes through this, so keys that a project's JSON lacks keep the defaults above. */
        constructor() : this("", Date(0L), Date(0L), "", 0f, originalAppVersion = "", editAppVersion = "", exportInfoList = emptyList(), mediaMap = emptyMap())
    }

    companion object {
        /**
         * Decibel bounds applied by getVolumeJsonTodB; zero gain maps straight to the lower one.
         */
        private const val MIN_TRACK_VOLUME = -90f
        private const val MAX_TRACK_VOLUME = 12f

        /**
         * The sign only marks mute, so the magnitude is taken before conversion: -0.5 and 0.5 both
         * give 20·log10(0.5), about -6.02 dB, and 10 gives 20 dB, clamped to 12.
         */
        fun getVolumeJsonTodB(volumeJson: Float): Float {
            var volumeJson = volumeJson
            if (volumeJson < 0) volumeJson *= -1
            if (volumeJson == 0f) return MIN_TRACK_VOLUME

            val unclampedDecibles: Float = (20f * log10(volumeJson))
            return max(
                min(unclampedDecibles, MAX_TRACK_VOLUME),
                MIN_TRACK_VOLUME
            )
        }

        /**
         * Inverts the decibel formula as 10^(dB/20), so -6.02 gives about 0.5. Muting negates the
         * gain rather than zeroing it, so the level survives. No clamp is applied, and -90 dB
         * returns about 3.2e-5, not 0.
         */
        fun getVolumedBToJson(valueDb: Float, isMuted: Boolean = false): Float {
            val absoluteVolume = 10f.pow(valueDb / 20f)
            if (isMuted) {
                return absoluteVolume * -1f
            }
            return absoluteVolume
        }

        /**
         * Only a strictly negative value counts as muted, so 0f and -0f are not muted.
         */
        fun isMuted(volumeJson: Float): Boolean {
            return volumeJson < 0
        }
    }
}
