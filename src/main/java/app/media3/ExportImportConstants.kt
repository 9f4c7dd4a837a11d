package app.media3

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Export/import state kept in the preferences. */
class ExportImportConstants {
    companion object {
        /** Whether an import is running. */
        @JvmField
        val IMPORT_STATUS = booleanPreferencesKey("import_status")

        /** Log tag of the export/import code. */
        @JvmField
        val TAG = "ExportImport"

        /** The Luma folder (a document tree uri or a file uri) that exports and imports use. */
        @JvmField
        val KEY = stringPreferencesKey("luma_folder_uri")

        /** The media folder inside the Luma folder (UserMedia/<source>/... in exports and imports). */
        @JvmField
        val userMediaFolder = "UserMedia"

        /**
         * What joins "UserMedia" and an import source's name in the paths of imported media
         * (ImportSourceCatalog: "UserMedia/Box", and "UserMedia/" for the default source).
         */
        @JvmField
        val EXPORT_FILE_ID = "/"
    }
}
