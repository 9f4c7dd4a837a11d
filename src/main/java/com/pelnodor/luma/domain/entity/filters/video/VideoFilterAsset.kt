package com.pelnodor.luma.domain.entity.filters.video

import com.pelnodor.luma.domain.entity.base.BaseEffectAsset

/** A segment of a clip's VideoFilter timeline; see [BaseEffectAsset]. */
class VideoFilterAsset(
    isEffectPoint: Boolean,
    isSelected: Boolean = false,
    localStartTimeMs: Long,
    localEndTimeMs: Long,
    originLocalStartTimeMs: Long,
    originLocalEndTimeMs: Long,
    startEffect: VideoFilter,
    endEffect: VideoFilter,
) : BaseEffectAsset<VideoFilter>(
    isEffectPoint, isSelected, localStartTimeMs, localEndTimeMs,
    originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
) {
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
