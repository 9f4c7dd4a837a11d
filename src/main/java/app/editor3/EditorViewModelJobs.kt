package app.editor3

import app.datastore.AspectRatioSource
import app.media3.CleanupRepository
import app.timeline2.TrackAssetEditor
import app.timeline2.afterAssetsChanged
import app.timeline2.TrackEditor
import app.timeline2.TrackEditor2
import app.timeline2.TrackOperationManager
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.math.roundToLong

/*
 * The jobs and names EditorViewModel and its insert routines use. Where no file shows a behaviour,
 * the plainest one the callers allow is written and said so.
 */

/**
 * What startProjectListFlow publishes (PlayerStateSuspendLambda): a fresh storyline state; it carries no field. The
 * editor's events go to ProjectFragment.handleEvent, which takes only scene events (and acts on none but a jump).
 */
class StorylineState : SceneEvent()

/** The editor follows the clip-defaults fit mode (CollectLatestJob). */
class FilmstripStateSuspendLambda(private val editor: EditorViewModel) {
    suspend fun run() = CollectLatestJob(editor)()
}

/** The setting CollectLatestJob hands to collectFitMode: the clip-defaults fit mode id (PreferenceFlowCollector case 11). */
fun CleanupRepository.getSettingsFlow(): Flow<Int> =
    AspectRatioSource(helpSettingsStore.preferences.data, 11).map { (it as Number).toInt() }

/** A fit mode id becomes the state's default fit mode (FitModeCollector). */
suspend fun EditorViewModel.collectFitMode(fitModeId: Int) = FitModeCollector(this).emit(fitModeId)

/** No place for a transition at the playhead: the unable-to-insert dialog opens. */
class TransitionPlaceMissingCoroutine(private val editor: EditorViewModel) {
    fun run() {
        editor.setViewState(editor.currentState().copy(isOpenUnableInsertClipDialog = true))
    }
}

/** Whether a new transition takes its first clip's out (Project.addTransitionAsset firstOut): no setting holds it, so false. */
fun CleanupRepository.getTransitionSetting(): Flow<Boolean> = flowOf(false)

/** The default duration in seconds of a clip added on a secondary track: the photo clip default (PreferenceFlowCollector case 18, 2 s). */
fun CleanupRepository.getSecondaryTrackDuration(): Flow<Float> =
    AspectRatioSource(helpSettingsStore.preferences.data, 18).map { (it as Number).toFloat() }

/** The photo clip default in ms, the base duration of imported images. */
private suspend fun EditorViewModel.photoDurationMs(): Long =
    (helpAndSettingsRepo.getSecondaryTrackDuration().first() * 1000).roundToLong()

/**
 * Whether a video clip [durationMs] long fits at [positionMs] on a secondary track: TrackEditor2.hasFreeSpace,
 * the track operation that takes (project, duration, position, isVideo) and answers a Boolean, as the
 * storyline's canInsertAssets/getInsertPermission call it.
 */
fun TrackOperationManager.applyDuration(project: Project, durationMs: Long, positionMs: Long, isVideo: Boolean): Boolean =
    (this as TrackEditor2).hasFreeSpace(project, durationMs, positionMs, isVideo)

/**
 * The project after an insert (InsertAudioClip, InsertTransition: after the track levels are normalized): the track
 * editor's own step after its inserts, TrackAssetEditor.afterAssetsChanged (the main track's empty placeholder goes).
 */
fun TrackEditor.insertAssetsIntoProject(project: Project) = (this as TrackAssetEditor).afterAssetsChanged(project)

/** The gallery models as clips of [project] (GalleryAssetFactory.createMediaAsset). */
private suspend fun EditorViewModel.toMediaAssets(models: List<GalleryMediaModel>, project: Project): List<MediaAsset> {
    val baseDurationMs = photoDurationMs()
    return models.map { galleryMediaAssetMapper.createMediaAsset(it, baseDurationMs, project.frameRateType) }
}

