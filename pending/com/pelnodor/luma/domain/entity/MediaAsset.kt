package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.CroppingType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import annotations.JsonField
import app.async.ExportImportPathLabels
import java.io.Serializable
import java.util.UUID

sealed class MediaAsset : Serializable {

    private var assetId: String? = null
    @JsonField("base_startTransition")
    private var startTransition: Transition? = null
    @JsonField("base_endTransition")
    private var endTransition: Transition? = null
    @JsonField("base_effectList")
    open var effectList: List<Effect> = emptyList()
    @JsonField("base_audioOscillogram")
    private var audioOscillogram = AudioOscillogram()
    @JsonField("base_toggledAudioOscilogram")
    private var toggledAudioOscillogram = AudioOscillogram()

    /**
     * Mirrors each asset onto the reversed clip: a window [s, e] becomes [origDuration - e,
     * origDuration - s] and its start/end values swap. Example: origDuration 10000, asset
     * 2000..3000 becomes 7000..8000. Effect kinds other than Video, Transformation and Audio are
     * returned unchanged.
     */
    private fun getReversedEffect(effect: Effect): Effect {
        return when (effect) {
            is Effect.Video -> Effect.Video(effect.assets.map {
                VideoFilterAsset.cast(
                    it.copy(
                        originLocalStartTimeMs = this.origDuration - it.originLocalEndTimeMs,
                        originLocalEndTimeMs = this.origDuration - it.originLocalStartTimeMs,
                        startEffect = it.endEffect,
                        endEffect = it.startEffect
                    ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                )
            })

            is Effect.Transformation -> Effect.Transformation(effect.globalTransformation,
                effect.assets.map {
                    VeldaDexAsset.cast(
                        it.copy(
                            originLocalStartTimeMs = this.origDuration - it.originLocalEndTimeMs,
                            originLocalEndTimeMs = this.origDuration - it.originLocalStartTimeMs,
                            startEffect = it.endEffect,
                            endEffect = it.startEffect
                        ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                    )
                })

            is Effect.Audio -> Effect.Audio(effect.assets.map {
                AudioFilterAsset.cast(
                    it.copy(
                        originLocalStartTimeMs = this.origDuration - it.originLocalEndTimeMs,
                        originLocalEndTimeMs = this.origDuration - it.originLocalStartTimeMs,
                        startEffect = it.endEffect,
                        endEffect = it.startEffect
                    ).getRecalculatedEffectAsset(harmonizeFrameRate, speedFactor)
                )
            })

            else -> effect
        }
    }

    // Adds default cropping and blending assets when the list has none of that kind
    private fun getValidFullList(
        projectFrameRate: Float,
        list: List<VeldaDexAsset>
    ): List<VeldaDexAsset> {
        val fullList = list.toMutableList()
        // Defaults are detected by the runtime class of startEffect, so an existing asset of any
        // Cropping or Blending kind suppresses the matching default.
        val effectsSet = fullList.map { it.startEffect::class.java }.toSet()

        if (!effectsSet.contains(VeldaDex.Cropping::class.java)) {
            val start = VeldaDex.Cropping(
                2,
                CroppingType.Cropping,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                false
            )
            // The default cropping spans the whole clip, 0 to duration, with equal start and end
            // values, so it stays constant over time.
            fullList += VeldaDexAsset(
                false,
                false,
                0L,
                0L,
                0L,
                this.duration,
                start,
                start
            ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
        }

        if (!effectsSet.contains(VeldaDex.Blending::class.java)) {
            // Blending defaults to Normal mode at 100.0f.
            val blending = VeldaDex.Blending(4, BlendModeType.Normal, 100.0f)
            fullList += VeldaDexAsset(
                false,
                false,
                0L,
                0L,
                0L,
                this.duration,
                blending,
                blending
            ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
        }

        return fullList
    }

    fun addEndFakeTransitionEffects(projectFrameRate: Float, transitionDuration: Long) {
        // Only infinite assets get the extra transition assets; for other assets this is a no-op.
        if (!isInfinite) return
        val transformationEffect = effectList.filterIsInstance<Effect.Transformation>()
            .firstOrNull()

        transformationEffect?.let { effect ->
            val effectList = mutableListOf<VeldaDexAsset>()
            // The full list is built first so cropping and blending also get a tail asset, even
            // when the clip had none of them.
            val fullList = getValidFullList(projectFrameRate, effect.assets)
            // Grouping by effect class gives each kind of effect its own tail asset, starting
            // where that kind's latest asset ends.
            val assetsByEffectType = fullList.groupBy { it.startEffect::class.java }

            assetsByEffectType.forEach { (_, list) ->
                val lastAssetEndTime = list.maxOfOrNull { it.originLocalEndTimeMs } ?: return@forEach

                effectList.addAll(list)

                // Temporary asset that keeps the effect going through the end transition
                val lastEffect = list
                    .sortedByDescending { it.originLocalEndTimeMs }
                    .first()
                    .startEffect
                // Example: latest cropping ends at 4000 and transitionDuration is 500, so the
                // added asset spans 4000..4500 and holds the latest value.
                effectList.add(
                    VeldaDexAsset(
                        false,
                        true,
                        0L,
                        0L,
                        lastAssetEndTime,
                        lastAssetEndTime + transitionDuration,
                        lastEffect,
                        lastEffect
                    ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                )
            }

            // The old Transformation entry is replaced rather than appended, so effectList keeps
            // at most one Transformation effect.
            if (effectList.isNotEmpty()) {
                this.effectList =
                    this.effectList.filterNot { it is Effect.Transformation } + effect.copy(
                        globalTransformation = effect.globalTransformation,
                        assets = effectList
                    )
            }
        }

        // Reads this.effectList, which the block above may already have replaced; the Video effect
        // is left in place there.
        val videoFilterEffect = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        videoFilterEffect?.let { effect ->
            effect.assets?.let { assets ->
                val effectList = mutableListOf<VideoFilterAsset>()
                val assetsByEffectType = assets.groupBy { it.startEffect::class.java }

                assetsByEffectType.forEach { (_, list) ->
                    val lastAssetEndTime = list.maxOfOrNull { it.originLocalEndTimeMs } ?: return@forEach

                    effectList.addAll(list)

                    val lastEffect = list
                        .sortedByDescending { it.originLocalEndTimeMs }
                        .first()
                        .startEffect
                    effectList.add(
                        VideoFilterAsset(
                            false,
                            true,
                            0L,
                            0L,
                            lastAssetEndTime,
                            lastAssetEndTime + transitionDuration,
                            lastEffect,
                            lastEffect
                        ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                    )
                }

                // As with the Transformation effect, the old Video entry is dropped before the
                // rebuilt one is added.
                if (effectList.isNotEmpty()) {
                    this.effectList =
                        this.effectList.filterNot { it is Effect.Video } + Effect.Video(effectList)
                }
            }
        }
    }

    fun addStartFakeTransitionEffects(projectFrameRate: Float, transitionDuration: Long) {
        // Repeating this call keeps adding a lead-in and shifting assets again, so each call
        // should match one start transition.
        if (!isInfinite) return
        val transformationEffect = effectList.filterIsInstance<Effect.Transformation>()
            .firstOrNull()

        transformationEffect?.let { effect ->
            val effectList = mutableListOf<VeldaDexAsset>()
            val fullList = getValidFullList(projectFrameRate, effect.assets)
            val assetsByEffectType = fullList.groupBy { it.startEffect::class.java }

            assetsByEffectType.forEach { (_, list) ->
                val firstAssetStartTime = list.minByOrNull { it.originLocalStartTimeMs }
                    ?: return@forEach

                // Temporary asset covering the start transition, existing assets are shifted after it
                effectList += VeldaDexAsset(
                    false,
                    true,
                    0L,
                    0L,
                    0L,
                    transitionDuration,
                    firstAssetStartTime.startEffect,
                    firstAssetStartTime.startEffect
                ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)

                // Every existing asset moves later by transitionDuration. Example: 0..1000 with
                // transitionDuration 500 becomes 500..1500, after the 0..500 lead-in.
                effectList += list.map {
                    VeldaDexAsset.cast(
                        it.copy(
                            originLocalStartTimeMs = it.originLocalStartTimeMs + transitionDuration,
                            originLocalEndTimeMs = it.originLocalEndTimeMs + transitionDuration
                        ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                    )
                }
            }

            if (effectList.isNotEmpty()) {
                this.effectList =
                    this.effectList.filterNot { it is Effect.Transformation } + effect.copy(
                        globalTransformation = effect.globalTransformation,
                        assets = effectList
                    )
            }
        }

        val videoFilterEffect = effectList.filterIsInstance<Effect.Video>().firstOrNull()
        videoFilterEffect?.let { effect ->
            effect.assets?.let { assets ->
                val effectList = mutableListOf<VideoFilterAsset>()
                val assetsByEffectType = assets.groupBy { it.startEffect::class.java }

                assetsByEffectType.forEach { (_, list) ->
                    val firstAssetStartTime = list.minByOrNull { it.originLocalStartTimeMs }
                        ?: return@forEach

                    // Same lead-in as for Transformation assets, but without default cropping or
                    // blending.
                    effectList += VideoFilterAsset(
                        false,
                        true,
                        0L,
                        0L,
                        0L,
                        transitionDuration,
                        firstAssetStartTime.startEffect,
                        firstAssetStartTime.startEffect
                    ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)

                    effectList += list.map {
                        VideoFilterAsset.cast(
                            it.copy(
                                originLocalStartTimeMs = it.originLocalStartTimeMs + transitionDuration,
                                originLocalEndTimeMs = it.originLocalEndTimeMs + transitionDuration
                            ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                        )
                    }
                }

                if (effectList.isNotEmpty()) {
                    this.effectList =
                        this.effectList.filterNot { it is Effect.Video } + Effect.Video(effectList)
                }
            }
        }
    }

    /**
     * Two ways to measure the room left. In normal mode, or for infinite assets, the measure is
     * actualDuration minus the opposite transition minus one frame. Example: actualDuration 3000,
     * transition 500, frame 33 gives 2467. A bridge trim returns the untrimmed source instead:
     * duration - trimPosition on the right, offset on the left.
     */
    fun avalibaleDurationForTransition(
        project: Project,
        isRightTrim: Boolean,
        trimBridgeTransition: Boolean = false,
    ): Long {
        if (!trimBridgeTransition || isInfinite) {
            val additionalDuration =
                if (isRightTrim) startTransitionDuration else endTransitionDuration
            return actualDuration - additionalDuration - project.oneFrameDurationMs
        }

        if (isRightTrim) {
            return duration - trimPosition
        }

        return offset
    }

    fun canTrimLeft(isBasisTrackView: Boolean, oneFrameDuration: Long): Boolean {
        // A transition can be trimmed on the left only when clipAAttrs is set, whether or not
        // clipBAttrs is.
        if (isTransition) {
            val transition = this as Transition
            return (transition.clipAAttrs != null && transition.clipBAttrs == null) ||
                    (transition.clipBAttrs != null && transition.clipAAttrs != null)
        }

        // Normal assets need unused source before offset; infinite ones have no such limit. Either
        // way, the left edge must have room before origStartPosition, or the view must be the
        // basis track. Any asset longer than one frame can also shrink from the left.
        return (!isInfinite && offset > 0L && (origStartPosition > 0L || isBasisTrackView))
                || (isInfinite && (origStartPosition > 0L || isBasisTrackView))
                || actualDurationWithTransition > oneFrameDuration
    }

    fun canTrimRight(oneFrameDuration: Long): Boolean {
        if (isTransition) {
            // A transition can be trimmed on the right only when clipBAttrs is set, whether or not
            // clipAAttrs is.
            val transition = this as Transition
            return (transition.clipAAttrs == null && transition.clipBAttrs != null) ||
                    (transition.clipBAttrs != null && transition.clipAAttrs != null)
        }

        // Right trim is allowed while source remains past trimPosition, for infinite assets, or
        // when the asset can shrink by a frame.
        return trimPosition < harmonizedDuration || isInfinite || actualDurationWithTransition > oneFrameDuration
    }

    fun couldNotInsertAssetTo(level: Int): Boolean {
        // Levels below zero take audio, so a Video asset without audio cannot go there.
        return level < 0 && this is Video && !hasAudio
    }

    /**
     * The trimmed span trimPosition - offset, adjusted to harmonizeFrameRate.
     */
    val actualDuration: Long
        get() = ExportImportPathLabels.adjustForFrameRate(
            harmonizeFrameRate,
            (trimPosition - offset)
        )

    companion object {
        const val EMPTY_ASSET_ID: Int = 0
        const val DEFAULT_FRAME_RATE: Float = 30.0f
        const val DEFAULT_DURATION: Long = 4000L

        const val DEFAULT_RATIO = 1920f / 1080f
        private const val MIN_AUDIO_VOLUME_DB: Float = -90.0f
        private const val IMAGE_2K_AREA = 2560 * 1440

        // A random UUID is reduced to a 32-bit hash, so two ids can collide, and the result can be
        // negative.
        fun generateId(): Int = UUID.randomUUID().toString().hashCode()

        fun getMinTransitionDuration(project: Project, isBridgeTransition: Boolean): Long {
            // A bridge transition needs at least two frames, other transitions at least one.
            // Example: at 30 fps with about 33 ms per frame, the minimums are 66 and 33 ms.
            return if (isBridgeTransition) project.oneFrameDurationMs * 2 else project.oneFrameDurationMs
        }
    }
}
