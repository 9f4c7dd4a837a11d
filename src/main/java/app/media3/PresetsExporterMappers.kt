package app.media3

import app.mapping2.ArchiveMapper
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.project.lumapackage.GCRect
import com.pelnodor.luma.domain.entity.project.lumapackage.GCSize
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectEffect
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectStreamTransform
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitleLayer
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitleLayer.StyleAttributes
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitleLayer.StyleAttributes.Run
import com.pelnodor.luma.domain.entity.project.lumapackage.ParmValues
import com.pelnodor.luma.domain.entity.project.lumapackage.SpryParmValue
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleStyle
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.title.HorizontalAlignment
import com.pelnodor.luma.domain.entity.title.ShapePath
import com.pelnodor.luma.domain.entity.title.TitleImage
import com.pelnodor.luma.domain.entity.title.TitleShape
import com.pelnodor.luma.domain.entity.title.VerticalAlignment

// The ArchiveMapper members that PresetsExporter calls and that no file holds (the archive mapper lost its title and
// effect mapping): written from PresetsExporter's calls and the package entities, in their plainest form.

/** A colour of a title style ([color], [opacity] 0..100) as the title files hold it. */
private fun uiColor(color: Int, opacity: Int) = UIColor.create(color).apply { alpha = opacity / 100f }

/** The shadow of [style] as exportTitleStyle writes it (angle in radians, distance doubled). */
private fun shadowOf(style: TitleStyle.ShadowAttributes) = LumaProjectTitleLayer.ShadowAttributes(
    shadowOffset = listOf(Math.toRadians(style.angleDegress.toDouble()), style.distance * 2.0),
    shadowBlurRadius = style.blur,
    shadowColor = uiColor(style.color, style.opacity),
)

/**
 * [layer] as a title file holds it, laid out on a frame of [pixelSize]: its box (width and centre as percents of the
 * frame, height as the width times its ratio), its style as the attributes of one run over its text, its opacity,
 * scale and rotation; type 0 text, 1 image, 2 shape.
 */
fun ArchiveMapper.mapTitleLayer(layer: TitleLayer, pixelSize: GCSize): LumaProjectTitleLayer {
    val width = layer.widthPercent / 100f * pixelSize.width
    val height = layer.widthPercent * layer.ratio / 100f * pixelSize.height
    val centerX = layer.centerXPercent / 100f * pixelSize.width
    val centerY = layer.centerYPercent / 100f * pixelSize.height
    val style = layer.style
    val textLayer = layer as? TitleLayer.TitleTextLayer
    val attributes = Run.Attributes(
        strokeWidth = style.edgeAttributes.width * -0.8f,
        strokeColor = uiColor(style.edgeAttributes.color, style.edgeAttributes.opacity),
        shadow = shadowOf(style.shadowAttributes),
        font = textLayer?.let { Run.Font(it.fontSize, it.fontName) },
        foregroundColor = uiColor(style.faceAttributes.color, style.faceAttributes.opacity),
        paragraphStyle = textLayer?.let {
            Run.ParagraphStyle(alignment = it.horizontalAlignment.ordinal, lineHeightMultiple = it.lineSpacingPercent / 100f)
        },
    )
    val text = textLayer?.text.orEmpty()
    val scale = style.scaleAttributes
    return LumaProjectTitleLayer(
        layerID = layer.id.toString(),
        layerRect = GCRect.create(arrayOf(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2)),
        shapeAttributes = if (layer is TitleLayer.TitleShapeLayer) StyleAttributes(runs = listOf(Run(attributes = attributes, length = 0))) else null,
        verticalTextAlignment = textLayer?.verticalAlignment?.ordinal ?: 0,
        shapePath = (layer as? TitleLayer.TitleShapeLayer)?.titleShape?.path,
        type = when (layer) {
            is TitleLayer.TitleTextLayer -> 0
            is TitleLayer.TitleImageLayer -> 1
            is TitleLayer.TitleShapeLayer -> 2
        },
        opacity = SpryParmValue.create(layer.opacity / 100f),
        transform = SpryParmValue.create(
            LumaProjectStreamTransform(
                scaling = listOf(scale.scaleXPercent / 100f, scale.scaleYPercent / 100f),
                translation = listOf(0f, 0f),
                rotation = Math.toRadians(scale.rotationDegress.toDouble()),
            )
        ),
        text = StyleAttributes(string = text, runs = listOf(Run(attributes = attributes, length = text.length))),
        isHidden = layer.hidden,
        imageUrl = (layer as? TitleLayer.TitleImageLayer)?.titleImage?.path,
        shadowAttributes = shadowOf(style.shadowAttributes),
        autoSizeForText = textLayer != null,
    )
}

