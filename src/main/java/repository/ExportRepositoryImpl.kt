package repository

/** The media export repository under the name app.transfer's export coroutines cast to: the build's ExportCoordinator. */
typealias ExportRepositoryImpl = app.media3.ExportCoordinator
