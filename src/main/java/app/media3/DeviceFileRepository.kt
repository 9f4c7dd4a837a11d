package app.media3

/** The device-files repository (its DAO, external cache and cached folder) under the name its Kotlin helpers use. */
typealias DeviceFileRepository = GalleryFoldersRepository
