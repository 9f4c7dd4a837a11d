package extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.TypedValue
import androidx.documentfile.provider.DocumentFile
import app.util.replaceItem
import java.net.URI

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/** This URI as an Android [Uri]. */
fun URI.toUri(): Uri = Uri.parse(toString())

/** Puts [new] in place of [old] in this list (see [replaceItem]). */
fun <T> MutableList<T>.doOnEachCouple(old: T, new: T) = replaceItem(old, new)

/** This string as a [URI]. */
fun String.toURI(): URI = URI(this)

/** The next free-name candidate for a file: "clip.mp4" gives "clip 1.mp4", "clip 1.mp4" gives "clip 2.mp4". */
fun nextFileName(fileName: String): String {
    val base = fileName.substringBeforeLast(".", fileName)
    val extension = fileName.removePrefix(base)
    val match = Regex("^(.*) (\\d+)$").find(base)
    val next = if (match != null) "${match.groupValues[1]} ${match.groupValues[2].toLong() + 1}" else "$base 1"
    return next + extension
}

/** [name] itself if no project has it, else the first of "[name] 1", "[name] 2" ... that is free. */
fun nextProjectName(name: String, names: Collection<String>): String {
    if (name !in names) return name
    var index = 1
    while ("$name $index" in names) index++
    return "$name $index"
}

/** [sp] scale-independent pixels in pixels of this context's display. */
fun Context.spToPx(sp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

/** The display name of [uri] from its content provider, else the last segment of its path ("" if none). */
fun getFileName(context: Context, uri: Uri): String {
    val displayName = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
    return displayName ?: uri.lastPathSegment.orEmpty()
}

/** Puts [new] in place of [old] in this list (see [replaceItem]). */
fun <T> MutableList<T>.replace(old: T, new: T) = replaceItem(old, new)

/** This Android [Uri] as a [URI]. */
fun Uri.toJavaUri(): URI = URI(toString())

/** This [URI] as an Android [Uri]. */
fun URI.toAndroidUri(): Uri = Uri.parse(toString())

/** [fileName], or the first name after it (see [nextFileName]) that no file in [folder] has. */
fun uniqueFileName(folder: DocumentFile, fileName: String): String {
    var name = fileName
    while (folder.findFile(name) != null) name = nextFileName(name)
    return name
}
