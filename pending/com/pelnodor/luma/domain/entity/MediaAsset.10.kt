package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.title.TitleModel
import annotations.PropertyKey
import java.io.Serializable

/**
 * Java serialization of any subclass fails at runtime unless every stored property value is itself
 * serializable, including ColorTag, TitleModel, Transition, Effect and FrameRateType.
 */
sealed class MediaAsset : Serializable {
    abstract val id: Int
    abstract val scale: Float

    abstract var name: String
    abstract var isSelected: Boolean
    abstract var hasAudio: Boolean
    abstract var canLinked: Boolean
    abstract var colorTag: ColorTag
    abstract var origDuration: Long
    abstract var duration: Long
    abstract var notes: String
    abstract var origStartPosition: Long
    abstract var origOffset: Long
    abstract var origTrimPosition: Long
    abstract var linkToAssetId: Int?
    abstract var linkToFramePosition: Long
    abstract var projectFrameRate: FrameRateType?

    @PropertyKey("base_startTransition")
    open var startTransition: Transition? = null

    /**
     * The base start and end transitions and the effect list are open with neutral defaults, so a
     * subclass may keep them or redeclare them.
     */
    @PropertyKey("base_endTransition")
    open var endTransition: Transition? = null

    @PropertyKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

    /**
     * Title redeclares the transitions and effect list as constructor properties, so they take
     * part in its equals, hashCode and copy. Its defaults match the base class. Only titleModel
     * has no default and must always be supplied.
     */
    data class Title(
        override val id: Int,
        override var colorTag: ColorTag = ColorTag.White,
        override var notes: String = "",
        override var name: String = "",
        override val scale: Float = 1f,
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
        var titleModel: TitleModel
    ) : MediaAsset()
}
