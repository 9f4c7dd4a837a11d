/*
 * Re-times copied effects for a clip that is placed with a new trim and speed, then fills gaps so
 * each effect type spans the clip. getAdjustedEffectList derives one scale factor and one shift
 * from offset, trimPosition and speedFactor. It applies them to every asset's origin start and
 * end, passes each result through adjustForFrameRate, caps it at the trimmed end, and drops assets
 * that end up empty or start in the last frame. The surviving video, transformation and audio
 * assets are recalculated and handed to the matching private normalizer. That normalizer groups
 * them by start effect class and adds fillers between 0 and origDuration around them.
 */
package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import framerate.adjustForFrameRate
import kotlin.math.roundToLong

/**
 * Maps the copied effect assets onto the trimmed clip timeline and drops assets that fall outside of it.
 */
fun CopiedEffects.getAdjustedEffectList(
    offset: Long,
    trimPosition: Long,
    origDuration: Long,
    frameRate: Float,
    speedFactor: Float
): List<Effect> {
    // One frame length in milliseconds, scaled by speed: with speedFactor 1 and frameRate 30 it is
    // round(33.33) = 33. Assets that would start at or after end - frame are dropped further down.
    val frame = (1000 * speedFactor / frameRate).roundToLong()

    // Scale from an asset's origin time to the trimmed span: with offset 1000, trimPosition 5000,
    // speedFactor 1 and mediaAssetOrigActualDurationMs 8000 it is 4000 * 1 / 8000 = 0.5. The
    // product with speedFactor is already Float, so the division is not truncated.
    val deltaTime = (trimPosition - offset) * speedFactor / mediaAssetOrigActualDurationMs
    // Shift added after scaling: in the example above, an origin time of 2000 maps to 0.5 * 2000 +
    // 1000 = 2000 before adjustForFrameRate is applied.
    val start = offset * speedFactor
    // Upper bound for every mapped end time, so no asset runs past the speed-scaled trim position
    // (5000 in the example).
    val end = adjustForFrameRate(frameRate, (speedFactor * trimPosition).roundToLong())

    return effectList.mapNotNull {
        // Each branch rebuilds its effect with the same timing math; any other Effect subtype
        // yields null and is removed by the outer mapNotNull.
        when (it) {
            is Effect.Video -> Effect.Video(
                it.assets
                    .mapNotNull { asset ->
                        val s = adjustForFrameRate(
                            frameRate,
                            (deltaTime * asset.originLocalStartTimeMs + start).roundToLong()
                        )

                        // The mapped end is capped at end: an origin end of 8000 in the example
                        // maps to 0.5 * 8000 + 1000 = 5000, which equals the cap.
                        val e = minOf(
                            adjustForFrameRate(
                                frameRate,
                                (deltaTime * asset.originLocalEndTimeMs + start).roundToLong()
                            ),
                            end
                        )

                        // Drops assets whose range collapsed or was inverted by the cap, and
                        // assets that would begin at or after end - frame, which leaves no full
                        // frame before the trim end.
                        if (s >= e || s >= adjustForFrameRate(frameRate, end - frame)) return@mapNotNull null

                        // The copy carries the new origin range; getRecalculatedEffectAsset is
                        // applied with frameRate and speedFactor before cast converts the result
                        // back to VideoFilterAsset.
                        VideoFilterAsset.cast(
                            asset.copy(
                                originLocalStartTimeMs = s,
                                originLocalEndTimeMs = if (asset.isEffectPoint) {
                                    // Effect points have their end pulled back to end - frame, so
                                    // they stop at least one frame before the trim end; ranged
                                    // assets keep e.
                                    minOf(e, adjustForFrameRate(frameRate, end - frame))
                                } else {
                                    e
                                }
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        )
                    }
                    .getNormalizedVideoFilterAssets(origDuration, frameRate, speedFactor)
            )

            is Effect.Transformation -> Effect.Transformation(
                globalTransformation = it.globalTransformation,
                assets = it.assets
                    .mapNotNull { asset ->
                        val s = adjustForFrameRate(
                            frameRate,
                            (deltaTime * asset.originLocalStartTimeMs + start).roundToLong()
                        )

                        // Same mapping as the video branch; globalTransformation is passed through
                        // unchanged and only the assets are re-timed.
                        val e = minOf(
                            adjustForFrameRate(
                                frameRate,
                                (deltaTime * asset.originLocalEndTimeMs + start).roundToLong()
                            ),
                            end
                        )

                        // Same drop rule as the video branch: empty ranges and starts within the
                        // last frame are removed.
                        if (s >= e || s >= adjustForFrameRate(frameRate, end - frame)) return@mapNotNull null

                        VeldaDexAsset.cast(
                            asset.copy(
                                originLocalStartTimeMs = s,
                                originLocalEndTimeMs = if (asset.isEffectPoint) {
                                    // Effect points again end no later than end - frame.
                                    minOf(e, adjustForFrameRate(frameRate, end - frame))
                                } else {
                                    e
                                }
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        )
                    }
                    .getNormalizedVeldaDexAssets(origDuration, frameRate, speedFactor)
            )

            is Effect.Audio -> Effect.Audio(
                it.assets
                    .mapNotNull { asset ->
                        val s = adjustForFrameRate(
                            frameRate,
                            (deltaTime * asset.originLocalStartTimeMs + start).roundToLong()
                        )

                        // Audio assets use the same timing formulas, so any change to the video
                        // mapping needs matching edits here and in the transformation branch.
                        val e = minOf(
                            adjustForFrameRate(
                                frameRate,
                                (deltaTime * asset.originLocalEndTimeMs + start).roundToLong()
                            ),
                            end
                        )

                        // Same drop rule as the other two branches.
                        if (s >= e || s >= adjustForFrameRate(frameRate, end - frame)) return@mapNotNull null

                        AudioFilterAsset.cast(
                            asset.copy(
                                originLocalStartTimeMs = s,
                                originLocalEndTimeMs = if (asset.isEffectPoint) {
                                    minOf(e, adjustForFrameRate(frameRate, end - frame))
                                } else {
                                    e
                                }
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        )
                    }
                    .getNormalizedAudioFilterAssets(origDuration, frameRate, speedFactor)
            )

            else -> null
        }
    }
}

/**
 * Groups the assets by effect type and fills the ranges before the first and after the last asset of each group.
 */
private fun List<AudioFilterAsset>.getNormalizedAudioFilterAssets(
    origDuration: Long,
    frameRate: Float,
    speedFactor: Float
): List<AudioFilterAsset> {
    // Keys are the runtime class of startEffect, so all assets whose start effect has that class
    // form one group. groupBy keeps first-seen key order, which sets the order of groups in the
    // flattened result.
    return groupBy { it.startEffect::class.java }
        .mapValues {
            // A group holding a single ranged asset is replaced by one asset from 0 to
            // origDuration that uses its startEffect at both ends; the asset's own times are
            // discarded.
            if (it.value.size == 1 && !it.value[0].isEffectPoint) {
                listOf(
                    AudioFilterAsset(
                        isEndAsset = false,
                        localStartTimeMs = 0L,
                        localEndTimeMs = 0L,
                        originLocalStartTimeMs = 0L,
                        originLocalEndTimeMs = origDuration,
                        startEffect = it.value[0].startEffect,
                        endEffect = it.value[0].startEffect
                    ).getRecalculatedEffectAsset(frameRate, speedFactor)
                )
            } else {
                // The asset with the smallest origin start decides the leading filler; a group
                // that already starts at 0 gets none.
                val start = it.value.minByOrNull { f -> f.originLocalStartTimeMs }
                    ?.let { f ->
                        if (f.originLocalStartTimeMs > 0) {
                            // The filler covers 0 up to that start and repeats its startEffect at
                            // both ends; local times are given as 0 before
                            // getRecalculatedEffectAsset is applied.
                            AudioFilterAsset(
                                isEndAsset = false,
                                localStartTimeMs = 0L,
                                localEndTimeMs = 0L,
                                originLocalStartTimeMs = 0L,
                                originLocalEndTimeMs = f.originLocalStartTimeMs,
                                startEffect = f.startEffect,
                                endEffect = f.startEffect
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        } else {
                            null
                        }
                    }

                // The asset with the largest origin end decides the trailing filler. It is added
                // when that end is before origDuration or the asset is an effect point; for
                // example, an end of 4000 with origDuration 6000 adds a filler from 4000 to 6000.
                val end = it.value.maxByOrNull { f -> f.originLocalEndTimeMs }
                    ?.let { f ->
                        if (f.originLocalEndTimeMs < origDuration || f.isEffectPoint) {
                            // Only the trailing filler is marked isEndAsset, and it carries the
                            // last asset's endEffect instead of its startEffect.
                            AudioFilterAsset(
                                isEndAsset = true,
                                localStartTimeMs = 0L,
                                localEndTimeMs = 0L,
                                originLocalStartTimeMs = f.originLocalEndTimeMs,
                                originLocalEndTimeMs = origDuration,
                                startEffect = f.endEffect,
                                endEffect = f.endEffect
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        } else {
                            null
                        }
                    }

                // The original assets keep their input order between the leading and trailing
                // fillers.
                val list = it.value.toMutableList()
                if (start != null) {
                    list.add(0, start)
                }
                if (end != null) {
                    list.add(end)
                }
                list
            }
        }
        .values
        .flatten()
}

/**
 * Groups the assets by effect type and fills the ranges before the first and after the last asset of each group.
 */
private fun List<VeldaDexAsset>.getNormalizedVeldaDexAssets(
    origDuration: Long,
    frameRate: Float,
    speedFactor: Float
): List<VeldaDexAsset> {
    // Same grouping and filler rules as the audio version, applied to VeldaDexAsset.
    return groupBy { it.startEffect::class.java }
        .mapValues {
            // A lone ranged asset again becomes a single 0 to origDuration asset.
            if (it.value.size == 1 && !it.value[0].isEffectPoint) {
                listOf(
                    VeldaDexAsset(
                        isEndAsset = false,
                        localStartTimeMs = 0L,
                        localEndTimeMs = 0L,
                        originLocalStartTimeMs = 0L,
                        originLocalEndTimeMs = origDuration,
                        startEffect = it.value[0].startEffect,
                        endEffect = it.value[0].startEffect
                    ).getRecalculatedEffectAsset(frameRate, speedFactor)
                )
            } else {
                // The leading filler is added only when the earliest start is above 0.
                val start = it.value.minByOrNull { f -> f.originLocalStartTimeMs }
                    ?.let { f ->
                        if (f.originLocalStartTimeMs > 0) {
                            VeldaDexAsset(
                                isEndAsset = false,
                                localStartTimeMs = 0L,
                                localEndTimeMs = 0L,
                                originLocalStartTimeMs = 0L,
                                originLocalEndTimeMs = f.originLocalStartTimeMs,
                                startEffect = f.startEffect,
                                endEffect = f.startEffect
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        } else {
                            null
                        }
                    }

                // The trailing filler follows the same origDuration and effect-point test as the
                // audio version.
                val end = it.value.maxByOrNull { f -> f.originLocalEndTimeMs }
                    ?.let { f ->
                        if (f.originLocalEndTimeMs < origDuration || f.isEffectPoint) {
                            VeldaDexAsset(
                                isEndAsset = true,
                                localStartTimeMs = 0L,
                                localEndTimeMs = 0L,
                                originLocalStartTimeMs = f.originLocalEndTimeMs,
                                originLocalEndTimeMs = origDuration,
                                startEffect = f.endEffect,
                                endEffect = f.endEffect
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        } else {
                            null
                        }
                    }

                // The fillers wrap the unchanged group, first and last.
                val list = it.value.toMutableList()
                if (start != null) {
                    list.add(0, start)
                }
                if (end != null) {
                    list.add(end)
                }
                list
            }
        }
        .values
        .flatten()
}

/**
 * Groups the assets by effect type and fills the ranges before the first and after the last asset of each group.
 */
private fun List<VideoFilterAsset>.getNormalizedVideoFilterAssets(
    origDuration: Long,
    frameRate: Float,
    speedFactor: Float
): List<VideoFilterAsset> {
    // Same grouping and filler rules, applied to VideoFilterAsset.
    return groupBy { it.startEffect::class.java }
        .mapValues {
            // A lone ranged asset again spans 0 to origDuration.
            if (it.value.size == 1 && !it.value[0].isEffectPoint) {
                listOf(
                    VideoFilterAsset(
                        isEndAsset = false,
                        localStartTimeMs = 0L,
                        localEndTimeMs = 0L,
                        originLocalStartTimeMs = 0L,
                        originLocalEndTimeMs = origDuration,
                        startEffect = it.value[0].startEffect,
                        endEffect = it.value[0].startEffect
                    ).getRecalculatedEffectAsset(frameRate, speedFactor)
                )
            } else {
                // A leading filler is added only if the earliest start is above 0.
                val start = it.value.minByOrNull { f -> f.originLocalStartTimeMs }
                    ?.let { f ->
                        if (f.originLocalStartTimeMs > 0) {
                            VideoFilterAsset(
                                isEndAsset = false,
                                localStartTimeMs = 0L,
                                localEndTimeMs = 0L,
                                originLocalStartTimeMs = 0L,
                                originLocalEndTimeMs = f.originLocalStartTimeMs,
                                startEffect = f.startEffect,
                                endEffect = f.startEffect
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        } else {
                            null
                        }
                    }

                // A trailing filler is marked isEndAsset and added for an early end or an effect
                // point.
                val end = it.value.maxByOrNull { f -> f.originLocalEndTimeMs }
                    ?.let { f ->
                        if (f.originLocalEndTimeMs < origDuration || f.isEffectPoint) {
                            VideoFilterAsset(
                                isEndAsset = true,
                                localStartTimeMs = 0L,
                                localEndTimeMs = 0L,
                                originLocalStartTimeMs = f.originLocalEndTimeMs,
                                originLocalEndTimeMs = origDuration,
                                startEffect = f.endEffect,
                                endEffect = f.endEffect
                            ).getRecalculatedEffectAsset(frameRate, speedFactor)
                        } else {
                            null
                        }
                    }

                // The group order is kept and the fillers are placed at both ends.
                val list = it.value.toMutableList()
                if (start != null) {
                    list.add(0, start)
                }
                if (end != null) {
                    list.add(end)
                }
                list
            }
        }
        .values
        .flatten()
}

/** The same mapping, with the copied effects given as the first argument (the form Project calls). */
@JvmName("getAdjustedEffectListOf")
fun getAdjustedEffectList(
    copiedEffects: CopiedEffects,
    offset: Long,
    trimPosition: Long,
    origDuration: Long,
    frameRate: Float,
    speedFactor: Float
): List<Effect> = copiedEffects.getAdjustedEffectList(offset, trimPosition, origDuration, frameRate, speedFactor)
