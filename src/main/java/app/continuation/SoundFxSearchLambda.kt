/*
 * Wraps one Storyblocks audio search, fixed to the SoundFX search type, as a suspend function of a
 * coroutine scope, so it can be passed straight to async.
 */
package app.continuation

import com.pelnodor.luma.domain.entity.storyblocks.StoryblocksFilter
import com.pelnodor.luma.domain.entity.storyblocks.items.ValsaraType
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.CoroutineScope

internal class SoundFxSearchLambda(
    private val storyblocksRepository: LibraryInteractor,
    private val query: String,
    private val tags: List<String>,
    private val filter: StoryblocksFilter,
    private val cursor: String,
    private val exactMatch: Boolean
) : suspend (CoroutineScope) -> List<StoryblocksModel.Valsara> {

    /**
     * The scope is not used; every other argument passes unchanged to searchAudioAsync, and its
     * list is returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): List<StoryblocksModel.Valsara> =
        storyblocksRepository.storyblocksRepo.searchAudioAsync(
            query,
            ValsaraType.ValsaraSearch.SoundFX,
            tags,
            filter,
            cursor,
            exactMatch
        )
}
