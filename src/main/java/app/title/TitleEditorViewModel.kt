package app.title

import android.content.Context
import android.content.res.Resources
import android.util.Size
import app.playback.ProjectInteractor
import app.presentation.StringResolver
import app.repository.ResourceRepository
import app.settings.ChannelEmitter
import app.settings.EventStateHolder
import app.settings.SettingsTarget
import app.title2.TitleAssetsManager
import app.videofilter2.ClosedFilterItemState
import app.videofilter2.ClosedNameEditState
import app.videofilter2.NoneFilterState
import app.videofilter2.NoneNameEditState
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.viewmodel.StateViewModel
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.title.TitleColorSelectionState
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import image.decode.CachedLayerStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Title editor of the clip editor (the callers' TitlePresenter): the title clip being edited, its
 * layers, the selected layer and its style, the library lists and the preset windows.
 *
 * Layer edits follow one pattern: a setter builds the new layer list with the selected layer
 * changed and hands it to the callback the caller passes. The preview callbacks (TitleListRefresh…)
 * only put the list into the state; ListUpdateFunction calls [updateLayers], which writes the
 * layers into the title clip and the project, and then [syncStyleFromLayer].
 *
 * Built by ComponentFactory (default id) with its arguments in this order: the app's error channel is
 * [errorEmitter], the assets manager [titlesInteractor], the layer cache [titleEditorRenderer], the
 * event holder the pipette [pipetteStateEmitter].
 */
class TitleEditorViewModel(
    val context: Context,
    val errorEmitter: FlowCollector<Any?>,
    @JvmField val titlesInteractor: TitleAssetsManager,
    val projectInteractor: ProjectInteractor,
    @JvmField val resourceRepo: ResourceRepository,
    @JvmField val titleEditorRenderer: CachedLayerStore,
    val pipetteStateEmitter: EventStateHolder,
    private val secondFlowCollector: FlowCollector<Any?>,
    val channelEmitter: ChannelEmitter,
    val stringResolver: StringResolver,
) : StateViewModel<ViewState>(
    ViewState(
        Size(0, 0), false, TitleTab.TitlePreset, emptyList<Any>(), Project.getEmptyProject(), MediaAsset.Title(id = MediaAsset.EMPTY_ASSET_ID, titleModel = TitleModel(0, "", emptyList(), false)),
        false, emptyList<TitleLayer>(), null, null, null, TitleColorSelectionState.Idle, false, false, false, null,
        ClosedNameEditState(0, ""), ClosedFilterItemState(0, ""), NoneNameEditState.INSTANCE, NoneFilterState.INSTANCE
    )
) {

    /** One dispatcher for title work, so layer and file updates run one after another. */
    @JvmField
    val lazyDispatcher: Lazy<CoroutineDispatcher> = lazy { Dispatchers.IO.limitedParallelism(1) }

    /** The same dispatcher under the other names its callers use. */
    @JvmField
    val stateLazy: Lazy<CoroutineDispatcher> = lazyDispatcher

    @JvmField
    val dispatcher: Lazy<CoroutineDispatcher> = lazyDispatcher

    /** The error handler of the rename job (TitleActionLambda 1): an error goes to [errorEmitter] (TrackCoroutineHandler 5). */
    @JvmField
    val dispatcherHolder: Lazy<kotlinx.coroutines.CoroutineExceptionHandler> = lazy { app.luma.sorting.TrackCoroutineHandler(this) }

    val resources: Resources get() = context.resources

    /** Id of the title clip whose layers the renderer holds (SelectedClipCollector reloads on a change). */
    var selectedTab: Int = -1

    /** Size of the title preview; each new size renders the layers again (TitleLoadJob). */
    val renderSize = MutableStateFlow(RenderSize(0, 0))

    val layerStyleFlow: Flow<RenderSize> get() = renderSize

    init {
        // The open project's selected title clip into the state and the layer store (as the audio filters' and clip
        // editor's view models collect the project).
        scope.launch { projectInteractor.projectFlow.collect(SelectedClipCollector(this@TitleEditorViewModel)) }
        // Every preview size (and refreshTitleBitmap) composes the visible layers into the state's titleBitmap.
        scope.launch { TitleLoadJob(this@TitleEditorViewModel).run() }
        // The shape previews follow the selected layer's style.
        scope.launch { viewState.map { it.selectedStyle }.distinctUntilChanged().collect(TitleStyleCollector(this@TitleEditorViewModel)) }
        scope.launch { (pipetteStateEmitter.state as kotlinx.coroutines.flow.StateFlow<app.settings.PipetteEvent>).drop(1).collect { applyPipetteColor(it) } }
    }

    fun stateOf(): ViewState = getCurrentValue()

    /** The app's import events (the factory's TitleEventChannelEmitter): a picked image goes into the selected image layer. */
    fun collectImports(events: app.settings.TitleEventChannelEmitter) {
        @Suppress("UNCHECKED_CAST")
        scope.launch { (events.channel as Flow<app.transfer.TitleEvent>).collect(TitleImageEventCollector(this@TitleEditorViewModel)) }
    }

    /** The layers of the state (a raw list in the Java state class). */
    @Suppress("UNCHECKED_CAST")
    private val layers: List<TitleLayer>
        get() = state.titleLayerList as List<TitleLayer>


    /** Opens [tab] of the title assets (presets, styles, shapes or images). */
    fun selectTab(tab: TitleTab) {
        setViewState(state.copy(titleAssetsTab = tab))
        // The tab's asset list for the selected layer (TitleTab's loaders and collectors).
        tabJob?.cancel()
        tabJob = scope.launch {
            when (tab) {
                TitleTab.TitleShape -> ShapeLibraryLoader(this@TitleEditorViewModel).run()
                TitleTab.TitleImage -> TitleImagesLoader(this@TitleEditorViewModel).load()
                // Stored titles and styles, grouped by isCustom (IndexedFlow 8 and 9), while their tab is open.
                TitleTab.TitlePreset -> (titlesInteractor.titlesRepo as app.media3.TitleRepositoryImpl).let { repo ->
                    app.flow.IndexedFlow(repo.dao.selectAll().map { list -> list.map(repo.mapper::toTitleModel) }, 8)
                        .collect(TitlePresetsCollector(this@TitleEditorViewModel) as FlowCollector<Any?>)
                }
                TitleTab.TitleStyle -> (titlesInteractor.stylesRepo as app.media3.TitleStyleRepository).let { repo ->
                    app.flow.IndexedFlow(sync.TitleQueryBuilder(3, repo.dao.selectAll(), repo), 9)
                        .collect(TitleStylesCollector(this@TitleEditorViewModel) as FlowCollector<Any?>)
                }
            }
        }
    }

    private var tabJob: kotlinx.coroutines.Job? = null

    /** Writes [layers] into the state, the title clip and the project. */
    fun updateLayers(layers: List<TitleLayer>) {
        val selected = layers.firstOrNull { it.isSelected }
        setViewState(state.copy(titleLayerList = layers, selectedLayer = selected, selectedLayerId = selected?.id))
        val asset = state.mediaAsset
        updateTitle(asset.copy(titleModel = asset.titleModel.copy(titleLayers = layers)))
    }

    /** The title clip changed: kept in the state and replaced in the project, and the preview redrawn. */
    fun updateTitle(title: MediaAsset.Title) {
        setViewState(state.copy(mediaAsset = title))
        scope.launch(lazyDispatcher.value) {
            UpdateMediaAssetCoroutine(this@TitleEditorViewModel, title).execute()
        }
        refreshTitleBitmap()
    }

    /** Renders the layers again at the current preview size. */
    fun refreshTitleBitmap() {
        val size = renderSize.value
        renderSize.value = RenderSize(size.width, size.height)
    }

    /** Selects [layer] (or clears it with false); only one layer is selected at a time. */
    fun selectLayer(layer: TitleLayer, isSelected: Boolean) {
        updateLayers(layers.map { it.sealedCopy(isSelected = isSelected && it.id == layer.id) })
        syncStyleFromLayer(this)
    }

    /** Adds [layer] on top, selected, and draws it. */
    fun addLayer(layer: TitleLayer) {
        val added = layer.sealedCopy(isSelected = true)
        titleEditorRenderer.upsert(added)
        updateLayers(layers.map { it.sealedCopy(isSelected = false) } + added)
        syncStyleFromLayer(this)
    }

    /** Text typed in the popup: shown on the selected layer, not yet saved. */
    fun setLayerText(text: String) {
        changeSelectedLayer({ setViewState(state.copy(titleLayerList = it)) }) { it.sealedCopy(text = text) }
    }

    /** Text submitted from the popup: saved to the clip. */
    fun commitLayerText(text: String) {
        changeSelectedLayer({ updateLayers(it) }) { it.sealedCopy(text = text) }
    }

    fun setText(text: String, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedLayer(onLayers) { it.sealedCopy(text = text) }
    }

    /** Shadow distance of the selected layer (TitleFunctionAdapter 13/14, changingShadowDistance and afterChangeShadowDistance, its only callers). */
    fun setShadowColor(distance: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(shadowAttributes = it.shadowAttributes.copy(distance = distance)) }
    }

    /** Shadow angle of the selected layer (DelegatingFunction 4/5, changingShadowAngle and afterChangeShadowAngle, its only callers). */
    fun setShadowBlur(angle: Float, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(shadowAttributes = it.shadowAttributes.copy(angleDegress = angle)) }
    }

    /** The face colour picked in the colour dialog (TitleSettingsFragment's ForFace branch calls it so). */
    fun setFontOpacity(color: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(faceAttributes = it.faceAttributes.copy(color = color)) }
    }

    /** Face opacity of the selected layer (TitleFunctionAdapter 17/18, changingFaceOpacity and afterChangeFaceOpacity). */
    fun setFaceOpacity(opacity: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(faceAttributes = it.faceAttributes.copy(opacity = opacity)) }
    }

    /** Edge opacity of the selected layer (TitleFunctionAdapter 19/20, changingEdgeOpacity and afterChangeEdgeOpacity, its only callers). */
    fun setEdgeWidth(opacity: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(edgeAttributes = it.edgeAttributes.copy(opacity = opacity)) }
    }

    /** The selected layer's opacity (DelegatingFunction 0/1, changingLayerOpacity and afterChangeLayerOpacity, its only callers). */
    fun setTextRotation(degrees: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedLayer(onLayers) { it.sealedCopy(opacity = degrees) }
    }

    /**
     * Scale of the selected layer: horizontal, vertical and overall percent, in the order the
     * settings row's scale callbacks pass them (the X slider sends (x, saved y, max of both), the Y
     * slider (saved x, y, max), the overall slider its value three times).
     */
    fun setScaleAttributes(scaleX: Float, scaleY: Float, scale: Float, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) {
            it.copy(scaleAttributes = it.scaleAttributes.copy(scalePercent = scale, scaleXPercent = scaleX, scaleYPercent = scaleY))
        }
    }

    /**
     * A colour dropper of the selected layer (ViewFactory 19-21): the main screen's pipette opens for [target]
     * (the swatches open the colour picker: onChangeFaceColorClick and its siblings).
     */
    fun selectSettingsTarget(target: SettingsTarget) {
        if (state.selectedLayer == null) return
        scope.launch { EmitRequestCoroutine(this@TitleEditorViewModel, target).execute() }
    }

    /** The pipette's colour, when it closes on a title target, becomes the selected layer's face, edge or shadow colour. */
    private suspend fun applyPipetteColor(event: app.settings.PipetteEvent) {
        val hide = event as? app.settings.HideEvent ?: return
        val color = hide.color ?: return
        val target = hide.targetPipette ?: return
        withContext(Dispatchers.Main) {
            when (TitleColorSwitchMap.`$SwitchMap$colors$ColorSpectrumTarget`[target.ordinal]) {
                1 -> setFontOpacity(color, titleeditor.FaceColorCallback(this@TitleEditorViewModel))
                2 -> setEdgeColor(color, titleeditor.EdgeColorCallback(this@TitleEditorViewModel))
                3 -> setShadowAlpha(color, titleeditor.ShadowColorCallback(this@TitleEditorViewModel))
            }
        }
    }

    /** Rename window of a user preset (ActionDispatcher). */
    fun setStrokeStyle(renameUserPresetState: RenameUserPresetState) {
        setViewState(state.copy(renameUserPresetState = renameUserPresetState))
    }

    /** Save-as-preset window (ActionDispatcher). */
    fun setBackgroundStyle(saveUserPresetState: SaveUserPresetState) {
        setViewState(state.copy(saveUserPresetState = saveUserPresetState))
    }

    /** [setBackgroundStyle] under the name the save window's close callback (RecordedAudioImporter 13) calls. */
    fun openPresetNameEditor(saveUserPresetState: SaveUserPresetState) = setBackgroundStyle(saveUserPresetState)

    /** The layer store that draws the layers (the alignment callbacks' name for [titleEditorRenderer]). */
    val renderer: CachedLayerStore
        get() = titleEditorRenderer

    /** Shadow colour of the selected layer, as the colour picker gives it. */
    fun setShadowAlpha(color: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(shadowAttributes = it.shadowAttributes.copy(color = color)) }
    }

    /** Edge colour of the selected layer, as the colour picker gives it. */
    fun setEdgeColor(color: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(edgeAttributes = it.edgeAttributes.copy(color = color)) }
    }

    /** Shadow blur of the selected layer (the settings rows' shadow blur slider). */
    fun setShadowOffsetX(blur: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(shadowAttributes = it.shadowAttributes.copy(blur = blur)) }
    }

    /** Shadow opacity of the selected layer (DelegatingFunction 2/3: the settings rows' shadow opacity slider). */
    fun setShadowOffsetY(opacity: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(shadowAttributes = it.shadowAttributes.copy(opacity = opacity)) }
    }

    /** Edge width of the selected layer (the settings rows' edge width slider). */
    fun setEdgeOffsetX(width: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedStyle(onLayers) { it.copy(edgeAttributes = it.edgeAttributes.copy(width = width)) }
    }

    /** Font size of the selected text layer. */
    fun scaleFontToCanvas(size: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedLayer(onLayers) { (it as? TitleLayer.TitleTextLayer)?.copy(fontSize = size.toFloat()) ?: it }
    }

    /** Line spacing (percent) of the selected text layer. */
    fun setLetterSpacing(percent: Int, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedLayer(onLayers) { (it as? TitleLayer.TitleTextLayer)?.copy(lineSpacingPercent = percent) ?: it }
    }

    /**
     * Moves the selected layer in the stacking order; the last layer of the list is drawn on top
     * (see [addLayer]): Front and Back go to the ends, Forward and Backward one step. The popup calls
     * it twice with the same order (while shown, then on close), so the move starts from the clip's
     * stored layers, and the preview's layers take the new order (as ItemTouchCallback sorts them).
     */
    fun reorderLayer(order: app.titlepopup.LayerOrder, onLayers: (List<TitleLayer>) -> Any?) {
        val selected = state.selectedLayer ?: return
        val reordered = state.mediaAsset.titleModel.titleLayers.toMutableList()
        val index = reordered.indexOfFirst { it.id == selected.id }
        if (index < 0) return
        val layer = reordered.removeAt(index)
        val target = when (order) {
            app.titlepopup.LayerOrder.Front -> reordered.size
            app.titlepopup.LayerOrder.Forward -> minOf(index + 1, reordered.size)
            app.titlepopup.LayerOrder.Backward -> maxOf(index - 1, 0)
            app.titlepopup.LayerOrder.Back -> 0
        }
        reordered.add(target, layer)
        titleEditorRenderer.layers.sortWith(sorting.IndexComparator(reordered, 4))
        onLayers(reordered)
    }

    /**
     * Moves the selected layer to a spot of the 3 by 3 grid: its edge on the frame's edge for the
     * outer rows and columns, its centre on the frame's centre for the middle ones (sizes in percent
     * of the frame; a layer is widthPercent × ratio high).
     */
    fun alignToPreset(position: app.titlepopup.LayerPosition, onLayers: (List<TitleLayer>) -> Any?) {
        changeSelectedLayer(onLayers) { layer ->
            val halfWidth = layer.widthPercent / 2f
            val halfHeight = layer.widthPercent * layer.ratio / 2f
            val column = position.ordinal % 3
            val row = position.ordinal / 3
            val centerX = when (column) {
                0 -> halfWidth
                1 -> 50f
                else -> 100f - halfWidth
            }
            val centerY = when (row) {
                0 -> halfHeight
                1 -> 50f
                else -> 100f - halfHeight
            }
            layer.sealedCopy(centerXPercent = centerX, centerYPercent = centerY)
        }
    }

    /**
     * The selected layer placed by hand on the player (the title transform control: PlayerCallback 18/19): centre and
     * size in percent of the frame, [angle] its rotation in degrees (the style's scale attributes hold the rotation).
     */
    fun setTransform(
        centerX: Float, centerY: Float, width: Float, height: Float, angle: Float,
        onLayers: (List<TitleLayer>) -> Any?,
    ) {
        changeSelectedLayer(onLayers) {
            it.sealedCopy(
                centerXPercent = centerX, centerYPercent = centerY, widthPercent = width, heightPercent = height,
                style = it.style.copy(scaleAttributes = it.style.scaleAttributes.copy(rotationDegress = angle)),
            )
        }
    }

    /**
     * The selected layer's centre (x, y: percent of the frame) or rotation (z: degrees) while its
     * slider or tuner moves (TitleEditLambda 9, 11, 13): drawn and shown, not saved yet (as
     * [setLayerText]).
     */
    fun applyPositionRotation(x: Float? = null, y: Float? = null, z: Float? = null) =
        changeSelectedLayer({ setViewState(state.copy(titleLayerList = it)) }) { it.movedTo(x, y, z) }

    /** The same change when the slider or tuner is released (TitleEditLambda 10, 12, 14): saved to the clip. */
    fun applyPositionRotationRefresh(x: Float? = null, y: Float? = null, z: Float? = null) =
        changeSelectedLayer({ updateLayers(it) }) { it.movedTo(x, y, z) }

    /** This layer with the given centre coordinates / rotation; null leaves a value as it is. */
    private fun TitleLayer.movedTo(x: Float?, y: Float?, z: Float?): TitleLayer {
        var layer = this
        if (x != null) layer = layer.sealedCopy(centerXPercent = x)
        if (y != null) layer = layer.sealedCopy(centerYPercent = y)
        if (z != null) {
            val style = layer.style
            layer = layer.sealedCopy(style = style.copy(scaleAttributes = style.scaleAttributes.copy(rotationDegress = z)))
        }
        return layer
    }

    /** The selected layer changed by [change], drawn, and the new list handed to [onLayers]. */
    private fun changeSelectedLayer(onLayers: (List<TitleLayer>) -> Any?, change: (TitleLayer) -> TitleLayer) {
        val selected = state.selectedLayer ?: return
        onLayers(layers.map { layer ->
            if (layer.id == selected.id) change(layer).also { titleEditorRenderer.update(it, true) } else layer
        })
    }

    private fun changeSelectedStyle(
        onLayers: (List<TitleLayer>) -> Any?,
        change: (com.pelnodor.luma.domain.entity.title.TitleStyle) -> com.pelnodor.luma.domain.entity.title.TitleStyle,
    ) {
        changeSelectedLayer(onLayers) { it.sealedCopy(style = change(it.style)) }
    }

    /**
     * The pipette request GarvaToFragment.onEvent sends for ViewState.PIPETTE_PLACEHOLDER (true) and
     * PIPETTE_CANCEL (false). Behaviour not shown by any caller (no source sends those events): the show/hide
     * of the face-colour pipette, as EmitRequestCoroutine shows a title target.
     */
    fun createPipetteRequest(isStart: Boolean): app.settings.PipetteEvent =
        if (isStart) app.settings.ShowEvent(SettingsTarget.TitleFaceColor, null)
        else app.settings.HideEvent(SettingsTarget.TitleFaceColor, null)

    /** Sends [request] to the shared pipette holder, then hands it to [onSent]. */
    fun execute(request: app.settings.PipetteEvent, onSent: (app.settings.PipetteEvent) -> Unit) {
        scope.launch {
            pipetteStateEmitter.emit(request)
            onSent(request)
        }
    }

    companion object {
        @JvmStatic
        fun stateOf(viewModel: TitleEditorViewModel): ViewState = viewModel.getCurrentValue()

        @JvmStatic
        fun currentState(viewModel: TitleEditorViewModel): ViewState = viewModel.getCurrentValue()

        /** The Java callers read the state through the accessor name of the original private getter. */
        @JvmStatic
        fun `access$getState`(viewModel: TitleEditorViewModel): ViewState = viewModel.getCurrentValue()

        /** The selected style follows the selected layer. */
        @JvmStatic
        fun syncStyleFromLayer(viewModel: TitleEditorViewModel) {
            viewModel.setViewState(viewModel.state.copy(selectedStyle = viewModel.state.selectedLayer?.style))
        }
    }
}

/** Puts the picked library image into [layer] (an image layer), as TitleImagesLoader lists it. */
fun mapImageLayer(layer: TitleLayer): (com.pelnodor.luma.domain.entity.title.TitleImage) -> ImageItem = ImageLayerMapper(layer)

/** The current editor state (the callers' name for the state getter). */
fun TitleEditorViewModel.getState(): ViewState = getCurrentValue()
