package util

import android.content.Context
import android.net.Uri

/**
 * Deletes the document behind [uri], as the transcoder's own cancel path does
 * (`DocumentFileHelper.fromSingleUri(context, uri).delete()`, VideoTranscoder); used by ClearCacheJob.
 */
fun deleteUri(context: Context, uri: Uri): Boolean = androidx.documentfile.provider.DocumentFile.fromSingleUri(context, uri)?.delete() == true

/** The uri as the java.net.URI the file sources keep (ImportedFilesLoader's FileSourceMedia). */
fun Uri.toSourcePath(): java.net.URI = java.net.URI.create(toString())
