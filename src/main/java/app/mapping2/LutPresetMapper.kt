package app.mapping2

import android.util.Base64
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.lut.EpBlendWithOriginal
import com.pelnodor.luma.domain.entity.filters.video.lut.LutInterpolation
import com.pelnodor.luma.domain.entity.filters.video.lut.LutParmValues
import com.pelnodor.luma.domain.entity.filters.video.lut.LutPresetParser
import com.pelnodor.luma.domain.entity.filters.video.lut.PresetLutData
import com.pelnodor.luma.domain.entity.filters.video.lut.PresetLutDataValue
import com.pelnodor.luma.domain.entity.filters.video.lut.PresetLutEntity
import com.pelnodor.luma.domain.entity.filters.video.lut.PresetVideoEffect
import com.pelnodor.luma.domain.entity.filters.video.lut.ValueType
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Builds the preset JSON model (LutPresetParser) that LutCache.addPresetLut writes to a ".lut" file
 * and parses back with parsePresetLut (videoEffectsArray[0].parmValues.lutData / epBlendWithOriginal).
 * The original mapper is lost; only createPreset(size, name, desc) is called.
 */
class LutPresetMapper {

    fun createPreset(size: Int, name: String, desc: String): LutPresetParser {
        // Behaviour not shown by any caller: the preset gets only a cube size, so its table is the
        // identity cube of that size (RGB floats, native order as parsePresetLut reads them) and
        // the blend is 0 (full effect).
        val n = size.coerceAtLeast(2)
        val buffer = ByteBuffer.allocate(n * n * n * 3 * 4).order(ByteOrder.nativeOrder())
        for (b in 0 until n) for (g in 0 until n) for (r in 0 until n) {
            buffer.putFloat(r / (n - 1f)).putFloat(g / (n - 1f)).putFloat(b / (n - 1f))
        }
        val interpolation = LutInterpolation(0, emptyList(), emptyList())
        val entity = PresetLutEntity(
            lutSize = n,
            lutDataBase64 = Base64.encodeToString(buffer.array(), Base64.NO_WRAP),
            spatialInterpolation = interpolation,
            interpolation = interpolation,
        )
        val blend = ValueType("float", 0f)
        val effect = PresetVideoEffect(
            parmValues = LutParmValues(
                epBlendWithOriginal = EpBlendWithOriginal(blend, 0, blend, emptyList()),
                lutData = PresetLutData(PresetLutDataValue(0, entity)),
            ),
            enabled = true,
            // Behaviour not shown by any caller: desc is taken as the shown name, name as the id.
            displayName = desc.ifEmpty { name },
            effectName = VideoFilter.LutFilter.EFFECT_NAME,
            effectID = name,
        )
        return LutPresetParser(listOf(effect))
    }
}
