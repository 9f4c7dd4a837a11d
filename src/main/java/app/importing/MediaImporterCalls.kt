/*
 * Each function forwards its arguments unchanged to one repository member and returns that
 * member's result. None adds state, checks or error handling, so whatever the member returns or
 * throws reaches the importer as is. The Drive calls yield file models, and the preset calls store
 * a user effect.
 */
package app.importing

import app.repository.GoogleDriveRepository
import app.repository.ResourceRepository
import app.repository.TitlesRepository
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI
import repository.PresetsRepository

// The names MediaImporter calls on repositories that declare these members under other names.

internal suspend fun GoogleDriveRepository.listFolder(folderId: String): List<ExportImportModel.FileModel> = listFiles(folderId)

/**
 * Unlike listFolder and search, this is not suspend and takes no folder id, so it can run outside
 * a coroutine.
 */
internal fun GoogleDriveRepository.rootFolders(): List<ExportImportModel.FileModel> = getRootFolders()

internal suspend fun GoogleDriveRepository.search(query: String): List<ExportImportModel.FileModel> = searchFiles(query)

/** The title of a search in [sourceName]. */
internal fun ResourceRepository.searchTitle(sourceName: String): String = searchString(sourceName)

internal fun TitlesRepository.saveTitleFile(titleId: Int, uri: URI) = setFileUri(titleId, uri)

/**
 * The importer gets back the filter the repository returns, not the argument it passed in.
 */
internal suspend fun PresetsRepository.saveMotionEffect(filter: VeldaDex.UserFilter): VeldaDex.UserFilter = createUserVeldaDexFilter(filter)

internal suspend fun PresetsRepository.saveVideoEffect(filter: VideoFilter.UserFilter): VideoFilter.UserFilter = createUserVideoFilter(filter)

internal suspend fun PresetsRepository.saveAudioEffect(filter: AudioFilter.UserFilter): AudioFilter.UserFilter = createUserAudioFilter(filter)
