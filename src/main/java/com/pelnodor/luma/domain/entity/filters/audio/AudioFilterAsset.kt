package com.pelnodor.luma.domain.entity.filters.audio

import com.pelnodor.luma.domain.entity.base.BaseEffectAsset

/** A segment of a clip's AudioFilter timeline; see [BaseEffectAsset]. [isEndAsset] is the second flag (read as isFakeTransitionPoint). */
class AudioFilterAsset(
    isEffectPoint: Boolean = false,
    isEndAsset: Boolean = false,
    localStartTimeMs: Long,
    localEndTimeMs: Long,
    originLocalStartTimeMs: Long,
    originLocalEndTimeMs: Long,
    startEffect: AudioFilter,
    endEffect: AudioFilter,
) : BaseEffectAsset<AudioFilter>(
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
        startEffect: AudioFilter,
        endEffect: AudioFilter,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        if (mask and 1 != 0) false else isEffectPoint,
        if (mask and 2 != 0) false else isEndAsset,
        localStartTimeMs, localEndTimeMs, originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
    )

    /**
     * A segment as the audio filter screens build one: it starts at [startTime] (local time) and
     * lasts [duration]; its origin (source) time starts at [offset]. [endTime], when above
     * [startTime], is the local end instead of startTime + duration. Call getRecalculatedEffectAsset
     * on it to fit the local times to the clip's frame rate and speed.
     */
    constructor(
        isEffectPoint: Boolean,
        startTime: Long,
        endTime: Long,
        offset: Long,
        duration: Long,
        startEffect: AudioFilter,
        endEffect: AudioFilter,
    ) : this(
        isEffectPoint, false,
        startTime, if (endTime > startTime) endTime else startTime + duration,
        offset, offset + duration,
        startEffect, endEffect
    )

    /** A segment of [audioFilter] over the whole source, 0 to [originEndTime] (the presets' default audio effects). */
    constructor(originEndTime: Long, audioFilter: AudioFilter) : this(false, false, 0L, 0L, 0L, originEndTime, audioFilter, audioFilter)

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
