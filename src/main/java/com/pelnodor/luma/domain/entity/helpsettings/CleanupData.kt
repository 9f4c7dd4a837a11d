package com.pelnodor.luma.domain.entity.helpsettings

/** Sizes in KB of the cached and unused files that the Cleanup settings can delete (CleanupRepository). */
data class CleanupData(
    val allMediaSizeKb: Long = 0L,
    val unusedReversedSizeKb: Long = 0L,
    val unusedLumaSizeKb: Long = 0L,
    val unusedTransitionsSizeKb: Long = 0L,
    val unusedProxySizeKb: Long = 0L,
    val unusedAudioSizeKb: Long = 0L,
    val unusedRedundantFilesSizeKb: Long = 0L,
    val reversedCacheSizeKb: Long = 0L,
    val projectMediaSizeKb: Long = 0L,
    val textCacheSizeKb: Long = 0L,
    val proxySizeKb: Long = 0L,
    val lumaProjectsSizeKb: Long = 0L,
    val freeVersionMediaSizeKb: Long = 0L,
    val projectsBackupsSizeKb: Long = 0L,
    val cacheSizeKb: Long = 0L,
    val sidecarsSizeKb: Long = 0L,
    /** The cleanup panels' provider rows: files, photos, stock media; all of each, and the part no project uses. */
    val providerSizesKb: List<Long> = List(6) { 0L },
) {
    // The Cleanup tab's sizes in bytes, as CleanupSizeBinder shows them (ViewFinder.formatSize).
    val tempFilesSize: Long get() = cacheSizeKb * 1024
    val unusedCachedMediaSize: Long
        get() = (unusedReversedSizeKb + unusedLumaSizeKb + unusedTransitionsSizeKb + unusedProxySizeKb +
            unusedAudioSizeKb + unusedRedundantFilesSizeKb) * 1024
    val allCachedMediaSize: Long get() = allMediaSizeKb * 1024
    val importedMediaSize: Long get() = projectMediaSizeKb * 1024
    val inUseReverseMediaSize: Long get() = (reversedCacheSizeKb - unusedReversedSizeKb).coerceAtLeast(0L) * 1024
    val inUseProxyMediaSize: Long get() = (proxySizeKb - unusedProxySizeKb).coerceAtLeast(0L) * 1024
    val allCachedFilesSize: Long get() = providerSizesKb[0] * 1024
    val allCachedPhotosSize: Long get() = providerSizesKb[1] * 1024
    val allCachedStoryblocksSize: Long get() = providerSizesKb[2] * 1024
    val unusedCachedFilesSize: Long get() = providerSizesKb[3] * 1024
    val unusedCachedPhotosSize: Long get() = providerSizesKb[4] * 1024
    val unusedCachedStoryblocksSize: Long get() = providerSizesKb[5] * 1024
}
