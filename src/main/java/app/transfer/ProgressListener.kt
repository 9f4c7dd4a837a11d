package app.transfer

/** Progress of a project archive being written (ExportInteractor.tryToExportProject). */
fun interface ProgressListener {
    /** [progress] is the share done so far, 0 to 1. */
    fun onProgress(progress: Float)
}
