/*
 * Callback objects that turn loaded preset results into view model state and side effects.
 * PreloadThumbnailsLambda merges a thumbnail progress map into the user thumbnail map and hands
 * the merged copy to preloadThumbnails. PresetsUseCaseObserver takes a Result of a preset list and
 * branches on its PresetType. The audio branch attaches default audio effects to selected media
 * and builds a sectioned list. Every other type filters VeldaDex presets and either builds
 * defaults or starts thumbnail batch loading. Both classes are plain function types whose invoke
 * cannot suspend, so all suspend work is launched on viewModel.coroutineScope and runs after
 * invoke returns.
 */
package app.presets3

import android.content.Context
import android.graphics.Bitmap
import app.frame.ThumbsRequestData
import app.frame.TransformationModeData
import app.model.InfoMessage
import app.presets.ui.PresetType
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import com.pelnodor.luma.domain.entity.filters.audio.types.DistortionAudioType
import com.pelnodor.luma.domain.entity.filters.audio.types.DynamicsAudioType
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.extractor.entity.ExtractorType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import player.effect.PlayerCropping
import player.effect.PlayerOpacity
import render.transform.GlobalTransformation2 as GlobalTransformation
import app.presets.ui.SectionItem
import app.preview2.toPlayerBlendMode
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Progress callback taking a map from string key to optional bitmap. It holds the view model and
 * context only to pass them on to preloadThumbnails.
 */
