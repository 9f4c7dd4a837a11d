package app.media3

import app.keyframes.VeldaDexKeyframesSchemeMapper
import app.mapping2.CornerRadiusKeyFrameMapper
import app.mapping2.CropEdgeSoftnessKeyFrame
import app.mapping2.CropInvertKeyFrame
import app.mapping2.CroppingRectKeyFrameMapper
import app.mapping2.SizePositionTransformMapper
import app.mapping2.VeldaDexOpacityKeyFrameMapper
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectKeyFrame
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectStreamTransform
import com.pelnodor.luma.domain.entity.project.lumapackage.SpryParmValue
import com.pelnodor.luma.domain.entity.project.lumapackage.StreamAttributes
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.CroppingType
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import com.pelnodor.luma.domain.entity.veldadex.FlipRotateType
import com.pelnodor.luma.domain.entity.veldadex.RotateMode
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme

/*
 * A motion (VeldaDex) preset in a preset file: the clip stream attributes that its effects set (ExportedEffectPreset's
 * streamAttributes), its values over one second as PresetsExporter lays out a video filter, each kind's keyframes
 * through the first-commit keyframe mappers (size/position transform, crop rect, corner, softness, invert, opacity);
 * flip/rotation, fit and blend mode as values. Read back, a kind left at its neutral value is no effect of the preset.
 */

/** The stream attributes of [filter] over [durationMs]. */
fun VeldaDexKeyframesSchemeMapper.streamAttributes(filter: VeldaDex.UserFilter, durationMs: Long, rate: FrameRateType): StreamAttributes {
    val assets = mapToAssets(filter.veldaDexList, filter.veldaDexKeyframesScheme, durationMs, rate.frameRate, 1f)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> parm(kind: Class<out VeldaDex>, mapper: (Any?) -> Any?, default: SpryParmValue<T>?): SpryParmValue<T>? {
        val ofKind = assets.filter { kind.isInstance(it.startEffect) }
        val points = ofKind.filter { it.isEffectPoint }
        val frames = (points.ifEmpty { ofKind }).map { mapper(it) as LumaProjectKeyFrame<T> }
        val first = frames.firstOrNull() ?: return default
        return SpryParmValue.create(first.value, keyframes = if (points.isEmpty()) emptyList() else frames, flags = default?.conversionType ?: 0)
    }
    val crop = VeldaDex.Cropping::class.java
    // The mappers take keyframe times in frames: the milliseconds of a frame at the rate.
    val msPerFrame = 1000f / rate.frameRate
    return StreamAttributes().apply {
        videoTransform = parm(VeldaDex.SizePosition::class.java, SizePositionTransformMapper(0L, msPerFrame, rate)::invoke, videoTransform)
        videoCrop = parm(crop, CroppingRectKeyFrameMapper(0L, msPerFrame, rate)::invoke, videoCrop)
        videoCropCorner = parm(crop, CornerRadiusKeyFrameMapper(0L, msPerFrame, rate)::invoke, videoCropCorner)
        videoCropSoftness = parm(crop, CropEdgeSoftnessKeyFrame(0L, msPerFrame, rate)::invoke, videoCropSoftness)
        videoCropInverted = parm(crop, CropInvertKeyFrame(0L, msPerFrame, rate)::invoke, videoCropInverted)
        videoAlpha = parm(VeldaDex.Blending::class.java, VeldaDexOpacityKeyFrameMapper(0L, msPerFrame, rate)::invoke, videoAlpha)
        filter.veldaDexList.forEach {
            when (it) {
                is VeldaDex.FlipRotate -> {
                    videoFlipH = SpryParmValue.create(it.isHorizontalFlip)
                    videoRotation = SpryParmValue.create(it.rotateMode.ordinal * 90f)
                }
                is VeldaDex.FitMode -> videoFitMode = SpryParmValue.create(it.type.ordinal)
                is VeldaDex.Blending -> videoBlendMode = SpryParmValue.create(it.type.ordinal)
                else -> Unit
            }
        }
    }
}

/** The motion effects of stream [attributes] written over [durationMs] (as [streamAttributes] writes them) as a user preset; its size/position of [type]. */
fun motionPreset(id: Int, name: String, attributes: StreamAttributes, durationMs: Long, type: SizePositionType): VeldaDex.UserFilter {
    val neutral = StreamAttributes()
    val values = ArrayList<VeldaDex>()
    val keyframes = ArrayList<VeldaDexKeyframesScheme>()

    /** The kind's value alone, or one scheme per keyframe of [parm]; [at] gives the kind's effect at a time (-1: the value). */
    fun add(parm: SpryParmValue<*>?, at: (Long) -> VeldaDex) {
        val frames = parm?.keyframes.orEmpty()
        if (frames.isEmpty()) values.add(at(-1L))
        else frames.forEach { keyframes.add(VeldaDexKeyframesScheme(it.clipTime.milliseconds.toFloat() / durationMs, at(it.clipTime.milliseconds))) }
    }
    fun changed(parm: SpryParmValue<*>?, default: SpryParmValue<*>?) = parm != null && (parm.keyframes.isNotEmpty() || parm.getValue() != default?.getValue())
    fun <T : Any> SpryParmValue<T>?.at(time: Long, default: T): T = this?.getValueAtTiming(time) ?: this?.getValue() ?: default

    with(attributes) {
        if (changed(videoTransform, neutral.videoTransform)) add(videoTransform) { time ->
            val transform = videoTransform.at(time, LumaProjectStreamTransform(listOf(1f, 1f), listOf(0f, 0f), 0.0))
            VeldaDex.SizePosition(values.size, type, transform.translation[0] * 100f, transform.translation[1] * 100f,
                Math.toDegrees(transform.rotation).toFloat(), transform.scaling[0] * 100f, transform.scaling[0] * 100f, transform.scaling[1] * 100f)
        }
        if (changed(videoCrop, neutral.videoCrop) || changed(videoCropCorner, neutral.videoCropCorner) ||
            changed(videoCropSoftness, neutral.videoCropSoftness) || changed(videoCropInverted, neutral.videoCropInverted)) add(videoCrop) { time ->
            val rect = videoCrop.at(time, neutral.videoCrop!!.getValue())
            VeldaDex.Cropping(values.size, CroppingType.Cropping, rect.origin.x, rect.origin.y, rect.origin.x + rect.size.width,
                rect.origin.y + rect.size.height, videoCropSoftness.at(time, 0f) / 4f, videoCropCorner.at(time, 0f) / 5.4f, videoCropInverted.at(time, false))
        }
        if (changed(videoAlpha, neutral.videoAlpha) || changed(videoBlendMode, neutral.videoBlendMode)) add(videoAlpha) { time ->
            VeldaDex.Blending(values.size, BlendModeType.entries[videoBlendMode.at(-1L, 0)], videoAlpha.at(time, 1f) * 100f)
        }
        if (changed(videoFlipH, neutral.videoFlipH) || changed(videoRotation, neutral.videoRotation)) {
            values.add(VeldaDex.FlipRotate(values.size, FlipRotateType.FlipRotate, videoFlipH.at(-1L, false),
                RotateMode.entries[Math.round(videoRotation.at(-1L, 0f) / 90f) and 3]))
        }
        if (changed(videoFitMode, neutral.videoFitMode)) values.add(VeldaDex.FitMode(values.size, FitModeType.entries[videoFitMode.at(-1L, 0)]))
    }
    return VeldaDex.UserFilter(id, -1, name, values, keyframes)
}
