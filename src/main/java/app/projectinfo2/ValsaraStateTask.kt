package app.projectinfo2

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.CoroutineScope

/**
 * The stock clip [valsara]'s state step as the gallery's ValsaraDownloadTask and ValsaraFetchTask run it:
 * [valsaraState] with its download wish.
 */
class ValsaraContinuation(
    private val manager: ProjectTransitionManager,
    private val valsara: StoryblocksModel.Valsara,
    private val wantsDownload: Boolean,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) = manager.valsaraState(valsara, wantsDownload)
}
