package util

import android.content.Context
import android.net.Uri

/**
 * Deletes the document behind [uri], as the transcoder's own cancel path does
 * (`DocumentFileHelper.fromSingleUri(context, uri).delete()`, VideoTranscoder); used by ClearCacheJob.
 */
fun deleteUri(context: Context, uri: Uri): Boolean = androidx.documentfile.provider.DocumentFile.fromSingleUri(context, uri)?.delete() == true
