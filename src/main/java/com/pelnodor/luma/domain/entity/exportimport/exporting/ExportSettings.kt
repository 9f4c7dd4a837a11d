package com.pelnodor.luma.domain.entity.exportimport.exporting

import com.pelnodor.luma.domain.entity.AudioEncoder
import com.pelnodor.luma.domain.entity.AudioQuality
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.Resolution
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.VideoQuality
import java.io.Serializable

/**
 * The settings of one export, chosen in the export settings windows. Serializable, as completed
 * exports store them. The file written is named "filename.fileExtension"; filename is changed in
 * place while the user types it.
 */
sealed class ExportSettings : Serializable {
    abstract var filename: String
    abstract val fileExtension: String

    /** Movie and audio exports, rendered from the project's timeline. */
    sealed class MediaSettings : ExportSettings() {
        abstract val audioQuality: AudioQuality
        abstract val frameRate: FrameRateType
        abstract val includes: Includes

        /** Which streams the exported file carries. */
        enum class Includes : Serializable {
            VideoAndAudio, VideoOnly, AudioOnly
        }

        data class MovieSettings(
            val resolution: Resolution,
            val backgroundColor: Int,
            override val frameRate: FrameRateType,
            override var filename: String,
            override val audioQuality: AudioQuality,
            val videoEncoder: VideoEncoder,
            override val includes: Includes,
            val videoQuality: VideoQuality
        ) : MediaSettings() {
            override val fileExtension: String
                get() = videoEncoder.fileExtension

            /**
             * Takes the restored [settings] for everything chosen in the settings window and keeps
             * this selection's file name and background colour, which the window does not offer.
             */
            fun copy(settings: MovieSettings): MovieSettings =
                settings.copy(backgroundColor = backgroundColor, filename = filename)
        }

        /** An audio-only export: no video stream, so includes is always AudioOnly. */
        data class AudioSettings(
            override var filename: String,
            override val audioQuality: AudioQuality,
            val audioEncoder: AudioEncoder,
            override val frameRate: FrameRateType
        ) : MediaSettings() {
            override val includes: Includes
                get() = Includes.AudioOnly

            override val fileExtension: String
                get() = audioEncoder.fileExtension
        }
    }

    /** A project package; trimmed packages carry only the used parts of each source file. */
    data class ExportProjectSettings(
        val isTrimmed: Boolean,
        override var filename: String
    ) : ExportSettings() {
        override val fileExtension: String
            get() = "lfpackage"
    }

    /** A preset file; its extension follows the preset type. */
    data class PresetSettings(
        override var filename: String,
        val exportType: ExportType.ExportAsPreset
    ) : ExportSettings() {
        override val fileExtension: String
            get() = when (exportType) {
                ExportType.ExportAsPreset.VideoEffectPreset -> "lfvideoeffect"
                ExportType.ExportAsPreset.AudioEffectPreset -> "lfaudioeffect"
                ExportType.ExportAsPreset.VeldaDexEffectPreset -> "lfmotioneffect"
                ExportType.ExportAsPreset.Lut -> "cube"
                ExportType.ExportAsPreset.TitlePreset -> "lftitle"
                ExportType.ExportAsPreset.TitleStylePreset -> "lftitlestyle"
            }
    }
}
