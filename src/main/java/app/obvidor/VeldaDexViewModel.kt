/*
 * Holds the state of a panel that edits the transformation effect of the selected media clip, and
 * works out a preview frame and preset thumbnails for it. Callers start with refreshState, which
 * builds per-clip transformation states, loads presets once and hands them to applyAssetSelection.
 * That call adds missing effect assets, builds the blend mode list, then rebuilds the setting rows
 * and the per-clip states through loadVeldaDexItems and updateVeldaDexState. Each edit goes
 * through setTransformation, which writes the selected asset's effect list and the immutable view
 * state together. Frame decoding uses a lazily made single-thread dispatcher that onCleared
 * closes, and many one-line members only forward to these methods under other names.
 */
package app.obvidor

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import app.editor.state.ErrorCode
import app.settings.ChannelEmitter as ImportSourceEventsObserver
import app.events.N1ErrorsEmitter
import app.mapping2.ExtractorTypeMapper
import app.effects.state.Cancelled
import app.effects.state.Completed
import app.effects.state.DecodeResult
import app.effects.state.ErrorResult
import app.effects.state.EffectProcessor
import app.keyframes.VeldaDexKeyframesSchemeMapper
import ui.BlendModeLabels
import ui.VeldaDexTitles as VeldaDexSettingsModelMapper
import ui.VeldaDexItemFactory
import app.model.transform.ActivePopupWindow
import app.model.transform.VeldaDexSettingsModel
import app.model.transform.VeldaDexSource
import app.model.transform.VeldaDexThumbModel
import app.model.transform.copy
import app.player.mapping2.BlendModeMapper
import app.player.mapping.PlayerVeldaDexMapper
import app.player.mapping.PlayerSizePositionMapMapper
import app.player.mapping.PlayerSizePositionTypeMapper
import app.videofilter2.RenameUserPresetState
import app.videofilter2.SaveUserPresetState
import app.playback.ProjectInteractor
import render.transform.GlobalTransformation2 as RenderEffects
import player.effect.PlayerCropping as RenderFilters
import player.effect.PlayerOpacity as RenderOptions
import image.decode.BitmapResolver
import app.repository.CleanupRepositoryContract as HelpAndSettingsRepository
import result.ResourceManager
import app.project.sorting.SingleSelectionItem
import app.shader2.ShaderCreator
import app.player.events2.ThumbnailLoader as SizePositionThumbsGrabber
import app.frame.ThumbnailGrabber as ThumbsGrabber
import app.frame.ThumbsRequestData
import app.frame.TransformationModeData
import app.veldadex.VeldaDexMapper as TransformationStateMapper
import preset.usecase.PresetInvokeSecondUseCase as DeleteUserVeldaDexFilterPresetUseCase
import preset.usecase.LoadFavoritePresetsUseCase as GetVeldaDexPresetsUseCase
import preset.usecase.RenamePresetUseCase as RenameUserVeldaDexFilterPresetUseCase
import preset.usecase.AddVeldaDexFilterUseCase as SaveUserVeldaDexFilterPresetUseCase
import app.utils.collectIn
import app.utils.launchAndAutoDispose
import extensions.replace
import app.viewmodel.StateViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.CroppingType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.GlobalTransformation
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every value lives in the VeldaDexViewState held by the base class and is changed only by copying
 * it and passing the copy to setViewState. importEventsObserver is not kept as a property; it is
 * only subscribed to once in init.
 */
