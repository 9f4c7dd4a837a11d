package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/**
 * The import dialog's download step (app.diagnostics.ImportStateHandler shows it): [downloaded] of
 * [total] bytes of an import of [type], or [done] once the download is over; [isMultiple] when it is one file of
 * several (ImportFilesJob's start of each file).
 */
data class ImportStateDownloading(
    val type: ImportType,
    val downloaded: Long,
    val total: Long,
    val done: Boolean,
    val isMultiple: Boolean = false,
) : ImportDialogState() {
    /** A file of import type [uri] starts (ImportFilesJob): nothing downloaded yet. */
    constructor(isMultiple: Boolean, uri: ImportType) : this(uri, 0, 0, false, isMultiple)
}
