package app.transfer

/** Progress of a file upload to a cloud destination or S3 (ExportInteractor hands it to the repositories). */
fun interface UploadProgressListener {
    /** [progress] is the share sent so far, 0 to 1. */
    fun onProgress(progress: Float)
}
