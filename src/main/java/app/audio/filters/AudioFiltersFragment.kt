package app.audio.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.effects.AudioFilterAdapter
import app.audio.effects.AudioSettingsAdapter
import app.audio.filters2.AudioFilterViewState
import app.audio.filters2.AudioFiltersViewModel
import app.audio.filters2.audioFilterSettingsModels
import app.audio.filters2.audioFilterThumbModels
import app.audio.filters2.copy
import app.audio.filters2.currentPosition
import app.audio.filters2.seekState
import app.audio.filters2.stateEffectPoints
import app.audio.effects2.AudioFilterSettingsModel
import app.clip.GarvaToViewModel
import app.di2.AppComponent
import app.exportimport.ExportViewModel
import app.exportimport.ExportViewState
import app.player4.PlayerViewModel
import app.ui.ViewModelFragment
import app.viewmodel.DiffDispatcher
import app.viewmodel.DiffRule
import builder.DiffDispatcherBuilder
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.MediaAsset
import app.presets2.RenamePresetWindow as RenameUserPresetWindow
import app.presets2.SavePresetWindow as SaveUserPresetWindow
import app.presets2.UserPresetMenu as UserPresetMenuWindow
import dagger.internal.Preconditions
import databinding.FragmentAudioFiltersBinding
import delegates.selectAudioOption
import app.di2.AppContainer as Injector
import androidx.appcompat.app.AlertDialog
import api.ApiModule
import ui.singleselect.SingleSelectionPopup
import com.bumptech.glide.Glide

