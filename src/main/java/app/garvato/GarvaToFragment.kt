/*
 * Runs a clip editing screen. It embeds a PlayerFragment, takes several view models scoped to the
 * activity, and observes each one's state LiveData through a numbered GarvaToCallback. Diff
 * dispatchers compare each new state with the last one they remember and route changed fields to
 * handlers. onBindView wires the toolbar, the observers and the window views. onResume and onPause
 * attach and detach an audio-levels listener on the current playback. onDestroyView resets shared
 * editing state when the editor tab has moved away, then clears what seven dispatchers remember.
 */
package app.garvato

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.audio.filters2.AudioFiltersViewModel
import app.clip.GarvaToType
import app.clip.GarvaToViewModel
import app.clip.GraphicType
import app.clip.TrackSoloMode
import app.clip.ViewState
import app.di2.AppContainer as ComponentFactory
import app.di2.AppComponent as AppComponentImpl
import api.ApiModule
import app.fragment.delegate.LiveDataObserverAdapter
import app.obvidor.VeldaDexViewModel
import app.player.SetAssetAudioLevelsListener
import app.player4.PlayerViewModel
import app.storyline.StoryLineViewModel
import app.title.TitleEditorCallback
import app.title.TitleEditorViewModel
import app.tooltip.TooltipViewModel
import app.ui.TooltipFragment
import app.ui.binding.GarvaToBinding
import app.ui.controls.EditorKind
import app.videofilter.VideoFiltersViewModel
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffDispatcherBuilder
import app.viewmodel.DiffRule
import app.viewmodel.StructuralEquality
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.ui.screens.player.PlayerFragment
import app.obvidor.copy
import app.clip.copy
import app.clip.showVideoSoloHide
import app.player4.copy
import app.title.copy
import app.ui.clipboard.ClipboardWindow
import dagger.internal.Preconditions

/**
 * Uses GarvaToViewModel as its own view model and GarvaToBinding as its view binding, both passed
 * to TooltipFragment along with the view model class.
 */
class GarvaToFragment : TooltipFragment<GarvaToViewModel, GarvaToBinding>(GarvaToViewModel::class.java) {
    /**
     * Hands the base class the builder-made dispatcher with thirteen rules; the seven single-rule
     * groups below are separate instances fed by the LiveData callbacks.
     */
    override val dispatcher: DiffDispatcher
        get() = effectListGroup

    /**
     * Activity-scoped with the default factory, so it is the same instance for every fragment of
     * the activity that asks for TooltipViewModel this way.
     */
    val sharedViewModel: TooltipViewModel by activityViewModels()

    /**
     * Activity-scoped; the factory comes from GarvaToProvider, so the instance outlives this
     * fragment's view and keeps its state between visits.
     */
    val playerViewModel: PlayerViewModel by activityViewModels(factoryProducer = GarvaToProvider(this, 3))

    val storylineViewModel: StoryLineViewModel by activityViewModels(factoryProducer = GarvaToProvider(this, 4))

    val effectsViewModel: VeldaDexViewModel by activityViewModels(factoryProducer = GarvaToProvider(this, 2))

    val titleViewModel: VideoFiltersViewModel by activityViewModels(factoryProducer = GarvaToProvider(this, 6))

    val audioFiltersViewModel: AudioFiltersViewModel by activityViewModels(factoryProducer = GarvaToProvider(this, 0))

    val titleEditorViewModel: TitleEditorViewModel by activityViewModels(factoryProducer = GarvaToProvider(this, 5))

    /** The title editor's view model, under the name the toolbar's key-frame buttons read it by. */
    val keyframeViewModel: TitleEditorViewModel
        get() = titleEditorViewModel

    /** The player's view model as the toolbar and sub-editor callbacks use it (closing the clip editor). */
    val projectViewModel: GarvaToProjectActions
        get() = GarvaToProjectActions(playerViewModel)

    /** The clipboard window's audio targets (GarvaToLazyProvider's copy, cut and paste callbacks). */
    val editorFragment: GarvaToClipboardTarget
        get() = GarvaToClipboardTarget(storylineViewModel)

    /** The clipboard window's copy and paste availability (ToolbarClickListener 2). */
    val audioEditorViewModel: GarvaToClipboardTarget
        get() = GarvaToClipboardTarget(storylineViewModel)

    @JvmField
    var pendingAction = GraphicType.NOTHING

