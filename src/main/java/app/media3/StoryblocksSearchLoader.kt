/*
 * Runs a search through the repository. When the repository's appVersion has isOnlyFreeValsaRa
 * set, it returns a copy of the results without the entries whose preview or original content is
 * flagged free; otherwise it returns the response unchanged.
 */
package app.media3

import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType

class StoryblocksSearchLoader(
    private val repository: StoryblocksRepository,
    private val query: String?,
    private val search: ValsaraType.ValsaraSearch,
    private val valsaraTypes: List<ValsaraType>,
    private val filter: StoryblocksFilter,
    private val cursor: String?,
    private val withPreview: Boolean,
) {
    suspend fun load(): List<StoryblocksAutoCompleteResponse> {
        val response = repository.searchAudioblocks(query, search, valsaraTypes, filter, cursor, withPreview)
        return if (repository.appVersion.isOnlyFreeValsaRa) {
            response.toMutableList().apply {
                // The destructuring reads the second and sixth components of each response.
                removeIf { (_, previewContent, _, _, _, originalContent) -> previewContent.isFree || originalContent.isFree }
            }
        } else {
            response
        }
    }
}
