package app.repository

/** How a uri is read: told apart by its scheme, through the document provider, or as a plain file. */
enum class StorageMode {
    AUTODETECT,
    SAF,
    FILE,
}
