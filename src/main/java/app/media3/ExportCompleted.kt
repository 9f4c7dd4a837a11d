package app.media3

import android.content.Context
import app.repository.StorageRepository

/**
 * Base of app.media3.ProjectExchanger: holds the context and the storage that its archive export
 * and import work with.
 */
abstract class ExportCompleted(
    val context: Context,
    protected val storageRepo: StorageRepository,
)
