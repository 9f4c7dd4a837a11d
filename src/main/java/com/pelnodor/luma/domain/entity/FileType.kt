package com.pelnodor.luma.domain.entity

/**
 * The kind of a file seen in a file browser, cloud drive or archive. Each type has a unique id
 * (kept in parcels and import requests) and the mime type used when a file of it is created.
 */
sealed class FileType(val id: Int, val mimeType: String) {
    data object Folder : FileType(0, "vnd.android.document/directory")
    data object LumaProject : FileType(1, "application/octet-stream")
    data object Zip : FileType(2, "application/zip")
    data object Font : FileType(3, "font/ttf")
    data object Other : FileType(4, "application/octet-stream")

    sealed class Media(id: Int, mimeType: String) : FileType(id, mimeType) {
        data object Photo : Media(10, "image/jpeg")
        data object Video : Media(11, "video/mp4")
        data object Audio : Media(12, "audio/mp4")
    }

    sealed class Preset(id: Int, mimeType: String) : FileType(id, mimeType) {
        data object VideoEffectPreset : Preset(20, "application/octet-stream")
        data object AudioEffectPreset : Preset(21, "application/octet-stream")
        data object MotionEffectPreset : Preset(22, "application/octet-stream")
        data object Lut : Preset(23, "application/octet-stream")
        data object TitlePreset : Preset(24, "application/octet-stream")
        data object TitleStylePreset : Preset(25, "application/octet-stream")
    }

    companion object {
        private val PHOTO_EXTENSIONS = setOf("jpg", "jpeg", "png", "heic", "heif", "gif", "bmp", "webp", "tif", "tiff", "dng")
        private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "m4v", "3gp", "3g2", "mkv", "webm", "avi", "mts", "m2ts", "ts")
        private val AUDIO_EXTENSIONS = setOf("mp3", "m4a", "aac", "wav", "aif", "aiff", "caf", "flac", "ogg", "opus", "amr")
        private val FONT_EXTENSIONS = setOf("ttf", "otf", "ttc")

        /** Preset files are told apart by their own extensions. */
        private val PRESET_EXTENSIONS: Map<String, Preset> by lazy {
            mapOf(
            "lfvideoeffect" to Preset.VideoEffectPreset,
            "lfaudioeffect" to Preset.AudioEffectPreset,
            "lfmotioneffect" to Preset.MotionEffectPreset,
            "cube" to Preset.Lut,
            "3dl" to Preset.Lut,
            "lftitle" to Preset.TitlePreset,
            "lftitlestyle" to Preset.TitleStylePreset,
            )
        }

        private val ALL: List<FileType> by lazy {
            listOf(
                Folder, LumaProject, Zip, Font, Other,
                Media.Photo, Media.Video, Media.Audio,
                Preset.VideoEffectPreset, Preset.AudioEffectPreset, Preset.MotionEffectPreset,
                Preset.Lut, Preset.TitlePreset, Preset.TitleStylePreset,
            )
        }

        /** The type with this id; an unknown id gives [Other]. */
        @JvmStatic
        fun getById(id: Int): FileType = ALL.firstOrNull { it.id == id } ?: Other

        /** The media type of a mime type such as "video/mp4", or null when it is not media. */
        @JvmStatic
        fun mimeTypeToType(mime: String?): Media? = when {
            mime == null -> null
            mime.startsWith("image/") -> Media.Photo
            mime.startsWith("video/") -> Media.Video
            mime.startsWith("audio/") -> Media.Audio
            else -> null
        }

        /**
         * The type of a file by its extension, falling back to its mime type. A folder is always
         * [Folder]; a file matching neither is [Other].
         */
        @JvmStatic
        @JvmOverloads
        fun retrieveType(isFolder: Boolean = false, extension: String? = null, mimeType: String? = null): FileType {
            if (isFolder) return Folder
            val ext = extension?.lowercase()
            return when {
                ext == null -> mimeTypeToType(mimeType) ?: Other
                ext in PHOTO_EXTENSIONS -> Media.Photo
                ext in VIDEO_EXTENSIONS -> Media.Video
                ext in AUDIO_EXTENSIONS -> Media.Audio
                ext in FONT_EXTENSIONS -> Font
                ext == "zip" -> Zip
                ext == "lfpackage" -> LumaProject
                ext in PRESET_EXTENSIONS -> PRESET_EXTENSIONS.getValue(ext)
                else -> mimeTypeToType(mimeType) ?: Other
            }
        }

        /** Same as the other form, for callers that name the extension [type] and say whether the file is on a cloud drive. */
        fun retrieveType(type: String?, mime: String? = null, isCloud: Boolean): FileType =
            retrieveType(isFolder = false, extension = type, mimeType = mime)
    }
}