private val effectGson = Gson()

/**
 * The video effects of a user preset [name] as a preset file holds them: one effect per filter asset, named by its
 * filter's class, its parameters the asset's times (ms, at [frameRate], from [position], scaled by [ratio]) and its
 * start and end filters.
 */
@Suppress("UNUSED_PARAMETER")
fun ArchiveMapper.buildUserPresetEffect(
    name: String, videoEffects: List<Effect.Video>, frameRate: FrameRateType, position: Int, ratio: Float,
): List<LumaProjectEffect> = presetEffects(name, videoEffects.flatMap { it.assets }, position, ratio)

/** The filter assets (video or audio) of a user preset [name] as its file holds them (see buildUserPresetEffect). */
fun presetEffects(name: String, assets: List<BaseEffectAsset<*>>, position: Int, ratio: Float): List<LumaProjectEffect> =
    assets.mapIndexed { index, asset ->
        LumaProjectEffect(
            parmValues = ParmValues().apply {
                put("start", SpryParmValue.create(position + (asset.localStartTimeMs * ratio).toLong()))
                put("end", SpryParmValue.create(position + (asset.localEndTimeMs * ratio).toLong()))
                put("startEffect", SpryParmValue.create(effectGson.toJson(asset.startEffect)))
                put("endEffect", SpryParmValue.create(effectGson.toJson(asset.endEffect)))
            },
            enabled = true,
            displayName = asset.startEffect!!.javaClass.simpleName,
            effectName = asset.startEffect!!.javaClass.name,
            effectID = "$name-$index",
        )
    }

/**
 * The video effect of a preset file's [videoEffects] (as buildUserPresetEffect writes them) over a clip of
 * [projectDurationMs] from [position] ([startOffset] into it); effects of filters this app doesn't know are skipped.
 */
@Suppress("UNUSED_PARAMETER")
fun ArchiveMapper.buildVideoEffect(
    videoEffects: List<LumaProjectEffect>, projectDurationMs: Long, position: Int, startOffset: Int, trackMetadata: Any?,
    currentVideoEffects: () -> List<Any>,
): Effect.Video = Effect.Video(presetAssets(videoEffects, VideoFilter::class.java, projectDurationMs, position + startOffset) { start, end, from, to ->
    VideoFilterAsset(false, false, start, end, start, end, from, to)
})

/** The filter assets of a preset file's [effects] whose filters are [kind]s (see presetEffects), over [durationMs] from [offset]. */
fun <F, A> presetAssets(
    effects: List<LumaProjectEffect>, kind: Class<F>, durationMs: Long, offset: Int, asset: (Long, Long, F, F) -> A,
): List<A> = effects.mapNotNull { effect ->
    val type = runCatching { Class.forName(effect.effectName) }.getOrNull()?.takeIf { kind.isAssignableFrom(it) }
        ?: return@mapNotNull null
    val params = effect.parmValues
    val start = ((params["start"]?.getValue() as? Number)?.toLong() ?: 0L) - offset
    val end = minOf((params["end"]?.getValue() as? Number)?.toLong() ?: durationMs, durationMs) - offset
    val startEffect = kind.cast(effectGson.fromJson(params["startEffect"]?.getValue() as? String, type))
    val endEffect = (params["endEffect"]?.getValue() as? String)?.let { kind.cast(effectGson.fromJson(it, type)) } ?: startEffect
    asset(start, end, startEffect, endEffect)
}

