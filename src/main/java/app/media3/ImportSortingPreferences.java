/*
 * Keeps per-import-type sort settings (view type, sort field and direction) as int preferences in
 * one DataStore and exposes them as flows. Twelve keys cover four groups, media, project, title
 * and preset, times those three settings. Reads wrap the store's data flow in an ImportTypeFlow
 * with a selector; writes run an edit block through PreferencesKt.edit and reduce its outcome to
 * Unit.
 */
package app.media3;

import app.repository.ImportSortingRepository;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.datastore.core.DataStore;
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType;
import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType;
import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class ImportSortingPreferences implements ImportSortingRepository {
    /**
     * DataStore files each value under its key's name, so renaming one of these strands values
     * already saved under the old name, and two keys sharing a name would share one value.
     */
    public static final Preferences.Key IMPORT_MEDIA_SORTING_VIEW_TYPE_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_media_sorting_view_type");
    public static final Preferences.Key IMPORT_MEDIA_SORTING_FIELD_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_media_sorting_field");
    public static final Preferences.Key IMPORT_MEDIA_SORTING_DIRECTION_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_media_sorting_direction");
    public static final Preferences.Key IMPORT_PROJECT_SORTING_VIEW_TYPE_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_project_sorting_view_type");
    public static final Preferences.Key IMPORT_PROJECT_SORTING_FIELD_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_project_sorting_field");
    public static final Preferences.Key IMPORT_PROJECT_SORTING_DIRECTION_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_project_sorting_direction");
    public static final Preferences.Key IMPORT_TITLE_SORTING_VIEW_TYPE_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_title_sorting_view_type");
    public static final Preferences.Key IMPORT_TITLE_SORTING_FIELD_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_title_sorting_field");
    public static final Preferences.Key IMPORT_TITLE_SORTING_DIRECTION_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_title_sorting_direction");
    public static final Preferences.Key IMPORT_PRESET_SORTING_VIEW_TYPE_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_preset_sorting_view_type");
    public static final Preferences.Key IMPORT_PRESET_SORTING_FIELD_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_preset_sorting_field");
    public static final Preferences.Key IMPORT_PRESET_SORTING_DIRECTION_KEY = androidx.datastore.preferences.core.PreferencesKeys.intKey("import_preset_sorting_direction");
    /**
     * The single store behind every read and write; each flow reads its data and each store call
     * edits it.
     */
    public final DataStore<Preferences> dataStore;

    public ImportSortingPreferences(DataStore<Preferences> dataStore) {
        // Rejects a null store at construction rather than at the first read or write.
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    // The names the edit blocks and ViewSortPreference read the keys by.
    public static final Preferences.Key<Integer> importMediaSortingViewTypeKey = IMPORT_MEDIA_SORTING_VIEW_TYPE_KEY;
    /**
     * Each alias copies a constant declared higher up; static initializers run in textual order,
     * so moving the constants below these lines would leave the aliases null.
     */
    public static final Preferences.Key<Integer> importMediaSortingFieldKey = IMPORT_MEDIA_SORTING_FIELD_KEY;
    public static final Preferences.Key<Integer> importMediaSortingDirectionKey = IMPORT_MEDIA_SORTING_DIRECTION_KEY;
    public static final Preferences.Key<Integer> importProjectSortingViewTypeKey = IMPORT_PROJECT_SORTING_VIEW_TYPE_KEY;
    public static final Preferences.Key<Integer> importProjectSortingFieldKey = IMPORT_PROJECT_SORTING_FIELD_KEY;
    public static final Preferences.Key<Integer> importProjectSortingDirectionKey = IMPORT_PROJECT_SORTING_DIRECTION_KEY;
    public static final Preferences.Key<Integer> importTitleSortingViewTypeKey = IMPORT_TITLE_SORTING_VIEW_TYPE_KEY;
    public static final Preferences.Key<Integer> importTitleSortingFieldKey = IMPORT_TITLE_SORTING_FIELD_KEY;
    public static final Preferences.Key<Integer> importTitleSortingDirectionKey = IMPORT_TITLE_SORTING_DIRECTION_KEY;
    public static final Preferences.Key<Integer> importPresetSortingViewTypeKey = IMPORT_PRESET_SORTING_VIEW_TYPE_KEY;
    public static final Preferences.Key<Integer> importPresetSortingFieldKey = IMPORT_PRESET_SORTING_FIELD_KEY;
    public static final Preferences.Key<Integer> importPresetSortingDirectionKey = IMPORT_PRESET_SORTING_DIRECTION_KEY;

    // ImportSortingRepository: the flows map each preferences snapshot through ViewSortPreference
    // (ImportTypeFlow case 0 direction, 1 field, 2 view type); the stores edit the store with the
    // matching edit block.
    @Override
    public Flow<ViewTypeDirectionType> loadFilterSettingsFlow(ImportType importType) {
        // A new ImportTypeFlow is built on every call; only importType and the selector differ
        // between the three reads.
        return new ImportTypeFlow(dataStore.getData(), importType, 2);
    }

    @Override
    public Flow<ViewSortFieldType> loadViewSortFlow(ImportType importType) {
        return new ImportTypeFlow(dataStore.getData(), importType, 1);
    }

    @Override
    public Flow<ViewSortDirectionType> loadSortDirectionFlow(ImportType importType) {
        return new ImportTypeFlow(dataStore.getData(), importType, 0);
    }

    @Override
    public Object storeViewType(ImportType importType, ViewTypeDirectionType viewType, Continuation<? super Unit> continuation) {
        // edit hands the block a mutable copy of the current preferences and writes it back once
        // the block finishes; if the block throws, nothing is written.
        return unitOrSuspended(PreferencesKt.edit(dataStore, new ImportViewTypeSuspendLambda(importType, viewType, null), (Continuation) continuation));
    }

    @Override
    public Object storeViewSort(ImportType importType, ViewSortFieldType field, Continuation<? super Unit> continuation) {
        // Same edit path as storeViewType, with the block that writes the sort field.
        return unitOrSuspended(PreferencesKt.edit(dataStore, new ImportViewSortSuspendLambda(importType, field, null), (Continuation) continuation));
    }

    @Override
    public Object storeSortDirection(ImportType importType, ViewSortDirectionType sortDirection, Continuation<? super Unit> continuation) {
        // Same edit path again, with ImportSortAction writing the direction.
        return unitOrSuspended(PreferencesKt.edit(dataStore, new ImportSortAction(importType, sortDirection, null), (Continuation) continuation));
    }

    private static Object unitOrSuspended(Object result) {
        // edit returns either COROUTINE_SUSPENDED, which must pass up unchanged so the caller
        // suspends, or the updated preferences, which is swapped for Unit because the interface
        // promises Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
