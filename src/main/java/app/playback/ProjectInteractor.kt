package app.playback

import app.analytics.AnalyticsRepository
import app.continuation.DownloadManager
import app.repository.ProjectRepository
import app.scene.SceneLayout
import app.timeline2.CheckProjectState
import app.timeline2.TrackEditor
import app.timeline2.TrackOperationManager
import app.editor3.insertAssetPair
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.SceneType
import com.pelnodor.luma.domain.entity.markers.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The open project as the screens edit it: the project flow they observe, transactions (a drag keeps one
 * open until it commits), and the edits that go to [projectRepository] with their history entry.
 * Built by app.media3.ExportServicesProvider case 3.
 */
class ProjectInteractor(
    val projectRepository: ProjectRepository,
    val analyticsManager: AnalyticsRepository,
    val downloadManager: DownloadManager,
    val checkProjectState: CheckProjectState,
    val trackOperationManager: TrackOperationManager,
    val trackEditor: TrackEditor,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val currentProject = MutableStateFlow<Project?>(null)

    /** The open project, from the moment the repository has loaded one. */
    val projectFlow: Flow<Project> = currentProject.filterNotNull()

    /** The same flow, for the callers that name it as a function. */
    fun projectFlow(): Flow<Project> = projectFlow

    val project: Flow<Project> get() = projectFlow

    val repository: ProjectRepository get() = projectRepository

    /** True while an edit transaction (e.g. a storyline drag) is open. */
    val isTransactionOpen = MutableStateFlow(false)

    @JvmField val transactionActive: MutableStateFlow<Boolean> = isTransactionOpen

    /** Redo steps available (the player's redo stack size). */
    val stateFlow = MutableStateFlow(0)

    /** Ids of the selected clips of the open project. */
    val selectedAssetIdsFlow: Flow<List<Int>> =
        projectFlow.map { project -> project.getSelectedClipList().map { it.id } }

    /** Clips on the clipboard (copy/paste on the storyline). */
    val copiedAssetsFlow = MutableStateFlow<List<MediaAsset>>(emptyList())

    /** The scene type and layout last chosen for the open project. */
    val sceneFlow = MutableStateFlow<Pair<SceneType, SceneLayout>?>(null)

    init {
        scope.launch {
            projectRepository.getProjectFlow().collect { currentProject.value = it }
        }
    }

    /** Puts [project] in the flow and saves it; [saveToHistory] makes it an undo step. */
    suspend fun updateProject(project: Project, saveToHistory: Boolean, source: String) {
        currentProject.value = project
        projectRepository.updateProject(project, saveToHistory, source, true, null)
    }

    /**
     * Puts [project] in the flow and stores it in the database (the repository's final update); [saveToHistory] makes it
     * an undo step too, else it is the save without history (the player's updateProjectState: proxies, found files).
     */
    suspend fun storeProject(project: Project, saveToHistory: Boolean, source: String) {
        currentProject.value = project
        projectRepository.updateProject(project, true, source, saveToHistory, null)
    }

    /** The open project with [markers] as its marker list. */
    suspend fun updateProject(markers: List<Marker>, source: String, force: Boolean) {
        val project = currentProject.value ?: return
        updateProject(project.copy(markerList = markers), force, source)
    }

    /**
     * The open project with the parts the player's jobs give ([markers], changed [clips] in place of
     * the clips with their ids, the [allTracksAndAudiosVolume] mixer state), put in the flow and
     * handed to the repository under [tag] (or [callTracker]); [writeToDb] or [updatePosition] make
     * it a final change. [skipRender] is taken as the callers name it: the flow's observers redraw.
     */
    suspend fun updateProjectStateDefaults(
        markers: List<Marker>? = null,
        clips: List<MediaAsset>? = null,
        allTracksAndAudiosVolume: com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState? = null,
        callTracker: String = "ProjectInteractor::updateProjectStateDefaults",
        tag: String = callTracker,
        updatePosition: Boolean = false,
        writeToDb: Boolean = false,
        @Suppress("UNUSED_PARAMETER") skipRender: Boolean = false
    ) {
        var project = currentProject.value?.deepCopy() ?: return
        if (markers != null) project = project.copy(markerList = markers)
        if (allTracksAndAudiosVolume != null) project = project.copy(allTracksVolumeState = allTracksAndAudiosVolume)
        clips?.forEach { project.replaceMediaAssetById(it) }
        updateProject(project, writeToDb || updatePosition, tag)
    }

    /**
     * As AudioFiltersViewModel.reloadClipFilters calls it: the project's clips [clipList] put back in the
     * project under the change name [notifyMessage]. Behaviour not shown by any caller for
     * [positionSeconds] (the player position when the filters were reloaded): the project keeps its own.
     */
    suspend fun updateProjectStateDefaults(clipList: List<MediaAsset>, positionSeconds: Double, notifyMessage: String) =
        updateProjectStateDefaults(clips = clipList, tag = notifyMessage)

    /** Runs [transform] on a copy of the open project and saves the result as one undo step; null keeps the project. */
    suspend fun transformProjectWithDefaults(
        debugLabel: String = "ProjectInteractor::transformProjectWithDefaults",
        transform: suspend (Project) -> Project?
    ) {
        val project = currentProject.value ?: return
        val result = transform(project.deepCopy()) ?: return
        updateProject(result, true, debugLabel)
    }

    /**
     * Runs [block] on a copy of the open project and saves what it returns under [tag] (the storyline's edit tasks),
     * under the project lock [ioDispatcher], so that another locked read-change-save cannot overwrite it.
     */
    suspend fun applyTrackHeaderMixer(saveToHistory: Boolean = true, tag: String, block: suspend (Project) -> Project) =
        ioDispatcher.withLock {
            val project = currentProject.value ?: return@withLock
            updateProject(block(project.deepCopy()), saveToHistory, tag)
        }

    /**
     * The track header mixer levels (track id -> volume) put on the open project's tracks and saved under [tag]
     * ([writeToDb]: a final change); the form SaveMixerStateWithDb/WithoutDb and ProjectSaveContinuation call.
     * Behaviour not shown by any caller: what [multipleLayoutState] changes; the levels are applied either way.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun applyTrackHeaderMixer(tag: String, mixerState: Map<Long, Float>, multipleLayoutState: Boolean, writeToDb: Boolean) {
        if (mixerState.isEmpty()) return
        modifyProject(writeToDb, tag) { project ->
            project.trackList.forEach { track -> mixerState[track.id.toLong()]?.let { track.volume = it } }
        }
    }

    /** Changes a copy of the open project in place with [block] and saves it. */
    suspend fun modifyProject(saveToHistory: Boolean, source: String, block: (Project) -> Unit) {
        val project = currentProject.value?.deepCopy() ?: return
        block(project)
        updateProject(project, saveToHistory, source)
    }

    /** Ends the open transaction: the project, with the playhead at [playHeadSec], becomes one undo step. */
    suspend fun commitProject(playHeadSec: Double?) {
        isTransactionOpen.value = false
        val project = currentProject.value ?: return
        if (playHeadSec != null) project.playHeadPositionSec = playHeadSec
        updateProject(project, true, "ProjectInteractor::commitProject")
    }

    suspend fun saveProject(project: Project, source: String) {
        updateProject(project, true, source)
    }

    /** Saves [project] as the current one; with [immediateSave] it is also written to storage right away. */
    suspend fun saveProject(project: Project, source: String, immediateSave: Boolean) {
        updateProject(project, true, source)
        if (immediateSave) projectRepository.saveProject(project, false)
    }

    suspend fun saveProject() {
        val project = currentProject.value ?: return
        projectRepository.saveProject(project, false)
    }

    /** Puts [asset] in place of the clip with its id. */
    suspend fun replaceAsset(asset: MediaAsset, source: String, saveToHistory: Boolean) {
        val project = currentProject.value?.deepCopy() ?: return
        project.replaceMediaAssetById(asset)
        updateProject(project, saveToHistory, source)
    }

    /** Gives the clips with [ids] the [oscillogram]; [force] saves it as an undo step. */
    suspend fun updateAudioOscillograms(ids: List<Int>, oscillogram: AudioOscillogram, force: Boolean) {
        val project = currentProject.value?.deepCopy() ?: return
        project.trackList.forEach { track ->
            track.assetList.filter { it.id in ids }.forEach { it.audioOscillogram = oscillogram }
        }
        updateProject(project, force, "ProjectInteractor::updateAudioOscillograms")
    }

    /**
     * Gives the clip [assetId] the audio parameters read from its file: the audio track [trackIndex] and the clip
     * itself take [channelCount] and [sampleRate]; a video clip has audio only when both are positive (as the media
     * library's updateAudioMetadata and the trim screen's ActionDispatcher kind 7 do). [source] names the change.
     */
    suspend fun updateClipAudioParams(assetId: Int, trackIndex: Int, channelCount: Int, sampleRate: Int, source: String) {
        val project = currentProject.value?.deepCopy() ?: return
        val clip = project.allClips.firstOrNull { it.id == assetId } ?: return
        val updated = when (clip) {
            is MediaAsset.Video -> clip.copy(
                hasAudio = channelCount > 0 && sampleRate > 0,
                channelCount = channelCount,
                sampleRateHz = sampleRate,
                audioTrackList = clip.audioTrackList.map {
                    if (it.trackIndex == trackIndex) it.copy(channelCount = channelCount, sampleRateHz = sampleRate) else it
                },
            )
            is MediaAsset.Audio -> clip.copy(
                channelCount = channelCount,
                sampleRateHz = sampleRate,
                audioTrackList = clip.audioTrackList.map {
                    if (it.trackIndex == trackIndex) it.copy(channelCount = channelCount, sampleRateHz = sampleRate) else it
                },
            )
            else -> return
        }
        project.replaceMediaAssetById(updated)
        updateProject(project, false, source)
    }

    /**
     * The probed audio formats put on the open project's clips with their asset ids (channels, sample rate, the
     * audio track list when probed), as the media library rows get them (PlayerViewModel's audio metadata update,
     * ContinuationX); [source] names the change. Not an undo step.
     */
    suspend fun applyAudioData(source: String, audioList: List<com.pelnodor.luma.domain.entity.MediaAssetAudioData>) {
        val project = currentProject.value?.deepCopy() ?: return
        audioList.forEach { data ->
            val clip = project.allClips.firstOrNull { it.id == data.assetId } ?: return@forEach
            val updated = when (clip) {
                is MediaAsset.Video -> clip.copy(
                    hasAudio = data.channelCount > 0 && data.sampleRateHz > 0,
                    channelCount = data.channelCount,
                    sampleRateHz = data.sampleRateHz,
                    audioTrackList = data.audioTrackList ?: clip.audioTrackList,
                )
                is MediaAsset.Audio -> clip.copy(
                    channelCount = data.channelCount,
                    sampleRateHz = data.sampleRateHz,
                    audioTrackList = data.audioTrackList ?: clip.audioTrackList,
                )
                else -> return@forEach
            }
            project.replaceMediaAssetById(updated)
        }
        updateProject(project, false, source)
    }

    /**
     * Gives every clip whose source is [src] the audio extractor [type] (the player's extractor switch after a
     * decoder failure); [source] names the change. Not an undo step.
     */
    suspend fun updateAssetAudioExtractorType(src: String, type: com.pelnodor.luma.domain.entity.DomainExtractorType, source: String) {
        val project = currentProject.value?.deepCopy() ?: return
        project.allClips.filter { (it as? MediaAsset.Video)?.src == src || (it as? MediaAsset.Audio)?.src == src }.forEach { clip ->
            when (clip) {
                is MediaAsset.Video -> project.replaceMediaAssetById(clip.copy(audioExtractorType = type))
                is MediaAsset.Audio -> project.replaceMediaAssetById(clip.copy(audioExtractorType = type))
                else -> {}
            }
        }
        updateProject(project, false, source)
    }

    /**
     * Marks the audio track [trackIndex] of clip [assetId] (and the clip) as one that ffmpeg must not decode (the
     * player's prohibitAudioFfmpeg after an ffmpeg audio failure); [source] names the change. Not an undo step.
     */
    suspend fun updateAudioTrackIndex(source: String, assetId: Int, trackIndex: Int) {
        val project = currentProject.value?.deepCopy() ?: return
        val clip = project.allClips.firstOrNull { it.id == assetId } ?: return
        val updated = when (clip) {
            is MediaAsset.Video -> clip.copy(
                isFfmpegAudioProhibited = true,
                audioTrackList = clip.audioTrackList.map { if (it.trackIndex == trackIndex) it.copy(isFfmpegAudioProhibited = true) else it },
            )
            is MediaAsset.Audio -> clip.copy(
                isFfmpegAudioProhibited = true,
                audioTrackList = clip.audioTrackList.map { if (it.trackIndex == trackIndex) it.copy(isFfmpegAudioProhibited = true) else it },
            )
            else -> return
        }
        project.replaceMediaAssetById(updated)
        updateProject(project, false, source)
    }

    /** [updateAssetAudioExtractorType] under the name its Java suspension frame (ExtractDomainContinuation) resumes. */
    suspend fun updateAssetExtractor(src: String, type: com.pelnodor.luma.domain.entity.DomainExtractorType, source: String) =
        updateAssetAudioExtractorType(src, type, source)

    /** As [updateAssetAudioExtractorType], for the video extractor of the video clips whose source is [src]. */
    suspend fun updateVideoExtractor(src: String, type: com.pelnodor.luma.domain.entity.DomainExtractorType, source: String) {
        val project = currentProject.value?.deepCopy() ?: return
        project.allClips.filterIsInstance<MediaAsset.Video>().filter { it.src == src }.forEach { clip ->
            project.replaceMediaAssetById(clip.copy(videoExtractorType = type))
        }
        updateProject(project, false, source)
    }

    /** [updateAudioOscillograms] under the name the player's oscillogram update calls. */
    suspend fun updateAudioOscillogram(ids: List<Int>, oscillogram: AudioOscillogram, force: Boolean) =
        updateAudioOscillograms(ids, oscillogram, force)

    /** Ends the transaction [key] opened; [force] ends it even when it made no change. */
    suspend fun endTransaction(key: String, force: Boolean) {
        if (!isTransactionOpen.value && !force) return
        isTransactionOpen.value = false
        val project = currentProject.value ?: return
        updateProject(project, true, key)
    }

    /** Renames the open project. */
    suspend fun setProjectName(name: String) {
        val project = currentProject.value ?: return
        projectRepository.renameProject(project.id, name)
        currentProject.value = project.copy(name = name)
    }

    suspend fun setSceneType(sceneType: SceneType, sceneLayout: SceneLayout) {
        sceneFlow.value = sceneType to sceneLayout
    }

    /** Media placed on the timeline; nothing here keeps a record of it. */
    fun onMediaAddedToTimeline(paths: List<*>) {
    }

    /**
     * A project chosen in the project list: [projectId] becomes the stored selection and, unless it is the open
     * project already, is opened (the repository starts its history with it). True when it was the selected
     * project before (the list then opens its tracks).
     */
    suspend fun refreshProject(projectId: Long): Boolean = openLock.withLock {
        val store = (projectRepository as app.media3.LumaProjectRepo).projectDataStore
        val wasSelected = store.lumaProjectDao.getSelectedLumaProjectId() == projectId
        store.setCurrentProject(projectId)
        if (currentProject.value?.id != projectId) {
            // The stored project's clips get its frame rate as it loads (LoadProjectBlock, as fixProjectErrors gives it);
            // a new project (stored without tracks) gets its main track (normalize, as the list flows give it).
            store.getProjectById(projectId)?.let { project ->
                project.normalize()
                projectRepository.saveProjectWithHistory(project)
                currentProject.value = project
            }
        }
        wasSelected
    }

    /**
     * Held over [refreshProject]: a click on a row and the list's opener of the stored selection both open the
     * project, and the second must see it open (not load the stored copy again over later changes).
     */
    private val openLock = kotlinx.coroutines.sync.Mutex()

    /** The project list is kept by the project list's own interactor; nothing to sync here. */
    suspend fun syncProjectList() {
    }

    /**
     * The project list's duplicate (ProjectStateResetter): the open project is stored again under a free
     * name, and the copy is selected and opened as [refreshProject] opens a project.
     */
    suspend fun refreshProjects() {
        val project = currentProject.value ?: return
        refreshProject((projectRepository as app.media3.LumaProjectRepo).projectDataStore.duplicateProject(project))
    }

    /**
     * Fetches the media of the open project's [assets] that are not on the device yet (a stock clip's licensed file)
     * through [downloadManager]; the files that came in replace the clips' remote media in the project
     * ([ProjectRepository.applyDownloadedAssets]). An asset already being fetched is not fetched twice.
     */
    suspend fun downloadAssets(assets: List<MediaAsset>) {
        val project = projectFlow.first()
        val downloads = assets.filter { it.isRemoteAssetAbsent }.mapNotNull { downloadManager.download(it, project) }
        if (downloads.isEmpty()) return
        projectRepository.applyDownloadedAssets(project, downloads.awaitAll().toMap())
    }

    /** The selected clip under the playhead ends at the playhead (its trim point moves back): one undo step (ContinuationS). */
    suspend fun trimClipEnd() = ioDispatcher.withLock {
        val project = currentProject.value?.deepCopy() ?: return@withLock
        val playheadMs = (project.playHeadPositionSec * 1000).toLong()
        val clip = project.getSelectedClipList().firstOrNull { playheadMs > it.startPosition && playheadMs < it.endPosition } ?: return@withLock
        clip.origTrimPosition -= clip.endPosition - playheadMs
        updateProject(project, true, "ProjectInteractor::trimClipEnd")
    }

    /**
     * The selected clip under the playhead starts at the playhead (its offset moves on, its start with it): one undo
     * step (ContinuationT); [onMoved] gets the changed project.
     */
    suspend fun moveClipStart(onMoved: ((Project) -> Unit)?) = ioDispatcher.withLock {
        val project = currentProject.value?.deepCopy() ?: return@withLock
        val playheadMs = (project.playHeadPositionSec * 1000).toLong()
        val clip = project.getSelectedClipList().firstOrNull { playheadMs > it.startPosition && playheadMs < it.endPosition } ?: return@withLock
        clip.origOffset += playheadMs - clip.startPosition
        clip.origStartPosition = playheadMs
        updateProject(project, true, "ProjectInteractor::moveClipStart")
        onMoved?.invoke(project)
    }

    /** The found copies of missing clips ([items], by id) put back in the open project; not an undo step (DelayedSyncJob). */
    suspend fun restoreMissingAssets(items: List<MediaAsset>) {
        val project = currentProject.value?.deepCopy() ?: return
        items.forEach { project.replaceMediaAssetById(it) }
        storeProject(project, false, "ProjectInteractor::restoreMissingAssets")
    }

    /**
     * The player's full state save (FilmstripVolumeContinuation): [assets] replace the clips with their ids, [markers],
     * the playhead [playHeadPositionSec], the grab state and the mixer state are set where given, under [source]
     * ([recordHistory]: an undo step); [writeToDb] stores it. The flow's observers redraw, so [refreshAssets] and
     * [skipRender] need no work here.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun updateProjectState(
        assets: List<MediaAsset>?, source: String?, markers: List<Marker>?, playHeadPositionSec: Double?,
        filmstripGrabbingState: com.pelnodor.luma.domain.entity.FilmstripGrabbingState?,
        allTracksVolumeState: com.pelnodor.luma.domain.entity.project.volume.AllTracksVolumeState?,
        refreshAssets: Boolean, recordHistory: Boolean, writeToDb: Boolean, skipRender: Boolean,
    ) = ioDispatcher.withLock {
        var project = currentProject.value?.deepCopy() ?: return@withLock
        assets?.forEach { project.replaceMediaAssetById(it) }
        if (markers != null) project = project.copy(markerList = markers)
        if (filmstripGrabbingState != null) project = project.copy(filmstripGrabbingState = filmstripGrabbingState)
        if (allTracksVolumeState != null) project = project.copy(allTracksVolumeState = allTracksVolumeState)
        if (playHeadPositionSec != null) project.playHeadPositionSec = playHeadPositionSec
        val tag = source ?: "ProjectInteractor::updateProjectState"
        if (writeToDb) storeProject(project, recordHistory, tag) else updateProject(project, recordHistory, tag)
    }

    /** The clip [assetId] becomes the only selection and the playhead goes to [positionMs] (SeekCoroutine). */
    suspend fun selectAssetAndSeek(assetId: Int, positionMs: Long) {
        val project = currentProject.value?.deepCopy() ?: return
        project.clearSelections()
        project.allClips.firstOrNull { it.id == assetId }?.isSelected = true
        project.setProjectPlayheadMs(positionMs)
        updateProject(project, false, "ProjectInteractor::selectAssetAndSeek")
    }

    /**
     * A copy of [project] (else the open one) stamped with [date] as its change time becomes the open project under
     * the change name [name]; [immediateSave] also writes it to storage at once (ProjectDateContinuation).
     */
    suspend fun saveProjectSnapshot(project: Project?, immediateSave: Boolean, name: String?, date: java.util.Date?) = ioDispatcher.withLock {
        val snapshot = (project ?: currentProject.value)?.deepCopy(date) ?: return@withLock
        saveProject(snapshot, name ?: "ProjectInteractor::saveProjectSnapshot", immediateSave)
    }

    /** The reversed copies of the deleted media [assetIds] are dropped: the stored records and the open project's clips play forwards again. */
    suspend fun removeReverseValues(assetIds: List<Int>) = ioDispatcher.withLock {
        (projectRepository as? app.media3.LumaProjectRepo)?.projectDataStore?.relationProjectDao?.removeReverseValues(assetIds)
        val project = currentProject.value?.deepCopy() ?: return@withLock
        if (assetIds.map { project.removeMediaAssetReverse(it) }.any { it }) updateProject(project, false, "ProjectInteractor::removeReverseValues")
    }

    /** Runs [transform] on a copy of the open project under the project lock and saves the result under [debugLabel]; null keeps the project. */
    suspend fun transformProject(saveToHistory: Boolean, debugLabel: String, transform: suspend (Project) -> Project?) = ioDispatcher.withLock {
        val project = currentProject.value ?: return@withLock
        val result = transform(project.deepCopy()) ?: return@withLock
        updateProject(result, saveToHistory, debugLabel)
    }

    /** The project the repository holds now taken into the flow again (RepositoryResumeContinuation). */
    suspend fun refreshPendingProject() {
        currentProject.value = projectRepository.getProjectFlow().first()
    }

    /** The main track's clip under the playhead becomes the only selection (RepositoryValueContinuation). */
    suspend fun selectClipOnPlayhead() = ioDispatcher.withLock {
        val project = currentProject.value?.deepCopy() ?: return@withLock
        val playheadMs = (project.playHeadPositionSec * 1000).toLong()
        val clip = project.trackList.firstOrNull { it.isBasisTrack }?.assetList?.firstOrNull { playheadMs >= it.startPosition && playheadMs < it.endPosition } ?: return@withLock
        project.clearSelections()
        clip.isSelected = true
        updateProject(project, false, "ProjectInteractor::selectClipOnPlayhead")
    }

    /** [assets] go in at the playhead ([findInsertionTrack]: on a free track, as the editor's inserts): one undo step (EmitFlagJob). */
    suspend fun addAssetsToTrack(assets: List<MediaAsset>, findInsertionTrack: Boolean) = ioDispatcher.withLock {
        val project = currentProject.value?.deepCopy() ?: return@withLock
        val playheadMs = (project.playHeadPositionSec * 1000).toLong()
        assets.forEach { it.origStartPosition = playheadMs }
        trackEditor.insertAssetPair(project, assets, findInsertionTrack)
        project.normalize()
        updateProject(project, true, "ProjectInteractor::addAssetsToTrack")
    }

    /** A copy of each of [assets] (new id, no links or transitions) goes in after it: one undo step (EmitFlagSuspendJob). */
    suspend fun duplicateAssets(assets: List<MediaAsset>, findInsertionTrack: Boolean) = ioDispatcher.withLock {
        val project = currentProject.value?.deepCopy() ?: return@withLock
        val copies = assets.map { asset ->
            asset.sealedCopy(MediaAsset.generateId()).apply {
                linkToAssetId = null; startTransition = null; endTransition = null
                origStartPosition = asset.endPosition
            }
        }
        trackEditor.insertAssetPair(project, copies, findInsertionTrack)
        project.normalize()
        updateProject(project, true, "ProjectInteractor::duplicateAssets")
    }

    companion object {
        /** The lock UpdateProjectParamsCoroutine holds over its read, change and save of the project. */
        @JvmField
        val ioDispatcher = kotlinx.coroutines.sync.Mutex()

        /** [restoreMissingAssets] in the static form its frame (DelegateContinuation) resumes; null restores nothing. */
        @JvmStatic
        suspend fun restoreMissingAssets(interactor: ProjectInteractor, items: List<MediaAsset>?) =
            interactor.restoreMissingAssets(items.orEmpty())
    }

    // members other files call
    /** The selected clips' ids as the player's CollectUiEvents collects them. */
    val selectedFlow: Flow<List<Int>> get() = selectedAssetIdsFlow

    /** The open project's tracks (PlaybackRefreshCoroutine). */
    val tracksFlow: Flow<List<*>> get() = projectFlow.map { it.trackList }

    /** The edit transaction state (a state flow: only its latest value is seen) that EffectsSyncCoroutine pairs with the project. */
    val debouncedState: Flow<Boolean> get() = isTransactionOpen

    /** The form ProxyRenderingProcessor calls: the clips put on the project under [source]. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun updateProjectStateDefaults(clips: List<MediaAsset>, seekTimeSeconds: Double, source: String, clearRestore: Boolean,
        isAdjustmentMode: Boolean) = updateProjectStateDefaults(clipList = clips, positionSeconds = seekTimeSeconds, notifyMessage = source)

    // members other files call
    /** The open project's flow, under the name PresetsCollector reads. */
    val settings: Flow<Project> get() = projectFlow
}
