/*
 * Returns the account name fetched through the service's data store.
 */
package app.media3

class FetchQuotaCachedAsync(private val source: DropboxCloudService) {
    suspend fun run() = source.dataStore.fetchAccountName()
}
