package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.base.BaseEffectAsset

/** A segment of a clip's VideoFilter timeline; see [BaseEffectAsset]. [isEndAsset] is the second flag (read as isFakeTransitionPoint). */
class VideoFilterAsset(
    isEffectPoint: Boolean = false,
    isEndAsset: Boolean = false,
    localStartTimeMs: Long,
    localEndTimeMs: Long,
    originLocalStartTimeMs: Long,
    originLocalEndTimeMs: Long,
    startEffect: VideoFilter,
    endEffect: VideoFilter,
) : BaseEffectAsset<VideoFilter>(
    isEffectPoint, isEndAsset, localStartTimeMs, localEndTimeMs,
    originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
) {
    /**
     * The form the Java files call (Kotlin's default-argument constructor shape): a set bit in
     * [mask] gives that parameter its default (bit 0 isEffectPoint, bit 1 isEndAsset).
     */
    constructor(
        isEffectPoint: Boolean,
        isEndAsset: Boolean,
        localStartTimeMs: Long,
        localEndTimeMs: Long,
        originLocalStartTimeMs: Long,
        originLocalEndTimeMs: Long,
        startEffect: VideoFilter,
        endEffect: VideoFilter,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) false else isEffectPoint,
        if (mask and 2 != 0) false else isEndAsset,
        localStartTimeMs, localEndTimeMs, originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
    )

    override fun copy(
        isEffectPoint: Boolean,
        isSelected: Boolean,
        localStartTimeMs: Long,
        localEndTimeMs: Long,
        originLocalStartTimeMs: Long,
        originLocalEndTimeMs: Long,
        startEffect: VideoFilter,
        endEffect: VideoFilter,
    ): VideoFilterAsset = VideoFilterAsset(
        isEffectPoint, isSelected, localStartTimeMs, localEndTimeMs,
        originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
    )

    override fun getRecalculatedEffectAsset(frameRate: Float, speedFactor: Float): VideoFilterAsset =
        cast(super.getRecalculatedEffectAsset(frameRate, speedFactor))

    companion object {
        /** The asset itself when it already is a [VideoFilterAsset], otherwise a [VideoFilterAsset] with the same values. */
        @JvmStatic
        fun cast(asset: BaseEffectAsset<VideoFilter>): VideoFilterAsset = asset as? VideoFilterAsset ?: VideoFilterAsset(
            asset.isEffectPoint, asset.isSelected, asset.localStartTimeMs, asset.localEndTimeMs,
            asset.originLocalStartTimeMs, asset.originLocalEndTimeMs, asset.startEffect, asset.endEffect
        )
    }
}
