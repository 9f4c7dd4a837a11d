/*
 * Writes and reads preset files as JSON through the content resolver at a given URI: user video
 * filters, titles, title styles, motion (VeldaDex) filters and audio filters. Filter exports lay
 * their effects out over 1,000 ms at the default frame rate with speed 1, map them through the
 * injected mappers into archive types, and hand them to writeJson. Each read opens the URI, parses
 * with one of the three Gson instances and maps the result back to a domain model. A read returns
 * null when no stream opens or Gson yields no object.
 */
package app.media3

import android.content.Context
import app.audio.keyframes.AudioFilterAssetBuilder
import app.keyframes.VeldaDexKeyframesSchemeMapper as VeldaDexAssetBuilder
import app.mapping2.ArchiveMapper
import app.repository.ClaimantRepository
import app.repository.StorageRepository
import app.timeline.effects.TimelineEffectMapper
import app.timeline.effects.buildEffectAssets
import app.timeline.effects.buildEffectPoints
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportedEffectPreset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.filters.video.WeightType
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitleLayer
import com.pelnodor.luma.domain.entity.project.lumapackage.StylePreset
import com.pelnodor.luma.domain.entity.project.lumapackage.UIColor
import com.pelnodor.luma.domain.entity.project.lumapackage.pixelSize4kForFrameAspect
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.pelnodor.luma.domain.entity.title.TitleStyle
import java.net.URI
import repository.ConvertPresetsRepository
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.SizePositionType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.util.Locale
import java.util.UUID

/**
 * appContext and toAndroidUri come from BaseExportRepository, because the context parameter is not
 * kept as a property here. Each format below names the specific Gson instance it is written or
 * read with.
 */
