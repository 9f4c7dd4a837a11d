package com.pelnodor.luma.domain.entity

import annotations.PropertyKey
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable

/**
 * Base entity class of media assets.
 * @property id - identifier of entity
 * @property colorTag [ColorTag] - color tag of asset
 * @property notes [String] - editor notes on asset
 * @property name - name of asset
 * @property isFileFind - is asset file found
 * @property hasAudio - asset has own audio track
 */
sealed class MediaAsset : Serializable {

    /**
     * Because the class is Serializable, every field type it holds (ColorTag, Transition, Effect,
     * DeviceFile.Image) must also be Serializable, or Java serialization fails at runtime. id is a
     * val, so an asset's identifier stays fixed after construction.
     */
    abstract val id: Int
    abstract var colorTag: ColorTag
    abstract var notes: String
    abstract var name: String
    /**
     * scale is read-only; a different scale needs a new instance, for example through copy() on a
     * data subclass.
     */
    abstract val scale: Float
    /**
     * This is a function rather than a property, so each subclass decides how to answer it.
     */
    abstract fun isFileFind(): Boolean
    /**
     * Image's generated equals and hashCode include this and the other mutable vars, so changing
     * them changes the hash. Do not mutate an asset while it is a key in a hash-based collection.
     */
    abstract var hasAudio: Boolean

    /**
     * Original duration of the source media
     */
    abstract var origDuration: Long

    /**
     * Duration of the asset
     */
    abstract var duration: Long

    /**
     * Start position in the project timeline
     */
    abstract var origStartPosition: Long

    /**
     * Trimming offset of the media asset
     */
    abstract var origOffset: Long

    /**
     * Trimming start position
     */
    abstract var origTrimPosition: Long

    /**
     * State flag of asset - is it selected
     */
    abstract var isSelected: Boolean

    /**
     * Whether the asset can be linked
     */
    abstract var canLinked: Boolean

    /**
     * Linked asset id
     */
    abstract var linkToAssetId: Int?

    /**
     * Position in the linked asset
     */
    abstract var linkToFramePosition: Long

    /**
     * Transition at the start of the asset
     */
    @PropertyKey("base_startTransition")
    open var startTransition: Transition? = null

    /**
     * Transition at the end of the asset
     */
    @PropertyKey("base_endTransition")
    open var endTransition: Transition? = null

    /**
     * Effects applied to the asset
     */
    @PropertyKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    /**
     * Frame rate of the project
     */
    abstract var projectFrameRate: FrameRateType?

    data class Image(
        override val id: Int,
        override var colorTag: ColorTag,
        override var notes: String,
        override var name: String,
        override val scale: Float,
        override var hasAudio: Boolean,
        override var origDuration: Long,
        override var duration: Long,
        override var origStartPosition: Long,
        override var origOffset: Long,
        override var origTrimPosition: Long,
        override var isSelected: Boolean,
        override var canLinked: Boolean,
        override var linkToAssetId: Int?,
        override var linkToFramePosition: Long,
        override var startTransition: Transition?,
        override var endTransition: Transition?,
        override var effectList: List<Effect>,
        override var projectFrameRate: FrameRateType?,
        /**
         * Height of the asset
         */
        val assetHeight: Int,
        /**
         * Width of the asset
         */
        val assetWidth: Int,
        val src: String,
        val creationDateTime: Long,
        /**
         * Path of the media file
         */
        var filePath: String,
        val ratio: Float,
        var deviceFile: DeviceFile.Image?,
        val fileSize: Long,
        val isFileExist: Boolean
    ) : MediaAsset() {

        // The result is the isFileExist value captured at construction and never rechecked. If the
        // file appears or disappears later, nothing here notices until a new instance is made.
        override fun isFileFind(): Boolean {
            return isFileExist
        }

        /**
         * Sets the fit mode of the transformation
         * @param fitModeType
         */
        fun setFitModeType(fitModeType: FitModeType) {
            // This only delegates; the fit mode is stored by setTransformationFitMode, not by
            // Image itself.
            setTransformationFitMode(fitModeType)
        }

        /**
         * True if the resolution is over 1440x2560 (2K)
         */
        fun isOver2K() = assetWidth*assetHeight > 1440*2560
    }
}
