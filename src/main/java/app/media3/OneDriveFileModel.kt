package app.media3

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel

/** The export/import file model a OneDrive item maps to (app.mapping2.OneDriveFileMapper.toFileModel). */
typealias OneDriveFileModel = ExportImportModel.FileModel
