package com.pelnodor.luma.domain.entity.base

import java.io.Serializable
import kotlin.math.roundToLong

/**
 * One segment of an effect timeline on a clip. The origin times are on the clip's source
 * timeline; the local times are the same segment on the playback timeline, worked out from the
 * origin times by [getRecalculatedEffectAsset]. An effect point is a segment the user set; the
 * others fill the gaps between points. The effect changes from [startEffect] to [endEffect]
 * across the segment.
 *
 * Subclasses override [copy] so that copies and recalculated segments keep their class.
 */
open class BaseEffectAsset<T>(
    val isEffectPoint: Boolean,
    val isSelected: Boolean = false,
    val localStartTimeMs: Long,
    val localEndTimeMs: Long,
    val originLocalStartTimeMs: Long,
    val originLocalEndTimeMs: Long,
    val startEffect: T,
    val endEffect: T,
) : Serializable {

    /**
     * The temporary segments that MediaAsset.addStart/EndFakeTransitionEffects add to carry an
     * effect through a transition are the ones built with the second flag set.
     */
    val isFakeTransitionPoint: Boolean
        get() = isSelected

    open fun copy(
        isEffectPoint: Boolean = this.isEffectPoint,
        isSelected: Boolean = this.isSelected,
        localStartTimeMs: Long = this.localStartTimeMs,
        localEndTimeMs: Long = this.localEndTimeMs,
        originLocalStartTimeMs: Long = this.originLocalStartTimeMs,
        originLocalEndTimeMs: Long = this.originLocalEndTimeMs,
        startEffect: T = this.startEffect,
        endEffect: T = this.endEffect,
    ): BaseEffectAsset<T> = BaseEffectAsset(
        isEffectPoint, isSelected, localStartTimeMs, localEndTimeMs,
        originLocalStartTimeMs, originLocalEndTimeMs, startEffect, endEffect
    )

    /**
     * The same segment with its local times worked out from the origin times: divided by the
     * clip's speed factor and snapped to the nearest frame of [frameRate]. A frame rate of 0 or
     * less leaves the divided times unsnapped.
     */
    open fun getRecalculatedEffectAsset(frameRate: Float, speedFactor: Float): BaseEffectAsset<T> {
        val speed = if (speedFactor > 0f) speedFactor else 1f
        return copy(
            localStartTimeMs = snapToFrame(frameRate, (originLocalStartTimeMs / speed).roundToLong()),
            localEndTimeMs = snapToFrame(frameRate, (originLocalEndTimeMs / speed).roundToLong()),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != javaClass) return false
        other as BaseEffectAsset<*>
        return isEffectPoint == other.isEffectPoint &&
            isSelected == other.isSelected &&
            localStartTimeMs == other.localStartTimeMs &&
            localEndTimeMs == other.localEndTimeMs &&
            originLocalStartTimeMs == other.originLocalStartTimeMs &&
            originLocalEndTimeMs == other.originLocalEndTimeMs &&
            startEffect == other.startEffect &&
            endEffect == other.endEffect
    }

    override fun hashCode(): Int {
        var result = isEffectPoint.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + localStartTimeMs.hashCode()
        result = 31 * result + localEndTimeMs.hashCode()
        result = 31 * result + originLocalStartTimeMs.hashCode()
        result = 31 * result + originLocalEndTimeMs.hashCode()
        result = 31 * result + (startEffect?.hashCode() ?: 0)
        result = 31 * result + (endEffect?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "${javaClass.simpleName}(isEffectPoint=$isEffectPoint, isSelected=$isSelected, " +
            "localStartTimeMs=$localStartTimeMs, localEndTimeMs=$localEndTimeMs, " +
            "originLocalStartTimeMs=$originLocalStartTimeMs, originLocalEndTimeMs=$originLocalEndTimeMs, " +
            "startEffect=$startEffect, endEffect=$endEffect)"

    private companion object {
        fun snapToFrame(frameRate: Float, timeMs: Long): Long {
            if (frameRate <= 0f) return timeMs
            val frames = (timeMs * frameRate / 1000f).roundToLong()
            return (frames * 1000f / frameRate).roundToLong()
        }
    }
}

/**
 * The same segment moved [shift] ms earlier on the clip's source timeline, with its local times
 * worked out again for [frameRate] and [speedFactor]. Keeps the class of the segment.
 */
@Suppress("UNCHECKED_CAST")
fun <A : BaseEffectAsset<*>> A.shiftBackEffect(shift: Long, frameRate: Float, speedFactor: Float): A =
    (this as BaseEffectAsset<Any?>).copy(
        originLocalStartTimeMs = originLocalStartTimeMs - shift,
        originLocalEndTimeMs = originLocalEndTimeMs - shift,
    ).getRecalculatedEffectAsset(frameRate, speedFactor) as A
