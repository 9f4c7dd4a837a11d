/*
 * Scans a folder for search results on the IO dispatcher when the query is writable; otherwise it
 * loads cached folders on the main dispatcher and returns an empty list.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultsLoader(
    private val viewModel: GalleryViewModel,
    private val query: String,
    private val filter: String,
) {
    suspend operator fun invoke(): List<ScanFolder> {
        val isFileSystem = viewModel.mediaUriRepository.isWritable(query)

        return if (isFileSystem) {
            withContext(Dispatchers.IO) {
                viewModel.galleryFoldersRepository.scanFolder(
                    query,
                    filter
                )
            }
        } else {
            // Main.immediate skips re-dispatching when the caller is already on the main thread.
            withContext(Dispatchers.Main.immediate) {
                loadCachedFolders(viewModel)
            }
            // Cached folders are applied by the view model; no search results are returned here.
            emptyList()
        }
    }
}
