/*
 * Applies observed preset-dialog values to the UI and to the edited media. An instance is built
 * with a fixed type, and that number picks which kind of value it expects. A picked preset item is
 * applied to every matching selected media asset by replacing that asset's video, transformation
 * or audio effect list. After that the player is sent an invalidate event for the selected assets,
 * and the user preset is saved. The other types enable the preset tabs, mark one tab as selected,
 * or give the preset list to the adapter.
 */
package app.presets.dialog

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.title.TitleModel
import app.timeline.effect.EffectTimeline
import app.presets3.InvalidatePlayerAudioFilterEffects
import app.presets3.InvalidatePlayerVeldaDexEffects
import app.presets3.InvalidatePlayerTitles
import app.presets3.InvalidatePlayerVideoEffects
import app.presets3.PresetViewState
import app.presets3.PresetsViewModel
import app.presets3.copy
import app.timeline.effects.buildEffectAssets
import app.obvidor.VeldaDexEffects
import app.presets.ui.PresetItem
import app.presets.ui.PresetTabsState
import app.presets.ui.PresetType
import app.async.AsyncUtils as FrameRateUtils
import kotlin.math.roundToLong
import app.audio.filters2.AudioFilterHelper
import app.audio.keyframes.AudioFilterAssetBuilder

/**
 * One instance handles a single value kind, fixed at construction, so the same class is used as
 * four separate observers. Each value is cast without a check, so a value of the wrong kind throws
 * ClassCastException.
 */