internal class PreloadThumbnailsLambda(
    private val viewModel: PresetsViewModel,
    private val context: Context,
) : (Map<String, Bitmap?>) -> Unit {

    /**
     * Works on a copy of userVeldaDexThumbMap: keys mapped to null in the progress are removed,
     * and non-null entries are added or overwrite. Example: existing {a: A, b: B} with progress
     * {a: null, c: C} gives {b: B, c: C}. The view model's own map is not written here; only the
     * merged copy is passed on.
     */
    override fun invoke(progressMap: Map<String, Bitmap?>) {
        // Merge existing thumbnails with the new progress
        val updatedThumbnails = viewModel.state.userVeldaDexThumbMap.toMutableMap().apply {
            // Remove keys whose thumbnail is null in the new progress
            keys.removeAll(progressMap.filterValues { it == null }.keys)
            // Update with new loaded thumbnails
            putAll(progressMap.filterValues { it != null }.mapValues { it.value as Bitmap })
        }

        // Launched because invoke cannot suspend, so each progress call starts a separate
        // coroutine and returns at once.
        viewModel.coroutineScope.launch {
            preloadThumbnails(
                context = context,
                thumbnails = updatedThumbnails as Map<String, Bitmap>,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Result callback whose behaviour is fixed by the PresetType given at construction. The element
 * type is Any, so each branch casts the list to the type it expects.
 */
internal class PresetsUseCaseObserver(
    private val viewModel: PresetsViewModel,
    private val context: Context,
    private val presetType: PresetType,
) : (Result<List<Any>>) -> Unit {
    override fun invoke(result: Result<List<Any>>) {
        when (presetType) {
            // Audio presets feed two things: default effects attached to selected media, and the
            // sectioned preset list shown to the user.
            PresetType.AudioPreset -> {
                result.fold(
                    onSuccess = { presets ->
                        @Suppress("UNCHECKED_CAST")
                        val filters = presets as List<AudioFilter>

                        val audioFilters = filters
                            .filter {
                                // The && binds tighter than ||, so Configuration counts only when
                                // its channels are Stereo, while Volume, Pan and GraphicEQ count
                                // unconditionally. These become the default effect chain.
                                it is AudioFilter.Configuration && it.channelsType == ChannelsType.Stereo ||
                                        it is AudioFilter.Volume ||
                                        it is AudioFilter.Pan ||
                                        it is AudioFilter.GraphicEQ
                            }
                            .toMutableList()

                        viewModel.currentValue.selectedMediaAssets
                            .filter {
                                // Only video assets that have audio, and audio assets, receive the
                                // default chain; any other MediaAsset kind is skipped.
                                when (it) {
                                    is MediaAsset.Video -> it.hasAudio
                                    is MediaAsset.Audio -> true
                                    else -> false
                                }
                            }
                            .forEach { mediaAsset ->
                                if (mediaAsset.effectList.filterIsInstance<Effect.Audio>()
                                        .firstOrNull() == null
                                ) {
                                    // Assets that already carry any Effect.Audio are skipped, so
                                    // repeated results do not add a second one. Otherwise
                                    // effectList is replaced with a new list plus one
                                    // Effect.Audio, directly on the assets held in currentValue.
                                    // Each filter gets originEndTime equal to origDuration and is
                                    // recalculated for the project frame rate and the asset's
                                    // speed factor.
                                    mediaAsset.effectList = mediaAsset.effectList.toMutableList()
                                        .apply {
                                            add(
                                                Effect.Audio(
                                                    audioFilters.map { audioFilter ->
                                                        AudioFilterAsset(
                                                            originEndTime = mediaAsset.origDuration,
                                                            audioFilter = audioFilter,
                                                        ).getRecalculatedEffectAsset(
                                                            frameRate = viewModel.currentValue.project.frameRateType.frameRate,
                                                            speedFactor = mediaAsset.speedFactor
                                                        )
                                                    }
                                                )
                                            )
                                        }
                                }
                            }

                        val presetAudioFilters = filters.filter { preset ->
                            preset is AudioFilter.BandPass ||
                                    preset is AudioFilter.Delay ||
                                    (preset is AudioFilter.Distortion && preset.type == DistortionAudioType.Drums_BitBrush) ||
                                    (preset is AudioFilter.DynamicsProcessor && preset.type == DynamicsAudioType.FastAndSmooth) ||
                                    preset is AudioFilter.HighPass ||
                                    preset is AudioFilter.HighShelf ||
                                    preset is AudioFilter.LowPass ||
                                    preset is AudioFilter.LowShelf ||
                                    preset is AudioFilter.NBandEQ ||
                                    preset is AudioFilter.Pitch ||
                                    preset is AudioFilter.ParametricEQ ||
                                    preset is AudioFilter.Limiter ||
                                    preset is AudioFilter.UserFilter ||
                                    preset is AudioFilter.GraphicEQ
                        }

                        val userSection = SectionItem(viewModel.resourceManager.getString(R.string.presets__user_audio_effects), R.drawable.ic_preset_user)

                        val userAudioPresets = presetAudioFilters
                            .filterIsInstance<AudioFilter.UserFilter>()
                            .run {
                                // UserFilter entries go to the user section. Distortion and
                                // DynamicsProcessor count only for their single listed subtype.
                                // Example: filters [UserFilter u, LowPass l, Volume v] give
                                // [userSection, mapped u, fixedSection, mapped l]. Here v joined
                                // only the default chain above.
                                viewModel.mapAudioFilterPresets(presets = this, context = context)
                            }

                        val fixedSection = SectionItem(viewModel.resourceManager.getString(R.string.presets__fixed_audio_effects), R.drawable.ic_presets_audio)

                        val fixedAudioPresets = presetAudioFilters
                            .filterNot { it is AudioFilter.UserFilter }
                            .run {
                                // All remaining entries, including GraphicEQ, which also feeds the
                                // default chain, form the fixed section. Both section headers stay
                                // in the list even when a section is empty.
                                viewModel.mapAudioFilterPresets(presets = this, context = context)
                            }

                        val audioPresets = listOf(userSection) +
                                userAudioPresets +
                                listOf(fixedSection) +
                                fixedAudioPresets

                        viewModel.state = viewModel.currentValue.copy(
                            audioPresetModelList = audioPresets,
                            presetModelList = audioPresets
                        )
                    },
                    onFailure = {
                        val message = it.message
                            ?: viewModel.resourceManager.getString(R.string.error__cant_read_preset_audio_filters)

                        viewModel.coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                            // The exception's own message wins over the fallback string. Emission
                            // runs in a new coroutine because invoke cannot suspend.
                            showErrorCoroutine(viewModel = viewModel, message = message)
                        }
                    }
                )
            }

            else -> {
                // Every PresetType other than AudioPreset lands here and treats the list as
                // VeldaDex presets.
                result.fold(
                    onSuccess = { presets ->
                        if (presets.isEmpty()) {
                            // An empty result only shows an info message and leaves state
                            // untouched.
                            val message = InfoMessage(
                                null,
                                viewModel.resourceManager.getString(R.string.frame_fit__empty_frame_fit_presets_list)
                            )
                            viewModel.coroutineScope.launch {
                                showMessageCoroutine(
                                    viewModel = viewModel,
                                    message = message
                                )
                            }
                        } else {
                            // Only SizePosition and UserFilter entries are kept; every other kind
                            // is dropped before storing.
                            @Suppress("UNCHECKED_CAST")
                            val veldaDexPresets = (presets as List<VeldaDex>)
                                .filter {
                                    it is VeldaDex.SizePosition ||
                                            it is VeldaDex.UserFilter
                                }

                            // Stored before any thumbnail work, so the list is in state even when
                            // no thumbnails end up loading.
                            viewModel.state = viewModel.currentValue.copy(
                                veldaDexPresets = veldaDexPresets
                            )

                            val userFrameFits =
                                veldaDexPresets.filterIsInstance<VeldaDex.UserFilter>()

                            // With no UserFilter entries there is nothing to render, so
                            // defaultPresetCoroutine builds the list with an empty thumbnail map.
                            if (userFrameFits.isEmpty()) {
                                viewModel.coroutineScope.launch {
                                    defaultPresetCoroutine(
                                        viewModel = viewModel,
                                        context = context
                                    )
                                }
                            } else {
                                val effects = userFrameFits.map { effect ->
                                    val config = viewModel.veldaDexMapper.toShaderFilterOptions(effect.veldaDexList)
                                    // When an effect holds several Blending entries, the first
                                    // one's type is used; with none, Normal.
                                    val blendModeType = effect.veldaDexList
                                        .filterIsInstance<VeldaDex.Blending>()
                                        .firstOrNull()?.type
                                        ?: BlendModeType.Normal
                                    // One TransformationModeData per UserFilter, in list order,
                                    // carrying its name, shader options and mapped player blend
                                    // mode.
                                    TransformationModeData(
                                        effect.name,
                                        config,
                                        viewModel.blendModeMapper.toPlayerBlendMode(blendModeType)
                                    )
                                }

                                // Without a thumbBitmap nothing loads and no message is shown. The
                                // request covers the whole bitmap, taking width and height from
                                // it, with default transformation, cropping and opacity.
                                viewModel.currentValue.thumbBitmap?.let { bitmap ->
                                    val requestData = ThumbsRequestData(
                                        false,
                                        ExtractorType.Native,
                                        "",
                                        0L,
                                        bitmap,
                                        null,
                                        0.0f,
                                        0,
                                        bitmap.width,
                                        bitmap.height,
                                        GlobalTransformation(),
                                        PlayerCropping(),
                                        PlayerOpacity()
                                    )
                                    // loadThumbnailBatches runs later in the view model scope;
                                    // invoke returns without waiting.
                                    viewModel.coroutineScope.launch {
                                        loadThumbnailBatches(
                                            viewModel = viewModel,
                                            items = effects,
                                            source = requestData,
                                            context = context,
                                        )
                                    }
                                }
                            }
                        }
                    },
                    onFailure = {
                        val message = it.message
                            ?: viewModel.resourceManager.getString(R.string.error__cant_read_fit_move_presets)
                        viewModel.coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                            // The exception message, or the fallback string when it has none, is
                            // passed as key to evictCachedPage in a new coroutine.
                            evictCachedPage(
                                viewModel = viewModel,
                                key = message
                            )
                        }
                    }
                )
            }
        }
    }
}
