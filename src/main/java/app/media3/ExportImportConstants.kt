package app.media3

import androidx.datastore.preferences.core.booleanPreferencesKey

/** Export/import state kept in the preferences. */
class ExportImportConstants {
    companion object {
        /** Whether an import is running. */
        @JvmField
        val IMPORT_STATUS = booleanPreferencesKey("import_status")
    }
}
