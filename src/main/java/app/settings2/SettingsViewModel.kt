/*
 * Keeps the view state of a help-and-settings window and changes it by copying the current
 * ViewState with a few fields replaced and passing the copy to updateState. loadProject fills the
 * project fields from the first project emitted, or resets only the duck fields when no project is
 * open. restoreSettings rebuilds every general setting from one positional array of values. The
 * cleanup setters keep two provider selection lists free of duplicates. Background work runs on a
 * dispatcher that runs one task at a time, and observePreferences cancels the loader job that the
 * second init block stores in observePreferencesJob.
 */
package app.settings2

import app.datastore.AspectRatioSource
import app.media3.CleanupRepository
import app.playback.ProjectInteractor
import app.playback2.ProjectMaintenanceUseCase
import app.presentation.StringResolver
import app.project.delete.DeleteProjectItem
import app.projects.CleanupFileIdle
import app.projects.OpenedState
import app.render.tasks.CacheClearer
import app.repository.ApiRepository
import app.repository.CleanupRepositoryContract
import app.repository.StorageRepository
import app.settings.EventStateHolder
import observers.ValueEmitter
import app.sync.ThumbnailStore
import app.util.ViewFinder
import app.viewmodel.StateViewModel
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AdvancedSettingsPreview
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.ClipStyle
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FitMode
import com.pelnodor.luma.domain.entity.FrameIODownload
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.KeyboardShortcutsLayout
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.SnapshotImages
import com.pelnodor.luma.domain.entity.helpsettings.CleanupMediaProvider
import com.pelnodor.luma.domain.entity.helpsettings.HelpAndSettingsTab
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Many single-field setters below do a read-copy-write of the whole state, so two writers racing
 * on different threads could overwrite each other's change; the ones that launch coroutines do
 * their work on [dispatcher] instead.
 */
