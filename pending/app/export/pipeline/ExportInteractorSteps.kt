package app.export.pipeline

import app.media3.PresetsExporter
import app.repository.ClaimantRepository
import app.repository.MediaLibraryRepository
import com.google.gson.Gson
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.net.URI

// Names ExportInteractor calls that the repositories in pending/ hold under other names
// (ExportInteractorCalls.kt holds the ones whose types are in the build).

/** A user video filter written as a preset file (PresetsExporter.exportUserFilter). */
internal suspend fun ClaimantRepository.exportVideoFilter(filter: VideoFilter.UserFilter, uri: URI) =
    (this as PresetsExporter).exportUserFilter(filter, uri)

/**
 * A user audio filter written as a preset file. Behaviour not shown by any caller: the exporter's
 * audio preset writer is in no file, so the filter is written as plain JSON (PresetsExporter.writeJson).
 */
internal fun ClaimantRepository.exportAudioFilter(filter: AudioFilter.UserFilter, uri: URI) =
    (this as PresetsExporter).writeJson(Gson(), uri, filter)

/**
 * A user VeldaDex filter written as a preset file. Behaviour not shown by any caller: as
 * [exportAudioFilter], plain JSON.
 */
internal fun ClaimantRepository.exportVeldaDexFilter(filter: VeldaDex.UserFilter, uri: URI) =
    (this as PresetsExporter).writeJson(Gson(), uri, filter)

/** The media of an exported video's uri (tryToImportVideo): that uri alone (no media store query is shown). */
@Suppress("RedundantSuspendModifier")
internal suspend fun MediaLibraryRepository.queryVideosFromUri(uriStr: String): List<String> = listOf(uriStr)

/**
 * Behaviour not shown by any caller: tryToImportVideo, the only caller, is itself called by no file;
 * the exported video reaches the library through the gallery refresh before it, so nothing more is done.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
internal suspend fun MediaLibraryRepository.addMediaIntoProject(uris: List<String>, type: MediaInfo.MediaType) {}
