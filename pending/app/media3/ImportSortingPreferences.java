package app.media3;

import domain.ImportSortingRepository;
import androidx.datastore.preferences.core.Preferences;

/**
 * Holds the preference keys for the import screens' media, project, title and preset sorting,
 * three per screen.
 */
public final class ImportSortingPreferences implements ImportSortingRepository {
    /**
     * Each key name must stay unchanged, since renaming one orphans the value already saved under
     * it.
     */
    public static final Preferences.Key IMPORT_MEDIA_SORTING_VIEW_TYPE_KEY = eo.c0_2.A0("import_media_sorting_view_type");
    public static final Preferences.Key IMPORT_MEDIA_SORTING_FIELD_KEY = eo.c0_2.A0("import_media_sorting_field");
    public static final Preferences.Key IMPORT_MEDIA_SORTING_DIRECTION_KEY = eo.c0_2.A0("import_media_sorting_direction");
    public static final Preferences.Key IMPORT_PROJECT_SORTING_VIEW_TYPE_KEY = eo.c0_2.A0("import_project_sorting_view_type");
    public static final Preferences.Key IMPORT_PROJECT_SORTING_FIELD_KEY = eo.c0_2.A0("import_project_sorting_field");
    public static final Preferences.Key IMPORT_PROJECT_SORTING_DIRECTION_KEY = eo.c0_2.A0("import_project_sorting_direction");
    public static final Preferences.Key IMPORT_TITLE_SORTING_VIEW_TYPE_KEY = eo.c0_2.A0("import_title_sorting_view_type");
    public static final Preferences.Key IMPORT_TITLE_SORTING_FIELD_KEY = eo.c0_2.A0("import_title_sorting_field");
    public static final Preferences.Key IMPORT_TITLE_SORTING_DIRECTION_KEY = eo.c0_2.A0("import_title_sorting_direction");
    public static final Preferences.Key IMPORT_PRESET_SORTING_VIEW_TYPE_KEY = eo.c0_2.A0("import_preset_sorting_view_type");
    public static final Preferences.Key IMPORT_PRESET_SORTING_FIELD_KEY = eo.c0_2.A0("import_preset_sorting_field");
    public static final Preferences.Key IMPORT_PRESET_SORTING_DIRECTION_KEY = eo.c0_2.A0("import_preset_sorting_direction");
    public final u0.h_2 dataStore;

    public ImportSortingPreferences(u0.h_2 dataStore) {
        // Fails fast on a null store instead of failing on first read or write.
        com.google.gson.internal.r_2.m(dataStore, "dataStore");
        this.dataStore = dataStore;
    }
}
