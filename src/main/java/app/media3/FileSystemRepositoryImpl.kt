package app.media3

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.repository.FileSystemRepository
import app.repository.StorageRepository
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes files by URI: a file: URI on disk, any other through its document provider. */
class FileSystemRepositoryImpl(
    private val context: Context,
    val storageRepository: StorageRepository,
) : FileSystemRepository {

    override suspend fun deleteFile(uri: URI) {
        withContext(Dispatchers.IO) {
            if (uri.scheme == "file") {
                File(uri).delete()
            } else {
                DocumentsContract.deleteDocument(context.contentResolver, Uri.parse(uri.toString()))
            }
        }
    }
}
