package app.repository

import java.net.URI

/**
 * Locations in the app's storage (the members app.storage.MediaUriRepository answers through its
 * suspension frames); each is null where no such location is available.
 */
interface StorageRepository {
    suspend fun getUserFontsFolder(): URI?

    /** The location of the file at [uri] under the name [name]. */
    suspend fun getNamedFileUri(name: String, uri: URI): URI?

    suspend fun getTitleStyleUri(name: String): URI?

    suspend fun getTitleUri(name: String): URI?
}
