package app.media3

/**
 * What the temporary files cleanup removed (ApplyCleanupResult): the ids of the reversed copies deleted, whose
 * reverse values the clips drop, and the size freed in KB.
 */
class CleanupRepositoryResult(
    val removedReverseMediaAssetIds: List<Int>,
    val removedTempFilesSize: Long,
)

/** The temporary files cleanup: the reversed copies that no project's sources hold are deleted. */
suspend fun CleanupRepositoryResult(manager: MediaStorageManager): CleanupRepositoryResult {
    val usedSrcs = manager.loadProjectSources()
    val unused = manager.reversedCacheRepo.getReversedMedia().filter { it.src !in usedSrcs }
    return CleanupRepositoryResult(unused.map { it.id.toInt() }, manager.deleteMediaFiles(unused) / 1024)
}
