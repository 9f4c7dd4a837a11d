package app.media3

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Preference keys of the gallery's view and sort settings per media source. Sort field, sort
 * direction, view type and stock display order are stored as enum ordinals.
 */
object SharedPrefsKeys {
    val KEY_IMPORTED_FIELD = intPreferencesKey("imported_sorting_field")
    val KEY_IMPORTED_VIEW_TYPE = intPreferencesKey("imported_sorting_view_type")

    // The device media's settings are read under the keys the Media source's sort steps write them
    // (SortDirectionDispatch, SortFieldDispatch, the view type blocks: MediaRepository's keys).
    val KEY_PHOTO_DIRECTION = MediaRepository.VIEW_SORT_DIRECTION
    val KEY_PHOTO_FIELD = MediaRepository.viewSortFieldKey
    val KEY_PHOTO_VIEW_TYPE = MediaRepository.viewTypeDirectionKey
    val KEY_PHOTO_MODE = booleanPreferencesKey("photo_sorting_mode")

    val KEY_STORYBLOCKS_DIRECTION = intPreferencesKey("storyblocks_sorting_direction")
    val KEY_STORYBLOCKS_DISPLAY = intPreferencesKey("storyblocks_sorting_display")
    val KEY_STORYBLOCKS_MODE = booleanPreferencesKey("storyblocks_sorting_mode")
    val KEY_STORYBLOCKS_FIELD = intPreferencesKey("storyblocks_sorting_field")
    val KEY_STORYBLOCKS_VIDEO_SEEK_PRIMARY = booleanPreferencesKey("storyblocks_video_seek_primary")
    val KEY_STORYBLOCKS_VIDEO_SEEK_SECONDARY = booleanPreferencesKey("storyblocks_video_seek_secondary")
    val KEY_STORYBLOCKS_VIEW_TYPE = intPreferencesKey("storyblocks_sorting_view_type")

    val KEY_TITLES_DIRECTION = intPreferencesKey("titles_sorting_direction")
    val KEY_TITLES_FIELD = intPreferencesKey("titles_sorting_field")
    val KEY_TITLES_VIEW = intPreferencesKey("titles_sorting_view_type")

    val KEY_TRANSITION_DIRECTION = intPreferencesKey("transition_sorting_direction")
    val KEY_TRANSITION_FIELD = intPreferencesKey("transition_sorting_field")
    val KEY_TRANSITION_VIEW = intPreferencesKey("transition_sorting_view_type")

    val KEY_WD_DIRECTION = intPreferencesKey("wd_sorting_direction")
    val KEY_WD_FIELD = intPreferencesKey("wd_sorting_field")
    val KEY_WD_VIEW = intPreferencesKey("wd_sorting_view_type")
}
