package app.filesystem

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.storage2.queryColumns
import com.pelnodor.luma.domain.entity.FileInfo
import java.io.File

/** The file's uri, path, size, name and its modification time (also taken as created: java.io.File has no creation time). */
fun File.toFileInfo(): FileInfo =
    FileInfo(Uri.fromFile(this).toString(), path, length(), name, lastModified(), lastModified())

/**
 * The local file path behind a media store [uri] (its DATA column), or "" when the provider gives none.
 */
fun Context.getRealPath(uri: Uri): String =
    runCatching { uri.queryColumns(this, arrayOf(MediaStore.MediaColumns.DATA))[MediaStore.MediaColumns.DATA] as? String }
        .getOrNull().orEmpty()

/** The size in bytes behind a media store uri (its SIZE column), or null when the provider gives none (LocalFileManager). */
fun Uri.getMediaSize(): Long? =
    runCatching { (queryColumns(app.di2.AppContainer.appComponent().context, arrayOf(MediaStore.MediaColumns.SIZE))[MediaStore.MediaColumns.SIZE] as? Number)?.toLong() }
        .getOrNull()
