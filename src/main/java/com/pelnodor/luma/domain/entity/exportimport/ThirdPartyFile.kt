package com.pelnodor.luma.domain.entity.exportimport

/**
 * A file or folder entry of a cloud drive listing (Box, Dropbox): the file model that
 * ThirdPartyFolder.files holds.
 */
typealias ThirdPartyFile = ExportImportModel.FileModel
