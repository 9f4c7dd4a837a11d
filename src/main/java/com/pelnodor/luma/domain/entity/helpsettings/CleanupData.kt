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
)
