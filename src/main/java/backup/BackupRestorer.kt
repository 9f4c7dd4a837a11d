/*
 * Restores every project backup found in media storage into the project repository and reports
 * each result to analytics. It lists the backups, syncs the LUT cache, then handles each backup in
 * turn. For each one it looks up the user media, title image and font folders, imports the archive
 * into them, and saves the imported project. The folders are looked up again for every backup
 * rather than once.
 */
package backup

import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent
import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException
import app.media3.AnalyticsTracker
import app.media3.FileSystemRepositoryImpl as FileSystemRepoImpl
import app.media3.LumaProjectRepo
import app.media3.LutCache
import app.media3.ProjectExchanger
import app.analytics.AnalyticsRepository
import app.repository.ArchiveRepository
import app.repository.CustomPresetsRepository
import app.repository.FileSystemRepository
import app.repository.ProjectRepository
import app.repository.StorageRepository
import app.storage.MediaUriRepository

class BackupRestorer(
    val projectRepo: ProjectRepository,
    val fileSystemRepo: FileSystemRepository,
    val storageRepo: StorageRepository,
    val customLutsRepo: CustomPresetsRepository,
    val archiveRepo: ArchiveRepository,
    val analyticsEvent: AnalyticsRepository,
) {
    suspend fun restoreBackup() {
        // A null listing means there is nothing to restore, so the function returns before the LUT
        // sync runs.
        val projectBackups =
            ((fileSystemRepo as FileSystemRepoImpl).mediaUriRepo as MediaUriRepository).listProjectBackups() ?: return
        (customLutsRepo as LutCache).syncLuts()

        // Only InvalidLumaProjectFormatException is caught per backup: such a failure is tracked
        // as BackupRestoredError and the loop moves on, while any other exception leaves
        // restoreBackup.
        projectBackups.forEach { backupProject ->
            try {
                val exportMediaFolderUri =
                    ((fileSystemRepo as FileSystemRepoImpl).mediaUriRepo as MediaUriRepository).getUserMediaFolder()
                val titleImagesFolder =
                    ((fileSystemRepo as FileSystemRepoImpl).mediaUriRepo as MediaUriRepository).getTitleImagesFolder()
                val fontsFolder = (storageRepo as MediaUriRepository).getUserFontsFolder()
                // A backup is skipped while any of the target folders is unavailable
                if (exportMediaFolderUri == null || titleImagesFolder == null || fontsFolder == null) {
                    return@forEach
                }
                // The progress callback ignores both of its arguments. The saved copy has its id
                // reset to 0 and points at the media folder returned by the import, not the one
                // stored in the archive.
                val unarchived =
                    (archiveRepo as ProjectExchanger).importProjectArchive(
                        backupProject,
                        exportMediaFolderUri,
                        titleImagesFolder,
                        fontsFolder,
                        { _, _ -> },
                    )
                (projectRepo as LumaProjectRepo).saveProject(
                    unarchived.project.copy(
                        id = 0,
                        userMediaFolderUri = unarchived.projectMediaFolderUri,
                    ),
                    false,
                )
                (analyticsEvent as AnalyticsTracker).trackEvent(AnalyticsEvent.BackupRestoredSuccessfully)
            } catch (e: InvalidLumaProjectFormatException) {
                (analyticsEvent as AnalyticsTracker).trackEvent(AnalyticsEvent.BackupRestoredError)
            }
        }
    }
}
