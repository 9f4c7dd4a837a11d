package app.media3

import android.content.Context
import android.net.Uri
import app.repository.StorageRepository
import extensions.toAndroidUri
import java.net.URI

/**
 * The base of the repositories that write export files (PresetsExporter): the app's context, whose content resolver
 * opens the files, and the storage repository.
 */
open class BaseExportRepository(context: Context, protected val storageRepo: StorageRepository) {
    protected val appContext: Context = context.applicationContext ?: context

    /** [uri] as the content resolver takes it. */
    fun toAndroidUri(uri: URI): Uri = uri.toAndroidUri()
}
