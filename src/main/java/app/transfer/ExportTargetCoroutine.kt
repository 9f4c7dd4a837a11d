/*
 * Renders the current project to a movie or audio file and delivers the result. The render works
 * on a deep copy whose eligible videos are switched back to their original-resolution sources. The
 * target comes from the request kind and its destination, and an ExportCompletion receives
 * progress. A returned file goes to ExportService.runExport, while a returned URI may be imported
 * back.
 */
package app.transfer

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URI
import kotlin.math.max

internal suspend fun exportTarget(service: ExportService, exportType: ExportType, exportRequest: ExportRequest, coroutineScope: CoroutineScope) {
    // A null result ends the export before any target is created.
    val project = l3.P(service.projectInteractor.projectFlow) ?: return

    // Asset swaps below are written into this copy; the original project is read later only for
    // its duration.
    val projectTmp = project.deepCopy()
    val maxPlayerCount = service.proxyInteractor.getMaxPlayerCount()
    // Sorted shortest first, then all but the longest maxPlayerCount are kept: with five
    // candidates and maxPlayerCount 2, subList(0, 3) keeps the three shortest, and max(0, …) gives
    // an empty list once maxPlayerCount reaches the count.
    val proxyCandidates = service.proxyInteractor.getProxyCandidates(projectTmp)
        .sortedBy { proxyCandidate -> proxyCandidate.durationFrames }
        .let { sortedCandidates -> sortedCandidates.subList(0, max(0, sortedCandidates.size - maxPlayerCount)) }
    val excludeAssetIds = proxyCandidates.flatMap { proxyCandidate -> proxyCandidate.assetIds }
    // Switches the remaining videos back to their original resolution source
    projectTmp.trackList.map { track ->
        track.assetList = track.assetList.map { asset ->
            when {
                // A video is switched only if it is not excluded, not reversed, and has a
                // non-empty original source with positive width and height.
                asset is MediaAsset.Video && asset.id !in excludeAssetIds && !(asset.isReversedToggleState) && asset.origResolutionSrc.isNotEmpty() && asset.origResolutionWidth > 0 && asset.origResolutionHeight > 0 -> asset.copy(
                    src = asset.origResolutionSrc,
                    filePath = asset.origResolutionFilePath,
                    assetWidth = asset.origResolutionWidth,
                    assetHeight = asset.origResolutionHeight,
                    videoRotation = asset.origVideoRotation,
                    colorStandard  = asset.origColorStandard,
                    colorTransfer = asset.origColorTransfer,
                    keyFrameInterval = asset.origKeyFrameInterval
                )
                else -> asset
            }
        }
    }


    // The MediaSettings cast throws ClassCastException for any other settings type.
    val exportCompletion = ExportCompletion(coroutineScope, service, exportType, project.duration, (exportRequest.settings as ExportSettings.MediaSettings).frameRate.frameRate)
    // Only the Movie type maps to video; every other export type is treated as audio.
    val fileType = if (exportType == ExportType.ExportAsMedia.Movie) FileType.Media.Video else FileType.Media.Audio
    val mediaSettings = exportRequest.settings as ExportSettings.MediaSettings
    // For filename clip and extension mp4 the name is clip.mp4.
    val name = "${mediaSettings.filename}.${mediaSettings.fileExtension}"

    // Storage requests with an unlisted destination, and all video-hosting requests, write to a
    // file in cacheDir; any other request kind throws NoWhenBranchMatchedException.
    val exportTarget = when (exportRequest) {
        is ExportToStorage -> {
            when (exportRequest.destination) {
                // URI.create throws IllegalArgumentException if the request path is not a valid
                // URI.
                ExportImportPath.Files -> service.exportInteractor.createMediaTarget(fileType, name, URI.create(exportRequest.path))
                ExportImportPath.RenderedMoviesFolder -> service.exportInteractor.createExportTargetForPath(fileType, name, exportRequest.destination)
                ExportImportPath.Media -> service.exportInteractor.createExportTargetForPath(fileType, name, exportRequest.destination)
                    else -> { ExportTarget.FileTarget(file = File(service.cacheDir, name)) }
            }
        }
        is ExportToVideoHosting -> {
            ExportTarget.FileTarget(file = File(service.cacheDir, name))
        }
        else -> throw NoWhenBranchMatchedException()
    }

    if (exportTarget == null) return

    val exportedTarget = service.exportInteractor.tryToExportProjectMedia(
        project = projectTmp,
        mediaSources = exportRequest.shaderCodeEntityMap,
        settings = exportRequest.settings as ExportSettings.MediaSettings,
        destinationInfo = exportTarget,
        onProgress = exportCompletion
    )

    when (exportedTarget) {
        is ExportTarget.FileTarget -> {
            ExportService.runExport(
                exportType = exportType,
                exportRequest = exportRequest,
                service = service,
                file = exportedTarget.file
            )
        }

        is ExportTarget.URITarget -> {
            // RenderedMoviesFolder imports with the computed fileType, Media always imports as
            // video, and other destinations stop here.
            when (exportRequest.destination) {
                ExportImportPath.RenderedMoviesFolder -> service.exportInteractor.tryToImportMedia(
                    uri = exportedTarget.uri,
                    type = fileType
                )

                ExportImportPath.Media -> service.exportInteractor.tryToImportVideo(exportedTarget.uri)
                else -> {}
            }
        }
    }
}
