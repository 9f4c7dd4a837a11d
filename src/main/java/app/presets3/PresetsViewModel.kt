package app.presets3

import android.content.Context
import app.audio.filters2.AudioFilterHelper
import app.effects.state.EffectProcessor
import app.filter.convert.FilterMapper
import app.filter.label.VideoFilterLabels
import app.frame.ThumbnailGrabber
import app.mapping2.ExtractorTypeMapper
import app.obvidor.VeldaDexEffects
import app.playback.ProjectInteractor
import app.obvidor.ThumbnailLoader
import app.player.mapping2.BlendModeMapper
import app.presets.ui.PresetItem
import app.presets.ui.PresetType
import app.shader2.ShaderCreator
import app.timeline.effects.TimelineEffectMapper
import app.title2.TitleAssetsManager
import app.videofilter.VideoFilterUtils
import app.viewmodel.StateViewModel
import audio.thumb.AudioFilterThumbModelMapper
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import image.decode.BitmapResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preset.usecase.LoadFavoritePresetsUseCase
import preset.usecase.LoadPresetCategoriesUseCase
import preset.usecase.LoadPresetsUseCase
import result.ResourceManager
import ui.VeldaDexItemFactory
import app.presets.ui.PresetTabsState

/**
 * View model of the presets dialog: the presets of the selected tab (video filters, titles,
 * VeldaDex frame fits, audio filters) and their thumbnails, for the clips selected in the project.
 *
 * The constructor takes PresetsViewModelFactory's arguments in its order; the fields carry the
 * names the dialog and the loading pieces (app/presets3) read.
 */
