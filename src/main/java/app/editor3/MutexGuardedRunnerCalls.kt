package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** The import lock under the name MutexGuardedRunner takes it by: [EditorViewModel.mutex]. */
val EditorViewModel.idGenerator: Mutex
    get() = mutex

/** The gallery models' import (GalleryModelUpdater, as [insertGalleryModels] runs it) as a job MutexGuardedRunner joins. */
fun EditorViewModel.importGalleryAssets(models: List<GalleryModel>, callback: suspend (Pair<Boolean, List<MediaAsset>>) -> Unit): Job =
    coroutineScope.launch(dispatcherLazy.value) { GalleryModelUpdater(this@importGalleryAssets, models, callback)() }
