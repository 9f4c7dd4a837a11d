/*
 * Holds one Preferences DataStore and the keys of the view-and-sort settings kept in it. Callers
 * reach the store through store, preferenceStore or context, which all return that one instance,
 * and pass a companion key to read or edit an entry. Each sort-field, direction and view-type
 * choice is saved as an Int, an enum ordinal as FrameIoLoader writes it, and a few switches are
 * saved as Booleans.
 */
package app.media3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.repository.RepositoryHolder

/**
 * The view-and-sort preferences (view type, sort field and sort direction of each media source,
 * stored as ordinals).
 */
class MediaRepository(@JvmField val store: DataStore<Preferences>) : RepositoryHolder {

    /**
     * Returns store itself, not a second store, so edits made through this name are seen through
     * store and context as well.
     */
    val preferenceStore: DataStore<Preferences>
        get() = store

    /** The store the sort actions edit. */
    val context: DataStore<Preferences>
        get() = store

    /**
     * The string given to each key is the name its value is saved under; changing it leaves the
     * old saved value unread, and two keys with one name and type address the same entry.
     */
    companion object {
        @JvmField val PROJECT_MEDIA_SORTING_DIRECTION_KEY = intPreferencesKey("project_media_sorting_direction")
        @JvmField val PROJECT_MEDIA_SORTING_FIELD_KEY = intPreferencesKey("project_media_sorting_field")
        @JvmField val PROJECT_MEDIA_SORTING_VIEW_TYPE_KEY = intPreferencesKey("project_media_sorting_view_type")
        @JvmField val SORTING_DIRECTION_KEY = intPreferencesKey("sorting_direction")
        /** The Files source's sort field (SaveSortFieldFCoroutine writes it, filesSortFieldKey reads it). */
        @JvmField val SORTING_FIELD_KEY = intPreferencesKey("files_sorting_field")
        /**
         * Keys come in threes per source (direction, field, view type): view, files, frameio and
         * gnarbox each have all three, so a source's settings are kept as a set.
         */
        @JvmField val viewSortDirectionKey = intPreferencesKey("view_sorting_direction")
        @JvmField val viewSortFieldKey = intPreferencesKey("view_sorting_field")
        @JvmField val viewTypeDirectionKey = intPreferencesKey("view_sorting_view_type")
        @JvmField val filesSortDirectionKey = intPreferencesKey("files_sorting_direction")
        @JvmField val filesSortFieldKey = intPreferencesKey("files_sorting_field")
        @JvmField val filesViewTypeKey = intPreferencesKey("files_sorting_view_type")
        @JvmField val frameioSortDirectionKey = intPreferencesKey("frameio_sorting_direction")
        @JvmField val frameioSortFieldKey = intPreferencesKey("frameio_sorting_field")
        @JvmField val frameioViewTypeKey = intPreferencesKey("frameio_sorting_view_type")
        @JvmField val gnarboxSortDirectionKey = intPreferencesKey("gnarbox_sorting_direction")
        @JvmField val gnarboxSortFieldKey = intPreferencesKey("gnarbox_sorting_field")
        @JvmField val gnarboxViewTypeKey = intPreferencesKey("gnarbox_sorting_view_type")
        @JvmField val importedSortDirectionKey = intPreferencesKey("imported_sorting_direction")
        @JvmField val SORT_DIRECTION_KEY = intPreferencesKey("media_sorting_direction")
        @JvmField val ALT_SORT_DIRECTION_KEY = intPreferencesKey("wd_media_sorting_direction")
        @JvmField val VIEW_SORT_DIRECTION = intPreferencesKey("media_view_sorting_direction")
        @JvmField val SORT_FIELD_TYPE_KEY = intPreferencesKey("media_sorting_field")
        @JvmField val sortFieldKey = intPreferencesKey("storyblocks_media_sorting_field")
        /** The chosen Storyblocks display, as its ordinal (StoryblocksDisplayOrderer). */
        @JvmField val displayKey = intPreferencesKey("storyblocks_media_display")
        @JvmField val SORT_ASC_FIELD = intPreferencesKey("sorting_asc_field")
        @JvmField val SORT_DESC_FIELD = intPreferencesKey("sorting_desc_field")
        /**
         * From here on the keys hold Booleans, so these entries must be read and edited through
         * these Boolean keys, not Int keys of the same name.
         */
        @JvmField val ENABLED_KEY = booleanPreferencesKey("sorting_enabled")
        @JvmField val sortFlagKey = booleanPreferencesKey("sorting_flag")
        @JvmField val primaryToggleKey = booleanPreferencesKey("sorting_primary_toggle")
        @JvmField val secondaryToggleKey = booleanPreferencesKey("sorting_secondary_toggle")
    }
}
