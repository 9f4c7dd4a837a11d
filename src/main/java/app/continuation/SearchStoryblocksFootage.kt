/*
 * Runs a Storyblocks video search of the Footage type, passing query, tags, filter, paging cursor
 * and exact-match flag unchanged to the interactor's Storyblocks repository and returning its
 * result.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType

class SearchStoryblocksFootage(
    private val repository: LibraryInteractor,
    private val query: String,
    private val tags: List<String>,
    private val filter: StoryblocksFilter,
    private val cursor: String,
    private val exactMatch: Boolean
) {

    suspend operator fun invoke() =
        repository.storyblocksRepo.searchVideoAsync(query, ValsaraType.ValsaraSearch.Footage, tags, filter, cursor, exactMatch)
}