/** The gallery models as clips of the open project (none without one): what the gallery's long press inserts. */
suspend fun EditorViewModel.galleryClips(models: List<GalleryMediaModel>): List<MediaAsset> =
    currentState().project?.let { toMediaAssets(models, it) } ?: emptyList()

/** Clips for the main track go in at the main track (level 0). */
internal suspend fun EditorViewModel.insertMainTrackAssets(assets: List<MediaAsset>) =
    insertInTransaction(clips = assets, trackIndex = 0, replaceExisting = false)

/** Clips for the overlay track go in at the first level above the main track. */
internal suspend fun EditorViewModel.insertOverlayAssets(assets: List<MediaAsset>) =
    insertInTransaction(clips = assets, trackIndex = 1, replaceExisting = false)

/** A single transition dropped on the storyline goes in at the playhead (insertTransition). */
internal suspend fun EditorViewModel.prepareTransition(transition: MediaAsset.Transition) = insertTransition(transition)

/**
 * EditorViewModel.insertAssets: the gallery models become clips (the gallery's long press, InsertMediaCoroutine,
 * hands clips it has placed already) and go in at track [index] through the editor's insert routes (insertAssets).
 * Place-secondary puts them on that track as they are (the long press: audio on the free audio track it found);
 * overwrite and insert both place by the main track's edit mode (TrackAssetEditor.addAssetList reads it).
 */
class InsertAssets(
    private val assets: List<GalleryMediaModel>,
    @Suppress("UNUSED_PARAMETER") isOverwrite: Boolean,
    private val editor: EditorViewModel,
    private val isPlaceSecondary: Boolean,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") isInsert: Boolean,
) {
    suspend fun run() {
        val project = editor.currentState().project ?: return
        val clips = assets.filterIsInstance<MediaAsset>().ifEmpty { editor.toMediaAssets(assets, project) }
        if (clips.isEmpty()) return
        if (isPlaceSecondary) editor.insertInTransaction(clips, index, replaceExisting = false)
        else editor.insertAssets(clips, isMainTrack = false, isOverlayTrack = false, allowAudio = false, trackIndex = index)
    }
}

/** importGalleryAssets: the models go in at the main track, then [callback] gets the project. */
class GalleryImportCoroutine(
    private val editor: EditorViewModel,
    private val galleryAssets: List<GalleryMediaModel>,
    private val callback: suspend (Project) -> Unit,
) {
    suspend fun run() {
        val project = editor.currentState().project ?: return
        val clips = editor.toMediaAssets(galleryAssets, project)
        if (clips.isNotEmpty()) editor.insertMainTrackAssets(clips)
        editor.currentState().project?.let { callback(it) }
    }
}

/** queueGalleryImport: one import after the other (the editor's mutex), each as importGalleryAssets. */
class GalleryImportQueue(
    private val editor: EditorViewModel,
    private val list: List<GalleryMediaModel>,
    private val logger: suspend (Project) -> Unit,
) {
    suspend fun run() {
        editor.mutex.lock()
        try {
            GalleryImportCoroutine(editor, list, logger).run()
        } finally {
            editor.mutex.unlock()
        }
    }
}

/** The clips' new timeline position after an insert (ApplyTrackInsert's callback, kind 3): the editor's playhead follows it. */
class EditorCallback(private val editor: EditorViewModel, private val kind: Int) : (Long) -> Unit {
    override fun invoke(positionMs: Long) {
        editor.setPlayheadPosition(positionMs)
    }
}

/** The import lock under the name MutexResetCoroutine takes it by: [EditorViewModel.mutex]. */
val EditorViewModel.mutexLock: kotlinx.coroutines.sync.Mutex get() = mutex

/** The stored import result under the name MutexResetCoroutine clears: [EditorViewModel.pendingJob]. */
var EditorViewModel.mutexTask: Pair<Boolean, List<com.pelnodor.luma.domain.entity.MediaAsset>>?
    get() = pendingJob
    set(value) { pendingJob = value }
