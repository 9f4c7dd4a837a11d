package app.storage2

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** The media id at the end of a media store uri ("content://media/external/images/media/42" gives 42), or null. */
fun Uri.resolveMediaId(): Long? = runCatching { ContentUris.parseId(this) }.getOrNull()?.takeIf { it >= 0 }

/**
 * The values of [columns] in the first row the provider returns for this uri (strings, longs, doubles, blobs or
 * null by the column's type); empty when the query gives no row.
 */
fun Uri.queryColumns(context: Context, columns: Array<String>): Map<String, Any?> {
    val values = HashMap<String, Any?>()
    context.contentResolver.query(this, columns, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            for (column in columns) {
                val index = cursor.getColumnIndex(column)
                if (index < 0) continue
                values[column] = when (cursor.getType(index)) {
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(index)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(index)
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(index)
                    Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(index)
                    else -> null
                }
            }
        }
    }
    return values
}

/**
 * [name] if [folder] has no entry of that name, else the first free "name (n)" with n counted from 1, inserted before
 * the extension ("clip.mp4" -> "clip (1).mp4"), the numbering DocumentStorage uses for new files.
 */
fun uniqueName(folder: DocumentFile, name: String): String {
    val insertAt = name.lastIndexOf('.').takeIf { it > -1 } ?: name.length
    var n = 0
    var candidate = name
    while (folder.findFile(candidate) != null) {
        candidate = StringBuilder(name).insert(insertAt, " (${++n})").toString()
    }
    return candidate
}
