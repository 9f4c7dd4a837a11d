/*
 * Keeps project-list thumbnails in step with the project list after a 100 ms pause. Projects with
 * at least one video, image, title or audio asset are eligible; cached images for other ids are
 * dropped from state and deleted from the store. Missing thumbnails are then read on the IO
 * dispatcher and put into state. Each project that still lacks an image, or is marked for refresh,
 * gets a lazy job on thumbnailJobFlow. While tracks are open or the player shows a single project,
 * only refreshJob is cancelled.
 */
package app.project

import android.graphics.Bitmap
import app.projects2.ProjectListPlayerState
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ProjectViewModel.loadProjectThumbnails() {
    delay(100)
    if (!state.isOpenTracks && state.projectListPlayerState != ProjectListPlayerState.Project) {
        val listProjectsWithAllowedAssets = (state.projectList as List<Project>)
            .filter { project ->
                project.trackList.any { track ->
                    track.assetList.any { asset ->
                        asset is MediaAsset.Video || asset is MediaAsset.Image || asset is MediaAsset.Title || asset is MediaAsset.Audio
                    }
                }
            }
        val idList = listProjectsWithAllowedAssets.map { it.id }
        val map = state.projectListImageMap

        map.forEach { (key, bitmap) ->
            if (!idList.contains(key)) {
                // Copying the current state rather than the snapshot lets removals add up: with
                // keys {1,2,3} and only id 1 eligible, the pass for 2 leaves {1,3} and the pass
                // for 3 leaves {1}.
                val bitmapMap = state.projectListImageMap.toMutableMap()
                bitmapMap.remove(key)
                // Deletion from the store runs in its own launched coroutine, so this loop does
                // not wait for it.
                coroutineScope.launch {
                    projectThumbsDataStore.deleteThumbnail(key as Long)
                }
                val simpleModel = state.simpleProjectListModels.map { model ->
                    if (model.id == key) model.copy(image = null) else model
                }
                setViewState(
                    state.copy(
                        projectListImageMap = bitmapMap,
                        simpleProjectListModels = simpleModel
                    )
                )
            }
        }

        val notReceivedBitmapIds = idList.filter { id ->
           val model = state.simpleProjectListModels.firstOrNull { it.id == id }
            // An id counts as not received when the snapshot has no bitmap for it or its list
            // model has no thumbnail, including when no model exists.
            !map.keys.contains(id) || (model?.thumbnail == null)
        }
        val withoutBitmapIds = notReceivedBitmapIds.toMutableSet()
        setViewState(state.copy(noImageProjectIds = withoutBitmapIds))

        if(state.projectListPlayerState == ProjectListPlayerState.ProjectList) {
            val bitmapMap = state.projectListImageMap.toMutableMap()
            val loadedBitmaps = LinkedHashMap<Long, Bitmap>()
            val projectsWithoutBitmap = (state.projectList as List<Project>).filter {
                notReceivedBitmapIds.contains(it.id)
            }
            // Thumbnails are read one after another; a null result leaves the project in
            // withoutBitmapIds.
            projectsWithoutBitmap.forEach { project ->
                val bitmap = withContext(Dispatchers.IO) { projectThumbsDataStore.loadThumbnail(project.id) }
                if(bitmap != null) {
                    withoutBitmapIds.remove(project.id)
                    bitmapMap[project.id] = bitmap as Bitmap
                    loadedBitmaps[project.id] = bitmap
                }
            }
            if (loadedBitmaps.isEmpty()) {
                setViewState(
                    state.copy(
                        projectListImageMap = bitmapMap,
                        noImageProjectIds = withoutBitmapIds
                    )
                )
            } else {
                // Models take any bitmap now in bitmapMap, whether it was just loaded or was
                // already present.
                val simpleModels = state.simpleProjectListModels.map { model ->
                    val loaded = bitmapMap[model.id] as Bitmap?
                    if (loaded != null) model.copy(image = loaded) else model
                }
                setViewState(
                    state.copy(
                        simpleProjectListModels = simpleModels,
                        projectListImageMap = bitmapMap,
                        noImageProjectIds = withoutBitmapIds
                    )
                )
            }

            // Queue a lazy thumbnail job for every project that still lacks an up-to-date image
            for (project in state.projectList as List<Project>) {
                // State is reread on each pass, so opening tracks or switching the player mid-loop
                // skips the remaining projects.
                if (state.isOpenTracks || state.projectListPlayerState == ProjectListPlayerState.Project) continue
                if ((state.noImageProjectIds + state.shouldRefreshImageProjectIds).contains(project.id)) {
                    // Stops the loop with a cancellation exception if the calling coroutine was
                    // cancelled.
                    currentCoroutineContext().ensureActive()
                    // The job is lazy, so it does not run until whoever receives it from
                    // thumbnailJobFlow starts it.
                    val job = coroutineScope.launch(start = CoroutineStart.LAZY) {
                        loadProjectThumbnail(project)
                    }
                    thumbnailJobFlow.emit(job)
                }
            }
        }

    } else {
        refreshJob?.cancel()
    }
}
