package app.exportimport

import android.graphics.Bitmap
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.media3.CleanupRepository
import app.repository.CleanupRepositoryContract
import app.sync.SettingsKeys
import java.util.Collections
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private val helpSettingsRepos: MutableMap<ExportViewModel, CleanupRepositoryContract> = Collections.synchronizedMap(WeakHashMap())

/** The help settings repository (the first commit's factory passes it to ExportViewModel seventh); held as [exportInteractor]. */
var ExportViewModel.helpSettingsRepo: CleanupRepositoryContract
    get() = helpSettingsRepos[this] ?: error("ExportViewModel.helpSettingsRepo is not set")
    set(value) { helpSettingsRepos[this] = value }

/** The player's frame for the snapshot (GetPlayerSnapshot answered by the player): saved in the settings' format. */
fun ExportViewModel.saveSnapshot(bitmap: Bitmap) {
    scope.launch(launchContext()) { SnapshotSaver(this@saveSnapshot, bitmap).execute() }
}

/** SnapshotSaver's names for the settings' preferences: the store, its data store and its data flow. */
fun CleanupRepository.getHelpSettingsStore(): SettingsKeys = helpSettingsStore

fun SettingsKeys.getSource(): DataStore<Preferences> = preferences

fun DataStore<Preferences>.flow(): Flow<Preferences> = data
