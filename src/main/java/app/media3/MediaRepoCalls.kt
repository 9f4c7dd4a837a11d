package app.media3

import com.pelnodor.luma.data.cache.dao.DeviceFilesDao
import com.pelnodor.luma.data.cache.dao.MediaLibraryDao

/*
 * Calls of the media repositories (UpdateNotesJob, MediaLibraryInteractor) for what the DAOs and
 * repositories have.
 */

/** Notes cleared (null) are stored as an empty text. */
suspend fun MediaLibraryDao.updateMediaNotes(uriStr: String, newNotes: String?) = updateMediaNotes(uriStr, newNotes ?: "")

fun DeviceFilesDao.updateFileNotes(fileUri: String, notes: String?) = updateFileNotes(fileUri, notes ?: "")

/**
 * The library rows of [list] are brought in line with the files: rows of media that can no longer
 * be read are dropped (removeStaleMedia); no file shows another refresh.
 */
suspend fun MediaLibraryRepositoryImpl.refreshMedia(list: List<*>) = removeStaleMedia(list.map { it.toString() })
