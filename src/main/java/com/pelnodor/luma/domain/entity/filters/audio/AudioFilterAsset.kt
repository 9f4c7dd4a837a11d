package com.pelnodor.luma.domain.entity.filters.audio

import com.pelnodor.luma.domain.entity.base.BaseEffectAsset

/** A segment of a clip's AudioFilter timeline; see [BaseEffectAsset]. */
class AudioFilterAsset(
    isEffectPoint: Boolean,
    isSelected: Boolean = false,
    localStartTimeMs: Long,
    localEndTimeMs: Long,
    originLocalStartTimeMs: Long,
    originLocalEndTimeMs: Long,
    startEffect: AudioFilter,
    endEffect: AudioFilter,
) : BaseEffectAsset<AudioFilter>(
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
        startEffect: AudioFilter,
        endEffect: AudioFilter,
    ): AudioFilterAsset = AudioFilterAsset(
        isEffectPoint, isSelected, localStartTimeMs, localEndTimeMs,
        originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
    )

    override fun getRecalculatedEffectAsset(frameRate: Float, speedFactor: Float): AudioFilterAsset =
        cast(super.getRecalculatedEffectAsset(frameRate, speedFactor))

    companion object {
        /** The asset itself when it already is a [AudioFilterAsset], otherwise a [AudioFilterAsset] with the same values. */
        @JvmStatic
        fun cast(asset: BaseEffectAsset<AudioFilter>): AudioFilterAsset = asset as? AudioFilterAsset ?: AudioFilterAsset(
            asset.isEffectPoint, asset.isSelected, asset.localStartTimeMs, asset.localEndTimeMs,
            asset.originLocalStartTimeMs, asset.originLocalEndTimeMs, asset.startEffect, asset.endEffect
        )
    }
}
