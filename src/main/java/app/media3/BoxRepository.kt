package app.media3

/** The Box repository under the name its factory (ExportServicesProvider 0) and UriCacheWriter use; the class is BoxRepositoryImpl. */
typealias BoxRepository = BoxRepositoryImpl