class PresetsViewModel(
    @JvmField val resourceManager: ResourceManager,
    @JvmField val shaderCodeCreator: ShaderCreator,
    @JvmField val projectInteractor: ProjectInteractor,
    @JvmField val titlesInteractor: TitleAssetsManager,
    @JvmField val loadPresetCategoriesUseCase: LoadPresetCategoriesUseCase,
    @JvmField val loadFavoritePresetsUseCase: LoadFavoritePresetsUseCase,
    @JvmField val loadPresetsUseCase: LoadPresetsUseCase,
    @JvmField val extractorTypeMapper: ExtractorTypeMapper,
    @JvmField val bitmapResolver: BitmapResolver,
    @JvmField val effectProcessor: EffectProcessor,
    @JvmField val thumbnailLoader: Any?,
    @JvmField val filterSource: Any?,
    @JvmField val videoFilterAssetBuilder: Any?,
    @JvmField val playerVideoFilterMapper: FilterMapper,
    @JvmField val filterOptions: Any?,
    @JvmField val blendModeMapper: BlendModeMapper,
    @JvmField val veldaDexThumbModelMapper: VeldaDexItemFactory,
    @JvmField val videoFilterNamesMapper: VideoFilterLabels,
    @JvmField val audioFilterThumbModelMapper: AudioFilterThumbModelMapper,
    @JvmField val timelineEffectMapper: TimelineEffectMapper,
    /** The audio and VeldaDex asset builders (their classes are missing under every name). */
    @JvmField val audioFilterAssetBuilder: Any?,
    @JvmField val veldaDexAssetBuilder: Any?,
    @JvmField val thumbsGrabber: ThumbnailGrabber,
    @JvmField val videoAssetHelper: VideoFilterUtils,
    @JvmField val veldaDexAssetHelper: VeldaDexEffects,
    @JvmField val audioAssetHelper: AudioFilterHelper,
    /** Error messages to the dialog (AudioFilterRequest with a string key). */
    @JvmField val errorEmitter: FlowCollector<Any?>,
    /** Info messages to the dialog. */
    @JvmField val messageEmitter: FlowCollector<Any?>,
) : StateViewModel<PresetViewState>(initialPresetViewState()) {


    /** The view state as a flow, under the name the project loader reads. */
    val uiViewStateData: StateFlow<PresetViewState> get() = viewState

    /** The frame rate of the project the presets are applied to. */
    val frameRate: Float get() = state.project.frameRateType.frameRate

    /** Shows the presets of [presetType]: selects the tab and loads its presets. */
    fun loadPresetTab(context: Context, presetType: PresetType) {
        state = state.copy(presetTab = presetType)
        coroutineScope.launch { presetLoadCoroutine(presetType, this@PresetsViewModel, context) }
    }

    /** The tab buttons' form of [loadPresetTab]. */
    fun selectPresetType(context: Context, presetType: PresetType) = loadPresetTab(context, presetType)

    /** Drops the loaded preset lists and thumbnails when the dialog goes away. */
    fun clearPresetResults() {
        state = state.copy(
            videoFilterPresets = emptyList<Any>(),
            playerVideoFilterPresets = emptyList<Any>(),
            veldaDexPresets = emptyList<Any>(),
            bitmap = null,
            veldaDexThumbMap = emptyMap<Any, Any>(),
            frameThumbMap = emptyMap<Any, Any>(),
            userVeldaDexThumbMap = emptyMap<Any, Any>(),
            videoPresetModelList = emptyList<Any>(),
            titlePresetModelList = emptyList<Any>(),
            veldaDexPresetModelList = emptyList<Any>(),
            audioPresetModelList = emptyList<Any>(),
            presetModelList = emptyList<Any>(),
        )
    }

    /** The dialog's close button (PresetButtonListener's default case): the loaded presets are dropped. */
    fun close() = clearPresetResults()

    /** A tapped preset goes to the dialog as an event; the dialog applies it to the selected clips. */
    fun onPresetClicked(preset: Any?) {
        if (preset != null) sendEvent(preset)
    }

    /**
     * Marks the video preset rows whose filter is on the selected clips (their key names, selectedVideoPresetKeyNames),
     * after the list is published (PresetListUpdater) and after a preset is applied (PresetStateHandler 0).
     */
    fun updateSelectedPresets() {
        val keyNames = state.selectedMediaAssets.filterIsInstance<MediaAsset>().flatMap { it.effectList }
            .filterIsInstance<Effect.Video>().flatMap { it.assets }.map { it.startEffect.keyName }.distinct()
        state = state.copy(selectedVideoPresetKeyNames = keyNames, presetModelList = state.presetModelList.map {
            val item = it as? PresetItem
            val filter = item?.preset as? VideoFilter
            if (item == null || filter == null) it else PresetItem(item.title, item.thumb, filter, filter.keyName in keyNames)
        })
    }

    /** Loads the video filter presets (user presets, custom LUTs, the built-in filters) and hands the result to [observer]. */
    fun videoFilterPresetsUseCase(scope: CoroutineScope, observer: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        loadPresetCategoriesUseCase.launch(coroutineScope, null, scope, observer as (Result<Any?>) -> Any?)
    }

    /** Loads the VeldaDex (frame fit) presets and hands the result to [observer]. */
    fun veldaDexPresetsUseCase(scope: CoroutineScope, observer: Function1<*, *>) {
        @Suppress("UNCHECKED_CAST")
        loadFavoritePresetsUseCase.launch(coroutineScope, null, scope, observer as (Result<Any?>) -> Any?)
    }

    companion object {
        /**
         * The loaded video filter presets as the presets tab keeps them (PresetListUpdater filters
         * before writing videoFilterPresets): the user presets and the colour filters (the tab's
         * fixed presets are the Color kind, as the first commit's colorPresetsCoroutine keeps them).
         */
        @JvmStatic
        fun filterVideoPresetFilters(presets: List<*>): List<*> =
            presets.filter { it is VideoFilter.UserFilter || it is VideoFilter.ColorFilter }

        /** The current state, as the Java helpers (PresetListBuilder) read it. */
        @JvmStatic
        fun getState(viewModel: PresetsViewModel): PresetViewState = viewModel.currentValue
    }
}

/** The state before anything is loaded: an empty project, the video tab, no presets. */
private fun initialPresetViewState(): PresetViewState = PresetViewState(
    false, Project(), 1f, 0L, emptyList<Any>(), PresetTabsState(), PresetType.VideoPreset,
    emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null,
    emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyList<Any>(), emptyList<Any>(),
    emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
)
