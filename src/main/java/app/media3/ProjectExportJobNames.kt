package app.media3

/** The backup repository's collaborators under the names ProjectExportJob reads. */
internal val ExportManager.scoringDataLoader: ScoringDataLoader get() = scoringRepo as ScoringDataLoader

internal val ExportManager.projectExchanger: app.repository.ArchiveRepository get() = archiveProjectRepo
