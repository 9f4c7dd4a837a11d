/*
 * Maps a domain audio effect for an asset into the player's Audio type and passes the result to
 * the callback.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import luma.media.Audio

private suspend fun PlayerViewModel.applyAudioEffect(effect: Effect.Audio, asset: MediaAsset, effectCallback: (Audio) -> Unit) {
    val audioEffect = playerEffectMapper.toPlayerEffect(effect, asset) as Audio
    effectCallback(audioEffect)
}
