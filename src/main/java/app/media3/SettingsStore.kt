package app.media3

import android.content.Context
import app.datastore.PreferenceStore
import app.sync.FlowWrapper
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.edit
import repository.ProjectSettingsRepository
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

class SettingsStore(
	@JvmField val context: Context,
	val dataStore: PreferenceStore,
) : ProjectSettingsRepository {

	/** The settings DataStore as app.di.RepositoryProvider case 1 hands it over. */
	constructor(context: Context, dataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) :
		this(context, PreferenceStore(dataStore))

	fun getSettingsFlow() = FlowWrapper(dataStore.getProjectsValue(), 12)

	suspend fun getSortingType(): Int {
		// A flow that completes without emitting makes first() throw NoSuchElementException, which
		// is read as the default 0.
		return try {
			val preferences = dataStore.getProjectsValue().first()
			// An unset key also yields 0, so "unset" and "stored 0" look the same to callers.
			preferences[sortingTypeKey] ?: 0
		} catch (e: NoSuchElementException) {
			0
		}
	}

	/** Stores the project list's sort type index (the key getSortingType reads). */
	suspend fun setSortingType(value: Int) {
		dataStore.dataStore.edit { it[sortingTypeKey] = value }
	}

	suspend fun getSortingDirection(): Int {
		return try {
			val preferences = dataStore.getProjectsValue().first()
			preferences[sortingDirectionKey] ?: 0
		} catch (e: NoSuchElementException) {
			0
		}
	}

	/** Stores the project list's sort direction index (the key getSortingDirection reads). */
	suspend fun setSortingDirection(value: Int) {
		dataStore.dataStore.edit { it[sortingDirectionKey] = value }
	}

	/** The project list's stored sort type and direction indices as they change (the list's loader combines them). */
	fun sortingTypeFlow(): Flow<Int> = dataStore.getProjectsValue().map { it[sortingTypeKey] ?: 0 }

	fun sortingDirectionFlow(): Flow<Int> = dataStore.getProjectsValue().map { it[sortingDirectionKey] ?: 0 }

	/** The stored links to the folders the user picked as file sources (document tree uris). */
	fun selectedFolderUris(): Flow<Set<String>> =
		dataStore.getProjectsValue().map { it[fileSourceLinksToFoldersKey] ?: emptySet() }

	/** Drops [uri] from the picked folder links. */
	suspend fun removeSelectedFolderUri(uri: String) {
		dataStore.dataStore.edit { it[fileSourceLinksToFoldersKey] = (it[fileSourceLinksToFoldersKey] ?: emptySet()) - uri }
	}

	/** The last path shown in each media source (empty until one is stored). */
	fun mediaSourcePath(): Flow<String> = dataStore.getProjectsValue().map { it[photoLastPathKey] ?: "" }

	fun storyblocksSourcePath(): Flow<String> = dataStore.getProjectsValue().map { it[storyblocksLastPathKey] ?: "" }

	fun filesSourcePath(): Flow<String> = dataStore.getProjectsValue().map { it[filesLastPathKey] ?: "" }

	fun importedSourcePath(): Flow<String> = dataStore.getProjectsValue().map { it[importedLastPathKey] ?: "" }

	/** Stores the path the media source opens at next (the reads above give it back). */
	suspend fun setMediaSourcePath(path: String) {
		dataStore.dataStore.edit { it[photoLastPathKey] = path }
	}

	suspend fun setFilesSourcePath(path: String) {
		dataStore.dataStore.edit { it[filesLastPathKey] = path }
	}

	suspend fun setImportedSourcePath(path: String) {
		dataStore.dataStore.edit { it[importedLastPathKey] = path }
	}

	// members other files call
	/** Stores the photo duration (ProjectClipContinuation). */
	suspend fun setPhotoDuration(value: Int) {
		dataStore.dataStore.edit { it[photoDurationKey] = value }
	}

	companion object {
		@JvmField val sortingTypeKey = intPreferencesKey("SORTING_TYPE_KEY")
		@JvmField val sortingDirectionKey = intPreferencesKey("SORTING_DIRECTION_KEY")
		@JvmField val projectQueryKey = stringPreferencesKey("PROJECT_QUERY_KEY")

		@JvmField val photoLastPathKey = stringPreferencesKey("MEDIA_SOURCE_PHOTO_LAST_PATH")
		@JvmField val storyblocksLastPathKey = stringPreferencesKey("MEDIA_SOURCE_STORYBLOCKS_LAST_PATH")
		@JvmField val filesLastPathKey = stringPreferencesKey("MEDIA_SOURCE_FILES_LAST_PATH")
		@JvmField val importedLastPathKey = stringPreferencesKey("MEDIA_SOURCE_IMPORTED_LAST_PATH")

		@JvmField val photoDurationKey = intPreferencesKey("PHOTO_DURATION_KEY")

		@JvmField val fileSourceLinksToFoldersKey = stringSetPreferencesKey("FILE_SOURCE_LINKS_TO_FOLDERS_KEY")
	}
}