/** A style from the [attributes] of a title file's run, as exportTitleStyle and mapTitleLayer write them, scaled by [scale]. */
fun titleStyleOf(name: String, attributes: Run.Attributes, scale: TitleStyle.ScaleAttributes = TitleStyle.ScaleAttributes()): TitleStyle {
    fun opaque(color: UIColor) = color.copy(alpha = 1f).getColorInt()
    fun opacity(color: UIColor) = Math.round(color.alpha * 100f)
    val edge = attributes.getStrokeColorNotNull()
    val shadow = attributes.shadow
    return TitleStyle(
        name = name,
        isCustom = true,
        faceAttributes = TitleStyle.FaceAttributes(opaque(attributes.foregroundColor), opacity(attributes.foregroundColor)),
        edgeAttributes = TitleStyle.EdgeAttributes(opaque(edge), opacity(edge), Math.round((attributes.strokeWidth ?: 0f) / -0.8f)),
        shadowAttributes = if (shadow == null) TitleStyle.ShadowAttributes() else TitleStyle.ShadowAttributes(
            color = opaque(shadow.shadowColor),
            opacity = opacity(shadow.shadowColor),
            angleDegress = Math.toDegrees(shadow.shadowOffset[0]).toFloat(),
            distance = Math.round(shadow.shadowOffset[1] / 2.0).toInt(),
            blur = shadow.shadowBlurRadius,
        ),
        scaleAttributes = scale,
    )
}

/**
 * A title file's [layer] as a title layer ([mapTitleLayer] read back): its box as percents of [frame], its run's
 * style, opacity, scale and rotation, and by type its text and font, image (at its copy among [files]) or shape.
 */
fun titleLayerOf(layer: LumaProjectTitleLayer, frame: GCSize, files: Map<String, String>, order: Int): TitleLayer {
    val rect = layer.layerRect
    val widthPercent = rect.size.width / frame.width * 100f
    val ratio = rect.size.height / frame.height * 100f / widthPercent
    val centerX = (rect.origin.x + rect.size.width / 2) / frame.width * 100f
    val centerY = (rect.origin.y + rect.size.height / 2) / frame.height * 100f
    val transform = layer.transform.getValue()
    // The editor's overall scale is the larger of the X and Y scales (its sliders set it so); X and Y are what is drawn.
    val (scaleX, scaleY) = transform.scaling[0] * 100f to transform.scaling[1] * 100f
    val scale = TitleStyle.ScaleAttributes(Math.toDegrees(transform.rotation).toFloat(), maxOf(scaleX, scaleY), scaleX, scaleY)
    val attributes = (if (layer.type == 2) layer.shapeAttributes else layer.text)?.runs?.firstOrNull()?.attributes
    val style = attributes?.let { titleStyleOf("", it, scale) } ?: TitleStyle(scaleAttributes = scale)
    val opacity = Math.round(layer.opacity.getValue() * 100f)
    val id = layer.layerID.toIntOrNull() ?: MediaAsset.generateId()
    return when (layer.type) {
        1 -> TitleLayer.TitleImageLayer(id = id, hidden = layer.isHidden, order = order, opacity = opacity, widthPercent = widthPercent,
            ratio = ratio, centerXPercent = centerX, centerYPercent = centerY, style = style,
            titleImage = layer.imageUrl.orEmpty().let { TitleImage(path = files[it] ?: it, isCustom = it in files) })
        2 -> TitleLayer.TitleShapeLayer(id = id, hidden = layer.isHidden, order = order, opacity = opacity, widthPercent = widthPercent,
            ratio = ratio, centerXPercent = centerX, centerYPercent = centerY, style = style, titleShape = TitleShape(path = layer.shapePath ?: ShapePath()))
        else -> {
            val font = attributes?.font
            val paragraph = attributes?.paragraphStyle
            TitleLayer.TitleTextLayer(id = id, hidden = layer.isHidden, order = order, opacity = opacity, widthPercent = widthPercent,
                ratio = ratio, centerXPercent = centerX, centerYPercent = centerY, style = style, text = layer.text.string.orEmpty(),
                fontName = font?.fontName ?: TitleLayer.TitleTextLayer().fontName, fontSize = font?.pointSize ?: TitleLayer.TitleTextLayer().fontSize,
                lineSpacingPercent = paragraph?.let { Math.round(it.lineHeightMultiple * 100f) } ?: TitleLayer.TitleTextLayer().lineSpacingPercent,
                verticalAlignment = VerticalAlignment.entries[layer.verticalTextAlignment],
                horizontalAlignment = paragraph?.let { HorizontalAlignment.entries[it.alignment] } ?: HorizontalAlignment.Left)
        }
    }
}
