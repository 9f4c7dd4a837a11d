/*
 * Runs a Storyblocks search with the query, types, filter and page token it was built with. When
 * the user's plan allows only free items, it drops each result that the non-free predicate marks.
 */
package app.media3

import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType

class StoryblocksSearchAction(
    private val storyblocksRepository: StoryblocksRepository,
    private val query: String?,
    private val searchType: ValsaraType.ValsaraSearch,
    private val blockTypes: List<ValsaraType>,
    private val filter: StoryblocksFilter?,
    private val pageToken: String?,
    private val includeFree: Boolean
) {

    suspend operator fun invoke(): List<Storyblocks2> {
        var storyblocks = storyblocksRepository.searchVideoblocks(query, searchType, blockTypes, filter, pageToken, includeFree)
        if (storyblocksRepository.userPlan.isOnlyFreeValsaRa()) {
            // toMutableList copies the results, so removeIf leaves the repository's list
            // untouched.
            val freeOnly = storyblocks.toMutableList()
            storyblocks = freeOnly
            // Only a result of exactly true removes an item, so false or null keeps it.
            freeOnly.removeIf { NonFreeValsaraPredicate.INSTANCE(it) == true }
        }
        return storyblocks
    }
}
