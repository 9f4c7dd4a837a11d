package app.media3

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

/**
 * The cached media of each cleanup provider (files, photos, stock, as fetchFiles/fetchPhotos/fetchStoryblocks
 * read them) in KB: first all of each, then the part whose src no project uses (CleanupData.providerSizesKb).
 */
suspend fun MediaStorageManager.providerSizesKb(): List<Long> {
    val usedSrcs = loadProjectSources()
    val providers = listOf(fetchFiles(), fetchPhotos(), fetchStoryblocks())
    val all = providers.map { media -> media.sumOf(GalleryMediaModel::fileSize) / 1024 }
    val unused = providers.map { media -> media.filter { it.src !in usedSrcs }.sumOf(GalleryMediaModel::fileSize) / 1024 }
    return all + unused
}
