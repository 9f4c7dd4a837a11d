package app.media3

import android.content.Context
import app.datastore.PreferenceStore
import app.sync.FlowWrapper
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.first
import repository.ProjectSettingsRepository
import preferences.FlowKey

class SettingsStore(
	private val context: Context,
	private val dataStore: PreferenceStore,
) : ProjectSettingsRepository {

	fun getSettingsFlow() = FlowWrapper(dataStore.getProjectsValue(), 12)

	suspend fun getSortingType(): Int {
		// A flow that completes without emitting makes first() throw NoSuchElementException, which
		// is read as the default 0.
		return try {
			val preferences = dataStore.getProjectsValue().first()
			// An unset key also yields 0, so "unset" and "stored 0" look the same to callers.
			preferences[SORTING_TYPE_KEY] ?: 0
		} catch (e: NoSuchElementException) {
			0
		}
	}

	suspend fun getSortingDirection(): Int {
		return try {
			val preferences = dataStore.getProjectsValue().first()
			preferences[SORTING_DIRECTION_KEY] ?: 0
		} catch (e: NoSuchElementException) {
			0
		}
	}

	companion object {
		val SORTING_TYPE_KEY = FlowKey("SORTING_TYPE_KEY")
		val SORTING_DIRECTION_KEY = FlowKey("SORTING_DIRECTION_KEY")
		val PROJECT_QUERY_KEY = FlowKey("PROJECT_QUERY_KEY")

		val PHOTO_LAST_PATH_KEY = FlowKey("MEDIA_SOURCE_PHOTO_LAST_PATH")
		val STORYBLOCKS_LAST_PATH_KEY = FlowKey("MEDIA_SOURCE_STORYBLOCKS_LAST_PATH")
		val FILES_LAST_PATH_KEY = FlowKey("MEDIA_SOURCE_FILES_LAST_PATH")
		val IMPORTED_LAST_PATH_KEY = FlowKey("MEDIA_SOURCE_IMPORTED_LAST_PATH")

		val FILE_SOURCE_LINKS_TO_FOLDERS_KEY = FlowKey("FILE_SOURCE_LINKS_TO_FOLDERS_KEY")
	}
}
