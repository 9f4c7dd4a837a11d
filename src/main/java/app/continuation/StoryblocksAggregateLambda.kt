/*
 * Runs four Storyblocks searches (footage, background, music, sound effects) in parallel on the IO
 * dispatcher and merges their results. Locally cached items whose markers match the query are
 * appended. Search results come first and cached matches last. A result whose id also appears
 * among cached matches is dropped, so it shows up only in the cached part.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class StoryblocksAggregateLambda(
    private val storyblocksRepository: LibraryInteractor,
    private val query: String,
    private val tags: List<String>,
    private val filter: StoryblocksFilter,
    private val cursor: String,
    private val exactMatch: Boolean
) : suspend (CoroutineScope) -> List<StoryblocksModel.Valsara> {

    override suspend fun invoke(scope: CoroutineScope): List<StoryblocksModel.Valsara> {
        // awaitAll throws as soon as any search fails, so no partial merged list is returned;
        // otherwise results keep the order footage, background, music, sound effects.
        val results = listOf(
            scope.async(Dispatchers.IO, block = { SearchStoryblocksFootage(storyblocksRepository, query, tags, filter, cursor, exactMatch)() }),
            scope.async(Dispatchers.IO, block = { SearchStoryblocksBackground(storyblocksRepository, query, tags, filter, cursor, exactMatch)() }),
            scope.async(Dispatchers.IO, block = { SearchStoryblocksMusic(storyblocksRepository, query, tags, filter, cursor, exactMatch)() }),
            scope.async(Dispatchers.IO, block = SoundFxSearchLambda(storyblocksRepository, query, tags, filter, cursor, exactMatch))
        ).awaitAll()
            .flatten()

        // Cached storyblocks whose marker names or color tags match the query
        val cached = storyblocksRepository.storyblocksRepo.getCachedStoryblocks().filter { valsara ->
            valsara.markerList.any { it.name.contains(query, ignoreCase = true) } ||
                    valsara.markerList.mapNotNull { it.colorTag::class.simpleName?.lowercase() }.any { it.contains(query, ignoreCase = true) }
        }
        // The filter above also matches on colorTag's lowercased class simple name: a tag of a
        // class named Blue gives "blue", which the query "lu" matches.
        val cachedIds = cached.map { it.valsaraId }
        // Every result with an id found among the cached matches is dropped, duplicates included.
        val remaining = results.filterNot { it.valsaraId in cachedIds }
        // Example: results [A, B, C] with cached [B, D] gives [A, C, B, D].
        return remaining.plus(cached)
    }
}
