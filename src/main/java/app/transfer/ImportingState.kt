package app.transfer

/**
 * Progress of the import service (ImportService's notification reads total, completed, readJobs
 * and isFinished; ImportInitializer pushes [Extracting]).
 */
sealed class ImportingState {
    open val total: Int get() = 0
    open val completed: Int get() = 0
    open val readJobs: List<ImportRequest> get() = emptyList()
    open val isFinished: Boolean get() = false

    /** Files are being unpacked; the progress bar is indeterminate. */
    data class Extracting(val indeterminate: Boolean = false) : ImportingState()

    /** [completed] of [total] requests done; [readJobs] are the requests being read now. */
    data class Reading(
        override val total: Int,
        override val completed: Int,
        override val readJobs: List<ImportRequest>,
    ) : ImportingState()

    object Finished : ImportingState() {
        override val isFinished: Boolean get() = true
    }
}
