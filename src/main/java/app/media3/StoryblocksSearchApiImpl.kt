package app.media3

/** The stock library's search API as the gallery's stock collectors cast it: the app's stock repository implements it. */
typealias StoryblocksSearchApiImpl = StoryblocksRepository
