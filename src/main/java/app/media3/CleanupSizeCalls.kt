package app.media3

/*
 * The cleanup sizes CleanupRepository.getCleanupData reads from MediaStorageManager. Where the
 * manager has the measure, it is used; the kinds no file measures report 0 KB.
 */

/** Proxies still used by a project: all proxies less the unused ones. */
suspend fun MediaStorageManager.getBoundProxySizeKb(): Long = getProxySizeKb() - getUnusedProxySizeKb()

/** Files no project or library row points at any more: no file shows how they are found, so 0. */
fun MediaStorageManager.getForgottenSizeKb(): Long = 0L

/** Truncated media copies: no file shows how they are found, so 0. */
fun MediaStorageManager.getTruncatedMediaSizeKb(): Long = 0L

/** Sidecar files of rendered proxies: no file shows where they lie, so 0. */
@Suppress("UnusedReceiverParameter")
fun ProxyRenderingRepository.getSidecarsSizeKb(): Long = 0L

/** The reversed-media cache as gallery items: no file shows how its files are listed, so none. */
@Suppress("UnusedReceiverParameter")
fun ReversedCacheRepository.getReversedMedia(): List<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel> = emptyList()

/** The rendered proxies as gallery items: no file shows how they are listed, so none. */
@Suppress("UnusedReceiverParameter")
fun ProxyRenderingRepository.getProxyMedia(): List<com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel> = emptyList()
