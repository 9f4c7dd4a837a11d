/*
 * Runs a fixed sequence of clearing calls across injected repositories, one at a time. Each call
 * is awaited before the next starts. If any call throws, the remaining steps are skipped.
 */
package app.render.tasks

import app.media3.CleanupRepository
import app.media3.ClearSetEffect
import app.media3.CompletedExportRecorder
import app.media3.VimeoRepository as DefaultClaimStorage
import app.media3.MediaRepository as DefaultRepositoryHolder
import app.repository.BoxRepository
import app.repository.ClaimStorage
import app.repository.CleanupRepositoryContract
import app.repository.DropboxRepository
import app.repository.GoogleDriveRepository
import app.repository.OneDriveRepository
import app.repository.RepositoryHolder
import app.sync.CacheClearLambda
import app.sync.VimeoTokenLambda
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.l3

/**
 * Field names do not match their types: `authStore` is the Google Drive repository,
 * `settingsStore` Dropbox, `mediaStore` OneDrive, `draftStore` Box, and `uploadQueue`, `syncState`
 * and `retryPolicy` are cast to concrete types below.
 */
class CacheClearer(
    private val authStore: GoogleDriveRepository,
    private val settingsStore: DropboxRepository,
    private val mediaStore: OneDriveRepository,
    private val draftStore: BoxRepository,
    private val uploadQueue: ClaimStorage,
    private val cacheDb: CompletedExportRecorder,
    private val syncState: CleanupRepositoryContract,
    private val retryPolicy: RepositoryHolder,
) {
    // Clears every store one after another, then drops the saved export states.
    suspend fun runSyncAndClear() {
        // The cast to `CleanupRepository` is needed to reach `helpSettingsStore.preferences`, and
        // it throws `ClassCastException` if another `CleanupRepositoryContract` implementation is
        // injected.
        c_2.u((syncState as CleanupRepository).helpSettingsStore.preferences, CacheClearLambda(null))
        // Same casting requirement: `retryPolicy` must be the aliased `DefaultRepositoryHolder` to
        // expose its `store`.
        c_2.u((retryPolicy as DefaultRepositoryHolder).store, ClearSetEffect(null))
        authStore.deleteSavedExportState()
        settingsStore.syncAccountState()
        mediaStore.disconnect()
        draftStore.logout()
        // `uploadQueue` must be the aliased `DefaultClaimStorage` so its `dataStore` can be
        // wrapped in a `VimeoTokenLambda`.
        l3.F(VimeoTokenLambda((uploadQueue as DefaultClaimStorage).dataStore, null))
        // Runs last, so saved export rows are removed only after every earlier call has completed.
        cacheDb.savedExportStateDao.deleteAll()
    }
}
