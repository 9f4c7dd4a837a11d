package app.transfer

/** Upload progress of a video host or cloud upload: bytes sent so far and the file size (TokenRepository, GooglePhotosRepository). */
typealias ExportProgressCallback = (sent: Long, total: Long) -> Unit
