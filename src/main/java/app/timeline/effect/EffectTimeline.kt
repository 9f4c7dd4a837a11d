/*
 * Edits clip effect timelines built from BaseEffectAsset segments, each with origin start and end
 * times in the source video and a start and end effect. The grouping, split and replace methods
 * work on entries whose startEffect shares effectType's runtime class, and append all other
 * entries after them. Call setFrameRate first: frameRate feeds the frame alignment and
 * recalculation, and frameDurationMs is the match window in replaceEffectAt.
 */
package app.timeline.effect

import framerate.adjustForFrameRate
import app.util.replaceItem
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

abstract class EffectTimeline {

    companion object {

        /**
         * Gives every entry of effectType's class effectType at both ends, sorts those by
         * originLocalStartTimeMs and appends the rest in input order. Example: [A1 at 500, B at 0,
         * A2 at 0] with A3 of A's class gives [A3 at 0, A3 at 500, B]. A null startEffect or
         * effectType throws at !!.
         */
        fun <T> groupByEffectClass(
            effectType: T,
            timeline: List<BaseEffectAsset<T>>
        ): ArrayList<BaseEffectAsset<T>> {
            val onlyOtherEffects = timeline.filter {
                it.startEffect!!::class.java != effectType!!::class.java
            }
            val onlyTargetTypeEffectAssets = timeline.filter {
                it.startEffect!!::class.java == effectType!!::class.java
            }
            val onlyOneTypeAssets = onlyTargetTypeEffectAssets.map { targetEffect ->
                targetEffect.copy(
                    startEffect = effectType,
                    endEffect = effectType
                )
            }.sortedBy { it.originLocalStartTimeMs }.toMutableList() + onlyOtherEffects
            return onlyOneTypeAssets as ArrayList<BaseEffectAsset<T>>
        }
    }

    var frameRate: Float = 0f
        // Set through setFrameRate only: a generated setter would clash with it on the JVM (setFrameRate(F)V).
        private set
    /**
     * Whole milliseconds per frame, kept in step with frameRate by setFrameRate. While it is 0,
     * the strict check in replaceEffectAt matches no point.
     */
    protected var frameDurationMs: Int = 0

    fun setFrameRate(frameRate: Float) {
        // For example, 30 fps gives 33.33, rounded to 33, and 24 fps gives 41.67, rounded to 42. A
        // rate of 0 yields Infinity, which roundToInt clamps to Int.MAX_VALUE.
        this.frameDurationMs = (1000 / frameRate).roundToInt()
        this.frameRate = frameRate
    }

