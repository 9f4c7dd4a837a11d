package com.pelnodor.luma.data.cache.datasource

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel.FileModel

/**
 * The Google Photos items loaded so far, by folder (album id, or the search folder), with the
 * token of the next page; clear() starts every folder over.
 */
class GooglePhotosCache {
    private val models = HashMap<String, List<FileModel>>()
    private val nextPageTokens = HashMap<String, String?>()

    @Synchronized
    fun getModelsFromFolder(folderId: String): List<FileModel>? = models[folderId]

    @Synchronized
    fun setModelsForFolder(folderId: String, list: List<FileModel>) {
        models[folderId] = list
    }

    @Synchronized
    fun getNextPageToken(folderId: String): String? = nextPageTokens[folderId]

    @Synchronized
    fun setNextPageToken(folderId: String, token: String?) {
        nextPageTokens[folderId] = token
    }

    @Synchronized
    fun clear() {
        models.clear()
        nextPageTokens.clear()
    }
}
