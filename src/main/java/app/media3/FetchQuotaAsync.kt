/*
 * Wraps the Dropbox service's available-space query as one suspending call.
 */
package app.media3

class FetchQuotaAsync(private val source: DropboxCloudService) {
    suspend fun run() = source.getAvailableSpace()
}
