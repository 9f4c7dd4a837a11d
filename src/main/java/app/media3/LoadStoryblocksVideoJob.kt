/*
 * Fetches the detail record of one stock video by its id.
 */
package app.media3

class LoadStoryblocksVideoJob(
    private val source: StoryblocksRepository,
    private val videoId: Int
) {

    suspend fun run() = source.videoBlocksApi.getStockItemDetails(videoId)
}