class SettingsViewModel(
    internal val projectThumbsDataStore: ThumbnailStore,
    internal val resourceManager: StringResolver,
    internal val projectInteractor: ProjectInteractor,
    internal val newProjectInteractor: ProjectMaintenanceUseCase,
    internal val resetSettingsInteractor: CacheClearer,
    internal val cleanupCacheRepo: ApiRepository,
    internal val helpAndSettingsRepo: CleanupRepositoryContract,
    internal val storageRepo: StorageRepository,
    internal val errorEmitter: ValueEmitter,
    internal val pipetteStateEmitter: ValueEmitter,
    internal val backgroundColorEmitter: ValueEmitter,
    pipetteStateObserver: EventStateHolder
) : StateViewModel<ViewState>(ViewState()) {

    /** The storage repository, the holder of the device the folder dialog asks (ProjectSettingsHandler 9). */
    @JvmField val deviceInfo: StorageRepository = storageRepo

    /**
     * Init blocks and property initializers run top to bottom, so this launch starts before
     * stateFlows, observePreferencesJob and the second init block have been set up.
     */
    init {
        scope.launch { ObserveSettingsJob(this@SettingsViewModel)() }
    }

    /**
     * limitedParallelism(1) lets tasks on this dispatcher run only one at a time on the IO pool,
     * so settings work launched with it does not overlap; lazy creates it on first use.
     */
    internal val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO.limitedParallelism(1) }

    /**
     * The serialized settings [dispatcher] under the name DialogActionListener's launches read (JVM name only, so
     * Kotlin code here still reaches androidx's viewModelScope).
     */
    @JvmName("viewModelScope")
    fun settingsDispatcherContext(): kotlin.coroutines.CoroutineContext = dispatcher

    /**
     * The cast requires helpAndSettingsRepo to really be a CleanupRepository and throws
     * ClassCastException during construction otherwise. The list holds 23 flows, as many as the
     * positions restoreSettings reads, and the named flows sit where their fields do there: still
     * duration at 1, transition at 2, title at 3, aspect ratio at 5, loop playback at 12,
     * thumbnails at 16 and skim audio at 17.
     */
    internal val stateFlows = (helpAndSettingsRepo as CleanupRepository).let { repo ->
        listOf(
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 11),
            repo.getDefaultStillDurationFlow(),
            repo.getDefaultTransitionDurationFlow(),
            repo.getDefaultTitleDurationFlow(),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 14),
            repo.getDefaultAspectRatioFlow(),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 10),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 2),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 17),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 13),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 9),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 25),
            repo.getLoopPlaybackFlow(),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 24),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 15),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 21),
            repo.getShowThumbnailsFlow(),
            repo.getSkimAudioFlow(),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 26),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 20),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 6),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 3),
            AspectRatioSource(repo.helpSettingsStore.dataStore.data, 7)
        )
    }

    /**
     * Assigned only by the second init block, which runs after this declaration;
     * observePreferences reads it, so calling that earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var observePreferencesJob: Job

    /**
     * Reads the state anew on each access, so two reads can see different values if an update
     * happens in between.
     */
    internal val currentViewState: ViewState
        get() = getCurrentValue()

    /** The project thumbnail store under the name delayedProgressReset reads. */
    internal val thumbnailStore: ThumbnailStore get() = projectThumbsDataStore

    /**
     * Suspends until projectFlow emits its first value and reads only that value. Later project
     * changes are picked up when this is called again (each time the window opens, HelpAndSettingsWindow.attachToAnchor).
     */
    internal suspend fun loadProject() {
        // first() suspends until the flow emits and then stops collecting, so this call never sees
        // a later project change.
        val activeProject = projectInteractor.projectFlow.first()
        val hasProject = activeProject != null

        // The opened flag is published on its own before the project details, so there is a moment
        // when observers see isProjectOpened without the matching fields.
        updateState(
            getCurrentValue().copy(
                isProjectOpened = hasProject
            )
        )

        if (activeProject != null) {
            val isAllTracksEmpty = activeProject.isAllTracksEmpty()

            val frameRateType = activeProject.frameRateType
            // withSelectedItem is applied to the tuning already in the state, so only its
            // selection changes; the same is done for aspect ratio and color space below.
            val frameRateTuning = this.getCurrentValue().projectFrameRateTuning.withSelectedItem(
                frameRateType
            )

            val aspectRatioType = activeProject.aspectRatioType
            val aspectRatioTuning =
                this.getCurrentValue().projectAspectRatioTuning.withSelectedItem(aspectRatioType)

            val colorSpaceType = activeProject.colorSpaceType
            val colorSpaceTuning =
                this.getCurrentValue().projectColorSpaceTuning.withSelectedItem(colorSpaceType)

            updateState(
                getCurrentValue().copy(
                    isAllTracksEmpty = isAllTracksEmpty,
                    backgroundColor = activeProject.backgroundColor,
                    projectFrameRateType = frameRateType,
                    projectFrameRateTuning = frameRateTuning,
                    projectAspectRatioType = aspectRatioType,
                    projectAspectRatioTuning = aspectRatioTuning,
                    projectColorSpaceType = colorSpaceType,
                    projectColorSpaceTuning = colorSpaceTuning,
                    duckStartTime = activeProject.duckStartTime,
                    duckStartDuration = activeProject.duckStartDuration,
                    duckEndTime = activeProject.duckEndTime,
                    duckEndDuration = activeProject.duckEndDuration,
                    duckVolume = activeProject.duckVolume,
                    duckThreshold = activeProject.duckThreshold
                )
            )

            // The duck volume and threshold that were just stored are also sent as events, so
            // listeners get them without reading the state.
            sendEvent(SendDuck(activeProject.duckVolume))
            sendEvent(SetStorageSize(activeProject.duckThreshold))
        } else {
            // With no open project, only the duck fields are reset to the empty project's values;
            // the frame rate, aspect ratio, color space and background color keep whatever the
            // state held before.
            val emptyProject = Project.getEmptyProject()
            val emptyDuckVolume = emptyProject.duckVolume
            val emptyDuckThreshold = emptyProject.duckThreshold

            updateState(
                getCurrentValue().copy(
                    duckStartTime = emptyProject.duckStartTime,
                    duckStartDuration = emptyProject.duckStartDuration,
                    duckEndTime = emptyProject.duckEndTime,
                    duckEndDuration = emptyProject.duckEndDuration,
                    duckVolume = emptyDuckVolume,
                    duckThreshold = emptyDuckThreshold
                )
            )

            sendEvent(SendDuck(emptyDuckVolume))
            sendEvent(SetStorageSize(emptyDuckThreshold))
        }
    }

    /**
     * Wraps the byte count in OpenedState; clearError puts the same field back to CleanupFileIdle.
     */
    internal fun setStorageSize(sizeBytes: Long) {
        updateState(
            getCurrentValue().copy(
                cleanupFileState = OpenedState(sizeBytes)
            )
        )
    }

    internal fun setProgressVisible(isVisible: Boolean) {
        updateState(
            getCurrentValue().copy(
                isProgressVisible = isVisible
            )
        )
    }

    /**
     * Reads values by position from 0 to 22, so fewer than 23 values throws
     * IndexOutOfBoundsException and a wrong type at any position throws ClassCastException before
     * any state changes. Each enum id is decoded once for the plain field and once more for the
     * tuning selection; for example, a value of 2 at index 4 sets both frameRateType and the
     * selection of frameRateTuning from FrameRateType.fromId(2).
     */
    @JvmName("restoreSettings") // CopyArrayContinuation calls it from Java
    internal fun restoreSettings(vararg values: Any?) {
        updateState(
            getCurrentValue().copy(
                fitMode = FitMode.fromId(values[0] as Int),
                defaultStillDuration = values[1] as Float,
                defaultTransitionDuration = values[2] as Float,
                defaultTitleDuration = values[3] as Float,
                frameRateType = FrameRateType.fromId(values[4] as Int),
                frameRateTuning = this.getCurrentValue().frameRateTuning.withSelectedItem(FrameRateType.fromId(values[4] as Int)),
                aspectRatioType = AspectRatioType.fromId(values[5] as Int),
                aspectRatioTuning = this.getCurrentValue().aspectRatioTuning.withSelectedItem(AspectRatioType.fromId(values[5] as Int)),
                colorSpaceType = ColorSpaceType.fromId(values[6] as Int),
                colorSpaceTuning = this.getCurrentValue().colorSpaceTuning.withSelectedItem(ColorSpaceType.fromId(values[6] as Int)),
                showAudioWaveforms = values[7] as Boolean,
                defaultAudioFade = values[8] as Int,
                frameIODownload = FrameIODownload.fromId(values[9] as Int),
                frameIODownloadTuning = this.getCurrentValue().frameIODownloadTuning.withSelectedItem(FrameIODownload.fromId(values[9] as Int)),
                clipStyle = ClipStyle.fromId(values[10] as Int),
                clipStyleTuning = this.getCurrentValue().clipStyleTuning.withSelectedItem(ClipStyle.fromId(values[10] as Int)),
                playAfterTrim = values[11] as Boolean,
                loopPlayback = values[12] as Boolean,
                showClipNames = values[13] as Boolean,
                keyboardShortcutsLayout = KeyboardShortcutsLayout.fromId(values[14] as Int),
                keyboardShortcutsLayoutTuning = this.getCurrentValue().keyboardShortcutsLayoutTuning.withSelectedItem(KeyboardShortcutsLayout.fromId(values[14] as Int)),
                preview = AdvancedSettingsPreview.fromId(values[15] as Int),
                previewTuning = this.getCurrentValue().previewTuning.withSelectedItem(AdvancedSettingsPreview.fromId(values[15] as Int)),
                showThumbnails = values[16] as Boolean,
                skimAudio = values[17] as Boolean,
                snapshotImages = SnapshotImages.fromId(values[18] as Int),
                saveSnapshotsToGallery = values[19] as Boolean,
                showFps = values[20] as Boolean,
                showSafeArea = values[21] as Boolean,
                useExternalDisplay = values[22] as Boolean
            )
        )
    }

    fun setSnapshotImages(value: SnapshotImages) {
        updateState(
            getCurrentValue().copy(
                snapshotImages = value
            )
        )
    }

    /**
     * Turning the switch off also clears every provider from selectedAllCachedProviderList, one
     * state update per provider; turning it on leaves the list as it was.
     */
    fun setCleanupEnabled(isEnabled: Boolean) {
        updateState(
            getCurrentValue().copy(
                isCleanupEnabled = isEnabled
            )
        )
        if (!isEnabled) {
            for (provider in CleanupMediaProvider.values()) {
                setVideoCleanupProvider(provider, false)
            }
        }
    }

    fun setHighlightEnabled(isEnabled: Boolean) {
        updateState(
            getCurrentValue().copy(
                isHighlightEnabled = isEnabled
            )
        )
    }

    fun setAutoSave(isEnabled: Boolean) {
        // The state is not changed here; the work runs in LoadDuplicateProjects on the one-task
        // dispatcher.
        scope.launch(dispatcher, block = LoadDuplicateProjects(isEnabled, this, null))
    }

    /**
     * Mirrors setCleanupEnabled, but it empties selectedUnusedCachedProviderList instead when the
     * switch is turned off.
     */
    fun setCleanupOnExit(isEnabled: Boolean) {
        updateState(
            getCurrentValue().copy(
                isCleanupOnExit = isEnabled
            )
        )
        if (!isEnabled) {
            for (provider in CleanupMediaProvider.values()) {
                setAudioCleanupProvider(provider, false)
            }
        }
    }

    fun clearState() {
        updateState(
            getCurrentValue().copy(
                isResetConfirmationVisible = false
            )
        )
    }

    fun clearDialogs() {
        updateState(
            getCurrentValue().copy(
                isCleanupConfirmationVisible = false
            )
        )
    }

    fun clearError() {
        updateState(
            getCurrentValue().copy(
                cleanupFileState = CleanupFileIdle
            )
        )
    }

    fun setFitMode(fitMode: FitMode) {
        updateState(
            getCurrentValue().copy(
                fitMode = fitMode
            )
        )
    }

    fun setVideoCleanupProvider(provider: CleanupMediaProvider, isChecked: Boolean) {
        // The state is read once for the copy and the list is edited on a mutable copy, so the old
        // state's list is left unchanged.
        val currentState = getCurrentValue()
        val updatedList = getCurrentValue().selectedAllCachedProviderList.toMutableList()
        // Checking adds the provider only if it is absent, so the list never holds it twice;
        // unchecking removes it and does nothing if it is absent. For example, [Photos] with
        // Photos checked stays [Photos], and with Files unchecked it also stays [Photos].
        if (isChecked) {
            if (!updatedList.contains(provider)) updatedList.add(provider)
        } else {
            updatedList.remove(provider)
        }
        updateState(
            currentState.copy(
                selectedAllCachedProviderList = updatedList
            )
        )
    }

    /**
     * Same add-once and remove rules as setVideoCleanupProvider, applied to
     * selectedUnusedCachedProviderList.
     */
    fun setAudioCleanupProvider(provider: CleanupMediaProvider, isChecked: Boolean) {
        val currentState = getCurrentValue()
        val updatedList = getCurrentValue().selectedUnusedCachedProviderList.toMutableList()
        if (isChecked) {
            if (!updatedList.contains(provider)) updatedList.add(provider)
        } else {
            updatedList.remove(provider)
        }
        updateState(
            currentState.copy(
                selectedUnusedCachedProviderList = updatedList
            )
        )
    }

    fun selectTab(tab: HelpAndSettingsTab) {
        // Choosing a tab moves to the FIRST section on phones, while the init block starts phones
        // on SECOND; tablets use THIRD in both places.
        val section = if (resourceManager.context.resources.getBoolean(R.bool.is_tablet)) TuningSection.THIRD else TuningSection.FIRST
        updateState(
            getCurrentValue().copy(
                tuningSection = section,
                selectedTab = tab
            )
        )
    }

    fun setSyncing(isSyncing: Boolean) {
        updateState(
            getCurrentValue().copy(
                isSyncing = isSyncing
            )
        )
    }

    fun applyPreset(isChecked: Boolean, presetId: DeleteProjectItem?) {
        // presetId may be null; the work runs in DeleteProjectDialogStateUpdate on the one-task
        // dispatcher.
        scope.launch(dispatcher, block = DeleteProjectDialogStateUpdate(isChecked, presetId, this, null))
    }

    fun observePreferences() {
        // Nothing happens while the pipette is open, so closing with the pipette open neither
        // cancels the loader nor starts any save.
        if (!getCurrentValue().isPipetteOpen) {
            // Cancels the loader that the init block started if it is still running, so it cannot
            // write older values after the save starts.
            if (observePreferencesJob.isActive) {
                observePreferencesJob.cancel()
            }
            scope.launch(dispatcher) { SaveProjectLauncher(this@SettingsViewModel).run() }
            // The cleanup step is launched only while the frame-rate confirmation dialog is
            // Closed; with that dialog open, only the save runs.
            if (getCurrentValue().confirmChangeFrameRateDialogState == ConfirmChangeFrameRateDialogState.Closed) {
                scope.launch(dispatcher, block = RunCleanupOnMain(this, null))
            }
        }
    }

    /** The Cleanup tab's automatic cleanup switch of [provider] (CleanupPhotosCheckListener); stored as the window closes. */
    fun setCleanupProviderSelected(provider: CleanupMediaProvider, isSelected: Boolean) {
        updateState(
            when (provider) {
                // Photos and Files each set their own flag, and any other provider falls through
                // to autoCleanupSettingsStoryblocs.
                CleanupMediaProvider.Photos -> getCurrentValue().copy(autoCleanupSettingsPhotos = isSelected)
                CleanupMediaProvider.Files -> getCurrentValue().copy(autoCleanupSettingsFiles = isSelected)
                else -> getCurrentValue().copy(autoCleanupSettingsStoryblocs = isSelected)
            }
        )
    }

    fun setDuckVolume(value: Float) {
        updateState(
            getCurrentValue().copy(
                duckVolume = value
            )
        )
    }

    fun setDuckThreshold(value: Float) {
        updateState(
            getCurrentValue().copy(
                duckThreshold = value
            )
        )
    }

    init {
        val resources = resourceManager.context.resources
        // Phones start on SECOND with no tab selected, and tablets start on THIRD with the
        // Settings tab already selected.
        val tuningSection = if (!resources.getBoolean(R.bool.is_tablet)) {
            TuningSection.SECOND
        } else {
            TuningSection.THIRD
        }
        val selectedTab = if (resources.getBoolean(R.bool.is_tablet)) HelpAndSettingsTab.Settings else null

        updateState(
            getCurrentValue().copy(
                tuningSection = tuningSection,
                selectedTab = selectedTab
            )
        )
        // The returned Job is kept so that observePreferences can cancel this load later.
        this.observePreferencesJob = scope.launch(dispatcher) { LoadAllJob(this@SettingsViewModel)() }
        // pipetteStateObserver is a plain constructor parameter, not a property, so this is the
        // only place that uses it.
        ViewFinder.observe(pipetteStateObserver.asFlow(), scope, SettingsAction(this, 1))
        // Unlike the other launches, this one uses the scope's own context rather than
        // [dispatcher].
        scope.launch(block = ApplyCleanupData(this, null))
    }

    companion object {
        /** The current state of [viewModel] (DeleteProjectDialogStateUpdate's static accessor). */
        @JvmStatic
        fun getState(viewModel: SettingsViewModel): ViewState = viewModel.getCurrentValue()

        /** [loadProject] as its resume frame ResumeContinuation re-enters it. */
        @JvmStatic
        suspend fun loadProject(viewModel: SettingsViewModel) = viewModel.loadProject()
    }
}