    /**
     * Keeps only the effect points, shifts them so the clip's current frame is time 0, and pads
     * with non-point fillers from 0 to origDuration. timeFromStart is first scaled by speedFactor,
     * so at speed 2 a value of 1000 becomes 2000. An empty timeline gives an empty list.
     */
    fun <T> buildEffectPointSegments(
        timeFromStart: Long,
        video: MediaAsset,
        timeline: List<BaseEffectAsset<T>>
    ): List<BaseEffectAsset<T>> = if (timeline.isNotEmpty()) {
        val realTimeMs = (video.speedFactor * timeFromStart).roundToLong()
        val frameTimeStamp = adjustForFrameRate(frameRate, realTimeMs)
        val onlyEffectPoints = timeline.filter { it.isEffectPoint }
            .sortedBy { it.localStartTimeMs }
            .map {
                // With a frame stamp of 2000, a point spanning 2500 to 3000 becomes 500 to 1000.
                // Points before the stamp get negative starts, and the sort above uses
                // localStartTimeMs, not these origin times.
                it.copy(
                    originLocalStartTimeMs = it.originLocalStartTimeMs - frameTimeStamp,
                    originLocalEndTimeMs = it.originLocalEndTimeMs - frameTimeStamp
                ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
            }.toMutableList()
        if (onlyEffectPoints.isNotEmpty()) {
            // Если первая точка не стоит в нуле, то добавляется виртуальная первая точка
            if (onlyEffectPoints[0].originLocalStartTimeMs > 0) {
                // For the 500 to 1000 point, a 0 to 500 filler is inserted that holds that point's
                // startEffect at both ends.
                onlyEffectPoints.add(
                    0,
                    BaseEffectAsset(
                        isEffectPoint = false,
                        localStartTimeMs = 0,
                        localEndTimeMs = 0,
                        originLocalStartTimeMs = 0,
                        originLocalEndTimeMs = onlyEffectPoints[0].originLocalStartTimeMs,
                        startEffect = onlyEffectPoints[0].startEffect,
                        endEffect = onlyEffectPoints[0].startEffect
                    ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                )
            }
            // Добавляет в конец таймлайна пустоту до конца видео
            if (onlyEffectPoints.last().originLocalEndTimeMs < video.origDuration) {
                // The tail filler runs from the last end to origDuration and repeats the last
                // endEffect at both ends.
                onlyEffectPoints.add(
                    BaseEffectAsset(
                        isEffectPoint = false,
                        localStartTimeMs = 0,
                        localEndTimeMs = 0,
                        originLocalStartTimeMs = onlyEffectPoints.last().originLocalEndTimeMs,
                        originLocalEndTimeMs = video.origDuration,
                        startEffect = onlyEffectPoints.last().endEffect,
                        endEffect = onlyEffectPoints.last().endEffect
                    ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                )
            }
        } else {
            // With no effect points, the first entry is stretched from 0 to origDuration and keeps
            // its own effects.
            onlyEffectPoints.add(
                timeline.first()
                    .copy(
                        originLocalStartTimeMs = 0,
                        originLocalEndTimeMs = video.origDuration,
                        startEffect = timeline.first().startEffect,
                        endEffect = timeline.first().endEffect
                    )
                    .getRecalculatedEffectAsset(frameRate, video.speedFactor)
            )
        }
        onlyEffectPoints
    } else {
        listOf()
    }

    /**
     * Removes the point of effectType's class whose localStartTimeMs lies within one frame of
     * atCutTime, and lets the preceding point extend over its span. Only this class's effect
     * points, plus fillers added here, come before the other entries. Its existing non-point
     * entries are dropped.
     */
    fun <T : Serializable> replaceEffectAt(
        effectType: T,
        atCutTime: Long,
        video: MediaAsset,
        timeline: List<BaseEffectAsset<T>>
    ): ArrayList<BaseEffectAsset<T>> {
        val onlyOtherEffects = timeline.filter {
            it.startEffect!!::class.java != effectType::class.java
        }
        val onlyDifferentTypeEffectPoints = timeline.filter {
            it.startEffect!!::class.java == effectType::class.java && it.isEffectPoint
        }
        // Sorted by time, so [0] below is the first point, as the gap check there reads it.
        val onlyThisTypeEffectPoints = onlyDifferentTypeEffectPoints
            .sortedBy { it.localStartTimeMs }
            .toMutableList()
        val currentEffectPoint = onlyThisTypeEffectPoints
            .firstOrNull {
                // The window is strict: with frameDurationMs 33 and atCutTime 1000, starts from
                // 968 to 1032 match, and the first in sorted order wins. With no match, only the
                // sort and the drop apply.
                abs(atCutTime - it.localStartTimeMs) < frameDurationMs
            }
        if (currentEffectPoint != null) {
            // Neighbours are searched in the unsorted input list by originLocalStartTimeMs.
            // Because effectBefore starts strictly earlier, it is never currentEffectPoint, so the
            // final remove still finds it.
            val effectBefore = onlyDifferentTypeEffectPoints.lastOrNull {
                it.originLocalStartTimeMs < currentEffectPoint.originLocalStartTimeMs
            }
            val effectAfter = onlyDifferentTypeEffectPoints.firstOrNull { effectPoint ->
                effectPoint.originLocalStartTimeMs > currentEffectPoint.originLocalStartTimeMs
            }
            // With A at 0 to 1000, B at 1000 to 2000 and C from 2000, removing B makes A run 0 to
            // 2000 and end on C's startEffect. The let block ends in an if statement, so it yields
            // Unit and run fires only when effectBefore is null.
            effectBefore?.let { prevEffect ->
                onlyThisTypeEffectPoints.replaceItem(
                    oldItem = prevEffect,
                    newItem = prevEffect.copy(
                        originLocalEndTimeMs = effectAfter?.originLocalStartTimeMs
                            ?: video.origDuration,
                        endEffect = effectAfter?.startEffect ?: prevEffect.startEffect
                    ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                )
                // Добавляет в начало таймлайна пустоту, если первая точка не стоит в нуле
                if (onlyThisTypeEffectPoints[0].originLocalStartTimeMs > 0) {
                    onlyThisTypeEffectPoints.add(
                        0,
                        BaseEffectAsset(
                            isEffectPoint = false,
                            localStartTimeMs = 0,
                            localEndTimeMs = 0,
                            originLocalStartTimeMs = 0,
                            originLocalEndTimeMs = onlyThisTypeEffectPoints[0].originLocalStartTimeMs,
                            startEffect = onlyThisTypeEffectPoints[0].startEffect,
                            endEffect = onlyThisTypeEffectPoints[0].startEffect
                        ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                    )
                }
            } ?: run {
                // With no earlier point, a filler from 0 reaches the next point, or the clip's end
                // if there is none. It carries that point's startEffect, or effectType if there is
                // no next point.
                onlyThisTypeEffectPoints.add(
                    0, BaseEffectAsset(
                        isEffectPoint = false,
                        localStartTimeMs = 0,
                        localEndTimeMs = 0,
                        originLocalStartTimeMs = 0,
                        originLocalEndTimeMs = effectAfter?.originLocalStartTimeMs
                            ?: video.origDuration,
                        startEffect = effectAfter?.startEffect ?: effectType,
                        endEffect = effectAfter?.startEffect ?: effectType,
                    ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                )
            }
            onlyThisTypeEffectPoints.remove(currentEffectPoint)
        }
        return (onlyThisTypeEffectPoints + onlyOtherEffects) as ArrayList<BaseEffectAsset<T>>
    }

    /**
     * Inserts a new effectType point at atCutTime, cutting the segment that covers it. The result
     * keeps this class's effect points, the new point and any fillers, with the other entries
     * after them.
     */
    fun <T> splitEffectAtTime(
        effectType: T,
        atCutTime: Long,
        video: MediaAsset,
        timeline: List<BaseEffectAsset<T>>
    ): ArrayList<BaseEffectAsset<T>> {
        // The cut is converted the same way buildEffectPointSegments converts its time: scaled by
        // speedFactor, rounded, then frame-aligned.
        val effectPointIndex = adjustForFrameRate(
            frameRate,
            (video.speedFactor * atCutTime).roundToLong()
        )
        val onlyOtherEffects = timeline.filter {
            it.startEffect!!::class.java != effectType!!::class.java
        }
        val onlyTargetTypeEffectAssets = timeline.filter {
            it.startEffect!!::class.java == effectType!!::class.java
        }
        // A point starting exactly at the cut is dropped, so the new point takes its place instead
        // of sitting beside it.
        val onlyTargetTypeAndActualEffectPoints = onlyTargetTypeEffectAssets.filter {
            it.isEffectPoint && it.originLocalStartTimeMs != effectPointIndex
        }
        val onlyThisTypeEffectPoints = onlyTargetTypeAndActualEffectPoints
            .sortedBy { it.originLocalStartTimeMs }
            .toMutableList()
        // These neighbours come from all entries of this class, fillers included, searched in
        // input order.
        val effectBefore =
            onlyTargetTypeEffectAssets.lastOrNull { it.originLocalStartTimeMs < effectPointIndex }
        val effectAfter =
            onlyTargetTypeEffectAssets.firstOrNull { it.originLocalStartTimeMs > effectPointIndex }
        // With point A spanning 0 to 3000 and a cut at 1500, A becomes 0 to 1500 ending on
        // effectType. A new point then runs from 1500 to the next entry's start, or to
        // origDuration, and ends on that entry's startEffect or on effectType.
        effectBefore?.let { prevEffect ->
            val cutEffect = prevEffect.copy(
                originLocalEndTimeMs = effectPointIndex,
                endEffect = effectType
            ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
            // If cutEffect is not in the list afterwards, indexOf below returns -1, so the new
            // point goes to index 0.
            onlyThisTypeEffectPoints.replaceItem(
                oldItem = prevEffect,
                newItem = cutEffect
            )
            // Новая точка эффекта вставляется сразу после разрезанной
            onlyThisTypeEffectPoints.add(
                onlyThisTypeEffectPoints.indexOf(cutEffect) + 1,
                BaseEffectAsset(
                    isEffectPoint = true,
                    localStartTimeMs = 0,
                    localEndTimeMs = 0,
                    originLocalStartTimeMs = effectPointIndex,
                    originLocalEndTimeMs = effectAfter?.originLocalStartTimeMs
                        ?: video.origDuration,
                    startEffect = effectType,
                    endEffect = effectAfter?.startEffect ?: effectType,
                ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
            )
            // Добавляет в начало таймлайна пустоту, если первая точка не стоит в нуле
            if (onlyThisTypeEffectPoints[0].originLocalStartTimeMs > 0) {
                onlyThisTypeEffectPoints.add(
                    0,
                    BaseEffectAsset(
                        isEffectPoint = false,
                        localStartTimeMs = 0,
                        localEndTimeMs = 0,
                        originLocalStartTimeMs = 0,
                        originLocalEndTimeMs = onlyThisTypeEffectPoints[0].originLocalStartTimeMs,
                        startEffect = onlyThisTypeEffectPoints[0].startEffect,
                        endEffect = onlyThisTypeEffectPoints[0].startEffect
                    ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                )
            }
        } ?: run {
            // When nothing starts before the cut, a positive cut gets a 0-to-cut filler before the
            // new point. A cut at 0 or below gets only the new point, placed first.
            if (effectPointIndex > 0) {
                onlyThisTypeEffectPoints.addAll(
                    0, listOf(
                        BaseEffectAsset(
                            isEffectPoint = false,
                            localStartTimeMs = 0,
                            localEndTimeMs = 0,
                            originLocalStartTimeMs = 0,
                            originLocalEndTimeMs = effectPointIndex,
                            startEffect = effectType,
                            endEffect = effectType,
                        ).getRecalculatedEffectAsset(frameRate, video.speedFactor),
                        BaseEffectAsset(
                            isEffectPoint = true,
                            localStartTimeMs = 0,
                            localEndTimeMs = 0,
                            originLocalStartTimeMs = effectPointIndex,
                            originLocalEndTimeMs = effectAfter?.originLocalStartTimeMs
                                ?: video.origDuration,
                            startEffect = effectType,
                            endEffect = effectAfter?.startEffect ?: effectType,
                        ).getRecalculatedEffectAsset(frameRate, video.speedFactor),
                    )
                )
            } else {
                onlyThisTypeEffectPoints.add(
                    0, BaseEffectAsset(
                        isEffectPoint = true,
                        localStartTimeMs = 0,
                        localEndTimeMs = 0,
                        originLocalStartTimeMs = effectPointIndex,
                        originLocalEndTimeMs = effectAfter?.originLocalStartTimeMs
                            ?: video.origDuration,
                        startEffect = effectType,
                        endEffect = effectAfter?.startEffect ?: effectType,
                    ).getRecalculatedEffectAsset(frameRate, video.speedFactor)
                )
            }
        }
        return (onlyThisTypeEffectPoints + onlyOtherEffects) as ArrayList<BaseEffectAsset<T>>
    }
}

/**
 * [EffectTimeline.buildEffectPointSegments] with the names the storyline's touch listener gives the
 * arguments: the clip's trim start, the clip and its effect timeline.
 */
fun <T> EffectTimeline.buildEffectPointSegments(
    clipTrim: Long,
    clip: MediaAsset,
    list: List<BaseEffectAsset<T>>
): List<BaseEffectAsset<T>> = buildEffectPointSegments(clipTrim, clip, list)
