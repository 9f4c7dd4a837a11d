package app.gallery

import app.editor3.insertGalleryModels
import app.media3.LoadCollectionVideosJob
import app.media3.StoryblocksRepository
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import java.io.IOException
import kotlinx.coroutines.coroutineScope

/**
 * The stock library source's list (loadMedia, loadStoryblocks): the videos of every stock collection
 * (LoadCollectionVideosJob: the cached ones, else fetched and cached), each marked with whether a
 * stock subscription is held. Without a network the collections can't be listed and the list is empty.
 */
suspend fun GalleryViewModel.loadStockLibrary() {
    val repo = storyblocksRepository as StoryblocksRepository
    val hasSubscription = repo.subscriptionRepo.checkPreconditions()
    val collections = try {
        repo.videoBlocksApi.getCollections()
    } catch (e: IOException) {
        emptyList()
    }
    val videos = coroutineScope { collections.flatMap { with(LoadCollectionVideosJob(repo, it.id)) { this@coroutineScope.run() } } }
    val list = videos.map { GalleryModel.Storyblocks(it.updateWithSubscription(hasSubscription)) }
    mediaList = list
    setGalleryList(list)
}

/**
 * The long press's insert of the selected stock clip (GalleryInsertNavigation): it goes to the editor as
 * a gallery model (GalleryModelUpdater), whose subscription check opens the payment window when the
 * clip is unpaid; the result goes on as MediaListUpdateCoroutine takes it. False when no stock clip is selected.
 */
fun GalleryFragment.insertSelectedStock(): Boolean {
    val valsara = (viewModel as GalleryViewModel).currentState().currentSelectedValsara ?: return false
    editorViewModel.insertGalleryModels(listOf(GalleryModel.Storyblocks(valsara))) { result ->
        MediaListUpdateCoroutine(this, null).invoke(result, null)
    }
    return true
}
