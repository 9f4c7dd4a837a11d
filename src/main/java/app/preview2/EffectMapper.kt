/*
 * Converts the domain effects attached to one media asset into player change types, producing one
 * result per input effect in input order. Each effect variant goes to its own injected mapper:
 * speed, video filter, audio filter or transformation. Audio and transformation keyframe times are
 * moved from asset-local time to timeline time by adding the asset's start position and
 * subtracting its offset. A transformation result pairs one global transform, built from rotate,
 * fit and blend mode mappers, with a list of start/end keyframe pairs.
 */
package app.preview2

import app.audio.effect.PlayerAudioFilterAsset
import app.player.mapping.AudioFilterMapperHolder
import app.speed.PlayerSpeedEffectMapper
import app.transformation.FilterPipeline
import app.filter.convert.VideoFilterTimingMapper
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.MediaAsset
import player.effect.PlayerVeldaDexAsset
import player.effect.PlayerTransformationEffect
import luma.media.Audio
import luma.media.ChangeType
import luma.media.Speed
import luma.media.Transformation
import luma.media.Video
import render.transform.GlobalTransformation2

class EffectMapper(
    private val playerSpeedEffectMapper: PlayerSpeedEffectMapper,
    private val playerVideoFilterAssetMapper: VideoFilterTimingMapper,
    private val playerAudioFilterAssetMapper: AudioFilterMapperHolder,
    private val playerTransformationEffectMapper: FilterPipeline
) {

    /**
     * Each effect yields exactly one ChangeType, so the result has the same size and order as the
     * input list, and an empty list gives an empty result.
     */
    suspend fun toPlayerEffects(effects: List<Effect>, asset: MediaAsset): List<ChangeType> {
        val playerEffects = ArrayList<ChangeType>(effects.size)
        for (effect in effects) {
            val playerEffect = toPlayerEffect(effect, asset)
            playerEffects += playerEffect
        }
        return playerEffects
    }

    suspend fun toPlayerEffect(effect: Effect, asset: MediaAsset): ChangeType =
        when (effect) {
            is Effect.Speed -> Speed(
                playerSpeedEffectMapper.toPlayerEffect(effect.effect)
            )

            is Effect.Video -> Video(
                playerVideoFilterAssetMapper.mapFilterAssets(effect.assets, asset)
            )

            is Effect.Audio -> Audio(
                effect.assets.map { effectAsset ->
                    val mapper = playerAudioFilterAssetMapper.audioFilterMapper
                    // Keyframe times become timeline times: with asset startPosition 1000,
                    // localStartTimeMs 200 and offset 50, start is 1000 + 200 - 50 = 1150. The end
                    // time uses the same formula with localEndTimeMs.
                    PlayerAudioFilterAsset(
                        isIncreaseVolume = effectAsset.startEffect.isFilterEnabled,
                        start = asset.startPosition + effectAsset.localStartTimeMs - asset.offset,
                        startEffect = mapper.mapAudioFilter(effectAsset.startEffect),
                        end = asset.startPosition + effectAsset.localEndTimeMs - asset.offset,
                        endEffect = mapper.mapAudioFilter(effectAsset.endEffect),
                    )
                }
            )

            is Effect.Transformation -> {
                val mapperSet = playerTransformationEffectMapper.playerMapperSet
                val global = effect.globalTransformation
                // The flip flag is copied as it is, while each mode goes through the forwarding
                // extension functions at the bottom of this file.
                val effectApi = GlobalTransformation2(
                    isHorizontalFlipEnabled = global.isHorizontalFlipEnabled,
                    rotateMode = mapperSet.rotateModeMapper.toPlayerRotateMode(global.rotateMode),
                    fitMode = mapperSet.fitModeMapper.toPlayerFitMode(global.fitModeType),
                    blendMode = mapperSet.blendModeMapper.toPlayerBlendMode(global.blendModeType),
                )
                val filterSet = playerTransformationEffectMapper.filterConfig.filterOptions
                // This list can end up shorter than effect.assets because a pair is dropped when
                // either keyframe maps to null. A Transformation is still returned when every pair
                // is dropped.
                val assets = ArrayList<PlayerVeldaDexAsset>()
                effect.assets.forEach { veldaDexAsset ->
                    val start = filterSet.toPlayerEffect(veldaDexAsset.startEffect)
                    val end = filterSet.toPlayerEffect(veldaDexAsset.endEffect)
                    // Keyframes whose frame fit cannot be mapped are skipped.
                    if (start != null && end != null) {
                        // Same local-to-timeline shift as the audio branch, e.g. startPosition
                        // 1000, localEndTimeMs 800, offset 50 gives end 1750.
                        assets += PlayerVeldaDexAsset(
                            start = asset.startPosition + veldaDexAsset.localStartTimeMs - asset.offset,
                            end = asset.startPosition + veldaDexAsset.localEndTimeMs - asset.offset,
                            startEffect = start,
                            endEffect = end
                        )
                    }
                }
                Transformation(PlayerTransformationEffect(effectApi, assets))
            }
        }
}

// The global transformation's mappers convert through their static methods; EffectMapper calls them on the instances.
fun app.player.mapping2.RotateModeMapper.toPlayerRotateMode(mode: com.pelnodor.luma.domain.entity.veldadex.RotateMode) =
    app.player.mapping2.RotateModeMapper.toPlayerRotateMode(mode)

fun app.player.mapping2.FitModeMapper.toPlayerFitMode(mode: com.pelnodor.luma.domain.entity.veldadex.FitModeType) =
    app.player.mapping2.FitModeMapper.toPlayerFitMode(mode)

fun app.player.mapping2.BlendModeMapper.toPlayerBlendMode(mode: com.pelnodor.luma.domain.entity.veldadex.BlendModeType) =
    app.player.mapping2.BlendModeMapper.toPlayerBlendMode(mode)
