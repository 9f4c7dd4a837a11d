package app.gallery

import app.editor3.insertGalleryModels
import app.media3.LoadCollectionVideosJob
import app.media3.StoryblocksRepository
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The stock library source's list (loadMedia, loadStoryblocks): the videos of every stock collection
 * (LoadCollectionVideosJob: the cached ones, else fetched and cached), each marked with whether a
 * stock subscription is held, in the order of the gallery's settings. Without a network the collections can't be listed and the list is empty.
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
    val list = sortedStock(videos.map { it.updateWithSubscription(hasSubscription) }).map { GalleryModel.Storyblocks(it) }
    mediaList = list
    showGalleryList(list)
}

/**
 * The long press's insert of the selected stock clip (GalleryInsertNavigation): it goes to the editor as
 * a gallery model (GalleryModelUpdater), whose subscription check opens the payment window when the
 * clip is unpaid; its clip goes in by the gallery's InsertMedia event. False off the stock source or with no stock clip selected.
 */
fun GalleryFragment.insertSelectedStock(): Boolean {
    val gallery = viewModel as GalleryViewModel
    if (gallery.currentMediaSource() != MainMediaSource.Storyblocks) return false
    val valsara = gallery.currentState().currentSelectedValsara ?: return false
    editorViewModel.insertGalleryModels(listOf(GalleryModel.Storyblocks(valsara))) { (stopped, clips) ->
        if (!stopped && clips.isNotEmpty()) withContext(Dispatchers.Main) { gallery.insertMedia(clips) }
    }
    return true
}
