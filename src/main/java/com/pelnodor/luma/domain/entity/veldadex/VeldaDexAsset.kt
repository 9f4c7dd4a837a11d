package com.pelnodor.luma.domain.entity.veldadex

import com.pelnodor.luma.domain.entity.base.BaseEffectAsset

/** A segment of a clip's VeldaDex timeline; see [BaseEffectAsset]. */
class VeldaDexAsset(
    isEffectPoint: Boolean,
    isSelected: Boolean = false,
    localStartTimeMs: Long,
    localEndTimeMs: Long,
    originLocalStartTimeMs: Long,
    originLocalEndTimeMs: Long,
    startEffect: VeldaDex,
    endEffect: VeldaDex,
) : BaseEffectAsset<VeldaDex>(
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
        startEffect: VeldaDex,
        endEffect: VeldaDex,
    ): VeldaDexAsset = VeldaDexAsset(
        isEffectPoint, isSelected, localStartTimeMs, localEndTimeMs,
        originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
    )

    override fun getRecalculatedEffectAsset(frameRate: Float, speedFactor: Float): VeldaDexAsset =
        cast(super.getRecalculatedEffectAsset(frameRate, speedFactor))

    companion object {
        /** The asset itself when it already is a [VeldaDexAsset], otherwise a [VeldaDexAsset] with the same values. */
        @JvmStatic
        fun cast(asset: BaseEffectAsset<VeldaDex>): VeldaDexAsset = asset as? VeldaDexAsset ?: VeldaDexAsset(
            asset.isEffectPoint, asset.isSelected, asset.localStartTimeMs, asset.localEndTimeMs,
            asset.originLocalStartTimeMs, asset.originLocalEndTimeMs, asset.startEffect, asset.endEffect
        )
    }
}
