package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/**
 * The import dialog's download step (app.diagnostics.ImportStateHandler shows it): [downloaded] of
 * [total] bytes of an import of [type], or [done] once the download is over.
 */
data class ImportStateDownloading(
    val type: ImportType,
    val downloaded: Long,
    val total: Long,
    val done: Boolean,
) : ImportDialogState()