class VeldaDexViewModel(
    @JvmField val resourceManager: ResourceManager,
    val shaderCodeCreator: ShaderCreator,
    val projectInteractor: ProjectInteractor,
    val helpAndSettingsRepo: HelpAndSettingsRepository,
    private val veldaDexAssetHelper: VeldaDexEffects,
    @JvmField val playerSizePositionTypeMapper: PlayerSizePositionTypeMapper,
    private val playerSizePositionMapMapper: PlayerSizePositionMapMapper,
    private val extractorTypeMapper: ExtractorTypeMapper,
    private val bitmapResolver: BitmapResolver,
    private val videoFrameGrabber: EffectProcessor,
    private val sizePositionThumbsGrabber: SizePositionThumbsGrabber,
    val thumbsGrabber: ThumbsGrabber,
    private val getVeldaDexPresetsUseCase: GetVeldaDexPresetsUseCase,
    @JvmField val veldaDexThumbModelMapper: VeldaDexItemFactory,
    private val veldaDexSettingsModelMapper: VeldaDexSettingsModelMapper,
    private val blendModeTypeNamesMapper: BlendModeLabels,
    private val playerVeldaDexMapper: PlayerVeldaDexMapper,
    private val playerBlendModeTypeMapper: BlendModeMapper,
    private val transformationStateMapper: TransformationStateMapper,
    val veldaDexKeyframesSchemeMapper: VeldaDexKeyframesSchemeMapper,
    val saveUserVeldaDexFilterPresetUseCase: SaveUserVeldaDexFilterPresetUseCase,
    @JvmField val renameUserVeldaDexFilterPresetUseCase: RenameUserVeldaDexFilterPresetUseCase,
    @JvmField val deleteUserVeldaDexFilterPresetUseCase: DeleteUserVeldaDexFilterPresetUseCase,
    importEventsObserver: ImportSourceEventsObserver,
    val errorEmitter: N1ErrorsEmitter,
) : StateViewModel<VeldaDexViewState>(VeldaDexViewState()) {

    // Set to true on every asset import event collected in init; nothing in this class sets it
    // back to false, so a reader has to clear it through hasPendingChanges or this field.
    var pendingUpdate = false

    // Frame grabbing runs on its own single thread
    private val frameDispatcherHolder = lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
    // Reading this property the first time creates the executor and its thread; the Lazy holder
    // above lets onCleared tell whether that ever happened.
    private val frameDispatcher: CoroutineDispatcher by frameDispatcherHolder

    // The executor is shut down only if it was created, so a panel that never grabbed a frame does
    // not start a thread just to close it. Closing an executor-backed coroutine dispatcher shuts
    // down its executor, so work dispatched to it after this point is rejected.
    override fun onCleared() {
        super.onCleared()
        if (frameDispatcherHolder.isInitialized()) {
            frameDispatcherHolder.value.close()
        }
    }

    init {
        // The project is followed on the main thread, as the pane's edits change the state: a project taken in on the
        // frame thread while a keyframe is cleared put the clip back with its keyframes (the clear then stored them).
        scope.launch(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED runs this coroutine on the constructor's thread at once, up to its
            // first suspension, so project syncing is set up before the other two collectors
            // start.
            ProjectSyncStarter(this@VeldaDexViewModel).run()
        }
        scope.launch {
            // Each value of the tooltip flag is copied into showNewFeatureHint for as long as the
            // scope lives.
            helpAndSettingsRepo.isVeldaDexNewFeatureTooltipVisible.collect { visible ->
                setViewState(state.copy(showNewFeatureHint = visible))
            }
        }
        // Only the flag is raised here; acting on the import is left to whoever reads
        // hasPendingChanges.
        importEventsObserver.assetImportedEvent().collectIn(scope) {
            pendingUpdate = true
        }
    }

    // Picks the preview source by asset kind: a decoded video frame, a loaded image, or a rendered
    // title. On success each path stores the bitmap, grabs the size-position thumbnails from it
    // and rebuilds user preset thumbnails if their count changed. Assets of any other kind leave
    // the state unchanged.
    private suspend fun grabFrame() {
        val asset = selectedAsset
        if (asset is MediaAsset.Video) {
            // The clip-local time is clamped to the source range, then scaled by the speed factor.
            // Example: offset 1000, startPosition 5000, currentPosition 7000 gives 3000. With
            // currentPosition 4000 the sum is 0 and is raised to 1000. A speedFactor of 2 then
            // turns 3000 into 6000.
            var seekPosition = asset.offset + (currentPosition - asset.startPosition)
            seekPosition = max(asset.offset, seekPosition)
            seekPosition = min(seekPosition, asset.trimPosition)
            seekPosition = (asset.speedFactor * seekPosition).roundToLong()
            // The preview is always decoded at a fixed 300 by 200, whatever the clip size.
            val frameWidth = 300
            val frameHeight = 200
            val shaders = shaderCodeCreator.createShaderCode()
            var lastError: PlayerException? = null
            // At most two decode attempts. Only an error that is not CodecResourceOverloaded leads
            // to a second one.
            val attempts = 2
            var attempt = 0
            while (attempt < attempts) {
                // Turns the grabber's three callbacks into one suspend result. Exactly one
                // callback has to fire: a second resume of the same continuation throws
                // IllegalStateException, and if none fires this coroutine stays suspended.
                val result = suspendCoroutine<DecodeResult> { continuation ->
                    videoFrameGrabber.start(
                        shaders,
                        extractorTypeMapper.toExtractorType(asset.videoExtractorType),
                        asset.src,
                        seekPosition,
                        asset.origDuration,
                        asset.origVideoRotation,
                        asset.videoBitrate,
                        frameWidth,
                        frameHeight,
                        { bitmap -> continuation.resume(Completed(bitmap as Bitmap?)) },
                        { error -> continuation.resume(ErrorResult(error as PlayerException)) },
                        { continuation.resume(Cancelled) }
                    )
                }
                when (result) {
                    is Completed -> {
                        // A completed decode with a null bitmap ends the method silently, with no
                        // error code and no frame.
                        val bitmap = result.bitmap ?: return
                        // The bitmap has to be in state first, because loadSizePositionThumbs
                        // reads state.frameBitmap and returns early without it.
                        setFrameBitmap(bitmap)
                        loadSizePositionThumbs()
                        val userFilters = state.presetVeldaDexList.filterIsInstanceTo(ArrayList<VeldaDex.UserFilter>())
                        // User preset thumbnails are rebuilt only when the cached map and the user
                        // filter list differ in size. Three filters with three cached entries skip
                        // the rebuild; adding a fourth filter triggers it. A renamed filter keeps
                        // the same count and is not rebuilt here.
                        if (presetMap.size != userFilters.size) {
                            saveUserFilters(userFilters)
                        }
                        return
                    }
                    Cancelled -> {
                        // A cancelled decode still rebuilds the setting rows and thumbnails, but
                        // keeps the previous frame.
                        loadVeldaDexItems()
                        return
                    }
                    is ErrorResult -> {
                        // Each failed attempt rebuilds the rows and logs the message, so a second
                        // failure does this twice.
                        loadVeldaDexItems()
                        val error = result.error
                        lastError = error
                        Log.e(TAG, "VeldaDex getVideoFrame error: ${error.message}")
                        // An overloaded codec leaves the loop at once; a second attempt would meet
                        // the same busy codec.
                        if (error is PlayerException.CodecResourceOverloaded) {
                            break
                        }
                        attempt++
                    }
                    else -> return
                }
            }
            // Only a break or two failed attempts reach this point, because every other branch
            // returns, so lastError was set by an ErrorResult.
            val error = lastError
            if (error !is PlayerException.CodecResourceOverloaded) {
                // A missing file is reported as MediaNotFoundError; every other non-overload error
                // becomes GrabbingError.
                val errorCode = if (error is PlayerException.FileNotFoundError) {
                    ErrorCode.MediaNotFoundError
                } else {
                    ErrorCode.GrabbingError
                }
                setViewState(state.copy(errorCode = errorCode))
                return
            }
            // The codec is busy: ask for a reload and retry after a short pause
            setViewState(state.copy(isReloadRequired = true))
            // The selected asset is read again because the state may have moved on since decoding
            // began; if it is no longer a video, no event is sent.
            val video = selectedAsset as? MediaAsset.Video ?: return
            delay(200L)
            // The event is sent 200 ms after the reload flag was raised and carries the video as
            // it was read before the pause.
            sendEvent(CodecOverloadedEvent(video))
        } else if (asset is MediaAsset.Image) {
            // Images skip the retry logic; the resolver's result, null or not, goes straight into
            // state.
            setFrameBitmap(bitmapResolver.loadImage(asset))
            loadSizePositionThumbs()
            // Same follow-up as the video success path: thumbnails from the new frame, then a user
            // preset rebuild only on a count mismatch.
            val userFilters = state.presetVeldaDexList.filterIsInstanceTo(ArrayList<VeldaDex.UserFilter>())
            if (presetMap.size != userFilters.size) {
                saveUserFilters(userFilters)
            }
        } else if (asset is MediaAsset.Title) {
            // Titles are rendered at the project's aspect ratio, so a change of aspect needs a new
            // grab.
            val aspect = state.project.aspectRatioType.aspect
            setFrameBitmap(bitmapResolver.renderTitle(asset, aspect))
            loadSizePositionThumbs()
            val userFilters = state.presetVeldaDexList.filterIsInstanceTo(ArrayList<VeldaDex.UserFilter>())
            if (presetMap.size != userFilters.size) {
                saveUserFilters(userFilters)
            }
        }
    }

    // Fire-and-forget on the IO dispatcher, so an analytics call never blocks the caller.
    fun trackAction(actionId: String) {
        scope.launch(Dispatchers.IO) {
            projectInteractor.analyticsManager.trackAction(actionId)
        }
    }

    // Does nothing when item already holds the current blend mode. Otherwise every list entry is
    // copied as unselected, the entry whose value matches is swapped for a selected copy of item,
    // and the new mode goes into the transformation. If no entry matches, the list in state keeps
    // its old flags, but the transformation still changes.
    fun setBlendMode(item: SingleSelectionItem, trackAnalytic: Boolean) {
        val blendModeType = transformation.globalTransformation.blendModeType
        val selectedBlendMode = item.value
        if (blendModeType != selectedBlendMode) {
            // The list is cast to SingleSelectionItem entries; a list of any other element type
            // fails on first use of an element.
            val blendModeList = (state.blendModeList as List<SingleSelectionItem>)
                .map {
                    it.copy(isSelected = false)
                }
                .toMutableList()
            val oldItem = blendModeList.firstOrNull { it.value == selectedBlendMode }
            if (oldItem != null) {
                blendModeList.replace(oldItem, item.copy(isSelected = true))
                setViewState(
                    state.copy(blendModeList = blendModeList)
                )
            }
            // item.value must be a BlendModeType; any other value throws ClassCastException here.
            setTransformation(
                transformation.copy(
                    globalTransformation = transformation.globalTransformation.copy(
                        blendModeType = selectedBlendMode as BlendModeType
                    )
                )
            )
            // With trackAnalytic false, the setting rows and per-clip states are not refreshed, so
            // the caller has to call updateVeldaDexState itself.
            if (trackAnalytic) {
                updateVeldaDexState()
                trackAction("VeldaDexViewModel::setBlendMode")
            }
        }
    }

    // Rebuilds the four fixed section rows in the order fit mode, cropping, size and position,
    // blending, with ids 1 to 4 and neutral defaults. A row's two flags are true only when the
    // previously selected row held the same VeldaDex subclass; with no selected row, all flags are
    // false. Thumbnails are built from size-position and user filter presets, and
    // sizePositionThumbs is reset to an empty map on every call.
    fun loadVeldaDexItems() {
        val items = ArrayList<VeldaDexSettingsModel>()
        // The selection is matched by class only, so any VeldaDex of the same subclass counts as
        // the same section.
        val current = veldaDexSettings.firstOrNull { it.isSelected }?.veldaDex?.javaClass

        val fitFrame = VeldaDex.FitMode(1, FitModeType.Fit)
        items.add(
            VeldaDexSettingsModel(
                resourceManager.getString(R.string.frame_fit__fit_mode),
                current == VeldaDex.FitMode::class.java,
                current == VeldaDex.FitMode::class.java,
                fitFrame,
                fitFrame,
                false
            )
        )

        // All cropping values are zero and the last flag is false.
        val cropping = VeldaDex.Cropping(2, CroppingType.Cropping, 0f, 0f, 0f, 0f, 0f, 0f, false)
        items.add(
            VeldaDexSettingsModel(
                resourceManager.getString(R.string.frame_fit__cropping),
                current == VeldaDex.Cropping::class.java,
                current == VeldaDex.Cropping::class.java,
                cropping,
                cropping,
                false
            )
        )

        // ResetAll with zero offsets and 100 for the three scale values is used as the neutral
        // size and position.
        val sizePosition = VeldaDex.SizePosition(3, SizePositionType.ResetAll, 0f, 0f, 0f, 100f, 100f, 100f)
        items.add(
            VeldaDexSettingsModel(
                resourceManager.getString(R.string.frame_fit__size_and_position),
                current == VeldaDex.SizePosition::class.java,
                current == VeldaDex.SizePosition::class.java,
                sizePosition,
                sizePosition,
                false
            )
        )

        // Normal blending at 100 opacity, the same values isModified treats as unmodified.
        val blending = VeldaDex.Blending(4, BlendModeType.Normal, 100f)
        items.add(
            VeldaDexSettingsModel(
                resourceManager.getString(R.string.frame_fit__blending),
                current == VeldaDex.Blending::class.java,
                current == VeldaDex.Blending::class.java,
                blending,
                blending,
                false
            )
        )

        // Only size-position and user filter presets get thumbnails; cropping, blending and fit
        // mode presets are left out.
        val thumbFrameFits = state.presetVeldaDexList
            .filter { it is VeldaDex.SizePosition || it is VeldaDex.UserFilter }
        val thumbs = veldaDexThumbModelMapper.createItems(ArrayList(thumbFrameFits), emptyMap(), presetMap as Map<String, Bitmap>)
        setViewState(
            state.copy(
                sizePositionThumbs = emptyMap<SizePositionType, Bitmap>(),
                veldaDexItems = thumbs,
                veldaDexSettings = items
            )
        )
    }

    // Adds effect assets for presets whose class is not yet in the transformation, skipping user
    // filters, fit mode and flip/rotate. The class check looks at the assets as they were before
    // this call. For example, with a Cropping asset already present and presets ResetAll, ZoomIn,
    // Cropping and Blending, both size-position presets and the blending preset are turned into
    // assets, and Cropping is skipped.
    fun applyAssetSelection(frameFits: List<VeldaDex>) {
        val newAssets = frameFits.asSequence()
            .filter { veldaDex -> transformation.assets.none { it.startEffect.javaClass == veldaDex.javaClass } }
            .filter { it !is VeldaDex.UserFilter }
            .filter { it !is VeldaDex.FitMode }
            .filter { it !is VeldaDex.FlipRotate }
            .map { veldaDexAssetHelper.applyVeldaDex(selectedAsset, it) }
            .toList()
            .flatten()
        // New assets are appended after the existing ones; existing assets are never removed here.
        setTransformation(transformation.copy(assets = transformation.assets + newAssets))

        // A fixed set of blend types is left out of the picker. Each remaining type becomes an
        // item, selected when it equals the current global blend mode.
        val blendModeItems = BlendModeType.values()
            .filterNot {
                it == BlendModeType.DarkerColor || it == BlendModeType.LinearBurn || it == BlendModeType.DarkerColor
                        || it == BlendModeType.LinearDodge || it == BlendModeType.LighterColor || it == BlendModeType.PinLight
                        || it == BlendModeType.Divide || it == BlendModeType.PinLight || it == BlendModeType.StencilAlpha
                        || it == BlendModeType.StencilLuma || it == BlendModeType.SilhouetteAlpha || it == BlendModeType.SilhouetteLuma
            }.map {
                SingleSelectionItem(
                    it,
                    BlendModeLabels.getBlendModeLabelRes(it), null,
                    it == transformation.globalTransformation.blendModeType, null
                )
            }

        // The presets are stored before loadVeldaDexItems and updateVeldaDexState run, because
        // both read presetVeldaDexList from state.
        scope.launch {
            setViewState(state.copy(presetVeldaDexList = frameFits, blendModeList = blendModeItems))
            loadVeldaDexItems()
            updateVeldaDexState()
        }
    }

    // The whole row list is replaced; isModified, updateKeyframes and the change checks all read
    // rows from here.
    fun setVeldaDexSettings(settings: ArrayList<VeldaDexSettingsModel>) {
        setViewState(
            state.copy(veldaDexSettings = settings)
        )
    }

    fun setVeldaDexTab(veldaDexTab: VeldaDexSource) {
        setViewState(
            state.copy(veldaDexTab = veldaDexTab)
        )
    }

    // This overload writes renameUserPresetState, not the tab.
    fun setVeldaDexTab(renameUserPresetState: RenameUserPresetState) {
        setViewState(
            state.copy(renameUserPresetState = renameUserPresetState)
        )
    }

    /** The clip fit helper, under the name the fragment callbacks read it by. */
    val veldaDexEffects: VeldaDexEffects
        get() = veldaDexAssetHelper

    /** Rename window state of a user preset (the callbacks' name for the rename setter). */
    fun setRenameState(renameUserPresetState: RenameUserPresetState) = setVeldaDexTab(renameUserPresetState)

    /** Save-as-preset window state (the callbacks' name for [setBottomSheet]). */
    fun setSaveState(saveUserPresetState: SaveUserPresetState) = setBottomSheet(saveUserPresetState)

    /** [setBottomSheet] under the name the save window's close callback (RecordedAudioImporter 10) calls. */
    fun openPresetNameEditor(saveUserPresetState: SaveUserPresetState) = setBottomSheet(saveUserPresetState)

    fun setBottomSheet(saveUserPresetState: SaveUserPresetState) {
        setViewState(
            state.copy(saveUserPresetState = saveUserPresetState)
        )
    }

    // The current position is stored with the bitmap, so isReady can later tell whether the frame
    // matches initialPosition.
    fun setFrameBitmap(bitmap: Bitmap?) {
        setViewState(
            state.copy(framePosition = currentPosition, frameBitmap = bitmap)
        )
    }

    fun setUpdating(newValue: Boolean) {
        setViewState(
            state.copy(isUpdating = newValue)
        )
    }

    // Removes every Transformation from the selected asset's effect list and appends newValue at
    // the end, so other effects keep their order and the transformation always ends up last. The
    // asset object is changed in place before the new state is set, and a missing selected asset
    // throws before either write.
    fun setTransformation(newValue: Effect.Transformation) {
        selectedAsset.effectList = selectedAsset.effectList.filterNot { it is Effect.Transformation }.toMutableList().apply { add(newValue) }
        setViewState(
            state.copy(transformation = newValue)
        )
    }

    // isPositionChanged is only ever raised here, never lowered. Presets are fetched through the
    // use case only while the list is empty; later calls reuse the stored list. isInitialized is
    // set right away, even when the fetched presets arrive later through the launched collector.
    fun refreshState() {
        if (currentPosition != state.initialPosition) {
            setViewState(
                state.copy(isPositionChanged = true)
            )
        }

        // View states are rebuilt before the presets are applied, because applyAssetSelection ends
        // in updateVeldaDexState, which needs the selected state.
        val transformationStates = transformationStateMapper.map(
            currentPosition,
            state.mediaAssets,
            state.assetMediaInfoList
        )
        setViewState(
            state.copy(transformationStates = transformationStates)
        )

        // The fetch is tied to scope, so presets that arrive after the view model is cleared are
        // not applied.
        if (state.presetVeldaDexList.isEmpty()) {
            getVeldaDexPresetsUseCase.launchAndAutoDispose(scope) { presets ->
                applyAssetSelection(presets)
            }
        } else {
            applyAssetSelection(state.presetVeldaDexList)
        }

        setViewState(
            state.copy(isInitialized = true)
        )
    }

    // When autorespective is set and a pan, tilt or zoom preset is chosen, that preset and its
    // opposite are looked up in presetVeldaDexList. When both are found, the assets are replaced
    // by the trimmed pair. Otherwise updateVeldaDexAssets rebuilds them at the current position.
    // Only a ResetAll chosen while a non-ResetAll size position already exists takes the third
    // branch, which applies the preset alone. Every branch ends by rebuilding the rows and states.
    fun applyVeldaDex(newVeldaDex: VeldaDex, autorespective: Boolean) {
        val isSizePosition = newVeldaDex is VeldaDex.SizePosition

        // For motion presets the preset itself and its opposite direction are looked up
        val veldaDex: VeldaDex?
        val oppositeVeldaDex: VeldaDex?
        if (isSizePosition && autorespective) {
            // Only the six motion types have opposites; ResetAll and any other type fall through
            // to null and use the later branches.
            when ((newVeldaDex as VeldaDex.SizePosition).type) {
                SizePositionType.PanLeft -> {
                    veldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.PanLeft
                    }
                    oppositeVeldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.PanRight
                    }
                }
                SizePositionType.PanRight -> {
                    veldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.PanRight
                    }
                    oppositeVeldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.PanLeft
                    }
                }
                SizePositionType.TiltUp -> {
                    veldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.TiltUp
                    }
                    oppositeVeldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.TiltDown
                    }
                }
                SizePositionType.TiltDown -> {
                    veldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.TiltDown
                    }
                    oppositeVeldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.TiltUp
                    }
                }
                SizePositionType.ZoomIn -> {
                    veldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.ZoomIn
                    }
                    oppositeVeldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.ZoomOut
                    }
                }
                SizePositionType.ZoomOut -> {
                    veldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.ZoomOut
                    }
                    oppositeVeldaDex = state.presetVeldaDexList.firstOrNull {
                        it is VeldaDex.SizePosition && it.type == SizePositionType.ZoomIn
                    }
                }
                else -> {
                    veldaDex = null
                    oppositeVeldaDex = null
                }
            }
        } else {
            veldaDex = null
            oppositeVeldaDex = null
        }

        // Looks through every Transformation effect of the selected asset, not just the current
        // one, for a size-position start effect other than ResetAll.
        val hasSizePositionChanges = selectedAsset.effectList
            .filterIsInstance<Effect.Transformation>()
            .flatMap { it.assets }
            .map { it.startEffect }
            .filterIsInstance<VeldaDex.SizePosition>()
            .any { it.type != SizePositionType.ResetAll }

        // Example: ZoomIn with autorespective, and presets holding both ZoomIn and ZoomOut, takes
        // this branch. If ZoomOut is missing from the presets, ZoomIn goes to updateVeldaDexAssets
        // instead.
        if (veldaDex != null && oppositeVeldaDex != null) {
            setTransformation(
                transformation.copy(
                    assets = veldaDexAssetHelper.applyVeldaDexWithTrim(veldaDex, oppositeVeldaDex, selectedAsset)
                )
            )
        } else if (!hasSizePositionChanges || !isSizePosition ||
            (newVeldaDex as VeldaDex.SizePosition).type != SizePositionType.ResetAll
        ) {
            setTransformation(
                transformation.copy(
                    assets = veldaDexAssetHelper.updateVeldaDexAssets(
                        currentPosition,
                        veldaDexSettings,
                        selectedAsset,
                        newVeldaDex
                    )
                )
            )
        } else {
            setTransformation(
                transformation.copy(
                    assets = veldaDexAssetHelper.applyVeldaDex(selectedAsset, newVeldaDex)
                )
            )
        }

        updateVeldaDexState()
    }

    val currentPosition: Long
        get() = state.currentPosition

    // Each read builds a new list. The VeldaDex tab shows everything except user filters and the
    // User tab shows only user filters, so every item appears in exactly one tab.
    val visibleVeldaDexItems: ArrayList<VeldaDexThumbModel>
        get() = when (state.veldaDexTab) {
            VeldaDexSource.VeldaDex -> state.veldaDexItems.filterNotTo(ArrayList()) { it.veldaDex is VeldaDex.UserFilter }
            VeldaDexSource.User -> state.veldaDexItems.filterTo(ArrayList()) { it.veldaDex is VeldaDex.UserFilter }
        }

    // updateVeldaDexState uses this for clips that have no Transformation effect. Fit mode comes
    // from state, and the rest are fixed values: false, ANGLE_0 and Normal blending.
    fun createDefaultTransformation(): Effect.Transformation {
        val defaultTransformation = Effect.Transformation()
        return defaultTransformation.copy(
            globalTransformation = GlobalTransformation(
                false,
                RotateMode.ANGLE_0,
                state.fitModeType,
                BlendModeType.Normal
            )
        )
    }

    val veldaDexSettings: List<VeldaDexSettingsModel>
        get() = state.veldaDexSettings

    // The first selected clip wins if several are flagged. With none selected, this throws
    // IllegalStateException, and so does every method here that reads it, including
    // setTransformation and updateVeldaDexState.
    val selectedAsset: MediaAsset
        get() = state.mediaAssets.firstOrNull { it.isSelected }
            ?: throw IllegalStateException("Can't find selected MediaAsset")

    /** [selectedAsset] under the name the player screen's TransformationChangeHandler (Java) calls. */
    fun getSelectedMediaAsset(): MediaAsset = selectedAsset

    // Returns without any callback when no frame is stored yet. The size-position presets are
    // mapped for the player and rendered over the stored frame. The three callbacks store the
    // thumbnails, forward the busy flag to setUpdating and rebuild the rows through
    // loadVeldaDexItems, which itself resets sizePositionThumbs to empty.
    suspend fun loadSizePositionThumbs() {
        val bitmap = state.frameBitmap ?: return
        val sizePositionMap = playerSizePositionMapMapper.map(
            state.presetVeldaDexList.filterIsInstance<VeldaDex.SizePosition>()
        )
        val shaders = shaderCodeCreator.createShaderCode()
        sizePositionThumbsGrabber.grabThumbs(
            LumaApp.appContext,
            shaders,
            bitmap,
            sizePositionMap,
            { thumbs -> setViewState(state.copy(sizePositionThumbs = thumbs)) },
            { isUpdating -> setUpdating(isUpdating) },
            { loadVeldaDexItems() }
        )
    }

    // Assigning this property goes through setTransformation, so it also rewrites the selected
    // asset's effect list; Java sees the setter as assignTransformation.
    @set:JvmName("assignTransformation")
    var transformation: Effect.Transformation
        get() = state.transformation
        set(value) = setTransformation(value)

    // Map of user preset thumbnails; grabFrame compares its size with the number of user filters
    // to decide whether to rebuild it.
    val presetMap
        get() = state.userPresets

    // Each user filter becomes mode data holding its mapped effects and the blend mode of its
    // first Blending entry, or Normal if it has none. One request carries the shared frame and its
    // size, with the remaining fields fixed. The grabbed thumbnails replace userPresets as a whole
    // when the launched coroutine finishes, so an older, slower call can overwrite a newer one.
    fun saveUserFilters(newList: ArrayList<VeldaDex.UserFilter>) {
        val veldaDexItems = newList.map {
            val veldaDexPresets = playerVeldaDexMapper.map(it.veldaDexList)
            val blendModeType = it.veldaDexList
                .filterIsInstance<VeldaDex.Blending>()
                .firstOrNull()
                ?.type
                ?: BlendModeType.Normal
            TransformationModeData(
                it.name,
                veldaDexPresets,
                BlendModeMapper.toPlayerBlendMode(blendModeType)
            )
        }

        // A transparent placeholder is used while no frame has been grabbed yet
        val frame = state.frameBitmap ?: ColorDrawable(0).toBitmap(1, 1)
        // The request's width and height come from the frame itself, so the 1 by 1 placeholder
        // yields 1 by 1 sizing.
        val request = ThumbsRequestData(
            false,
            ExtractorType.Native,
            "",
            0L,
            frame,
            null,
            0f,
            0,
            frame.width,
            frame.height,
            RenderEffects(),
            RenderFilters(),
            RenderOptions()
        )

        scope.launch {
            setViewState(state.copy(userPresets = thumbsGrabber.grabThumbs(veldaDexItems, request)))
        }
    }

    // While a user preset is shown, keyframes in state are left as they were instead of being
    // cleared.
    fun updateKeyframes() {
        if (!state.isUserVeldaDex) {
            val keyframes = veldaDexAssetHelper.getKeyframes(selectedAsset, veldaDexSettings)
            setViewState(
                state.copy(keyframes = keyframes)
            )
        }
    }

    // Rebuilds the setting rows from the current transformation, then the per-clip states used by
    // the player. The selected clip takes its size position, cropping and blending from the new
    // rows. Every other clip has its values interpolated at its local time. Unsupported videos are
    // dropped from the list. isModified and hasKeyframes are computed last, from the rows just
    // written.
    fun updateVeldaDexState() {
        val mediaAsset = selectedAsset
        val currentTime = currentPosition
        val globalTransformation = transformation.globalTransformation
        val assets = transformation.assets

        // Settings are written first, because the reads below go through veldaDexSettings in
        // state.
        setVeldaDexSettings(
            veldaDexSettingsModelMapper.map(
                mediaAsset,
                currentTime,
                globalTransformation,
                assets,
                state.selectedVeldaDexClass,
                state.presetVeldaDexList
            )
        )
        // The player's keyframe marks follow the open row's effect points (VeldaDexCallback 12 reads them as the last ones).
        updateKeyframes()

        val sizePosition = veldaDexSettings
            .map { it.veldaDex }
            .filterIsInstance<VeldaDex.SizePosition>()
            .firstOrNull()
        val cropping = veldaDexSettings
            .map { it.veldaDex }
            .filterIsInstance<VeldaDex.Cropping>()
            .firstOrNull()
        val blending = veldaDexSettings
            .map { it.veldaDex }
            .filterIsInstance<VeldaDex.Blending>()
            .firstOrNull()

        // Returning here leaves the new rows and keyframes in state, but keeps the old per-clip
        // states and does not set the player update flag.
        val selectedTransformationState = state.transformationStates.firstOrNull { it.isSelected }
        if (selectedTransformationState == null) {
            Log.w(TAG, "Can't find selected TransformationState")
            return
        }
        var selectedState = selectedTransformationState.copy(
            globalTransformation = transformation.globalTransformation
        )
        // A row type missing from the settings keeps the value the state already held instead of
        // clearing it.
        if (sizePosition != null) {
            selectedState = selectedState.copy(sizePosition = sizePosition)
        }
        if (cropping != null) {
            selectedState = selectedState.copy(cropping = cropping)
        }
        if (blending != null) {
            selectedState = selectedState.copy(blending = blending)
        }

        val transformationStates = state.mediaAssets
            .filterNot { it is MediaAsset.Video && it.isUnsupportedVideo }
            .map { asset ->
                if (asset.id != selectedAsset.id) {
                    val assetTransformation = asset.effectList
                        .filterIsInstance<Effect.Transformation>()
                        .firstOrNull()
                        ?: createDefaultTransformation()
                    // Same local-time formula as grabFrame but without clamping or speed scaling.
                    // Example: offset 0, startPosition 10000, currentPosition 12500 gives 2500.
                    val localTime = asset.offset + (currentPosition - asset.startPosition)

                    // For each type, only the first asset whose interpolation gives that type is
                    // used.
                    val assetCropping = assetTransformation.assets
                        .filter { it.startEffect is VeldaDex.Cropping }
                        .mapNotNull { VeldaDexInterpolator.interpolate(localTime, it) as? VeldaDex.Cropping }
                        .firstOrNull()
                    val assetSizePosition = assetTransformation.assets
                        .filter { it.startEffect is VeldaDex.SizePosition }
                        .mapNotNull { VeldaDexInterpolator.interpolate(localTime, it) as? VeldaDex.SizePosition }
                        .firstOrNull()
                    val assetBlending = assetTransformation.assets
                        .filter { it.startEffect is VeldaDex.Blending }
                        .mapNotNull { VeldaDexInterpolator.interpolate(localTime, it) as? VeldaDex.Blending }
                        .firstOrNull()

                    var transformationState = state.transformationStates.firstOrNull { it.mediaAssetId == asset.id }
                    // Because map is inline, this return leaves updateVeldaDexState itself. The
                    // reload flag is then the only new write, and no per-clip states are stored.
                    if (transformationState == null) {
                        setViewState(state.copy(isReloadRequired = true))
                        Log.w(TAG, "Can't find transformationState of mediaAssetId=${asset.id}")
                        return
                    }
                    if (assetCropping != null) {
                        transformationState = transformationState.copy(cropping = assetCropping)
                    }
                    if (assetSizePosition != null) {
                        transformationState = transformationState.copy(sizePosition = assetSizePosition)
                    }
                    if (assetBlending != null) {
                        transformationState = transformationState.copy(blending = assetBlending)
                    }
                    transformationState
                } else {
                    selectedState
                }
            }

        // isModified is read during this copy, so it sees the rows set at the start of the method.
        setViewState(
            state.copy(
                hasKeyframes = veldaDexSettings.any { it.hasKeyframes },
                transformationStates = transformationStates,
                isModified = isModified,
                // The player hands the new states to its size-position and crop controls, then clears the flag.
                shouldUpdatePlayerVeldaDexControlsState = true
            )
        )
    }

    // Compares only the selected section with its neutral value: Fit for fit mode, the ResetAll
    // preset for size position, the first cropping preset for cropping, and Normal at 100 for
    // blending. With no row selected, all of them are checked. A missing blending row counts as
    // modified, because a null type is not Normal. Opacity 80 with Normal type is modified, and so
    // is any global blend mode other than Normal.
    val isModified: Boolean
        get() {
            val sizePosition = veldaDexSettings.firstOrNull { it.veldaDex is VeldaDex.SizePosition }?.veldaDex
            val cropping = veldaDexSettings.firstOrNull { it.veldaDex is VeldaDex.Cropping }?.veldaDex
            val blending = veldaDexSettings
                .map { it.veldaDex }
                .filterIsInstance<VeldaDex.Blending>()
                .firstOrNull()

            // When no ResetAll preset exists, this is null, and any existing size-position row
            // then counts as modified.
            val resetAll = state.presetVeldaDexList
                .filterIsInstance<VeldaDex.SizePosition>()
                .firstOrNull { it.type == SizePositionType.ResetAll }
            val presetCropping = state.presetVeldaDexList
                .filterIsInstance<VeldaDex.Cropping>()
                .firstOrNull()

            // only the selected frame fit section is checked against its default
            val selectedVeldaDex = veldaDexSettings.firstOrNull { it.isSelected }?.veldaDex

            return when (selectedVeldaDex) {
                is VeldaDex.FitMode ->
                    transformation.globalTransformation.fitModeType != FitModeType.Fit

                is VeldaDex.SizePosition ->
                    sizePosition != resetAll

                is VeldaDex.Cropping ->
                    cropping != presetCropping

                is VeldaDex.Blending ->
                    blending?.type != BlendModeType.Normal ||
                            blending?.opacity != 100f ||
                            transformation.globalTransformation.blendModeType != BlendModeType.Normal

                else ->
                    sizePosition != resetAll ||
                            cropping != presetCropping ||
                            blending?.type != BlendModeType.Normal ||
                            blending?.opacity != 100f ||
                            transformation.globalTransformation.fitModeType != FitModeType.Fit ||
                            transformation.globalTransformation.blendModeType != BlendModeType.Normal
            }
        }

    // True only once a frame was grabbed at the panel's initial position and the position has not
    // moved since.
    val isReady: Boolean
        get() = state.framePosition == state.initialPosition &&
                state.frameBitmap != null &&
                !state.isPositionChanged

    /** The frame grabbing thread as a lazy dispatcher, for the Java callbacks that launch on it. */
    @JvmField
    val dispatcherLazy: Lazy<CoroutineDispatcher> = lazy { frameDispatcher }

    /** The rename window's state while an item is open (the rename field's callbacks). */
    fun setOpenedFilterState(renameUserPresetState: RenameUserPresetState) = setRenameState(renameUserPresetState)

    /** The rename window's state (its close callback sets it back to closed). */
    fun setCurrentDialog(renameUserPresetState: RenameUserPresetState) = setRenameState(renameUserPresetState)

    // Passing null clears the anchored popup.
    fun setCurrentDialog(dialog: ActivePopupWindow?) {
        setViewState(
            state.copy(activePopupWindow = dialog)
        )
    }

    /** The scope of this view model, under the name the thumbnail callbacks use. */
    val viewModelScope: kotlinx.coroutines.CoroutineScope
        get() = scope

    /** The preset thumbnails shown now, by preset name. */
    @Suppress("UNCHECKED_CAST")
    val assetThumbnailsMap: Map<String, Bitmap>
        get() = state.veldaDexThumbMap as Map<String, Bitmap>

    /** The state replaced as a whole (the jobs' name for [setViewState]). */
    fun updateViewState(viewState: VeldaDexViewState) = setViewState(viewState)

    /** The player position the panel works at. */
    fun currentPlayerPositionMs(): Long = currentPosition

    /** Grabs the frame at the current position again (the reload job's name for [grabFrame]). */
    suspend fun refreshVideoFrame() = grabFrame()

    /** After a jump seek: the frame at the new position is grabbed again. */
    suspend fun refreshVideoClip() = refreshVideoFrame()

    /** The popup anchored on the panel (or none), under the name the fragment's popups set it by. */
    fun setFitMode(window: ActivePopupWindow?) = setCurrentDialog(window)

    /** The user is dragging a control (the fragment's name for [setUpdating]). */
    fun setInteracting(isInteracting: Boolean) = setUpdating(isInteracting)

    /** An import arrived while the panel was away (the fragment's name for [pendingUpdate]). */
    var hasPendingChanges: Boolean
        get() = pendingUpdate
        set(value) {
            // Same storage as pendingUpdate; writing false here is how a caller marks an import as
            // handled.
            pendingUpdate = value
        }

    // Short name for refreshState, with the same order of state writes.
    fun refresh() = refreshState()

    /** The app's import events (the factory's TitleEventChannelEmitter): imported user presets join the panel (UserFilterRemover). */
    fun collectImports(events: app.settings.TitleEventChannelEmitter) {
        // The channel is cast without a check to a Flow of TitleEvent, and each event goes to a
        // UserFilterRemover bound to this view model; the collection runs until scope is
        // cancelled.
        @Suppress("UNCHECKED_CAST")
        scope.launch { (events.channel as kotlinx.coroutines.flow.Flow<app.transfer.TitleEvent>).collect(UserFilterRemover(this@VeldaDexViewModel)) }
    }

    /** The rows of the settings list. */
    fun buildSettingsItems(): List<VeldaDexSettingsModel> = veldaDexSettings

    /** The saved scroll position stays in state for the next restore: nothing to drop here. */
    fun onScrollPositionRestored() {
    }

    /** The thumbnails of the open tab. */
    fun prepareFrameFits(): ArrayList<VeldaDexThumbModel> = visibleVeldaDexItems

    // Copied into a new ArrayList because setVeldaDexSettings only accepts that type; later
    // changes to the caller's list do not reach state.
    fun setSettings(settings: List<VeldaDexSettingsModel>) = setVeldaDexSettings(ArrayList(settings))

    /** The popup anchored at a point of the panel (EffectActionLambda's name for [setFitMode]). */
    fun setAnchor(anchor: app.model.transform.Anchor) = setFitMode(anchor)

    /** The preset name editor's state (EffectActionLambda's name for [setBottomSheet]). */
    fun setNameEditState(saveUserPresetState: SaveUserPresetState) = setBottomSheet(saveUserPresetState)

    // Static entry points for Java callers. The Ref parameters act as out-values that these
    // helpers fill in.
    companion object {
        // Tag for the warning and error logs written by grabFrame and updateVeldaDexState.
        @JvmField
        val TAG: String = VeldaDexViewModel::class.java.simpleName

        /** The current state of [viewModel] (the Java jobs' static accessor). */
        @JvmStatic
        fun stateOf(viewModel: VeldaDexViewModel): VeldaDexViewState = viewModel.getCurrentValue()

        /** [refreshVideoFrame] of [viewModel], the static form ViewModelContinuation resumes. */
        @JvmStatic
        suspend fun refreshVideoFrame(viewModel: VeldaDexViewModel) = viewModel.refreshVideoFrame()

        /** Same as [stateOf], under the name ApplyVeldaDexContinuation reads. */
        @JvmStatic
        fun getCurrentState(viewModel: VeldaDexViewModel): VeldaDexViewState = viewModel.getCurrentValue()

        // Stores the first blending row in the blending ref, which can be null. Reports no change
        // only when opacity is exactly 100 and both the row type and the global blend mode are
        // Normal. A null row gives a null opacity, so it takes the else branch and counts as
        // changed. Opacity 100 with Multiply counts as changed.
        @JvmStatic
        fun updateBlendingChanged(
            viewModel: VeldaDexViewModel,
            isChanged: Ref.BooleanRef,
            blending: Ref.ObjectRef<VeldaDex.Blending?>
        ) {
            val currentBlending = viewModel.veldaDexSettings
                .map { it.veldaDex }
                .filterIsInstance<VeldaDex.Blending>()
                .firstOrNull()
            blending.element = currentBlending
            isChanged.element = if (currentBlending?.opacity == 100f) {
                val type = blending.element?.type
                !(type == BlendModeType.Normal &&
                        viewModel.transformation.globalTransformation.blendModeType == BlendModeType.Normal)
            } else {
                true
            }
        }

        // Both refs are left alone when no cropping preset exists. The cropping ref receives the
        // preset, not the current row. isChanged is written only when a cropping row also exists,
        // so otherwise it keeps the caller's value.
        @JvmStatic
        fun updateCroppingChanged(
            viewModel: VeldaDexViewModel,
            isChanged: Ref.BooleanRef,
            cropping: Ref.ObjectRef<VeldaDex.Cropping?>
        ) {
            val presetCropping = viewModel.state.presetVeldaDexList
                .filterIsInstance<VeldaDex.Cropping>()
                .firstOrNull()
            if (presetCropping != null) {
                cropping.element = presetCropping
                val currentCropping = viewModel.state.veldaDexSettings
                    .map { it.veldaDex }
                    .filterIsInstance<VeldaDex.Cropping>()
                    .firstOrNull()
                if (currentCropping != null) {
                    isChanged.element = presetCropping != currentCropping
                }
            }
        }

        // Same pattern as cropping, with the ResetAll size-position preset as the reference.
        // Without a ResetAll preset, or without a size-position row, isChanged keeps whatever the
        // caller put in it.
        @JvmStatic
        fun updateSizePositionChanged(
            viewModel: VeldaDexViewModel,
            isChanged: Ref.BooleanRef,
            sizePosition: Ref.ObjectRef<VeldaDex.SizePosition?>
        ) {
            val resetAll = viewModel.state.presetVeldaDexList
                .filterIsInstance<VeldaDex.SizePosition>()
                .firstOrNull { it.type == SizePositionType.ResetAll }
            if (resetAll != null) {
                sizePosition.element = resetAll
                val currentSizePosition = viewModel.state.veldaDexSettings
                    .map { it.veldaDex }
                    .filterIsInstance<VeldaDex.SizePosition>()
                    .firstOrNull()
                if (currentSizePosition != null) {
                    isChanged.element = resetAll != currentSizePosition
                }
            }
        }
    }

    // members other files call
    /** Whether external media is on in the help settings (ExternalMediaCollector stores each value ProjectFlowSubscriber observes). */
    var isExternalMediaEnabled = false
}
