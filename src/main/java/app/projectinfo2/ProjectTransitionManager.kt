/*
 * Applies info-window edits to timeline assets and keeps cached transition records in step with
 * them. applyChanges walks every asset of every track and writes name, notes and color onto the
 * selected ones. For transition assets it also passes name and note edits to renameTransition and
 * saveTransitionNotes. Those two update the record for an id and type if one exists, insert one if
 * not, and then flag the transition through the info window source.
 */
package app.projectinfo2

import com.pelnodor.luma.data.cache.model.CachedTransitionInfo
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.project.color.ColorTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.media3.CompletedExportRecorder
import app.media3.TransitionInfoRepository

import app.repository.BackupProjectRepository
import app.repository.FileSourceRepository
import app.repository.InfoWindowSource
import app.repository.MediaLibraryRepository
import app.repository.ProjectRepository
import repository.ProjectSettingsRepository
import app.repository.StoryblocksRepository
import app.repository.TitlesRepository

class ProjectTransitionManager(
    @JvmField val projectInfoRepository: InfoWindowSource,
    val lumaProjectRepository: ProjectRepository,
    val mediaLibraryRepository: MediaLibraryRepository,
    val transitionInfoRepository: TransitionInfoRepository,
    val filesSourceRepository: FileSourceRepository,
    val backupProjectRepository: BackupProjectRepository,
    val storyblocksRepository: StoryblocksRepository,
    val exportInfoRepository: CompletedExportRecorder,
    val projectSettingsRepository: ProjectSettingsRepository,
    val titlesRepository: TitlesRepository
) {

    /**
     * A plain Job means a child coroutine that fails cancels the whole scope. Main.immediate runs
     * launched work at once when the caller is already on the main thread.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    lateinit var job: Job

    /** The collector of the media the info window shows ([collectById]); a newly selected media replaces it. */
    var mediaByIdJob: Job? = null

    /** The info window follows the stored media [src] (its flow's each value, PrefetchStep 1). */
    suspend fun collectById(src: String) = mediaLibraryRepository.observeMediaByUri(src).collect(PrefetchStep(this, 1))

    /**
     * Runs during construction in declaration order, so coroutineScope above is already set when
     * collectFlows launches into it. Moving this block above that property would launch on a null
     * scope.
     */
    init {
        collectFlows()
    }

    /**
     * flowOn moves only the upstream of isLoadingFlow onto IO; collectors keep their own context.
     */
    val state = projectInfoRepository.isLoadingFlow.flowOn(Dispatchers.IO)

    private fun collectFlows() {
        coroutineScope.launch {

        }
    }

    suspend fun addGalleryMedia(galleryMedia: GalleryMediaModel?) = withContext(Dispatchers.IO) {
    }

    /**
     * Mutates the given assets in place and returns the same list. A null argument leaves that
     * property untouched, while an empty string is still written. Cache calls always use
     * CachedTransitionType.Clip. Example: name "Intro" with note null on a selected transition of
     * effect id 3 sets asset.name, calls renameTransition(3, "Intro", Clip), and leaves the notes
     * as they are.
     */
    suspend fun applyChanges(
        tracks: List<LumaTrack>,
        name: String? = null,
        note: String? = null,
        color: ColorTag? = null
    ): List<LumaTrack> {
        // Only a reference to the caller's list, not a copy, so the caller sees every change.
        val newTracks = tracks

        newTracks.forEach { lumaTrack ->
            lumaTrack.assetList.forEach { asset ->
                if (asset.isSelected) {
                    // Runs before the notes step. If a transition gets both and has no record,
                    // renameTransition inserts one with empty notes, and saveTransitionNotes then
                    // finds it and only sets the notes.
                    name?.let {
                        asset.name = it
                        if (asset is MediaAsset.Transition) {
                            renameTransition(
                                id = asset.transitionEffect.id,
                                name = it,
                                type = CachedTransitionType.Clip
                            )
                        }
                    }
                    note?.let {
                        asset.notes = it
                        if (asset is MediaAsset.Transition) {
                            saveTransitionNotes(
                                id = asset.transitionEffect.id,
                                notes = it,
                                type = CachedTransitionType.Clip,
                            )
                        }
                    }
                    // Color is written only onto the asset; no repository is told.
                    color?.let {
                        asset.colorTag = it
                    }
                }
            }
        }

        return newTracks
    }

    suspend fun saveTransitionNotes(
        id: Int,
        notes: String,
        type: CachedTransitionType
    ) {
        if (transitionInfoRepository.isExists(id, type)) {
            transitionInfoRepository.setNewNotes(id, notes, type)
        } else {
            // A new record needs a name from TransitionEffect. If from(id) gives null, this
            // returns early, so nothing is stored and the state update below is skipped.
            val name = TransitionEffect.from(id)?.name ?: return
            transitionInfoRepository.addTransitionInfo(
                CachedTransitionInfo(
                    transitionId = id,
                    name = name,
                    notes = notes,
                    transitionType = type
                )
            )
        }
        // Passes the same nullable lookup, so on the update branch an id unknown to
        // TransitionEffect still reaches updateTransitionState.
        projectInfoRepository.updateTransitionState(TransitionEffect.from(id), true)
    }

    suspend fun renameTransition(
        id: Int,
        name: String,
        type: CachedTransitionType
    ) {
        if (transitionInfoRepository.isExists(id, type)) {
            transitionInfoRepository.setNewName(id, name, type)
        } else {
            // Unlike saveTransitionNotes, the insert uses the given name and empty notes, so it
            // needs no TransitionEffect lookup to succeed.
            transitionInfoRepository.addTransitionInfo(
                CachedTransitionInfo(
                    transitionId = id,
                    name = name,
                    notes = "",
                    transitionType = type
                )
            )
        }
        // Flags the transition after either branch, with the same possibly-null lookup as
        // saveTransitionNotes.
        projectInfoRepository.updateTransitionState(TransitionEffect.from(id), true)
    }

    /** The info window's rename of a transition (UpdateWindowNameAction): same as [renameTransition]. */
    suspend fun updateTransitionName(id: Int, name: String, type: CachedTransitionType) =
        renameTransition(id, name, type)
}

/**
 * The info window's loading flag; InfoWindowSource is implemented by app.media3.InfoWindowProvider,
 * which holds it (typed Flow, so flowOn above applies to a plain flow).
 */
val InfoWindowSource.isLoadingFlow: kotlinx.coroutines.flow.Flow<Boolean>
    get() = (this as app.media3.InfoWindowProvider).isLoadingFlow

/** Notes of a library media item, written through the DAO as app.continuation.UpdateMediaNotes does. */
suspend fun MediaLibraryRepository.updateMediaNotes(uriStr: String, notes: String) =
    (this as app.media3.MediaLibraryRepositoryImpl).mediaLibraryDao.updateMediaNotes(uriStr, notes)
