package app.media3

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Preference keys of the gallery's view and sort settings per media source. Sort field, sort
 * direction, view type and stock display order are stored as enum ordinals.
 */
object SharedPrefsKeys {
    // The Imported sort field is read under the key its sort step writes it (SortFieldDispatch: ViewSortFieldSuspend).
    val KEY_IMPORTED_FIELD = MediaRepository.viewSortFieldKey
    val KEY_IMPORTED_VIEW_TYPE = intPreferencesKey("imported_sorting_view_type")

    // The device media's settings are read under the keys the Media source's sort steps write them
    // (SortDirectionDispatch, SortFieldDispatch, the view type blocks: MediaRepository's keys).
    val KEY_PHOTO_DIRECTION = MediaRepository.VIEW_SORT_DIRECTION
    val KEY_PHOTO_FIELD = MediaRepository.viewSortFieldKey
    val KEY_PHOTO_VIEW_TYPE = MediaRepository.viewTypeDirectionKey
    // The four stock filter switches (ViewSortSettingsMapper 5, 8, 10, 11: talent released, 4K only, property released,
    // editorial) are read under the keys their switches' steps write (ToggleCoroutineB, SetSortFlagLambda, ToggleCoroutine,
    // ExportSettingsCollector).
    val KEY_PHOTO_MODE = MediaRepository.secondaryToggleKey

    val KEY_STORYBLOCKS_DIRECTION = intPreferencesKey("storyblocks_sorting_direction")
    val KEY_STORYBLOCKS_DISPLAY = intPreferencesKey("storyblocks_sorting_display")
    val KEY_STORYBLOCKS_MODE = MediaRepository.sortFlagKey
    // Read under the key the stock source's sort step writes it (SortFieldDispatch: ViewSortApplier).
    val KEY_STORYBLOCKS_FIELD = MediaRepository.SORT_FIELD_TYPE_KEY
    val KEY_STORYBLOCKS_VIDEO_SEEK_PRIMARY = MediaRepository.primaryToggleKey
    val KEY_STORYBLOCKS_VIDEO_SEEK_SECONDARY = MediaRepository.ENABLED_KEY
    val KEY_STORYBLOCKS_VIEW_TYPE = intPreferencesKey("storyblocks_sorting_view_type")

    val KEY_TITLES_DIRECTION = intPreferencesKey("titles_sorting_direction")
    // The Titles and Transition sort fields are read under the keys their sort steps write them (SortFieldDispatch:
    // ViewSortFieldSuspendLambda2, SaveSortFieldCoroutine).
    val KEY_TITLES_FIELD = MediaRepository.sortFieldKey
    val KEY_TITLES_VIEW = intPreferencesKey("titles_sorting_view_type")

    val KEY_TRANSITION_DIRECTION = intPreferencesKey("transition_sorting_direction")
    val KEY_TRANSITION_FIELD = MediaRepository.PROJECT_MEDIA_SORTING_FIELD_KEY
    val KEY_TRANSITION_VIEW = intPreferencesKey("transition_sorting_view_type")

    val KEY_WD_DIRECTION = intPreferencesKey("wd_sorting_direction")
    val KEY_WD_FIELD = intPreferencesKey("wd_sorting_field")
    val KEY_WD_VIEW = intPreferencesKey("wd_sorting_view_type")
}
