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
import java.util.Locale
import java.util.UUID

/**
 * Export and import of user filters, titles and title styles as JSON, each written with its own
 * Gson instance.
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
) : BaseExportRepository(context, storageRepo), ClaimantRepository {

    override suspend fun exportUserFilter(filter: VideoFilter.UserFilter, uri: URI) {
        // A user filter is built as a one-second effect at the default frame rate with ratio 1, so
        // keyframes are placed on a fixed timeline.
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
        writeJson(videoFilterPresetGson, uri, preset)
    }

    override fun exportTitle(preset: TitleModel, uri: URI) {
        // Titles are always laid out against the 4K pixel size of a landscape frame, whatever the
        // preset's own aspect.
        val pixelSize4k = pixelSize4kForFrameAspect(AspectRatioType.Landscape)
        val title = LumaProjectTitle(
            frameSize = pixelSize4k,
            layers = preset.titleLayers.map { preset ->
                archiveMapper.mapTitleLayer(preset, pixelSize4k)
            },
            fileArray = preset.titleLayers.mapNotNull { preset ->
                buildTitleFile(preset)
            }
        )
        writeJson(withNullGson, uri, title)
    }

    override fun exportTitleStyle(preset: TitleStyle, uri: URI) {
        val appliedPreset = StylePreset(
            attributes = LumaProjectTitleLayer.StyleAttributes(
                string = "shape",
                runs = listOf(
                    LumaProjectTitleLayer.StyleAttributes.Run(
                        attributes = LumaProjectTitleLayer.StyleAttributes.Run.Attributes(
                            strokeWidth = preset.edgeAttributes.width * -0.8f,
                            strokeColor = UIColor.create(preset.edgeAttributes.color).apply {
                                // Opacity is stored as 0 to 100 and converted to an alpha of 0 to
                                // 1; 40 becomes 0.4.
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
        writeJson(withoutNullGson, uri, appliedPreset)
    }

    suspend fun importUserFilter(name: String, uri: URI): VideoFilter.UserFilter? {
        // Returns null when the stream cannot be opened or when Gson reads nothing from it.
        val preset = appContext.contentResolver.openInputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedReader().use { reader ->
                withoutNullGson.fromJson(reader, ExportedEffectPreset::class.java)
            }
        } ?: return null
        // Effects are rebuilt on the same one-second timeline used for export, so keyframe times
        // match.
        val videoEffect = archiveMapper.buildVideoEffect(
            videoEffects = preset.videoEffects,
            projectDurationMs = 1_000,
            position = 0,
            startOffset = 0,
            trackMetadata = null,
            currentVideoEffects = { emptyList() }
        )
        // Keeps one start value for each distinct start, in the order in which each start first
        // appears.
        val videoPoints = videoEffect.assets.groupBy { it.startEffect }.mapNotNull { it.value.firstOrNull()?.startEffect }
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
     * Writes JSON to an [URI];
     */
    fun writeJson(gson: Gson, uri: URI, value: Any) {
        // If the stream cannot be opened, nothing is written and no error is raised.
        appContext.contentResolver.openOutputStream(toAndroidUri(uri))?.use { stream ->
            stream.bufferedWriter().use { writer ->
                gson.toJson(value, value::class.java, gson.newJsonWriter(writer))
            }
        }
    }

    companion object {
        val defaultFrameRate = FrameRateType.FrameRate30
        val defaultAspectRatio = AspectRatioType.Landscape
    }
}
