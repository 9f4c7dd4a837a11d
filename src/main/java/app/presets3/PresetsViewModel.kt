package app.presets3

import android.content.Context
import android.graphics.Bitmap
import app.presentation.StringResolver
import app.presets.ui.SectionItem
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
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
import app.keyframes.VeldaDexKeyframesSchemeMapper
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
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
import app.player.mapping.PlayerVeldaDexMapper
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter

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
    /** The video filter assets of a user preset (PresetStateHandler 0's build). */
    @JvmField val videoFilterAssetBuilder: TimelineEffectMapper,
    @JvmField val playerVideoFilterMapper: FilterMapper,
    @JvmField val filterOptions: Any?,
    @JvmField val blendModeMapper: BlendModeMapper,
    @JvmField val veldaDexThumbModelMapper: VeldaDexItemFactory,
    @JvmField val videoFilterNamesMapper: VideoFilterLabels,
    @JvmField val audioFilterThumbModelMapper: AudioFilterThumbModelMapper,
    @JvmField val timelineEffectMapper: TimelineEffectMapper,
    /** The audio asset builder (its class is missing under every name) and the VeldaDex one of a user preset (PresetStateHandler 0). */
    @JvmField val audioFilterAssetBuilder: Any?,
    @JvmField val veldaDexAssetBuilder: VeldaDexKeyframesSchemeMapper,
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

    init {
        // The open project gives the window its selected clips and enabled tabs (the first-commit PresetsCollector, ProjectUiUpdater 5).
        coroutineScope.launch { PresetsCollector(this@PresetsViewModel).collect() }
    }

    /** A picked preset went on the selected clips of the state's project (PresetStateHandler 0): the project is stored. */
    fun saveUserPreset(source: String) {
        val project = state.project
        coroutineScope.launch { projectInteractor.updateProject(project, true, source) }
    }

    /** A frame fit without keyframes on [asset]: its transformation assets of that kind become one over the clip. */
    fun applyVeldaDexToAsset(asset: MediaAsset, veldaDex: VeldaDex) {
        val assets = veldaDexAssetHelper.applyVeldaDex(asset, veldaDex)
        asset.effectList = asset.effectList.map { if (it is Effect.Transformation) it.copy(it.globalTransformation, assets) else it }
    }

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

    /**
     * The frame-fit tab's list with the user presets' thumbnails ([thumbnails], keyed by preset name, kept as
     * userVeldaDexThumbMap): the user header and items, then the fixed header and items, as PresetListBuilder lays them out.
     */
    suspend fun loadVeldaDexPresets(thumbnails: Map<String, Bitmap>) {
        val presets = state.veldaDexPresets.filterIsInstance<VeldaDex>()
        @Suppress("UNCHECKED_CAST")
        val fixedThumbs = state.veldaDexThumbMap as Map<SizePositionType, Bitmap>
        fun items(list: List<VeldaDex>) = veldaDexThumbModelMapper.createItems(ArrayList(list), fixedThumbs, thumbnails)
            .map { PresetItem(it.title, it.thumbBitmap ?: it.userVeldaDexBitmap, it.veldaDex, false) }
        val models = listOf(SectionItem((resourceManager as StringResolver).getString(R.string.presets__user_frame_fit), R.drawable.ic_preset_user)) +
            items(presets.filterIsInstance<VeldaDex.UserFilter>()) +
            SectionItem((resourceManager as StringResolver).getString(R.string.presets__fixed_frame_fit), R.drawable.ic_presets_veldadex) +
            items(presets.filterIsInstance<VeldaDex.SizePosition>())
        state = state.copy(userVeldaDexThumbMap = thumbnails, veldaDexPresetModelList = models, presetModelList = models)
    }

    /** The dialog's close button (PresetButtonListener's default case): the loaded presets are dropped. */
    fun close() = clearPresetResults()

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

        /** [loadVeldaDexPresets] in the static form its frame (ThumbnailLoadContinuation) resumes. */
        @JvmStatic
        suspend fun loadVeldaDexPresets(viewModel: PresetsViewModel, thumbnails: Map<String, Bitmap>) = viewModel.loadVeldaDexPresets(thumbnails)

        /** The current state, as the Java helpers (PresetListBuilder) read it. */
        @JvmStatic
        fun getState(viewModel: PresetsViewModel): PresetViewState = viewModel.currentValue
    }

    // members other files call
    /** The frame-fit options mapper of the user presets' thumbs (PresetsUseCaseObserver). */
    val veldaDexMapper = PlayerVeldaDexMapper()

    /** The video tab's rows with the frame drawn through each filter ([thumbnails] by preset name, kept as frameThumbMap). */
    fun loadVideoEffectPresets(thumbnails: Map<out Any?, Any?>) {
        state = state.copy(frameThumbMap = thumbnails, presetModelList = state.presetModelList.map {
            val item = it as? PresetItem
            if (item == null || item.preset !is VideoFilter) it else PresetItem(item.title, thumbnails[item.title] as? Bitmap ?: item.thumb, item.preset, item.isSelected)
        })
    }

    /** The audio tab's rows of [presets]: each filter's title and icon (AudioFilterThumbModelMapper). */
    fun mapAudioFilterPresets(presets: List<AudioFilter>, context: Context): List<PresetItem> = presets.map {
        val model = audioFilterThumbModelMapper.toThumbModel(it)
        PresetItem(model.title, AppCompatResources.getDrawable(context, model.imageResId)?.toBitmap(), it, false)
    }
}

/** The top-level form PreloadThumbnails calls. */
suspend fun loadVeldaDexPresets(viewModel: PresetsViewModel, thumbnails: Map<String, Bitmap>) = viewModel.loadVeldaDexPresets(thumbnails)

/** The state before anything is loaded: an empty project, the video tab, no presets. */
private fun initialPresetViewState(): PresetViewState = PresetViewState(
    false, Project(), 1f, 0L, emptyList<Any>(), PresetTabsState(), PresetType.VideoPreset,
    emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null,
    emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyList<Any>(), emptyList<Any>(),
    emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
)
