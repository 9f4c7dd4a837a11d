package com.pelnodor.luma.domain.entity

import annotations.JsonKey
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import extensions.doOnEachCouple
import java.io.Serializable

/**
 * Base for timeline assets that carry a list of effects, serialized under the key base_effectList.
 */
abstract class MediaAsset : Serializable {

    @JsonKey("base_effectList") open var effectList: List<Effect> = listOf()

    /**
     * Enforces the effect list rules: at most one effect of each kind, each kind moved to the end,
     * a default audio configuration when the asset has audio, and every filter type padded so it
     * covers the whole asset from 0 to duration. Returns true when the default configuration was
     * added or any transformation, video or audio effect was rebuilt. Throws when projectFrameRate
     * is null.
     */
    fun normalizeEffectList(): Boolean {
        var isChanged = false
        // keep only the first effect of each kind, moved to the end of the list
        val transformation = effectList.filterIsInstance<Effect.Transformation>().firstOrNull()
        if (transformation != null) {
            effectList = effectList.filter { it !is Effect.Transformation }.plus(transformation)
        }
        val video = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        if (video != null) {
            effectList = effectList.filter { it !is Effect.Video }.plus(video)
        }
        val audio = effectList.filterIsInstance<Effect.Audio>().firstOrNull()
        if (audio != null) {
            effectList = effectList.filter { it !is Effect.Audio }.plus(audio)
        }
        val speed = effectList.filterIsInstance<Effect.Speed>().firstOrNull()
        if (speed != null) {
            effectList = effectList.filter { it !is Effect.Speed }.plus(speed)
        }

        // Audio: add a default configuration if there is none
        if (hasAudio) {
            // Reads the Audio effect left by the deduplication above, or starts from an empty one.
            var audioEffects = (effectList.filterIsInstance<Effect.Audio>().firstOrNull()
                ?: Effect.Audio(emptyList())).assets.toMutableList()
            val audioStartEffects = audioEffects.map(AudioFilterAsset::startEffect)

            // A default is added only if no existing asset starts with a Configuration.
            // Configurations stored only as endEffect do not count.
            if (!audioStartEffects.any { it is AudioFilter.Configuration }) {
                // The same config is used as start and end, so the default is constant across the
                // range.
                val config = AudioFilter.Configuration(0, true, false, false, 1, ChannelsType.Stereo, DuckingType.Auto)
                // Spans 0 to origDuration and is then recalculated for harmonizeFrameRate and
                // speedFactor, like every other asset here.
                audioEffects.add(
                    AudioFilterAsset(
                        false,
                        targetAssetStartNs = 0L,
                        targetLocalStartTimeNs = 0L,
                        originLocalStartTimeMs = 0L,
                        originLocalEndTimeMs = origDuration,
                        startEffect = config,
                        endEffect = config
                    ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                )
                // Replacing the Audio effect keeps it as the last element and the only one of its
                // kind.
                effectList = effectList.filter { it !is Effect.Audio }.plus(Effect.Audio(audioEffects))
                isChanged = true
            }
        }

        // Checked only after the audio default has been built, which uses harmonizeFrameRate. A
        // null projectFrameRate therefore throws after effectList may already have been
        // reassigned.
        val projectFrameRateValue =
            projectFrameRate?.frameRate ?: throw Throwable("MediaAsset projectFrameRate can't be null")

        // normalize transformation
        val transformationEffect = effectList.filterIsInstance<Effect.Transformation>().firstOrNull()
        if (transformationEffect != null) {
            val transformationEffects = mutableListOf<VeldaDexAsset>()
            val transformationEffectsAssets =
                transformationEffect.assets.map { it.getRecalculatedEffectAsset(projectFrameRateValue, speedFactor) }
            // Grouping is by the runtime class of startEffect. Each filter type is padded on its
            // own, so one type's segments never fill another type's gaps.
            val groupByType = transformationEffectsAssets.groupBy { it.startEffect::class.java }

            // mapValues serves only as a loop here, and its result map is discarded. The output is
            // built by appending to transformationEffects.
            groupByType.mapValues { entries ->
                val assets = entries.value

                if (assets.isNotEmpty()) {
                    // All recalculated assets are kept first. Padding segments are then appended,
                    // or adjusted through doOnEachCouple, on top of this list.
                    transformationEffects.addAll(assets)
                    val localStartDeficiency = assets.minOf(VeldaDexAsset::originLocalStartTimeMs)
                    val localEndExcess =
                        assets.maxOf(VeldaDexAsset::originLocalEndTimeMs)

                    // [0.000 ... localStartDeficiency]
                    // normalize start
                    if (localStartDeficiency > 0L) {
                        val deficiencyStartAsset = assets.minByOrNull(VeldaDexAsset::originLocalStartTimeMs)
                        if (deficiencyStartAsset != null) {
                            // A point asset is not stretched. Instead a constant segment holding
                            // its startEffect fills the gap. For example, if the earliest start is
                            // 200, a segment [0, 200] is added.
                            if (deficiencyStartAsset.isEffectPoint) {
                                transformationEffects.add(
                                    VeldaDexAsset(
                                        false,
                                        targetAssetStartNs = 0L,
                                        targetLocalStartTimeNs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = localStartDeficiency,
                                        startEffect = deficiencyStartAsset.startEffect,
                                        endEffect = deficiencyStartAsset.startEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                // A ranged asset is stretched back to 0. The original and its
                                // recalculated copy are passed to doOnEachCouple on the
                                // accumulated list.
                                transformationEffects.doOnEachCouple(deficiencyStartAsset, VeldaDexAsset.cast(
                                    deficiencyStartAsset
                                        .copy(originLocalStartTimeMs = 0L)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }

                    // [localEndExcess ... duration]
                    // normalize end
                    if (duration > localEndExcess) {
                        val excessEndAsset = assets.maxByOrNull(VeldaDexAsset::originLocalEndTimeMs)
                        if (excessEndAsset != null) {
                            if (excessEndAsset.isEffectPoint) {
                                transformationEffects.add(
                                    VeldaDexAsset(
                                        false,
                                        targetAssetStartNs = 0L,
                                        targetLocalStartTimeNs = 0L,
                                        originLocalStartTimeMs = localEndExcess,
                                        originLocalEndTimeMs = duration,
                                        startEffect = excessEndAsset.endEffect,
                                        endEffect = excessEndAsset.endEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                transformationEffects.doOnEachCouple(excessEndAsset, VeldaDexAsset.cast(
                                    excessEndAsset
                                        .copy(originLocalEndTimeMs = duration)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }
                }
            }

            // isChanged becomes true whenever any transformation asset exists, even if no padding
            // was added, because the assets are always recalculated.
            if (transformationEffects.isNotEmpty()) {
                // The copy keeps the existing globalTransformation and replaces only the assets.
                effectList = effectList.filter { it !is Effect.Transformation }.plus(
                    transformationEffect.copy(transformationEffect.globalTransformation, transformationEffects)
                )
                isChanged = true
            }
        }

        // normalize video
        val videoEffect = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        if (videoEffect != null) {
            val videoEffects = mutableListOf<VideoFilterAsset>()
            val videosEffectsAssets =
                videoEffect.assets.map { it.getRecalculatedEffectAsset(projectFrameRateValue, speedFactor) }
            // Same per-type padding as for transformations, applied to video filter assets.
            val groupByType = videosEffectsAssets.groupBy { it.startEffect::class.java }

            // Same per-type padding loop as for transformations, applied to video filter assets;
            // the mapValues result is discarded here too.
            groupByType.mapValues { entries ->
                val assets = entries.value

                if (assets.isNotEmpty()) {
                    videoEffects.addAll(assets)
                    val localStartDeficiency = assets.minOf(VideoFilterAsset::originLocalStartTimeMs)
                    val localEndExcess =
                        assets.maxOf(VideoFilterAsset::originLocalEndTimeMs)

                    // [0.000 ... localStartDeficiency]
                    // normalize start
                    if (localStartDeficiency > 0L) {
                        val deficiencyStartAsset = assets.minByOrNull(VideoFilterAsset::originLocalStartTimeMs)
                        if (deficiencyStartAsset != null) {
                            // A point asset gets a constant segment holding its startEffect from 0
                            // to the earliest start. A ranged asset is stretched back to 0 through
                            // doOnEachCouple.
                            if (deficiencyStartAsset.isEffectPoint) {
                                videoEffects.add(
                                    VideoFilterAsset(
                                        false,
                                        targetAssetStartNs = 0L,
                                        targetLocalStartTimeNs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = localStartDeficiency,
                                        startEffect = deficiencyStartAsset.startEffect,
                                        endEffect = deficiencyStartAsset.startEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                videoEffects.doOnEachCouple(deficiencyStartAsset, VideoFilterAsset.cast(
                                    deficiencyStartAsset
                                        .copy(originLocalStartTimeMs = 0L)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }

                    // [localEndExcess ... duration]
                    // normalize end
                    if (duration > localEndExcess) {
                        val excessEndAsset = assets.maxByOrNull(VideoFilterAsset::originLocalEndTimeMs)
                        if (excessEndAsset != null) {
                            if (excessEndAsset.isEffectPoint) {
                                videoEffects.add(
                                    VideoFilterAsset(
                                        false,
                                        targetAssetStartNs = 0L,
                                        targetLocalStartTimeNs = 0L,
                                        originLocalStartTimeMs = localEndExcess,
                                        originLocalEndTimeMs = duration,
                                        startEffect = excessEndAsset.endEffect,
                                        endEffect = excessEndAsset.endEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                videoEffects.doOnEachCouple(excessEndAsset, VideoFilterAsset.cast(
                                    excessEndAsset
                                        .copy(originLocalEndTimeMs = duration)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }
                }
            }

            // A non-empty result always replaces the Video effect and moves it to the end of the
            // list.
            if (videoEffects.isNotEmpty()) {
                effectList = effectList.filter { it !is Effect.Video }.plus(
                    Effect.Video(videoEffects)
                )
                isChanged = true
            }
        }

        // normalize audio
        val audioEffect = effectList.filterIsInstance<Effect.Audio>().firstOrNull()
        if (audioEffect != null) {
            val audioEffects = mutableListOf<AudioFilterAsset>()
            val audiosEffectsAssets =
                audioEffect.assets.map { it.getRecalculatedEffectAsset(projectFrameRateValue, speedFactor) }
            // Same per-type padding as for video, applied to audio filter assets. This includes
            // the default Configuration added above, which already spans the asset.
            val groupByType = audiosEffectsAssets.groupBy { it.startEffect::class.java }

            // Same per-type padding loop as for video, applied to audio filter assets; the
            // mapValues result is discarded here too.
            groupByType.mapValues { entries ->
                val assets = entries.value

                if (assets.isNotEmpty()) {
                    audioEffects.addAll(assets)
                    val localStartDeficiency = assets.minOf(AudioFilterAsset::originLocalStartTimeMs)
                    val localEndExcess =
                        assets.maxOf(AudioFilterAsset::originLocalEndTimeMs)

                    // [0.000 ... localStartDeficiency]
                    // normalize start
                    if (localStartDeficiency > 0L) {
                        val deficiencyStartAsset = assets.minByOrNull(AudioFilterAsset::originLocalStartTimeMs)
                        if (deficiencyStartAsset != null) {
                            // A point asset gets a constant segment holding its startEffect from 0
                            // to the earliest start. A ranged asset is stretched back to 0 through
                            // doOnEachCouple.
                            if (deficiencyStartAsset.isEffectPoint) {
                                audioEffects.add(
                                    AudioFilterAsset(
                                        false,
                                        targetAssetStartNs = 0L,
                                        targetLocalStartTimeNs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = localStartDeficiency,
                                        startEffect = deficiencyStartAsset.startEffect,
                                        endEffect = deficiencyStartAsset.startEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                audioEffects.doOnEachCouple(deficiencyStartAsset, AudioFilterAsset.cast(
                                    deficiencyStartAsset
                                        .copy(originLocalStartTimeMs = 0L)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }

                    // [localEndExcess ... duration]
                    // normalize end
                    if (duration > localEndExcess) {
                        val excessEndAsset = assets.maxByOrNull(AudioFilterAsset::originLocalEndTimeMs)
                        if (excessEndAsset != null) {
                            if (excessEndAsset.isEffectPoint) {
                                audioEffects.add(
                                    AudioFilterAsset(
                                        false,
                                        targetAssetStartNs = 0L,
                                        targetLocalStartTimeNs = 0L,
                                        originLocalStartTimeMs = localEndExcess,
                                        originLocalEndTimeMs = duration,
                                        startEffect = excessEndAsset.endEffect,
                                        endEffect = excessEndAsset.endEffect
                                    ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                )
                            } else {
                                audioEffects.doOnEachCouple(excessEndAsset, AudioFilterAsset.cast(
                                    excessEndAsset
                                        .copy(originLocalEndTimeMs = duration)
                                        .getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)))
                            }
                        }
                    }
                }
            }

            // A non-empty result always replaces the Audio effect and moves it to the end of the
            // list.
            if (audioEffects.isNotEmpty()) {
                effectList = effectList.filter { it !is Effect.Audio }.plus(
                    Effect.Audio(audioEffects)
                )
                isChanged = true
            }
        }

        return isChanged
    }

}
