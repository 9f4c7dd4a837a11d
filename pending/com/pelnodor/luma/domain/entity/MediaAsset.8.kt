package com.pelnodor.luma.domain.entity

import annotations.SerializedKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable
import java.util.UUID

/**
 * Serializable through java.io, so every field type of a subclass must also be serializable or
 * writing the asset fails at runtime.
 */
sealed class MediaAsset : Serializable {

    abstract val id: Int

    abstract var colorTag: ColorTag
    abstract var notes: String
    abstract var name: String

    abstract val scale: Float

    abstract var hasAudio: Boolean
    abstract var origDuration: Long
    abstract var duration: Long
    abstract var origStartPosition: Long
    abstract var origOffset: Long
    abstract var origTrimPosition: Long

    abstract var isSelected: Boolean

    abstract var canLinked: Boolean

    /**
     * Null means the asset is not linked to another asset.
     */
    abstract var linkToAssetId: Int?

    abstract var linkToFramePosition: Long

    /**
     * The "base_" keys keep these base-class fields apart from subclass constructor properties of
     * the same name when serialized.
     */
    @SerializedKey("base_startTransition")
    open var startTransition: MediaAsset.Transition? = null

    @SerializedKey("base_endTransition")
    open var endTransition: MediaAsset.Transition? = null

    @SerializedKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    @SerializedKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()

    /**
     * Null until the asset is tied to a project's frame rate.
     */
    abstract var projectFrameRate: FrameRateType?

    companion object {

        fun generateId(): Int {
            // Folds a random UUID to a 32-bit Int through its string hash. Distinct assets can
            // therefore share an id; nothing here checks for collisions.
            return UUID.randomUUID().toString().hashCode()
        }

        // A bridge transition gets at least two frames, any other transition one. For example, at
        // 25 fps with a 40 ms frame, a bridge needs 80 ms.
        fun getMinTransitionDuration(project: Project, isBridgeTransition: Boolean) =
            if (isBridgeTransition) project.oneFrameDurationMs * 2 else project.oneFrameDurationMs
    }

    /**
     * Image is a plain class, so it compares by identity. Unlike Blank, it keeps the base
     * audioOscillogram default rather than taking one in its constructor.
     */
    class Image(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1.0f,
        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,

        override var origTrimPosition: Long = 0L,
        override var isSelected: Boolean = false,
        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var projectFrameRate: FrameRateType? = null,
        val assetHeight: Int = 0,
        val assetWidth: Int = 0,
        val src: String,
        val creationDateTime: Long,
        var filePath: String = "",
        val ratio: Float = 16f / 9f,
        var deviceFile: DeviceFile.Image? = null,
        val fileSize: Long,
        val isFileExist: Boolean,
    ) : MediaAsset()

    data class Blank(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",

        override val scale: Float = 1.0f,

        override var hasAudio: Boolean = false,
        override var origDuration: Long = 0L,
        override var duration: Long = 0L,
        override var origStartPosition: Long = 0L,
        override var origOffset: Long = 0L,
        override var origTrimPosition: Long = 0L,

        override var isSelected: Boolean = false,

        override var canLinked: Boolean = true,
        override var linkToAssetId: Int? = null,
        override var linkToFramePosition: Long = 0L,
        override var startTransition: Transition? = null,
        override var endTransition: Transition? = null,
        override var effectList: List<Effect> = emptyList(),
        override var audioOscillogram: AudioOscillogram = AudioOscillogram(),
        override var projectFrameRate: FrameRateType? = null,
    ) : MediaAsset() {

        // Blank is a data class but overrides equals/hashCode so that fields declared in the base
        // class are compared too. Any new field must be added here and in hashCode, or
        // equal-looking blanks will compare unequal or hash apart.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaAsset.Blank) return false

            if (id != other.id) return false
            if (colorTag != other.colorTag) return false
            if (notes != other.notes) return false
            if (name != other.name) return false
            // Float is compared with compareTo, not ==, so NaN equals NaN and 0.0f differs from
            // -0.0f. This matches scale.hashCode(), which keeps equal assets hashing alike.
            if (scale.compareTo(other.scale) != 0) return false
            if (hasAudio != other.hasAudio) return false
            if (origDuration != other.origDuration) return false
            if (duration != other.duration) return false
            if (origStartPosition != other.origStartPosition) return false
            if (origOffset != other.origOffset) return false
            if (origTrimPosition != other.origTrimPosition) return false
            if (isSelected != other.isSelected) return false
            if (canLinked != other.canLinked) return false
            if (linkToAssetId != other.linkToAssetId) return false
            if (linkToFramePosition != other.linkToFramePosition) return false
            if (startTransition != other.startTransition) return false
            if (endTransition != other.endTransition) return false
            if (effectList != other.effectList) return false
            if (audioOscillogram != other.audioOscillogram) return false
            if (projectFrameRate != other.projectFrameRate) return false

            return true
        }

        // Mixes the same fields in the same order as equals, each step multiplied by 31. Null
        // nullable fields add 0 and booleans add 1 or 0, so two blanks equal under equals always
        // give the same hash.
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + colorTag.hashCode()
            result = 31 * result + notes.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + scale.hashCode()
            result = 31 * result + (if (hasAudio) 1 else 0)
            result = 31 * result + origDuration.hashCode()
            result = 31 * result + duration.hashCode()
            result = 31 * result + origStartPosition.hashCode()
            result = 31 * result + origOffset.hashCode()
            result = 31 * result + origTrimPosition.hashCode()
            result = 31 * result + (if (isSelected) 1 else 0)
            result = 31 * result + (if (canLinked) 1 else 0)
            result = 31 * result + (linkToAssetId?.hashCode() ?: 0)
            result = 31 * result + linkToFramePosition.hashCode()
            result = 31 * result + (startTransition?.hashCode() ?: 0)
            result = 31 * result + (endTransition?.hashCode() ?: 0)
            result = 31 * result + effectList.hashCode()
            result = 31 * result + audioOscillogram.hashCode()
            result = 31 * result + (projectFrameRate?.hashCode() ?: 0)
            return result
        }
    }

}
