/*
 * Converts between edit-source items and the export, import and gallery models they stand for.
 * Each toItem reads an id and a title from its model and keeps the path or media source. The
 * reverse functions rebuild the model from an item plus a position, location and type given by the
 * caller, since items do not carry these.
 */
@file:JvmName("EditSourceItemKt")

package com.pelnodor.luma.domain.entity.exportimport.editsource

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceItem

/**
 * The id comes from importSource, so two models with the same path get the same id; position,
 * location and import type are dropped.
 */
fun ExportImportModel.ImportSourceModel.toItem(): EditSourceItem.SourceItem.ExportImport {
    return EditSourceItem.SourceItem.ExportImport(
        id = importSource.id,
        name = importSourceTitle,
        path = this.importSource
    )
}

fun ExportDestinationModel.toItem(): EditSourceItem.SourceItem.ExportImport {
    return EditSourceItem.SourceItem.ExportImport(
        id = destination.id,
        name = title,
        path = destination
    )
}

/**
 * Reads mediaSourceName here, while toMediaSourceItem writes the name back into title.
 */
fun MediaSourceItem.toItem(): EditSourceItem.SourceItem.Gallery {
    return EditSourceItem.SourceItem.Gallery(
        id = id,
        name = mediaSourceName,
        isSelected = isSelected,
        source = mainMediaSource
    )
}

/**
 * Reverses the ExportDestinationModel toItem; the caller supplies the fields that conversion
 * dropped.
 */
fun EditSourceItem.SourceItem.ExportImport.toExportDestinationModel(
    location: SourceLocation,
    position: Int,
    exportType: ExportType,
): ExportDestinationModel {
    return ExportDestinationModel(
        position = position,
        destination = path,
        location = location,
        title = name,
        exportType = exportType
    )
}

fun EditSourceItem.SourceItem.ExportImport.toImportSourceModel(
    location: SourceLocation,
    position: Int,
    importType: ImportType,
): ExportImportModel.ImportSourceModel {
    return ExportImportModel.ImportSourceModel(
        position = position,
        importSource = path,
        importSourceLocation = location,
        importSourceTitle = name,
        importType = importType
    )
}

fun EditSourceItem.SourceItem.Gallery.toMediaSourceItem(): MediaSourceItem {
    return MediaSourceItem(
        id = id,
        isSelected = isSelected,
        title = name,
        mainMediaSource = source
    )
}
