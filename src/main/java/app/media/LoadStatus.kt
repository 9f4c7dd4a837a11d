package app.media

/** Where a gallery list's load stands (MediaSourceCollector: the device media show loading while one is still INITIAL). */
enum class LoadStatus { INITIAL, LOADED }
