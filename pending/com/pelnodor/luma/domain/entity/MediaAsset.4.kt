package com.pelnodor.luma.domain.entity

import annotations.FieldKey
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable

sealed class MediaAsset: Serializable {
	var assetId: String? = null

    @FieldKey("base_effectList")
    open var effectList: List<Effect> = emptyList()

	abstract var duration: Long

    abstract var colorTag: ColorTag?

    @FieldKey("base_audioOscillogram")
    open var audioOscillogram: AudioOscillogram = AudioOscillogram()

    abstract var canLinked: Boolean

    /**
     * Drops fake transition points that do not start at zero from the transformation and video effects
     * of an infinite asset.
     */
    fun removeEndFakeTransitionEffects() {
        if (isInfinite) {
            // Only the first Transformation effect is considered; it is replaced by a filtered
            // copy appended at the end of the list, so the effect order changes.
            effectList.firstOrNull { it is Effect.Transformation }
                ?.let { it as? Effect.Transformation }
                ?.let { transformationEffect ->
                    transformationEffect
                        .assets
                        .filterNot { it.originLocalStartTimeMs != 0L && it.isFakeTransitionPoint }
                        .takeIf { filteredList -> filteredList.isNotEmpty() }
                        ?.let { newEffectAssetsList ->
                            effectList = effectList.filterNot { it is Effect.Transformation }
                                .plus(transformationEffect.copy(assets = newEffectAssetsList))
                        }
                }
            // Runs after the transformation step, so it reads the already updated effectList.
            effectList.firstOrNull { it is Effect.Video }
                ?.let { it as? Effect.Video }
                ?.assets
                ?.let { assetList ->
                    assetList
                        .filterNot { it.originLocalStartTimeMs != 0L && it.isFakeTransitionPoint }
                        .takeIf { it.isNotEmpty() }
                        ?.let { newAssetList ->
                            effectList = effectList
                                .filterNot { it is Effect.Video }
                                .plus(Effect.Video(newAssetList))
                        }
                }
        }
    }

    /**
     * For each group of effect assets with the same start effect type, drops the fake transition points
     * and shifts the remaining assets back by the end of the starting fake transition point.
     */
    fun removeStartFakeTransitionEffects(projectFrameRate: Float) {
        if (isInfinite) {
            effectList.firstOrNull { it is Effect.Transformation }
                ?.let { it as? Effect.Transformation }
                ?.let { transformationEffect ->
                    transformationEffect
                        .assets
                        .groupBy { it.startEffect.javaClass }
                        .mapValues { (_, list) ->
                            list
                                .firstOrNull { it.originLocalStartTimeMs == 0L && it.isFakeTransitionPoint }
                                ?.let { startTransitionEffect ->
                                    list
                                        .filterNot { it.isFakeTransitionPoint }
                                        .map {
                                            val updatedEffect = VeldaDexAsset.cast(
                                                it.copy(
                                                    originLocalStartTimeMs = it.originLocalStartTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                    originLocalEndTimeMs = it.originLocalEndTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                                            )
                                            updatedEffect
                                        }
                                } ?: list.toList()
                        }.let {
                            // Groups are flattened in the order their start effect kinds first
                            // appear, so assets of one kind end up together rather than in their
                            // original interleaving.
                            it.values.flatten()
                        }.takeIf { filteredList -> filteredList.isNotEmpty() }
                        ?.let { newEffectAssetsList ->
                            effectList = effectList.filterNot { it is Effect.Transformation }
                                .plus(transformationEffect.copy(assets = newEffectAssetsList))
                        }
                }
            // Reads effectList again after the transformation step has reassigned it.
            effectList.firstOrNull { it is Effect.Video }
                ?.let { it as? Effect.Video }
                ?.assets
                ?.let { assetList ->
                    assetList
                        .groupBy { it.startEffect.javaClass }
                        .map { (_, list) ->
                            val newList = list
                                .firstOrNull { it.originLocalStartTimeMs == 0L && it.isFakeTransitionPoint }
                                ?.let { startTransitionEffect ->
                                    list.filterNot { it.isFakeTransitionPoint }
                                        .map {
                                            // Mirrors the transformation branch, with assets cast
                                            // back to VideoFilterAsset.
                                            val updatedEffect = VideoFilterAsset.cast(
                                                it.copy(
                                                    originLocalStartTimeMs = it.originLocalStartTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                    originLocalEndTimeMs = it.originLocalEndTimeMs - startTransitionEffect.originLocalEndTimeMs,
                                                ).getRecalculatedEffectAsset(projectFrameRate, speedFactor)
                                            )
                                            updatedEffect
                                        }
                                } ?: list.toList()
                            // A labelled return leaves only the map lambda, not the whole
                            // function.
                            return@map newList
                        }.let {
                            it.flatten()
                        }
                        .takeIf { filteredList -> filteredList.isNotEmpty() }
                        ?.let { newEffectAssetsList ->
                            effectList = effectList
                                .filterNot { it is Effect.Video }
                                .plus(Effect.Video(newEffectAssetsList))
                        }
                }
        }
    }

    /**
     * Reverses the effects on effectList and, for Video and Audio, on every audio track in
     * audioTrackEffectMap.
     */
    fun reverseEffectList() {
        effectList = effectList.map { getReversedEffect(it) }
        when (this) {
            is Video -> audioTrackEffectMap.forEach { (key, _) ->
                audioTrackEffectMap[key]?.let {
                    // The cast assumes reversing an Audio effect yields an Effect.Audio; anything
                    // else throws ClassCastException.
                    audioTrackEffectMap[key] = getReversedEffect(it) as Effect.Audio
                }
            }
            is Audio -> audioTrackEffectMap.forEach { (key, _) ->
                audioTrackEffectMap[key]?.let {
                    audioTrackEffectMap[key] = getReversedEffect(it) as Effect.Audio
                }
            }
            else -> Unit
        }
    }

    // COPY

    /**
     * Copies this asset with sealed copies of its effects; null arguments keep the current values.
     */
	fun sealedCopy(
		id: Int? = null,
		isSelected: Boolean? = null,
		effectList: List<Effect>? = null,
		projectFrameRate: FrameRateType? = null,
		audioOscillogram: AudioOscillogram? = null
	): MediaAsset = when (this) {
		is Video -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			audioTrackEffectMap = this.audioTrackEffectMap
                .mapValues {
                    // The cast assumes the sealed copy of an Audio effect is still an
                    // Effect.Audio.
                    it.value.sealedCopy() as Effect.Audio
                }
                .toMutableMap(),
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			audioOscillogram = audioOscillogram ?: this.audioOscillogram.copy()
		)

		is Image -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
		)

		is Title -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			titleModel = this.titleModel.let { origin ->
				origin.copy(
					titleLayers = origin.titleLayers
						.map { it.sealedCopy() }
				)
			}
        )

		is Audio -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			audioTrackEffectMap = this.audioTrackEffectMap
                .mapValues {
                    it.value.sealedCopy() as Effect.Audio
                }
                .toMutableMap(),
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			audioOscillogram = audioOscillogram ?: this.audioOscillogram.copy()
		)

		is Blank -> copy(
			effectList = effectList ?: this.effectList.map { it.sealedCopy() },
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
		)

		is Transition -> copy(
			isSelected = isSelected ?: this.isSelected,
			id = id ?: this.id,
			projectFrameRate = projectFrameRate ?: this.projectFrameRate,
			clipAAttrs = this.clipAAttrs?.copy(),
			clipBAttrs = this.clipBAttrs?.copy(),
		)
    }
}
