package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/**
 * Progress of the import service (ImportService's notification reads total, completed, readJobs
 * and isFinished; ImportInitializer pushes [Extracting]). The downloading and extracting steps and
 * the end are also the import dialog's steps ([dialogState]).
 */
sealed class ImportingState {
    open val total: Int get() = 0
    open val completed: Int get() = 0
    open val readJobs: List<ImportRequest> get() = emptyList()
    open val isFinished: Boolean get() = false

    /** The import dialog's step for this state; null when the dialog keeps its step. */
    open val dialogState: ImportDialogState? get() = null

    /**
     * Files are being unpacked: [extracted] of [size] done, [name] the current file; the progress
     * bar is indeterminate while no count is known.
     */
    data class Extracting(
        val indeterminate: Boolean = false,
        val extracted: Long = 0,
        val size: Long = 0,
        val name: String = "",
    ) : ImportingState() {
        override val dialogState: ImportDialogState get() = ImportStateExtracting(extracted, size, name, indeterminate)
    }

    /** A file of [type] comes from a cloud source: [downloaded] of [size] bytes. */
    data class Downloading(val type: ImportType, val downloaded: Long, val size: Long) : ImportingState() {
        override val dialogState: ImportDialogState get() = ImportStateDownloading(type, downloaded, size, false)
    }

    /** [completed] of [total] requests done; [readJobs] are the requests being read now. */
    data class Reading(
        override val total: Int,
        override val completed: Int,
        override val readJobs: List<ImportRequest>,
    ) : ImportingState()

    object Finished : ImportingState() {
        override val isFinished: Boolean get() = true
        override val dialogState: ImportDialogState get() = ImportStateDone
    }
}
