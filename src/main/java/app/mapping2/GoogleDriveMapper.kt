package app.mapping2

/**
 * The Drive file mapper ExportServicesProvider 2 hands to app.media3.GoogleDriveRepositoryImpl (named GoogleDriveFileMapper
 * there). The decompiled repository maps Drive files itself (mapToFileModels), so the class has no members.
 */
class GoogleDriveMapper
