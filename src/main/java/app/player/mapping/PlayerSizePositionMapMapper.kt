package app.player.mapping

import app.frame.TransformationModeData
import app.player.mapping2.BlendModeMapper
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex

/**
 * The size/position preset mapper VeldaDexViewModel is given (the factory's app.filter.FilterChain, made
 * from FilterSource = [PlayerSizePositionTypeMapper] and FilterOptions = [PlayerVeldaDexMapper]): one
 * thumbnail request per size/position preset, keyed and named by its type, drawn with normal blending
 * (as VeldaDexViewModel.saveUserFilters builds the user presets' requests).
 */
class PlayerSizePositionMapMapper(
    private val typeMapper: PlayerSizePositionTypeMapper,
    private val veldaDexMapper: PlayerVeldaDexMapper,
) {
    fun map(presets: List<VeldaDex.SizePosition>): Map<SizePositionType, TransformationModeData> =
        presets.associate { preset ->
            preset.type to TransformationModeData(
                preset.type.name,
                veldaDexMapper.map(listOf(preset)),
                BlendModeMapper.toPlayerBlendMode(BlendModeType.Normal)
            )
        }
}
