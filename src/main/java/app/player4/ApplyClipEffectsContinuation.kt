/*
 * Pushes each clip's stored effects into the player. Video, image and title clips get their first
 * transformation, video and audio effect, and audio clips get only their first audio effect. Each
 * effect is converted by the view model's getters before it is sent, and any effect is skipped
 * while getPlayer returns null.
 */
package app.player4

import app.player.SetPlayerAudioEffectToPlayAsset
import app.player.SetPlayerTransformationEffectToPlayAsset
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset

internal suspend fun PlayerViewModel.applyClipEffects(): Unit = run {
    // A missing project or clip list ends the pass with nothing applied.
    val project = getProject() ?: return@run
    val clips = project.allClips ?: return@run

    for (asset in clips) {
        if (asset is MediaAsset.Video || asset is MediaAsset.Image || asset is MediaAsset.Title) {
            // Only the first transformation is used, and any later ones in effectList are ignored.
            val clipTransformationEffect = asset.effectList.filterIsInstance<Effect.Transformation>().firstOrNull()

            clipTransformationEffect?.let {
                getPlayer()?.also { channel ->
                    channel.actionDispatcher.dispatch(
                        SetPlayerTransformationEffectToPlayAsset(
                            asset.id,
                            getTransformationEffect(it, asset)
                        )
                    )
                    // If nothing is pending after the dispatch, the renderer is signalled at once;
                    // otherwise no signal is sent from here.
                    if(channel.getPendingCount() == 0)
                        channel.signalRenderer()
                }
            }

            // The video effect is rebuilt from its assets list alone and skipped when that list is
            // null.
            asset.effectList.filterIsInstance<Effect.Video>().firstOrNull()?.assets?.let { assets ->
                getPlayer()?.also { channel ->
                    channel.setVideoEffect(asset.id, getVideoEffect(Effect.Video(assets), asset))
                }
            }

            // Clips without audio get no audio effect, even when one is stored.
            if (asset.hasAudio)
                asset.effectList.filterIsInstance<Effect.Audio>().firstOrNull()?.assets?.let { assets ->
                    getPlayer()?.also { channel ->
                        channel.actionDispatcher.dispatch(
                            SetPlayerAudioEffectToPlayAsset(
                                asset.id,
                                getAudioEffect(Effect.Audio(assets), asset)
                            )
                        )
                    }
                }
        } else if (asset is MediaAsset.Audio) {
            asset.effectList.filterIsInstance<Effect.Audio>().firstOrNull()?.assets?.let { assets ->
                getPlayer()?.also { channel ->
                    channel.actionDispatcher.dispatch(
                        SetPlayerAudioEffectToPlayAsset(
                            asset.id,
                            getAudioEffect(Effect.Audio(assets), asset)
                        )
                    )
                }
            }
        }
    }
}