internal class PresetStateHandler(
    @JvmField val fragment: PresetsDialogFragment,
    @JvmField val type: Int
) : Function1<Any?, Unit> {

    // type picks what the observed value is: 0 a preset item, 1 the tabs state, 2 the selected tab, else the preset list
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val presetItem = value as PresetItem
                val preset = presetItem.preset
                // Only VideoFilter, TitleModel, VeldaDex and AudioFilter presets are handled; an
                // item holding any other preset does nothing.
                if (preset is VideoFilter) {
                    val viewModel = fragment.getViewModel() as PresetsViewModel
                    val userFilter = preset is VideoFilter.UserFilter
                    val state = viewModel.currentValue as PresetViewState
                    // Video filters go only to Video, Image and Title assets; other selected
                    // assets are left untouched.
                    val list = state.selectedMediaAssets.filter {
                        it is MediaAsset.Video || it is MediaAsset.Image || it is MediaAsset.Title
                    }
                    for (element in list) {
                        val asset: MediaAsset = element
                        val videoEffect = asset.effectList.filterIsInstance<Effect.Video>().firstOrNull()
                        // Total weight of the distinct non-user filters already on the asset
                        val length = videoEffect?.assets?.let { videoAssets ->
                            val filters = videoAssets.map { it.startEffect }.filterNot { it is VideoFilter.UserFilter }
                            // Weights count once per keyName, using the first filter with that
                            // key. For example, keys A, A, B with weights 4, 4, 8 give 4 + 8 = 12.
                            filters.map { it.keyName }.toSet().mapNotNull { keyName ->
                                filters.firstOrNull { it.keyName == keyName }
                            }.sumOf { it.weightType.value }
                        } ?: 0
                        // The cap is checked against the weight already present, before the new
                        // preset is added. An asset at 12 still takes the preset, while an asset
                        // at 16 or more is skipped.
                        if (length >= 16) continue
                        if (userFilter) {
                            val filter = preset as VideoFilter.UserFilter
                            // Keyframes are built against the asset's original duration, adjusted
                            // to the view model frame rate, and scaled by the asset's speed
                            // factor.
                            val effectAssets = viewModel.videoFilterAssetBuilder.buildEffectAssets(filter.videoFilterList,
                                filter.videoKeyframesScheme,
                                FrameRateUtils.adjustForFrameRate(viewModel.frameRate, asset.origDuration),
                                viewModel.frameRate, asset.speedFactor)
                            // Each distinct effect class in the built assets is merged on its own.
                            // Each pass reads the asset's current video effects again, so later
                            // classes see what earlier passes wrote.
                            for (effectClass in effectAssets.map { it.startEffect.javaClass }.toSet()) {
                                val helper = viewModel.videoAssetHelper
                                val classAssets = helper.mergeAssetsOfClass(effectClass, effectAssets, asset)
                                if (!helper.areAssetListsEqual(helper.getVideoEffectAssets(asset), classAssets)) {
                                    // Only an existing Effect.Video entry is replaced; an asset
                                    // without one keeps its effect list as it was.
                                    asset.effectList = asset.effectList.map {
                                        if (it is Effect.Video) Effect.Video(classAssets) else it
                                    }
                                }
                            }
                        } else {
                            val helper = viewModel.videoAssetHelper
                            val assets = helper.getVideoEffectAssets(asset)
                            // If the asset already has this filter class, its assets are regrouped
                            // through EffectTimeline. Otherwise a new whole-clip asset is
                            // appended.
                            val effectAssets = if (preset.javaClass in assets.map { it.startEffect.javaClass }) {
                                EffectTimeline.groupByEffectClass(preset, assets).map { VideoFilterAsset.cast(it) }
                            } else {
                                // The new filter gets a sequence number one past the highest
                                // existing one. Numbers 0, 2 and 5 give 6, and an asset with no
                                // video effects gives -1 + 1 = 0.
                                val i = asset.effectList.filterIsInstance<Effect.Video>().firstOrNull()?.assets?.maxByOrNull {
                                    it.startEffect.number
                                }?.startEffect?.number ?: -1
                                val filter = preset.sealedCopy(sequenceNumber = i + 1)
                                val updatedAssets = assets.filterNot {
                                    it.startEffect.javaClass == preset.javaClass
                                }.toMutableList()
                                // The new asset covers the whole clip, from 0 to duration times
                                // speed factor. For example, 2000 × 1.5 rounds to 3000. It is then
                                // recalculated for the helper's frame rate.
                                updatedAssets.add(
                                    VideoFilterAsset(
                                        isEffectPoint = false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = (asset.duration * asset.speedFactor).roundToLong(),
                                        startEffect = filter,
                                        endEffect = filter
                                    ).getRecalculatedEffectAsset(helper.frameRate, asset.speedFactor)
                                )
                                updatedAssets
                            }
                            asset.effectList = asset.effectList.map {
                                if (it is Effect.Video) Effect.Video(effectAssets) else it
                            }
                        }
                    }
                    // updateSelectedPresets runs only after all assets are changed. The state is
                    // then read again, so the event carries the current selected assets.
                    viewModel.updateSelectedPresets()
                    val e = (viewModel.currentValue as PresetViewState).selectedMediaAssets
                    viewModel.sendEvent(InvalidatePlayerVideoEffects(e))
                    viewModel.saveUserPreset("PresetsViewModel::setVideoFilter")
                } else if (preset is TitleModel) {
                    val viewModel = fragment.getViewModel() as PresetsViewModel
                    val list = ((viewModel.currentValue as PresetViewState).selectedMediaAssets
                        .filterIsInstance<MediaAsset.Title>())
                    for (element in list) {
                        element.titleModel = preset
                    }
                    val state = viewModel.currentValue as PresetViewState
                    // Applying a title clears the frame thumbnails, the user VeldaDex thumbnails
                    // and the selected video preset key names in the view state.
                    viewModel.setViewState(state.copy(
                        frameThumbMap = HashMap<Any, Any>(),
                        userVeldaDexThumbMap = emptyMap<Any, Any>(),
                        selectedVideoPresetKeyNames = emptyList<Any>()
                    ))
                    val e = (viewModel.currentValue as PresetViewState).selectedMediaAssets
                    viewModel.sendEvent(InvalidatePlayerTitles(e))
                    viewModel.saveUserPreset("PresetsViewModel::setTitle")
                } else if (preset is VeldaDex) {
                    val viewModel = fragment.getViewModel() as PresetsViewModel
                    // VeldaDex presets go to the same asset kinds as video filters, with no weight
                    // cap.
                    val userFilter = preset is VeldaDex.UserFilter
                    val state = viewModel.currentValue as PresetViewState
                    val list = state.selectedMediaAssets.filter {
                        it is MediaAsset.Video || it is MediaAsset.Image || it is MediaAsset.Title
                    }
                    for (element in list) {
                        val asset: MediaAsset = element
                        if (userFilter) {
                            val userFilter = preset as VeldaDex.UserFilter
                            // A user filter is split by class. Entries whose class appears in the
                            // keyframe scheme become keyframed assets, and the rest are applied as
                            // plain VeldaDex values.
                            val classes = userFilter.veldaDexKeyframesScheme.map { it.veldaDex.javaClass }
                            val types = userFilter.veldaDexList.filter { it.javaClass in classes }
                            val classes2 = userFilter.veldaDexList.filterNot { it.javaClass in classes }
                            val assets = viewModel.veldaDexAssetBuilder.mapToAssets(types, userFilter.veldaDexKeyframesScheme,
                                FrameRateUtils.adjustForFrameRate(viewModel.frameRate, asset.origDuration),
                                viewModel.frameRate, asset.speedFactor)
                            // The loop runs once per keyframed entry, so two entries of the same
                            // class repeat the same merge.
                            for (veldaDex in types) {
                                val javaClass = veldaDex.javaClass
                                val helper = viewModel.veldaDexAssetHelper
                                val transformationAssets = VeldaDexEffects.getMatchingVeldaDexAssets(
                                    javaClass, assets, asset)
                                val es = VeldaDexEffects.getTransformationAssets(asset)
                                // The Transformation effect is copied with its
                                // globalTransformation kept, and only its asset list is swapped.
                                if (!helper.areAssetListsEqual(es, transformationAssets)) {
                                    asset.effectList = asset.effectList.map {
                                        if (it is Effect.Transformation) it.copy(it.globalTransformation, transformationAssets) else it
                                    }
                                }
                            }
                            // Non-keyframed entries go through applyVeldaDexToAsset, the same path
                            // a single non-user preset takes.
                            for (syleVan in classes2) {
                                viewModel.applyVeldaDexToAsset(asset, syleVan)
                            }
                        } else {
                            viewModel.applyVeldaDexToAsset(asset, preset)
                        }
                    }
                    // Unlike the video branch, updateSelectedPresets is not called before the
                    // event and save.
                    val e = (viewModel.currentValue as PresetViewState).selectedMediaAssets
                    viewModel.sendEvent(InvalidatePlayerVeldaDexEffects(e))
                    viewModel.saveUserPreset("PresetsViewModel::setVeldaDex")
                } else if (preset is AudioFilter) {
                    val viewModel = fragment.getViewModel() as PresetsViewModel
                    val userFilter = preset is AudioFilter.UserFilter
                    val state = viewModel.currentValue as PresetViewState
                    // && binds tighter than ||, so the filter keeps Video assets that have audio,
                    // plus every Audio asset.
                    val list = state.selectedMediaAssets.filter {
                        it is MediaAsset.Video && it.hasAudio || it is MediaAsset.Audio
                    }
                    for (element in list) {
                        val asset: MediaAsset = element
                        if (userFilter) {
                            val filter = preset as AudioFilter.UserFilter
                            // Follows the same steps as the user video filter: build keyframed
                            // assets, then merge each class and replace the Effect.Audio entry
                            // when it differs.
                            val effectAssets = AudioFilterAssetBuilder.createAssets(filter.audioFilterList,
                                filter.audioKeyframesScheme,
                                FrameRateUtils.adjustForFrameRate(viewModel.frameRate, asset.origDuration),
                                viewModel.frameRate, asset.speedFactor)
                            for (effectClass in effectAssets.map { it.startEffect.javaClass }.toSet()) {
                                val helper = viewModel.audioAssetHelper
                                val classAssets = AudioFilterHelper.filterAssetsOfClass(effectClass, effectAssets, asset)
                                // The comparison reads the asset's audio assets again on each
                                // pass, so a class whose merged list is unchanged causes no write.
                                if (!helper.areAssetListsEqual(helper.audioFilterAssets(asset), classAssets)) {
                                    asset.effectList = asset.effectList.map {
                                        if (it is Effect.Audio) Effect.Audio(classAssets) else it
                                    }
                                }
                            }
                        } else {
                            val assets = viewModel.audioAssetHelper.audioFilterAssets(asset)
                            // A class already present is regrouped; otherwise the preset is copied
                            // with the next sequence number, found as in the video case.
                            val effectAssets = if (preset.javaClass in assets.map { it.startEffect.javaClass }) {
                                EffectTimeline.groupByEffectClass(preset, assets).map { AudioFilterAsset.cast(it) }
                            } else {
                                val i = asset.effectList.filterIsInstance<Effect.Audio>().firstOrNull()?.assets?.maxByOrNull {
                                    it.startEffect.number
                                }?.startEffect?.number ?: -1
                                val filter = preset.copy(i + 1)
                                val updatedAssets = assets.filterNot {
                                    it.startEffect.javaClass == preset.javaClass
                                }.toMutableList()
                                // The new audio asset spans 0 to duration times speed factor and
                                // is recalculated with the audio helper's frame rate.
                                updatedAssets.add(
                                    AudioFilterAsset(
                                        isEffectPoint = false,
                                        localStartTimeMs = 0L,
                                        localEndTimeMs = 0L,
                                        originLocalStartTimeMs = 0L,
                                        originLocalEndTimeMs = (asset.duration * asset.speedFactor).roundToLong(),
                                        startEffect = filter,
                                        endEffect = filter
                                    ).getRecalculatedEffectAsset(viewModel.audioAssetHelper.frameRate, asset.speedFactor)
                                )
                                updatedAssets
                            }
                            asset.effectList = asset.effectList.map {
                                if (it is Effect.Audio) Effect.Audio(effectAssets) else it
                            }
                        }
                    }
                    // As in the other branches, the invalidate event comes before the save. The
                    // string only names the operation passed to saveUserPreset.
                    val e = (viewModel.currentValue as PresetViewState).selectedMediaAssets
                    viewModel.sendEvent(InvalidatePlayerAudioFilterEffects(e))
                    viewModel.saveUserPreset("PresetsViewModel::setAudioFilter")
                }
            }
            1 -> {
                val presetTabsState = value as PresetTabsState
                // binding is dereferenced with !!, so a value that arrives after the view binding
                // is cleared throws.
                fragment.binding!!.videoPresetTab.isEnabled = presetTabsState.isVideoPresetsEnabled
                fragment.binding!!.titlePresetTab.isEnabled = presetTabsState.isTitlePresetsEnabled
                fragment.binding!!.veldaDexPresetTab.isEnabled = presetTabsState.isVeldaDexPresetsEnabled
                fragment.binding!!.audioPresetTab.isEnabled = presetTabsState.isAudioPresetsEnabled
                fragment.binding!!.clipTransitionPresetTab.isEnabled = presetTabsState.isClipTransitionPresetsEnabled
            }
            2 -> {
                val presetTab = value as PresetType
                // Every tab is deselected first, so exactly one tab ends up selected for a known
                // type, and none for any other type.
                fragment.binding!!.videoPresetTab.isSelected = false
                fragment.binding!!.titlePresetTab.isSelected = false
                fragment.binding!!.veldaDexPresetTab.isSelected = false
                fragment.binding!!.audioPresetTab.isSelected = false
                fragment.binding!!.clipTransitionPresetTab.isSelected = false
                when (presetTab) {
                    PresetType.VideoPreset -> fragment.binding!!.videoPresetTab.isSelected = true
                    PresetType.TitlePreset -> fragment.binding!!.titlePresetTab.isSelected = true
                    PresetType.VeldaDexPreset -> fragment.binding!!.veldaDexPresetTab.isSelected = true
                    PresetType.AudioPreset -> fragment.binding!!.audioPresetTab.isSelected = true
                    PresetType.ClipTransitionPreset -> fragment.binding!!.clipTransitionPresetTab.isSelected = true
                    else -> {}
                }
            }
            else -> {
                // Any other type is treated as the preset list and handed to the adapter, which
                // shows the new list.
                fragment.presetsAdapter.submitList(value as List<PresetItem>)
            }
        }
    }
}
