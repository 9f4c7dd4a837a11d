/*
 * Runs a transformation effect through playerEffectMapper for the given asset and hands the
 * resulting Transformation to the callback.
 */
package app.player4

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import luma.media.Transformation

private suspend fun PlayerViewModel.applyTransformationEffect(effect: Effect.Transformation, asset: MediaAsset, effectCallback: (Transformation) -> Unit) {
    val transformationEffect = playerEffectMapper.toPlayerEffect(effect, asset) as Transformation
    effectCallback(transformationEffect)
}
