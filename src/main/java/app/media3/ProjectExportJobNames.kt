/*
 * Exposes ExportManager's repositories under the names its callers read, downcasting where the
 * stored type is wider. A different runtime type fails with a ClassCastException.
 */
package app.media3

/** The backup repository's collaborators under the names ProjectExportJob and DeleteProjectAction read. */
internal val ExportManager.scoringDataLoader: ScoringDataLoader get() = scoringRepo as ScoringDataLoader

internal val ExportManager.projectExchanger: app.repository.ArchiveRepository get() = archiveProjectRepo

internal val ExportManager.mediaUriRepository: app.storage.MediaUriRepository get() = storageRepo as app.storage.MediaUriRepository

/**
 * Another name for the same archiveProjectRepo as projectExchanger.
 */
internal val ExportManager.archiveRepository: app.repository.ArchiveRepository get() = archiveProjectRepo

/**
 * Same cast object as scoringDataLoader.
 */
internal val ExportManager.scoringDataProvider: ScoringDataLoader get() = scoringRepo as ScoringDataLoader

internal suspend fun ScoringDataLoader.load() = loadScoringData()
