package app.media3

/** The project repository as the repository helpers of this package name it (app.player4 imports it so). */
typealias ProjectRepo = LumaProjectRepo
