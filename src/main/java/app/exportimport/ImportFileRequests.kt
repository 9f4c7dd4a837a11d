package app.exportimport

import android.content.Intent
import android.net.Uri
import app.transfer.UriImportRequest

// The import window's Files source (AddEditSourceContinuation): each import type asks the system's document
// picker for its files. The four requests are the picker actions MainEventHandler case 3 opens (with request
// codes 555, 666, 777 and 888); the picked files come back to MainActivity.onActivityResult.

/** Media, presets, zips and fonts: any number of files of any type (request 555). */
val MediaFilesRequest: ExportAction get() = CancelExportAction.INSTANCE

/** A project package: one file (request 666). */
val ProjectFilesRequest: ExportAction get() = ResetExportAction.INSTANCE

/** A title's image: one picture (request 777). */
val TitleMediaFilesRequest: ExportAction get() = DismissExportAction.INSTANCE

/** A preset or LUT: one file (request 888). */
val PresetFilesRequest: ExportAction get() = ConfirmExportAction.INSTANCE

/** The picker's request codes, as MainEventHandler starts them. */
val FILE_PICKER_REQUEST_CODES = setOf(555, 666, 777, 888)

/** The Files source's picker for [request] opens (MainEventHandler case 3). */
fun ImportViewModel.loadFiles(request: ExportAction) = sendEvent(request)

/**
 * The files picked for the import window ([data]: one uri or a clip of several) go to the import service
 * as the window's import type; the loading shown while the picker was open ends.
 */
fun ImportViewModel.onFilesPicked(data: Intent?) {
    hideLoading()
    val clip = data?.clipData
    val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
    if (uris.isNotEmpty()) sendEvent(StartImportService(uris.map { UriImportRequest(it, importType.id) }))
}