class AudioFiltersFragment :
    ViewModelFragment<AudioFiltersViewModel, FragmentAudioFiltersBinding>(
        AudioFiltersViewModel::class.java) {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * outlives this view.
     */
    private val presetsViewModel: PlayerViewModel by activityViewModels { viewModelFactory }

    private val audioFilterViewModel: GarvaToViewModel by activityViewModels { viewModelFactory }

    @get:JvmName("userPresetsViewModelDelegate")
    private val userPresetsViewModel: ExportViewModel by activityViewModels { viewModelFactory }

    private val presetsAdapterLazy = lazy { AudioFilterAdapter(Glide.with(this)) }

    /**
     * Read through the lazy holder so the adapter is built on first access, which may happen in a
     * state callback before onViewCreated.
     */
    val presetsAdapter: AudioFilterAdapter by presetsAdapterLazy

    private val userPresetsAdapter: AudioSettingsAdapter = AudioSettingsAdapter()

    private val filtersAdapterLazy by lazy { AudioFilterAdapter(Glide.with(this)) }

    private val settingsAdapterLazy by lazy { AudioFilterAdapter(Glide.with(this)) }

    /**
     * Each of these lazies yields a function that builds a new Switch on every call, not a cached
     * Switch.
     */
    private val presetsLazy by lazy { {
        AudioFilterSettingsModel.Switch(AudioFilterOption.PRESETS, "", false, false)
    } }
    private val thumbsAdapterLazy by lazy { {
        AudioFilterSettingsModel.Switch(AudioFilterOption.THUMBS, "", false, false)
    } }
    private val thumbsLazy by lazy { {
        AudioFilterSettingsModel.Switch(AudioFilterOption.EQUALIZER, "", false, false)
    } }
    private val settingsLazy by lazy { {
        AudioFilterSettingsModel.Switch(AudioFilterOption.SETTINGS, "", false, false)
    } }
    private val previewLazy by lazy { {
        AudioFilterSettingsModel.Switch(AudioFilterOption.VOLUME, "", false, false)
    } }

    private var settingsDialog: AlertDialog? = null

    /**
     * The single-selection popups of the settings rows (channel, channels type, distortion preset
     * and dynamics preset), made on first use; the filter callbacks fill and show them.
     */
    val channelPopupLazy = lazy { SingleSelectionPopup(requireContext()) }
    val channelsTypePopupLazy = lazy { SingleSelectionPopup(requireContext()) }
    val distortionPopupLazy = lazy { SingleSelectionPopup(requireContext()) }
    val dynamicsPopupLazy = lazy { SingleSelectionPopup(requireContext()) }

    /** The adapter of the filter tiles, under the name the filter callbacks use. */
    fun getThumbAdapter(): AudioFilterAdapter = presetsAdapter

    /** The open delete-preset dialog, if any (the filter screen's callbacks show and dismiss it). */
    var presetDialog: AlertDialog? = null

    /**
     * Popup windows need a context, so they are created only when first used after the fragment is
     * attached. The first-commit ScreenLambda 14, 13, 12 build them with their callbacks.
     */
    private val userPresetMenuWindow by selectAudioOption {
        ScreenLambda(this, 14).invoke() as UserPresetMenuWindow
    }

    val saveUserPresetWindow: SaveUserPresetWindow by selectAudioOption {
        ScreenLambda(this, 13).invoke() as SaveUserPresetWindow
    }

    private val renameUserPresetWindow by selectAudioOption {
        ScreenLambda(this, 12).invoke() as RenameUserPresetWindow
    }

    /**
     * Forwards only export window state changes from the shared activity view model to this
     * screen's view model.
     */
    private val userPresetsStateDispatcher = DiffDispatcher(
        listOf(
            DiffRule(ExportViewState::exportWindowState) { windowState ->
                viewModel.onExportWindowStateChanged(windowState)
                // The export windows follow the state (the first-commit ExportWindowStateListener: DispatchRunnable 27).
                ExportWindowStateListener(this).invoke(windowState)
            }
        )
    )

    /**
     * A keyframe added or removed by the player's buttons changes the open filter's assets (the first-commit
     * AudioFiltersAction 12); the player's echo of the pane's own points (AudioFiltersAction 23) is not a change.
     */
    private val playerStateDispatcher = DiffDispatcher(
        listOf(DiffRule(app.player4.PlayerViewState::effectPoints) { points ->
            if (points?.effectPointList != viewModel.state.effectPoints?.effectPointList) AudioFiltersAction(this, 12).invoke(points)
        })
    )

    /**
     * Each rule runs its action only when its property differs from the last dispatched state.
     */
    override val dispatcher: DiffDispatcher =
        DiffDispatcherBuilder<AudioFilterViewState>(5).apply {
            add(AudioFilterViewState::isLoading) { isLoading -> presetsAdapter.isLoading = isLoading }
            add(AudioFilterViewState::infoMessage) { message -> userPresetsAdapter.infoMessage = message }
            add(AudioFilterViewState::activePopupWindow) { popupWindow -> AudioFiltersAction(this@AudioFiltersFragment, 22).invoke(popupWindow) }
            add(AudioFilterViewState::currentPosition) { position -> userPresetsAdapter.currentPosition = position }
            // The open filter's keyframes also go to the player's keyframe strip (the first-commit AudioFiltersAction 23).
            add(AudioFilterViewState::effectPoints) { points -> userPresetsAdapter.effectPoints = points; AudioFiltersAction(this@AudioFiltersFragment, 23).invoke(points) }
            add(AudioFilterViewState::seekState) { seekState -> userPresetsAdapter.seekState = seekState }
            add(AudioFilterViewState::stateEffectPoints) { points -> userPresetsAdapter.stateEffectPoints = points }
            add(AudioFilterViewState::oscillogramTimeLevelPoints) { points ->
                userPresetsAdapter.oscillogramTimeLevelPoints = points
            }
            add(AudioFilterViewState::saveUserPresetState) { state -> AudioFiltersAction(this@AudioFiltersFragment, 25).invoke(state) }
            add(AudioFilterViewState::renameUserPresetState) { state -> AudioFiltersAction(this@AudioFiltersFragment, 26).invoke(state) }
            add(AudioFilterViewState::shareUserPresetState) { state -> AudioFiltersAction(this@AudioFiltersFragment, 27).invoke(state) }
            add(AudioFilterViewState::deleteUserPresetState) { state -> AudioFiltersAction(this@AudioFiltersFragment, 28).invoke(state) }
            // The settings rows and the shown tab's preset tiles go to their lists (nothing dispatched settingsStateDispatcher).
            add(AudioFilterViewState::audioFilterSettingsModels) { rows -> AudioFilterListCallback(this@AudioFiltersFragment, 1).invoke(rows) }
            add(AudioFilterViewState::audioFilterThumbModels) { thumbs -> AudioFilterListCallback(this@AudioFiltersFragment, 2).invoke(thumbs) }
            // The tab icons follow the shown tab, and the tiles are the tab's presets (AudioFiltersAction 17).
            add(AudioFilterViewState::audioFilterTab) { tab -> AudioFiltersAction(this@AudioFiltersFragment, 17).invoke(tab) }
        }.build()

    /**
     * This dispatcher keeps its last value across view recreation, so it is cleared in
     * onDestroyView to make the new view get the full list again.
     */
    private val settingsStateDispatcher = DiffDispatcher(
        listOf(
            DiffRule(AudioFilterViewState::audioFilterSettingsModels) { updateSettingsList() },
            DiffRule(AudioFilterViewState::audioFilterThumbModels) { models -> presetsAdapter.setItems(models) },
            DiffRule(AudioFilterViewState::audioFilterTab) { tab -> presetsAdapter.selectedTab = tab }
        )
    )

    // Submits the settings items and restores the saved scroll position of the settings list.
    private fun updateSettingsList() {
        // Items go in before the scroll is restored, so the saved position refers to the new list.
        userPresetsAdapter.setItems(viewModel.getSettingsItems())
        val layoutManager = binding.rvAudioSettings.layoutManager
        // The saved position and offset apply only to a LinearLayoutManager; with any other
        // manager the scroll is left as is.
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(
                viewModel.state.settingsScrollPosition,
                viewModel.state.settingsScrollOffset
            )
        }
        // Tells the view model the list is rendered, after the scroll has been applied.
        viewModel.onSettingsListUpdated()
    }

    override fun onDestroyView() {
        // Clearing forces every rule to fire on the next dispatch, because the recreated views
        // start empty.
        settingsStateDispatcher.lastValue = null
        userPresetsViewModel.close()
        super.onDestroyView()
    }

    override fun onPause() {
        // Marked not resumed before the superclass pauses, so state handlers see the change while
        // the fragment is still active.
        viewModel.setViewState(viewModel.state.copy(isResumed = false))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
        // Set after onScreenResumed so that call sees the earlier not-resumed state.
        viewModel.setViewState(viewModel.state.copy(isResumed = true))
        // Assets that are neither Video nor Audio count as zero channels.
        userPresetsAdapter.selectedCount = when (val mediaAsset = viewModel.state.mediaAsset) {
            is MediaAsset.Video -> mediaAsset.channelCount
            is MediaAsset.Audio -> mediaAsset.channelCount
            else -> 0
        }
        // The index is set to the model count, one past the last valid position.
        userPresetsAdapter.selectedIndex = viewModel.getAudioFilterSettingsModels().size
    }

    override fun onViewCreated(view: View) {
        // The tab must be set before any observer starts dispatching state.
        viewModel.updateFilterTab()

        presetsViewModel.stateLiveData.observe(viewLifecycleOwner) { playerState ->
            viewModel.onPlayerStateChanged(playerState)
            playerStateDispatcher.dispatch(playerState)
        }

        userPresetsViewModel.frameRate.observe(viewLifecycleOwner) {
            userPresetsStateDispatcher.dispatch(it)
        }

        val isPortrait = resources.getBoolean(R.bool.is_portrait_orientation)
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        with(binding.rvAudioFilter) {
            adapter = presetsAdapter
            // Animations are turned off so items that update often are redrawn in place without
            // flicker.
            itemAnimator = null
            // Phones in portrait use a horizontal strip; tablets and landscape use a grid whose
            // column count comes from resources.
            layoutManager = if (isPortrait && !isTablet) {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                GridLayoutManager(context, resources.getInteger(R.integer.video_filter_thumbs__items_in_line))
            }
        }

        // A tile's tap (the first-commit AudioFiltersAction 7): a user preset's filters and keyframes go on the clip.
        presetsAdapter.onItemClick = {
            AudioFiltersAction(this, 7).invoke(it)
        }

        presetsAdapter.onItemLongClick = FilterNameCallback(this, 0)

        with(binding.rvAudioSettings) {
            adapter = userPresetsAdapter
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            // The first visible row and its top are stored, the position and offset updateSettingsList restores.
            setOnScrollChangeListener(ScrollPositionListener(this, this@AudioFiltersFragment, 0))
        }

        // The row's delete button (ivDelete, FilterItemClickListener 1) takes the filter off the clip (the first-commit
        // AudioFiltersAction 8: the row closes, the filters after it are renumbered and the row in its place opens).
        userPresetsAdapter.onAudioToggle = AudioFiltersAction(this, 8)

        userPresetsAdapter.onAudioSettingClick = { position ->
            viewModel.audioSettingClick(position)
        }

        userPresetsAdapter.onAudioReset = AudioFilterCallback(this, 4)

        // The row's reset button (ivReset, FilterItemClickListener 2) puts the values of its kind's preset back (AudioFiltersAction 1).
        userPresetsAdapter.onAudioFilterClick = AudioFiltersAction(this, 1)

        // A slider's press (MenuActionHandler / ToolActionHandler) starts the edit of the row's filter.
        userPresetsAdapter.onAudioDelete = {
            viewModel.startAudioFilterTransaction(it)
        }

        userPresetsAdapter.onSettingChanged = { filterClass ->
            viewModel.onAudioFilterApplied(filterClass as Class<*>)
        }

        userPresetsAdapter.onFilterChanged = { filter ->
            viewModel.onAudioFilterChanged(filter as com.pelnodor.luma.domain.entity.filters.audio.AudioFilter)
        }

        userPresetsAdapter.onSwitchChanged = { configuration ->
            viewModel.setAudioFilter(configuration as com.pelnodor.luma.domain.entity.filters.audio.AudioFilter)
        }

        userPresetsAdapter.onEqChanged = AudioFilterCallback(this, 0)

        userPresetsAdapter.onAudioValueChanged = AudioFilterCallback(this, 1)

        userPresetsAdapter.onDisplayChanged = AudioFilterCallback(this, 2)

        userPresetsAdapter.onDeleteRequested = AudioFilterCallback(this, 3)

        binding.ivAudioPreset.setOnClickListener {
            viewModel.selectPresetsTab()
        }
        binding.ivAudioUserPreset.setOnClickListener {
            viewModel.selectUserPresetsTab()
        }
        // The save window opens with the default name (the first-commit PresetClickListener 2).
        binding.ivAddAudioUserPresets.setOnClickListener(PresetClickListener(this, 2))
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentAudioFiltersBinding =
        FragmentAudioFiltersBinding.inflate(inflater, group, false)

    override fun inject() {
        val appComponent = Injector.appComponent()
        // The component holder is cached outside the fragment, so recreated fragments reuse the
        // same one instead of building a new one.
        var componentHolder = ApiModule.componentHolder
        if (componentHolder == null) {
            componentHolder = app.di2.ComponentHolder(appComponent, 0)
            ApiModule.componentHolder = componentHolder
        }
        val factory = (componentHolder.component as AppComponent).viewModelFactory()
        // Fails early if the factory was not provided, before the viewModels that depend on it are
        // read.
        Preconditions.checkNotNullFromProvides(factory)
        viewModelFactory = factory
    }

    /** The user preset menu (userPresetWindowProperties[0]) for the Java preset long-click callback (FilterNameCallback 0). */
    val userPresetMenu: UserPresetMenuWindow
        get() = userPresetMenuWindow

    /** The rename window (userPresetWindowProperties[2]) for the Java rename callback (AudioFilterCallback 7). */
    val renamePresetWindow: RenameUserPresetWindow
        get() = renameUserPresetWindow

    /**
     * The export popups the Java export-window callback (app.media.handler.DispatchRunnable 27) shows
     * and dismisses; made on first use by the first-commit ScreenLambda 7, 6, 8 with their listeners.
     */
    @JvmField
    val exportDestinationsWindow: Lazy<app.export.ui.ExportDestinationsView> = lazy { ScreenLambda(this, 7).invoke() as app.export.ui.ExportDestinationsView }
    @JvmField
    val addEditDestinationsWindow: Lazy<lorlelia.LorleLiaWindow> = lazy { ScreenLambda(this, 6).invoke() as lorlelia.LorleLiaWindow }
    @JvmField
    val exportInfoWindow: Lazy<app.export.ui.ExportInfoWindow> = lazy { ScreenLambda(this, 8).invoke() as app.export.ui.ExportInfoWindow }

    /** [saveUserPresetWindow] under the name DispatchRunnable 28 reads. */
    fun getSaveUserPresetWindow3(): SaveUserPresetWindow = saveUserPresetWindow

    /** Runs [action] with the context while the view exists (DispatchRunnable 27's close action): [withBinding]. */
    fun performAction(action: (android.content.Context) -> Unit) = withBinding(action)

    /** The player view model as a Lazy (AudioFiltersAction's effect-points mode). */
    val playerViewModelLazy: Lazy<PlayerViewModel> = lazy { presetsViewModel }

    /** The clip editor's view model, whose state holds the oscillogram level points (AudioFiltersAction 24). */
    val oscillogramViewModelLazy: Lazy<app.viewmodel.StateViewModel<app.clip.ViewState>> = lazy { audioFilterViewModel }

    /** The shared user presets view model, for the Java save callback (AudioFilterCallback 8). */
    fun getUserPresetsViewModel(): ExportViewModel = userPresetsViewModel

    companion object : app.fragment.FragmentCompanion {
        /** [updateSettingsList] as AudioFilterListCallback 1 calls it: the settings items and their saved scroll. */
        @JvmStatic
        fun restoreScrollPosition(fragment: AudioFiltersFragment) = fragment.updateSettingsList()

        /**
         * The fragment's popup window properties as the Java callbacks index them (the
         * delegated-properties array: 0 user preset menu, 1 save window, 2 rename window).
         */
        @JvmField
        val userPresetWindowProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(
            AudioFiltersFragment::userPresetMenuWindow,
            AudioFiltersFragment::saveUserPresetWindow,
            AudioFiltersFragment::renameUserPresetWindow,
        )

        /** [userPresetWindowProperties] under the name DispatchRunnable reads. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = userPresetWindowProperties

        val TAG: String = AudioFiltersFragment::class.java.name

        /** The fragment tag the clip editor shows this screen under. */
        val TAG_AUDIO_FILTERS: String = TAG
    }
}