class PresetsExporter(
    private val archiveMapper: ArchiveMapper,
    private val videoPresetsMapper: TimelineEffectMapper,
    private val audioPresetsMapper: AudioFilterAssetBuilder,
    private val veldaDexPresetsMapper: VeldaDexAssetBuilder,
    private val withoutNullGson: Gson,
    private val withNullGson: Gson,
    private val videoFilterPresetGson: Gson,
    context: Context,
    storageRepo: StorageRepository
) : BaseExportRepository(context, storageRepo), ClaimantRepository, ConvertPresetsRepository {

    /**
     * Builds one video effect from the filter's list and keyframe scheme on the one-second
     * timeline. It wraps that effect at position 0 with ratio 1 in a preset named by an uppercase
     * random UUID, so the filter's own name is not written.
     */
    override suspend fun exportUserFilter(filter: VideoFilter.UserFilter, uri: URI) {
        val videoEffect = Effect.Video(
                videoPresetsMapper.buildEffectAssets(
                    filterList = filter.videoFilterList,
                    videoKeyframesScheme = filter.videoKeyframesScheme,
                    projectFrameTime = 1_000,
                    frameRate = defaultFrameRate.frameRate,
                    speedFactor = 1f
            )
        )
        val preset = ExportedEffectPreset(
                videoEffects = archiveMapper.buildUserPresetEffect(
                    name = UUID.randomUUID().toString().uppercase(Locale.getDefault()),
                    videoEffects = listOf(videoEffect),
                    frameRate = defaultFrameRate,
                    position = 0,
                    ratio = 1f
            )
        )
        // Written with videoFilterPresetGson.
        writeJson(videoFilterPresetGson, uri, preset)
    }

    /**
     * Every layer is mapped into a 4K landscape frame, whatever aspect the title was made for.
     */
    override fun exportTitle(preset: TitleModel, uri: URI) {
        val pixelSize4k = pixelSize4kForFrameAspect(AspectRatioType.Landscape)
        // layers and fileArray both walk titleLayers, but mapNotNull drops layers for which
        // buildTitleFile gives null, so fileArray can be shorter and its indexes need not match
        // the layers.
        val title = LumaProjectTitle(
            frameSize = pixelSize4k,
            layers = preset.titleLayers.map { preset ->
                archiveMapper.mapTitleLayer(preset, pixelSize4k)
            },
            fileArray = preset.titleLayers.mapNotNull { preset ->
                buildTitleFile(preset)
            }
        )
        // Written with withNullGson, the same instance readTitle parses with.
        writeJson(withNullGson, uri, title)
    }

    override fun exportTitleStyle(preset: TitleStyle, uri: URI) {
        // Builds a single "shape" run of length 5. The stroke width is the edge width times -0.8,
        // so width 10 becomes -8. The shadow offset is [angle in radians, distance × 2], so 90°
        // and distance 4 give about [1.5708, 8.0].
        val appliedPreset = StylePreset(
            attributes = LumaProjectTitleLayer.StyleAttributes(
                string = "shape",
                runs = listOf(
                    LumaProjectTitleLayer.StyleAttributes.Run(
                        attributes = LumaProjectTitleLayer.StyleAttributes.Run.Attributes(
                            strokeWidth = preset.edgeAttributes.width * -0.8f,
                            strokeColor = UIColor.create(preset.edgeAttributes.color).apply {
                                // Opacities are stored as percentages, so dividing by 100 gives
                                // the 0–1 alpha: 75 becomes 0.75. apply sets the alpha after
                                // create, overriding whatever create chose.
                                alpha = preset.edgeAttributes.opacity / 100f
                            },
                            shadow = LumaProjectTitleLayer.ShadowAttributes(
                                shadowOffset = listOf(Math.toRadians(preset.shadowAttributes.angleDegress.toDouble()), preset.shadowAttributes.distance * 2.0),
                                shadowBlurRadius = preset.shadowAttributes.blur,
                                shadowColor = UIColor.create(preset.shadowAttributes.color).apply {
                                    alpha = preset.shadowAttributes.opacity / 100f
                                }
                            ),
                            foregroundColor = UIColor.create(preset.faceAttributes.color).apply {
                                alpha = preset.faceAttributes.opacity / 100f
                            }
                        ),
                        length = 5
                    )
                )
            )
        )
        // Written with withoutNullGson, the same instance readTitleStyle parses with.
        writeJson(withoutNullGson, uri, appliedPreset)
    }

    /**
     * Reads an ExportedEffectPreset with withoutNullGson and rebuilds its video effect at position
     * 0 on a 1,000 ms timeline with no track metadata or existing effects.
     */
    suspend fun importUserFilter(name: String, uri: URI): VideoFilter.UserFilter? {
        val preset = appContext.contentResolver.openInputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedReader().use { reader ->
                withoutNullGson.fromJson(reader, ExportedEffectPreset::class.java)
            }
        } ?: return null
        val videoEffect = archiveMapper.buildVideoEffect(
            videoEffects = preset.videoEffects,
            projectDurationMs = 1_000,
            position = 0,
            startOffset = 0,
            trackMetadata = null,
            currentVideoEffects = { emptyList() }
        )
        // groupBy keeps the order in which keys first appear, so this leaves each distinct start
        // effect once in that order: assets starting with A, B, A give [A, B].
        val videoPoints = videoEffect.assets.groupBy { it.startEffect }.mapNotNull { it.value.firstOrNull()?.startEffect }
        // The id is the hash of a fresh random UUID string rather than anything in the file. The
        // filter comes back with sequence number -1, hidden, collapsed and with zero weight.
        return VideoFilter.UserFilter(
            id = UUID.randomUUID().toString().hashCode(),
            userFilterKeyName = name,
            videoFilterList = videoPoints,
            videoKeyframesScheme = videoPresetsMapper.buildEffectPoints(1000, videoEffect.assets),
            userFilterSequenceNumber = -1,
            userFilterIsVisible = false,
            userFilterIsExpanded = false,
            userFilterWeight = WeightType.Zero
        )
    }

    /**
     * Same as importUserFilter.
     */
    override suspend fun readVideoEffect(name: String, uri: URI): VideoFilter.UserFilter? = importUserFilter(name, uri)

    /** A title style file as [exportTitleStyle] writes it: the face, edge and shadow of its one run; null when unreadable. */
    override suspend fun readTitleStyle(name: String, uri: URI): TitleStyle? {
        // Parsed with withoutNullGson, the instance exportTitleStyle writes with.
        val preset = appContext.contentResolver.openInputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedReader().use { reader -> withoutNullGson.fromJson(reader, StylePreset::class.java) }
        } ?: return null
        // Only the first run's attributes are used, and a file with no runs yields null.
        val attributes = preset.attributes.runs?.firstOrNull()?.attributes ?: return null
        return titleStyleOf(name, attributes)
    }

    /** A title file as [exportTitle] writes it: its layers read back, its files (fonts, images) copied into [titleMediaDirectory]. */
    override suspend fun readTitle(name: String, uri: URI, titlesDirectory: URI, titleMediaDirectory: URI): TitleModel? {
        // Parsed with withNullGson, the instance exportTitle writes with.
        val title = appContext.contentResolver.openInputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedReader().use { reader -> withNullGson.fromJson(reader, LumaProjectTitle::class.java) }
        } ?: return null
        // The copied files are handed to every layer so titleLayerOf can link each one to its
        // file.
        val files = copyTitleFiles(titleMediaDirectory, titleMediaDirectory, listOf(title))
        // The model gets id 0, and each layer keeps its position in the file through its index.
        return TitleModel(0, name, title.layers.mapIndexed { index, layer -> titleLayerOf(layer, title.frameSize, files, index) }, true)
    }

    /** A user motion (VeldaDex) preset in the preset file's stream attributes, over one second (MotionPresetAttributes.kt). */
    override suspend fun exportVeldaDexFilter(filter: VeldaDex.UserFilter, uri: URI) {
        // The filter's keyframes become stream attributes over 1,000 ms at the default frame rate.
        val attributes = veldaDexPresetsMapper.streamAttributes(filter, 1_000, defaultFrameRate)
        // The size/position's kind (a motion step or layout), which the stream transform doesn't hold, as its effect.
        val sizePosition = veldaDexPresetsMapper.mapToAssets(filter.veldaDexList, filter.veldaDexKeyframesScheme, 1_000, defaultFrameRate.frameRate, 1f)
            .filter { it.startEffect is VeldaDex.SizePosition }.take(1)
        // videoFilterPresetGson writes stream attributes empty (ExportedVideoFilterPresetSerializer).
        writeJson(withoutNullGson, uri, ExportedEffectPreset(streamAttributes = attributes, videoEffects = presetEffects(filter.name, sizePosition, 0, 1f)))
    }

    /** The motion effects of a preset file's stream attributes, as [exportVeldaDexFilter] writes them. */
    override suspend fun readMotionEffect(name: String, uri: URI): VeldaDex.UserFilter? {
        // Parsed with videoFilterPresetGson.
        val preset = appContext.contentResolver.openInputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedReader().use { reader -> videoFilterPresetGson.fromJson(reader, ExportedEffectPreset::class.java) }
        } ?: return null
        // Uses the type of the first SizePosition asset on the one-second timeline, or null if the
        // file has none.
        val type = presetAssets(preset.videoEffects, VeldaDex.SizePosition::class.java, 1_000, 0) { _, _, from, _ -> from.type }.firstOrNull()
        // With no size/position effect in the file, the type falls back to ResetAll. The id is
        // again the hash of a random UUID string.
        return motionPreset(UUID.randomUUID().toString().hashCode(), name, preset.streamAttributes, 1_000, type ?: SizePositionType.ResetAll)
    }

    /** A user audio filter preset in the preset file's audio effects, laid out as [exportUserFilter] lays out a video one. */
    override suspend fun exportAudioFilter(filter: AudioFilter.UserFilter, uri: URI) {
        // Lays the audio filters and keyframes out over 1,000 ms at the default frame rate with
        // speed 1, as the video export does.
        val assets = AudioFilterAssetBuilder.createAssets(filter.audioFilterList, filter.audioKeyframesScheme, 1_000, defaultFrameRate.frameRate, 1f)
        // The preset name is an uppercase random UUID, so the filter's own name is not written.
        val name = UUID.randomUUID().toString().uppercase(Locale.getDefault())
        // Written with videoFilterPresetGson, with the effects at position 0 and ratio 1.
        writeJson(videoFilterPresetGson, uri, ExportedEffectPreset(audioEffects = presetEffects(name, assets, 0, 1f)))
    }

    /** The audio effects of a preset file, read back on the same one-second timeline, as [importUserFilter] reads video ones. */
    override suspend fun readAudioEffect(name: String, uri: URI): AudioFilter.UserFilter? {
        // Parsed with withoutNullGson.
        val preset = appContext.contentResolver.openInputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedReader().use { reader -> withoutNullGson.fromJson(reader, ExportedEffectPreset::class.java) }
        } ?: return null
        // Each AudioFilter asset is rebuilt with the same start and end for both of its ranges,
        // and with both flags false.
        val assets = presetAssets(preset.audioEffects, AudioFilter::class.java, 1_000, 0) { start, end, from, to ->
            AudioFilterAsset(false, false, start, end, start, end, from, to)
        }
        // The filter list is deduplicated in first-seen order as in importUserFilter, and the
        // keyframe scheme is rebuilt over 1,000 ms from the same assets.
        return AudioFilter.UserFilter(
            id = UUID.randomUUID().toString().hashCode(),
            sequenceNumber = -1,
            isModified = false,
            name = name,
            audioFilterList = assets.groupBy { it.startEffect }.mapNotNull { it.value.firstOrNull()?.startEffect },
            audioKeyframesScheme = AudioFilterAssetBuilder.createKeyframesSchemes(1000, assets),
        )
    }

    /**
     * Writes JSON to an [URI];
     */
    fun writeJson(gson: Gson, uri: URI, value: Any) {
        // If the resolver gives no output stream, nothing is written and no error is raised.
        // newJsonWriter applies this Gson's own settings, value::class.java serialises the runtime
        // type's fields, and use closes the writer and stream even on failure.
        appContext.contentResolver.openOutputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedWriter().use { writer ->
                gson.toJson(value, value::class.java, gson.newJsonWriter(writer))
            }
        }
    }

    companion object {
        /**
         * The frame rate every filter export and readMotionEffect lay effects out at.
         */
        val defaultFrameRate = FrameRateType.FrameRate30
        val defaultAspectRatio = AspectRatioType.Landscape
    }
}
