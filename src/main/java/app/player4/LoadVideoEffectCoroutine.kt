/*
 * Converts a video effect and its media asset into the player's video type through the view
 * model's effect mapper, then passes the result to the callback.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import kotlinx.coroutines.CoroutineScope
import luma.media.Video as PlayerVideoEffect

class LoadVideoEffectCoroutine(
    private val onResult: (PlayerVideoEffect) -> Unit,
    private val viewModel: PlayerViewModel,
    private val effect: Effect.Video,
    private val asset: MediaAsset,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = onResult
        // The mapper's result is cast to the player Video type. Any other type throws
        // ClassCastException, and the callback is not called.
        val playerEffect = viewModel.effectMapper.toPlayerEffect(effect, asset)
        callback(playerEffect as PlayerVideoEffect)
    }
}
