package com.pelnodor.luma.domain.entity

import app.async.ExportImportPathLabels
import app.filters.animation.AudioFilterInterpolator
import app.filters.animation.FilterInterpolator
import app.filters.animation.VeldaDexEffects
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import kotlin.math.roundToInt
import kotlin.math.roundToLong

// Keeps only the effect assets that overlap the trimmed range and cuts their start/end effects at the trim bounds.
fun MediaAsset.getTrimmedEffects(): List<Effect> {
    // Fails fast with IllegalStateException when the project frame rate is unknown, because every
    // trimmed time below is snapped to that rate.
    val projectFrameRateValue = projectFrameRate?.frameRate
        ?: error("getTrimmedEffects projectFrameRate = null")
    // Only Transformation, Video and Audio effects survive; any other effect kind maps to null and
    // is dropped. A surviving effect may end up with an empty asset list when none of its assets
    // overlap the trim.
    return effectList.mapNotNull { effect ->
        when (effect) {
            is Effect.Transformation -> {
                Effect.Transformation(
                    globalTransformation = effect.globalTransformation,
                    assets = effect.assets.mapNotNull { asset ->
                        if (asset.localEndTimeMs > offset && asset.localStartTimeMs < trimPosition) {
                            // Shifts the start so it is measured from the trim start, in the
                            // asset's own time scale. For example, originLocalStartTimeMs 3000,
                            // offset 1000 and speedFactor 2 give 3000 - 2000 = 1000 ms, which is
                            // then snapped to the project frame rate.
                            var newLocalStartTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalStartTimeMs - offset * speedFactor).roundToLong()
                            )
                            // Same shift for the end. Both values are provisional and are replaced
                            // below when the asset crosses a trim bound.
                            var newLocalEndTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalEndTimeMs - offset * speedFactor).roundToLong()
                            )
                            // Start and end effects carry over unchanged unless the asset is cut
                            // at that side.
                            var newStartEffect: VeldaDex = asset.startEffect
                            var newEndEffect: VeldaDex = asset.endEffect
                            // The asset begins before the trim start, so its shifted start would
                            // be negative. It is pinned to 0, and its start effect is replaced by
                            // the value interpolated at offset, so the visible part begins in the
                            // state it had at the cut.
                            if (asset.localStartTimeMs < offset) {
                                // The interpolator is picked by the type of the start effect. Each
                                // branch interpolates with the original asset, before the copy
                                // changes its times.
                                val newAsset = when (asset.startEffect) {
                                    is VeldaDex.Cropping -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = VeldaDexEffects.interpolateCropping(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.SizePosition -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = VeldaDexEffects.interpolateSizePosition(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.Blending -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = VeldaDexEffects.interpolateBlending(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Types without an interpolator keep their start effect
                                        // and only get the start pinned to 0. They are not
                                        // recalculated here.
                                        VeldaDexAsset.cast(asset.copy(originLocalStartTimeMs = 0))
                                    }
                                }
                                // The start is read back from the recalculated asset rather than
                                // assumed to be 0, so any adjustment made by
                                // getRecalculatedEffectAsset is kept.
                                newLocalStartTimeMs = newAsset.originLocalStartTimeMs
                                newStartEffect = newAsset.startEffect
                            }
                            // The asset runs past the trim end, so its end is cut to the length of
                            // the trimmed range.
                            if (asset.localEndTimeMs > trimPosition) {
                                // Trimmed length in the asset's time scale, snapped to the frame
                                // rate. For example, offset 1000, trimPosition 4000 and
                                // speedFactor 1.5 give (3000 * 1.5) = 4500 ms.
                                val newOffsetDuration = ExportImportPathLabels.adjustForFrameRate(
                                    projectFrameRateValue,
                                    ((trimPosition - offset) * speedFactor).roundToLong()
                                )
                                // The end effect is interpolated at trimPosition, so the visible
                                // part finishes in the state it had at the cut.
                                val newAsset = when (asset.startEffect) {
                                    is VeldaDex.Cropping -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                originLocalEndTimeMs = newOffsetDuration,
                                                endEffect = VeldaDexEffects.interpolateCropping(trimPosition, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.SizePosition -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                endEffect = VeldaDexEffects.interpolateSizePosition(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VeldaDex.Blending -> {
                                        VeldaDexAsset.cast(
                                            asset.copy(
                                                endEffect = VeldaDexEffects.interpolateBlending(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Types without an interpolator only get their end
                                        // clamped; the end effect stays as it was.
                                        VeldaDexAsset.cast(asset.copy(originLocalEndTimeMs = newOffsetDuration))
                                    }
                                }
                                // The end is taken from the recalculated asset, as at the start
                                // side.
                                newLocalEndTimeMs = newAsset.originLocalEndTimeMs
                                newEndEffect = newAsset.endEffect
                            }
                            // Merges the start-side and end-side results into a single asset. An
                            // asset cut at both bounds gets both interpolated effects, and is
                            // recalculated once more with the final times.
                            asset.copy(
                                originLocalStartTimeMs = newLocalStartTimeMs,
                                originLocalEndTimeMs = newLocalEndTimeMs,
                                startEffect = newStartEffect,
                                endEffect = newEndEffect,
                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                        } else {
                            // A non-overlapping asset yields null and is removed by mapNotNull.
                            // The cast only runs on kept assets.
                            null
                        }?.let { VeldaDexAsset.cast(it) }
                    },
                )
            }
            is Effect.Video -> {
                Effect.Video(
                    assets = effect.assets.mapNotNull { asset ->
                        if (asset.localEndTimeMs > offset && asset.localStartTimeMs < trimPosition) {
                            // Same start shift as for transformations: (originLocalStartTimeMs -
                            // offset * speedFactor), rounded, then snapped to the frame rate.
                            var newLocalStartTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalStartTimeMs - offset * speedFactor).roundToLong()
                            )
                            // Provisional shifted end; replaced below if the asset extends past
                            // trimPosition.
                            var newLocalEndTimeMs = ExportImportPathLabels.adjustForFrameRate(
                                projectFrameRateValue,
                                (asset.originLocalEndTimeMs - offset * speedFactor).roundToLong()
                            )
                            // Video start and end filters are kept as they are unless the asset is
                            // cut at that side.
                            var newStartEffect: VideoFilter = asset.startEffect
                            var newEndEffect: VideoFilter = asset.endEffect
                            // The asset starts before the trim start: the start is pinned to 0 and
                            // the start filter is interpolated at offset.
                            if (asset.localStartTimeMs < offset) {
                                // There is one interpolator per filter type, and each branch works
                                // on the untouched asset.
                                val newAsset = when (asset.startEffect) {
                                    is VideoFilter.ColorFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateColorFilter(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.LutFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLut(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.GaussianBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateGaussianBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.MotionBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateMotionBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.ZoomBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateZoomBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.BoxBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBoxBlur(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.Sharpen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateSharpen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.UnsharpMask -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateUnsharpMask(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Crystallize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateCrystallize(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.OpArtTiles -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateOpArtTiles(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Kaleidoscope -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateKaleidoscope(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pointillize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePointillize(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePixellate(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.HexPixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateHexPixellate(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Twirl -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateTwirl(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.LightTunnel -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLightTunnel(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pinch -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePinch(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bulge -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBulge(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bump -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBump(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Hole -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateHole(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Lens -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLens(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.Thermal -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateThermal(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.XRay -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateXRay(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.ColorEdges -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateColorEdges(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Vignettes -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateVignettes(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Invert -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateInvert(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Comic -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateComic(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.EdgeWork -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateEdgeWork(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.FalseColor -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateFalseColor(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Bloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateBloom(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Gloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateGloom(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Posterize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolatePosterize(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.DotScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateDotScreen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.HatchScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateHatchScreen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.CircleScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateCircleScreen(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.ChromaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateChromaKey(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.LumaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalStartTimeMs = 0,
                                                startEffect = FilterInterpolator.interpolateLumaKey(offset, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Filter types not listed keep their start filter, with
                                        // only the start pinned to 0 and no recalculation.
                                        VideoFilterAsset.cast(asset.copy(originLocalStartTimeMs = 0))
                                    }
                                }
                                // Uses the recalculated start instead of a literal 0.
                                newLocalStartTimeMs = newAsset.originLocalStartTimeMs
                                newStartEffect = newAsset.startEffect
                            }
                            // The asset ends after the trim end: the end is clamped to the trimmed
                            // length and the end filter is interpolated at trimPosition.
                            if (asset.localEndTimeMs > trimPosition) {
                                // For example, offset 500, trimPosition 2500 and speedFactor 1
                                // give 2000 ms, snapped to the frame rate.
                                val newOffsetDuration = ExportImportPathLabels.adjustForFrameRate(
                                    projectFrameRateValue,
                                    ((trimPosition - offset) * speedFactor).roundToLong()
                                )
                                val newAsset = when (asset.startEffect) {
                                    is VideoFilter.ColorFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalEndTimeMs = newOffsetDuration,
                                                endEffect = FilterInterpolator.interpolateColorFilter(trimPosition, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.LutFilter -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                originLocalEndTimeMs = newOffsetDuration,
                                                endEffect = FilterInterpolator.interpolateLut(trimPosition, asset),
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.GaussianBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateGaussianBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.MotionBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateMotionBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.ZoomBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateZoomBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.BoxBlur -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBoxBlur(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.Sharpen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateSharpen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.BlurFilter.UnsharpMask -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateUnsharpMask(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Crystallize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateCrystallize(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.OpArtTiles -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateOpArtTiles(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Kaleidoscope -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateKaleidoscope(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pointillize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePointillize(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePixellate(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.HexPixellate -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateHexPixellate(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Twirl -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateTwirl(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.LightTunnel -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateLightTunnel(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Pinch -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePinch(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bulge -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBulge(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Bump -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBump(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Hole -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateHole(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.DistortionFilter.Lens -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateLens(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.Thermal -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateThermal(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.XRay -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateXRay(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.NewFor17.ColorEdges -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateColorEdges(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Vignettes -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateVignettes(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Invert -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateInvert(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Comic -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateComic(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.EdgeWork -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateEdgeWork(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.FalseColor -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateFalseColor(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Bloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateBloom(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Gloom -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateGloom(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.Posterize -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolatePosterize(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.DotScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateDotScreen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.HatchScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateHatchScreen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.StyleFilter.CircleScreen -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateCircleScreen(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.ChromaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateChromaKey(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    is VideoFilter.KeyFilter.LumaKey -> {
                                        VideoFilterAsset.cast(
                                            asset.copy(
                                                endEffect = FilterInterpolator.interpolateLumaKey(trimPosition, asset),
                                                originLocalEndTimeMs = newOffsetDuration,
                                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                                        )
                                    }
                                    else -> {
                                        // Filter types not listed only get their end clamped.
                                        VideoFilterAsset.cast(asset.copy(originLocalEndTimeMs = newOffsetDuration))
                                    }
                                }
                                // Takes the end and end filter from the recalculated asset.
                                newLocalEndTimeMs = newAsset.originLocalEndTimeMs
                                newEndEffect = newAsset.endEffect
                            }
                            // Combines both cut sides and recalculates with the final times and
                            // filters.
                            asset.copy(
                                originLocalStartTimeMs = newLocalStartTimeMs,
                                originLocalEndTimeMs = newLocalEndTimeMs,
                                startEffect = newStartEffect,
                                endEffect = newEndEffect,
                            ).getRecalculatedEffectAsset(projectFrameRateValue, speedFactor)
                        } else {
                            // Non-overlapping video assets are dropped by mapNotNull.
                            null
                        }?.let { VideoFilterAsset.cast(it) }
                    },
                )
            }
            is Effect.Audio -> {
                Effect.Audio(
                    assets = effect.assets.mapNotNull { asset ->
                        if (asset.localEndTimeMs > offset && asset.localStartTimeMs < trimPosition) {
                            // Audio assets are cut to the range [offset, trimPosition] in a single
                            // call, using the same overlap test. An asset is dropped if that call
                            // returns null.
                            AudioFilterInterpolator.trimAssetToRange(
                                asset = asset,
                                rangeStart = offset,
                                rangeEnd = trimPosition,
                                projectFrameRateValue,
                                speedFactor,
                            )
                        } else {
                            // An audio asset outside the trimmed range is removed.
                            null
                        }
                    },
                )
            }
            else -> null
        }
    }
}

/**
 * Reports whether the effects differ in a way that counts as a change. The checks are ordered from
 * cheapest to most detailed and stop at the first difference. Some differences go undetected; see
 * the audio count below.
 */
fun MediaAsset.hasChangeEffects(checkAsset: MediaAsset): Boolean {
    // A different number of effect groups is always treated as a change, whatever they contain.
    return if (effectList.size != checkAsset.effectList.size) {
        true
    } else {
        // Speed is compared at two-decimal precision, so small float noise is not reported. For
        // example, 1.004 and 1.0 both round to 100 and count as equal, while 1.006 rounds to 101
        // and counts as a change.
        if (checkAsset.speedFactor.times(100f).roundToInt() != speedFactor.times(100f).roundToInt()) {
            true
        } else {
            // For transformations, only the presence of at least one asset is compared. Different
            // keyframes inside both sides are not seen here.
            val hasTransformation = effectList.filterIsInstance<Effect.Transformation>()
                .any { it.assets.isNotEmpty() }
            val hasTransformationCheck = checkAsset.effectList.filterIsInstance<Effect.Transformation>()
                .any { it.assets.isNotEmpty() }
            if (hasTransformation != hasTransformationCheck) {
                true
            } else {
                // Video start filters are flattened across all Video groups and compared in order.
                // Reordering them, or changing one, counts as a change. End filters and times are
                // not compared.
                val videoEffects = effectList.filterIsInstance<Effect.Video>().flatMap { it.assets }
                    .map { it.startEffect }
                val videoEffectsCheck = checkAsset.effectList.filterIsInstance<Effect.Video>().flatMap { it.assets }
                    .map { it.startEffect }
                if (videoEffects != videoEffectsCheck) {
                    true
                } else {
                    // Audio start filters are flattened in the same way. Only their count is
                    // compared below, not their values.
                    val audioFilterList = effectList.filterIsInstance<Effect.Audio>().flatMap { it.assets }
                        .map { it.startEffect }
                    val audioFilterListCheck = checkAsset.effectList.filterIsInstance<Effect.Audio>().flatMap { it.assets }
                        .map { it.startEffect }
                    // Configuration, Volume, Pan and GraphicEQ count as basic filters and are left
                    // out of the count.
                    fun isBasicAudioFilter(filter: AudioFilter): Boolean {
                        return filter is AudioFilter.Configuration || filter is AudioFilter.Volume || filter is AudioFilter.Pan || filter is AudioFilter.GraphicEQ
                    }
                    // Only the number of non-basic audio filters is compared. Swapping one such
                    // filter for another, or editing one, is not reported.
                    val countFx = audioFilterList.count { !isBasicAudioFilter(it) }
                    val countFxCheck = audioFilterListCheck.count { !isBasicAudioFilter(it) }
                    countFx != countFxCheck
                }
            }
        }
    }
}

/**
 * Returns true when a base field differs, or when both assets are selected and their effects
 * differ. For assets that are not both selected, effect changes are ignored.
 */
fun MediaAsset.hasChangeState(checkAsset: MediaAsset): Boolean {
    // Title models are compared only when both assets are Title. For two non-Title assets both
    // sides are null and compare equal, while a Title compared with a non-Title differs unless its
    // titleModel is null.
    fun hasBaseConfiguration(): Boolean =
        viewStartPosition == checkAsset.viewStartPosition &&
                viewEndPosition == checkAsset.viewEndPosition &&
                isSelected == checkAsset.isSelected &&
                audioOscillogram.id == checkAsset.audioOscillogram.id &&
                stateProxyRequired() == checkAsset.stateProxyRequired() &&
                isRemoteAssetAbsent == checkAsset.isRemoteAssetAbsent &&
                isExternalAssetAbsent == checkAsset.isExternalAssetAbsent &&
                colorTag == checkAsset.colorTag &&
                assetSrc == checkAsset.assetSrc &&
                name == checkAsset.name &&
                isFileFind == checkAsset.isFileFind &&
                (this as? MediaAsset.Title)?.titleModel == (checkAsset as? MediaAsset.Title)?.titleModel &&
                linkToAssetId == checkAsset.linkToAssetId

    // && binds tighter than ||, so the effect check only applies when every base field already
    // matches.
    return !hasBaseConfiguration() ||
            isSelected && checkAsset.isSelected && hasChangeEffects(checkAsset)
}

/**
 * Normalizes each asset in place. The Int key of each pair is ignored, and an empty list does
 * nothing.
 */
fun List<Pair<Int, MediaAsset>>.normalizeEffectList() = forEach { (_, asset) ->
    asset.normalizeEffectList()
}
