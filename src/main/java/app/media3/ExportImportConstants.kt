package app.media3

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.yield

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

        /**
         * Copies [input] into [output] block by block, reporting the bytes copied so far to [onProgress] after each
         * block (a cancelled job stops between blocks); gives the number of bytes copied.
         */
        @JvmStatic
        suspend fun copyStream(input: InputStream, output: OutputStream, onProgress: ((Long) -> Any?)?): Long {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var copied = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                output.write(buffer, 0, read)
                copied += read
                onProgress?.invoke(copied)
                yield()
            }
            output.flush()
            return copied
        }
    }
}
