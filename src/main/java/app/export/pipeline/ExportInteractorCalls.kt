/*
 * Renames repository calls for the export code. Each function makes one call on its own receiver
 * with the same arguments and returns that result unchanged. The receivers are the drive, project,
 * title and preset repositories. All are internal, so these names are visible only inside this
 * module.
 */
package app.export.pipeline

import app.repository.GoogleDriveRepository
import app.repository.ProjectRepository
import app.repository.TitlesRepository
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.title.TitleModel
import kotlinx.coroutines.flow.Flow
import repository.PresetsRepository

// The names ExportInteractor calls on repositories that declare these members under other names.

internal suspend fun GoogleDriveRepository.getFiles(folderId: String): List<ExportImportModel.FileModel> = listFiles(folderId)

internal suspend fun GoogleDriveRepository.getUserInfo(): ExportImportUserInfo = fetchUserInfo()

/** The folder [folderId] and the folders above it, for the export window. */
internal suspend fun GoogleDriveRepository.getNextFolders(folderId: String): List<ThirdPartyFolder> = loadFolderHierarchy(folderId)

/** The open project. */
internal fun ProjectRepository.getCurrentProject(): Flow<Project> = getProjectFlow()

/**
 * The result is nullable, as the loadTitle call it wraps returns.
 */
internal suspend fun TitlesRepository.getCachedTitle(id: Int): TitleModel? = loadTitle(id)

/**
 * The three preset lookups differ only in filter kind. Each passes the id through, and its result
 * is nullable like the call it wraps.
 */
internal suspend fun PresetsRepository.getVideoPreset(id: Int): VideoFilter.UserFilter? = getUserVideoFilterById(id)

internal suspend fun PresetsRepository.getAudioPreset(id: Int): AudioFilter.UserFilter? = getUserAudioFilterById(id)

internal suspend fun PresetsRepository.getVeldaDexPreset(id: Int): VeldaDex.UserFilter? = getUserVeldaDexFilterById(id)
