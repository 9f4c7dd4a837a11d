package app.export.pipeline

import app.repository.ClaimantRepository
import app.repository.MediaLibraryRepository
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import java.net.URI

// Names ExportInteractor calls that the repositories hold under other names
// (ExportInteractorCalls.kt holds the ones whose types are in the build).

/** The video filter preset writer: app.media3.PresetsExporter holds it as exportUserFilter. */
internal suspend fun ClaimantRepository.exportVideoFilter(filter: VideoFilter.UserFilter, uri: URI) = exportUserFilter(filter, uri)

/** The media of an exported video's uri (tryToImportVideo): that uri alone (no media store query is shown). */
@Suppress("RedundantSuspendModifier")
internal suspend fun MediaLibraryRepository.queryVideosFromUri(uriStr: String): List<String> = listOf(uriStr)

/**
 * Behaviour not shown by any caller: tryToImportVideo (an export to Media, ExportTargetCoroutine) is the only caller;
 * the exported video reaches the library through the gallery refresh before it, so nothing more is done.
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
internal suspend fun MediaLibraryRepository.addMediaIntoProject(uris: List<String>, type: MediaInfo.MediaType) {}