    /**
     * Created once per fragment instance and attached to the root view at the end of onBindView.
     */
    val touchListener = GarvaToTouchListener(this, 1)

    /**
     * Lazy, so the ClipboardWindow is built only on first access through value; Kotlin's default
     * lazy makes that first build synchronized.
     */
    @JvmField
    val tracksController: Lazy<ClipboardWindow> = lazy(GarvaToProvider(this, 1))

    /**
     * Built once when the fragment is constructed; each add pairs a state accessor with the
     * handler run for that part of the state.
     */
    val effectListGroup: DiffDispatcher = DiffDispatcherBuilder(5).apply {
        add(GarvaToTypeProperty.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 3))
        add(OscillogramTimeLevelsAccessor.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 4))
        add(SelectedMediaAssetRef.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 5))
        add(SoloHideVisibleRef.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 6))
        add(VideoSoloHideModeRef.INSTANCE, GarvaToCallback(this@GarvaToFragment, 25))
        add(AudioSoloHideModeProperty.INSTANCE, GarvaToCallback(this@GarvaToFragment, 26))
        add(ChromaKeyMaskCheckedProperty.INSTANCE, GarvaToCallback(this@GarvaToFragment, 27))
        add(UndoStackSizeProperty.INSTANCE, GarvaToCallback(this@GarvaToFragment, 28))
        add(RedoStackSizeProperty.INSTANCE, GarvaToCallback(this@GarvaToFragment, 29))
        add(GraphicTypeProperty.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 0))
        add(AudioEqFilterAccessor.INSTANCE, GraphicEqViewUpdater(this@GarvaToFragment))
        add(AudioEqualizerHeightAccessor.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 1))
        add(OscillogramHeightAccessor.INSTANCE, GarvaToStateHandler(this@GarvaToFragment, 2))
    }.build()

    /**
     * Each group below wraps its own list of DiffRule objects, each compared with
     * StructuralEquality, so the rules within a group share one remembered lastState.
     */
    @JvmField
    val audioGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(ShouldShowTooltipProperty.INSTANCE, GarvaToCallback(this, 0), StructuralEquality)
        )
    )

    @JvmField
    val titleGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(CopiedAssetListRef.INSTANCE, GarvaToCallback(this, 18), StructuralEquality)
        )
    )

    @JvmField
    val transformGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(FrameThumbsAwaitingRef.INSTANCE, GarvaToCallback(this, 14), StructuralEquality),
            DiffRule(SelectedAudioOscillogramRef.INSTANCE, GarvaToCallback(this, 15), StructuralEquality),
            DiffRule(CurrentPositionMsRef.INSTANCE, GarvaToCallback(this, 16), StructuralEquality),
            DiffRule(PlayerStateRef.INSTANCE, GarvaToCallback(this, 17), StructuralEquality)
        )
    )

    @JvmField
    val filterGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(ShouldBackFromGarvaToStateProperty.INSTANCE, GarvaToCallback(this, 21), StructuralEquality),
            DiffRule(ChromaKeyExpandedProperty.INSTANCE, GarvaToCallback(this, 22), StructuralEquality),
            DiffRule(PipetteVisibleProperty.INSTANCE, GarvaToCallback(this, 23), StructuralEquality),
            DiffRule(HasKeyPointsProperty.INSTANCE, GarvaToCallback(this, 24), StructuralEquality)
        )
    )

    @JvmField
    val colorGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(ShouldBackFromGarvaToProperty2.INSTANCE, GarvaToCallback(this, 1), StructuralEquality),
            DiffRule(HasKeyPointsProperty2.INSTANCE, GarvaToCallback(this, 2), StructuralEquality),
            DiffRule(PipetteKey, PipetteHandler(this), StructuralEquality),
            DiffRule(PickerColorKey, PickerColorHandler(this), StructuralEquality)
        )
    )

    @JvmField
    val speedGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(ShouldBackFromTitleEditorProperty.INSTANCE, GarvaToCallback(this, 4), StructuralEquality),
            DiffRule(HasKeyPointsAccessor.INSTANCE, GarvaToCallback(this, 5), StructuralEquality)
        )
    )

    @JvmField
    val layerGroup = DiffDispatcher(
        arrayListOf(
            DiffRule(SelectedLayerProperty.INSTANCE, GarvaToCallback(this, 19), StructuralEquality),
            DiffRule(ShouldBackFromGarvaToProperty.INSTANCE, GarvaToCallback(this, 20), StructuralEquality)
        )
    )

    /**
     * Both pipette events send the same request, with true for the placeholder and false for
     * cancel, and only once a layer is selected. Example: with no layer selected, the first event
     * only selects the first layer and is dropped; the next event then reaches execute.
     */
    override fun onEvent(event: Any) {
        when (event) {
            ViewState.PIPETTE_PLACEHOLDER ->
                if (isLayerSelected) {
                    // Inside run, this is titleEditorViewModel, so the callback wraps the view
                    // model, not the fragment.
                    titleEditorViewModel.run { execute(createPipetteRequest(true), TitleEditorCallback(this, 5)) }
                }

            ViewState.PIPETTE_CANCEL -> {
                if (isLayerSelected) {
                    titleEditorViewModel.run { execute(createPipetteRequest(false), TitleEditorCallback(this, 5)) }
                }
            }

            else -> {}
        }
    }

    // Without a selected layer the first title layer gets selected and the request is skipped
    val isLayerSelected: Boolean
        get() =
            if (titleEditorViewModel.currentValue.run { selectedLayer == null }) {
                // With an empty layer list, nothing is selected and the getter still yields false,
                // so every pipette request is skipped.
                val layer: TitleLayer? = titleEditorViewModel.currentValue.titleLayerList.firstOrNull()
                layer?.let {
                    titleEditorViewModel.selectLayer(it, true)
                }
                false
            } else {
                true
            }

    /**
     * Registers a PresenterHolder for the selected tab through the playback's command channel;
     * with no current playback nothing is sent. onPause undoes this by sending a null listener.
     */
    fun updateOscillogramOwner() {
        playerViewModel.run {
            val tab = selectedTab
            val listener = PresenterHolder(this@GarvaToFragment)
            currentValue.currentPlayback?.let {
                it.commands.send(SetAssetAudioLevelsListener(tab, listener))
            }
        }
        // Runs even when nothing was sent, so the oscillogram's processing flag always follows
        // playerViewModel.isPlaying.
        binding.oscillogramWindowView.setProcessingActive(playerViewModel.isPlaying)
    }

    /**
     * The thumbnail grabber is stopped whenever the current panel is VideoEffects, including a
     * switch back to VideoEffects itself. Playback is paused before the new type is set.
     */
    fun switchPanel(type: GarvaToType) {
        if (garvaToViewModel.garvaToType == GarvaToType.VideoEffects) {
            val grabber = playerViewModel.thumbsGrabber
            grabber.isActive = false
            // The message is sent only when the grabber has both a worker and a handler.
            grabber.worker?.handler?.let {
                it.sendMessage(it.obtainMessage(0))
            }
        }
        playerViewModel.pausePlayback()
        garvaToViewModel.setGarvaToType(type)
    }

    fun updateSoloHideButtons() {
        // When showVideoSoloHide is true, the video solo and hide buttons are shown and the audio
        // pair is set to GONE, so it takes no layout space.
        if (garvaToViewModel.currentValue.showVideoSoloHide) {
            binding.btnVideoSolo.visibility = View.VISIBLE
            binding.btnVideoHide.visibility = View.VISIBLE
            binding.btnAudioSolo.visibility = View.GONE
            binding.btnAudioHide.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) =
        super.onCreate(savedInstanceState).also {
            // A null bundle means first creation; on recreation the child fragment manager
            // restores PlayerFragment itself, so adding it again would create a second player in
            // layPlayer.
            if (savedInstanceState == null) {
                childFragmentManager.beginTransaction().apply {
                    val fragment = PlayerFragment()

                    add(R.id.layPlayer, fragment, PlayerFragment.TAG)
                    addToBackStack(PlayerFragment.TAG)
                    // commitAllowingStateLoss lets the commit go through even after the state has
                    // been saved, and the transaction is then lost if the activity is restored.
                    commitAllowingStateLoss()
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Markers are cleared on every view teardown, whichever tab comes next.
        playerViewModel.setMarkerList(null)
        // Leaving the clip editor: restore the default editing state
        if (playerViewModel.editorTab != EditorKind.GarvaTo) {
            playerViewModel.run {
                setProxyRequired(false)
                setPlaybackSpeed(1f)
                // Swaps in a new empty LinkedHashMap, so cached asset entries are not carried into
                // the next editing session.
                setState(currentValue.copy(assetCache = LinkedHashMap()))
            }
            titleViewModel.reset()
            audioFiltersViewModel.reset()
            effectsViewModel.run {
                setState(
                    currentValue.copy(
                        hasChanges = false,
                        selectedAsset = null,
                        isFitToFrame = true,
                        assets = emptyList<Any?>(),
                        keyPoints = emptyList<Any?>(),
                        thumbnails = emptyList<Any?>()
                    )
                )
            }
            titleEditorViewModel.run { setState(currentValue.copy(isTextEditing = false)) }
            garvaToViewModel.run {
                setVideoSoloHideMode(TrackSoloMode.Nothing)
                setAudioSoloHideMode(TrackSoloMode.Nothing)
            }
            garvaToViewModel.run {
                // For a title asset, both the current panel and the remembered title panel are set
                // to TitleSettings.
                if (selectedMediaAsset is MediaAsset.Title) {
                    setState(
                        currentValue.copy(
                            garvaToType = GarvaToType.TitleSettings,
                            lastGarvaToTypes = currentValue.lastGarvaToTypes.copy(titleGraphic = GarvaToType.TitleSettings)
                        )
                    )
                }
            }
            garvaToViewModel.setEditing(false)
        }
        // Chroma key colour and parameters, the graphic type and key-frames mode are cleared on
        // every teardown, unlike the block above.
        garvaToViewModel.run {
            setState(
                currentValue.copy(
                    selectedChromaKeyColor = null,
                    chromaKeyParams = null,
                    graphicType = GraphicType.NOTHING,
                    isKeyFramesMode = null
                )
            )
        }

        // Forgetting the last state means the first comparison after the view is rebuilt has
        // nothing to compare against. It is not matched against state from the destroyed view.
        // effectListGroup is not reset here.
        audioGroup.lastState = null
        titleGroup.lastState = null
        transformGroup.lastState = null
        filterGroup.lastState = null
        colorGroup.lastState = null
        speedGroup.lastState = null
        layerGroup.lastState = null
    }

    override fun onPause() {
        // Sends a null listener for the selected tab, undoing the registration made by
        // updateOscillogramOwner, before the view model is marked as not resumed.
        playerViewModel.run {
            val tab = selectedTab
            currentValue.currentPlayback?.let {
                it.commands.send(SetAssetAudioLevelsListener(tab, null))
            }
        }
        garvaToViewModel.setResumed(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        garvaToViewModel.setResumed(true)

        // Only the AudioEffects panel re-registers the oscillogram listener on resume; other
        // panels leave it unregistered after onPause.
        if (garvaToViewModel.garvaToType == GarvaToType.AudioEffects) {
            updateOscillogramOwner()

            if (garvaToViewModel.currentValue.audioEQFilter.isNotEmpty()) {
                // With a non-empty EQ filter list, a runnable is posted on the oscillogram view
                // with a 10 ms delay; otherwise the marker level is hidden at once.
                binding.oscillogramWindowView.postDelayed(androidx.activity.b_2(this, 22), 10L)
            } else {
                binding.oscillogramWindowView.setMarkerLevelVisible(false)
            }
        }

        // Mark the effect buttons whose effects contain effect points
        val effectList = garvaToViewModel.selectedMediaAsset.effectList
        // Each button looks only at the first effect of its kind. `== true` turns a missing effect
        // (null) into false. Example: a list with one Effect.Video whose assets include an effect
        // point gives true for ivVideoEffects, and with no Effect.Audio present ivAudioEffects
        // gets false.
        binding.run {
            ivVeldaDex.setHasKeyPoints(
                effectList.filterIsInstance<Effect.Transformation>().firstOrNull()
                    ?.let { it.assets.any(VeldaDexAsset::isEffectPoint) } == true
            )

            ivVideoEffects.setHasKeyPoints(
                effectList.filterIsInstance<Effect.Video>().firstOrNull()
                    ?.let { it.assets.any(VideoFilterAsset::isEffectPoint) } == true
            )

            ivAudioEffects.setHasKeyPoints(
                effectList.filterIsInstance<Effect.Audio>().firstOrNull()
                    ?.let { it.assets.any(AudioFilterAsset::isEffectPoint) } == true
            )
        }
    }

    override fun onBindView(view: View) {
        binding.run {
            // Turning on CHANGING makes each container animate size and position changes of its
            // children, not only children appearing and disappearing.
            garvaToContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            playerBottomLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            playerTopLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            filters.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            speed.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }

        binding.run {
            // Each ToolbarClickListener gets this fragment and a number that picks its action;
            // back, clipboard, undo, redo and the layer buttons are wired further down.
            ivVideoEffects.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 0))
            ivAudioEffects.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 7))
            ivSortFrameRate.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 8))
            ivVeldaDex.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 9))
            ivTitlesSettings.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 10))
            btnVideoSolo.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 11))
            btnVideoHide.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 12))
            btnAudioSolo.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 13))
            btnAudioHide.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 14))
            btnKeyMask.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 15))
            ivBack.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 1))
        }

        with(playerViewModel) {
            // The editor tab is set to GarvaTo only when the selected tab is not 0.
            if (selectedTab != 0) {
                setEditorTab(EditorKind.GarvaTo)
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onBindView.
        sharedViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 6)))
        storylineViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 7)))
        playerViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 8)))
        titleViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 9)))
        audioFiltersViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 10)))
        effectsViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 11)))
        titleEditorViewModel.stateLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 12)))
        // Title editor events come through a separate LiveData from its state and have their own
        // callback.
        titleEditorViewModel.events().observe(viewLifecycleOwner, LiveDataObserverAdapter(5, GarvaToCallback(this, 13)))

        binding.btnClipboard.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 2))

        binding.btnHelp.setOnTouchListener(GarvaToTouchListener(this@GarvaToFragment, 0))

        binding.btnHelp.setOnLongClickListener(LongClickListener(0))

        binding.btnUndo.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 3))

        binding.btnRedo.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 4))

        binding.btnLayerPosition.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 5))

        binding.btnLayerOrder.setOnClickListener(ToolbarClickListener(this@GarvaToFragment, 6))

        if (garvaToViewModel.garvaToType == GarvaToType.Nothing) {
            // With no panel type, the guideline sits at 100% of the parent, so the filters area
            // takes no space.
            binding.filtersDividerGuideline.setGuidelinePercent(1f)
        }

        with(binding.audioEqualizerWindowView) {
            // The dimension is in pixels and toInt truncates any fraction.
            topOffset = resources.getDimension(R.dimen.main_margin_72dp).toInt()
            // The EQ view reports the start and end of user drags and changes to the band list
            // back to this fragment.
            onStartUserUpdating = EqUpdateStartListener(this@GarvaToFragment)
            onStopUserUpdating = EqUpdateStopListener(this@GarvaToFragment)
            onBandListChanged = EqBandListListener(this@GarvaToFragment)

            // The global layout listener runs after layout passes, when the view has been
            // measured. It gets this fragment and the view, with 0 for the equalizer and 1 for the
            // oscillogram.
            viewTreeObserver.addOnGlobalLayoutListener(WindowReadyListener(this@GarvaToFragment, this, 0))
        }

        with(binding.oscillogramWindowView) {
            viewTreeObserver.addOnGlobalLayoutListener(WindowReadyListener(this@GarvaToFragment, this, 1))
        }

        // The root view gets the single touchListener built when the fragment was constructed.
        view.setOnTouchListener(touchListener)
    }

    /** The clip editor's own view model, under the name the panel code reads it by. */
    val garvaToViewModel: GarvaToViewModel
        get() = viewModel

    /** The audio filters view model, under the name the equalizer handlers read it by. */
    val layerViewModel: AudioFiltersViewModel
        get() = audioFiltersViewModel

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GarvaToBinding =
        GarvaToBinding.inflate(inflater, container, false)

    /**
     * The component holder is built on first use and kept in ApiModule.componentHolder, so later
     * fragments reuse the same component.
     */
    override fun initialize() {
        val component = ComponentFactory.appComponent()
        var holder = ApiModule.componentHolder
        if (holder == null) {
            holder = app.di2.ComponentHolder(component, 0)
            ApiModule.componentHolder = holder
        }
        val factory = (holder.component as AppComponentImpl).viewModelFactory()
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the factory is null,
        // so a missing binding fails here and not when a view model is created.
        Preconditions.checkNotNullFromProvides(factory)
        viewModelFactory = factory
        // The tooltip manager provider is resolved and null-checked the same way.
        Preconditions.checkNotNullFromProvides((holder.component as AppComponentImpl).tooltipManagerProvider.get())
    }

    companion object {
        /** Read, to no effect, by the Java click and touch helpers before each case. */
        @JvmField
        val defaultMode: Int = 0
    }
}
