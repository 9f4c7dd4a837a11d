package app.media3

/** Path helpers MediaLibraryRepositoryImpl reads imported media paths with. */
object ExifReader {
    /** What follows "UserMedia" in an imported file's path: ExportImportConstants.EXPORT_FILE_ID ("/"). */
    val folderSuffix: String get() = ExportImportConstants.EXPORT_FILE_ID
}
