/*
 * Waits 150 ms, then passes the query, possibly null, to updateSearchQuery.
 */
package app.gallery

import kotlinx.coroutines.delay

internal suspend fun GalleryViewModel.delayedPageLoadJob(query: String?) {
    delay(150L)
    updateSearchQuery(query)
}
