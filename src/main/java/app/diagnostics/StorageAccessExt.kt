package app.diagnostics

import app.media3.FileSystemRepositoryImpl
import app.repository.FileSystemRepository
import app.storage.MediaUriRepository

/** The storage behind the files repository (FileSystemRepositoryImpl's, as the backup restore reads it). */
val FileSystemRepository.mediaUriRepo: MediaUriRepository
    get() = (this as FileSystemRepositoryImpl).mediaUriRepo as MediaUriRepository

/**
 * PollStatusJob: the storage is still not ready after the storage permission step.
 * Behaviour not shown by any caller: the one set-up step the storage has is run — the app's own
 * Luma folder is kept when none is picked (MediaUriRepository.ensureLumaFolder).
 */
suspend fun app.repository.StorageRepository.requestStorageAccess() {
    (this as? MediaUriRepository)?.ensureLumaFolder()
}

/**
 * SafeExecution (EditorViewModel.launchTask): the external Luma folder check whose failure
 * MigrationErrorCoroutine reports as error__external_luma_folder_migration_error.
 * Behaviour not shown by any caller: keeps the app's own folder as the Luma folder when none is
 * picked (MediaUriRepository.migrateAppFolder), then fails when the Luma folder can't be written
 * (no message, so the app's own migration error text is shown).
 */
suspend fun FileSystemRepository.verifyStorage() {
    val repository = mediaUriRepo
    repository.migrateAppFolder()
    if (!repository.isStorageReady()) throw java.io.IOException()
}
