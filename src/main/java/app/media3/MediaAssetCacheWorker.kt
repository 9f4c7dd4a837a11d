/*
 * Prepares a project's media for export by collecting the assets of every track, grouping them by
 * source uri, and giving each group a unique file name and a shared asset id. When trimming is on,
 * the span used of each video or audio source is measured first. Those spans then push a running
 * offset that is passed to the trimming step. Unreadable image sources are re-encoded as PNG
 * copies in the cache directory. The returned map links each unique name to the uri to use and to
 * the group's asset id.
 */
package app.media3

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class MediaAssetCacheWorker(
    private val project: Project,
    private val withTrimLengths: Boolean,
    private val dependencies: ProjectExchanger,
    private val copyToCache: Boolean,
    private val copyCallback: (Long, Long, Float) -> Unit
) {
    suspend fun cacheAssets(scope: CoroutineScope): HashMap<String, Pair<Uri, String>> {
        val videoUriToNameMap = HashMap<String, Pair<Uri, String>>()

        val allTrackAssets = mutableListOf<MediaAsset>()
        project.trackList.forEach { track -> allTrackAssets.addAll(track.assetList) }

        // Group assets by media uri
        val assetsGroups = allTrackAssets.groupBy { it.assetSrcOrNull }
        val videoUriToDuration = HashMap<String, Long>()
        if (withTrimLengths) {
            for ((videoUri, entries) in assetsGroups) {
                val firstAsset = entries.firstOrNull()
                if (firstAsset == null || videoUri == null || firstAsset !is MediaAsset.Video && firstAsset !is MediaAsset.Audio) continue

                // The span runs from the smallest offset to the largest trimPosition in the group.
                // For example, offsets 2000 and 5000 with trimPositions 8000 and 6000 give 8000 -
                // 2000 = 6000.
                var start = firstAsset.offset
                var end = firstAsset.trimPosition
                for (asset in entries) {
                    start = min(start, asset.offset)
                    end = max(end, asset.trimPosition)
                }

                // Store the length of the media range used by all assets of this uri
                videoUriToDuration[videoUri] = end - start
            }
        }

        // Holds the sum of the spans of the groups trimmed so far, so each trimmed source starts
        // where the previous ones end.
        var currentOffset = 0L
        assetsGroups.forEach { (videoUriStr, groupedAssets) ->
            scope.ensureActive()
            // A group whose source is null is skipped entirely, and the scope's cancellation is
            // checked before each group.
            var videoUri = videoUriStr?.let { Uri.parse(it) } ?: return@forEach

            val isVideoFileReadable = dependencies.storage.isUriReadable(videoUri.toString())
            if (!isVideoFileReadable) {
                // Exclude everything except images
                if (groupedAssets.first() !is MediaAsset.Image) return@forEach

                val imageBitmap = dependencies.bitmapResolver.loadBitmap(videoUri) ?: return@forEach
                val videoUriStr = videoUri.toString()
                // The PNG copy is named with the current time in milliseconds plus the uri's last
                // path segment. A uri with no slash, or one ending in a slash, gets no copy, and
                // its group is skipped.
                val slashIndex = videoUriStr.lastIndexOf('/') + 1
                var imageFileReadable = false
                if (slashIndex > 0) {
                    val newImageName = videoUriStr.substring(slashIndex)
                    if (newImageName.isNotEmpty()) {
                        val outputFile = File(dependencies.context.cacheDir, "${Date().time}${newImageName}.png")
                        try {
                            val outputStream = BufferedOutputStream(FileOutputStream(outputFile))
                            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            outputStream.close()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            outputFile.delete()
                        }

                        // A failed write removes the partial file, and readability is checked
                        // again before the copy is used.
                        if (outputFile.exists()) {
                            videoUri = outputFile.toUri()
                            imageFileReadable = dependencies.storage.isUriReadable(videoUri.toString())
                        }
                    }
                }
                if (!imageFileReadable) return@forEach
            }

            val videoUriString = videoUri.toString()
            // Get file name
            val fileName = dependencies.storage.getFileName(videoUriString)

            // A source without a resolvable name stops the whole run with an
            // IllegalStateException.
            val videoFileNameInit = fileName ?: error("Can't get name for $videoUri")
            val existingVideoNames = videoUriToNameMap.keys.toSet()

            var dotIndex = videoFileNameInit.lastIndexOf(".")
            // Without a dot, the counter is added at the end of the name.
            if (dotIndex <= -1) dotIndex = videoFileNameInit.length

            var videoFileNameWithExtension = videoFileNameInit
            // A counter is inserted before the extension until the name is unused. With clip.mp4
            // taken, the next name is clip (1).mp4, then clip (2).mp4.
            var index = 0
            // If current video name already exist, find new name
            while (videoFileNameWithExtension in existingVideoNames) {
                videoFileNameWithExtension = StringBuilder(videoFileNameInit)
                    .insert(dotIndex, " (${++index})")
                    .toString()
            }

            val firstMediaAsset = groupedAssets.first()
            // For trimmed video or audio, the uri is switched to a new cache file named with a
            // timestamp and the unique name. trimAssets is asked to fill that file, starting at
            // currentOffset.
            val assetId = if (withTrimLengths && (firstMediaAsset is MediaAsset.Video || firstMediaAsset is MediaAsset.Audio)) {
                val trimmedLocalVideoFile = File(dependencies.context.cacheDir, "${Date().time}${videoFileNameWithExtension}")
                videoUri = Uri.fromFile(trimmedLocalVideoFile)
                // Slice video if it is video type
                dependencies.trimAssets(groupedAssets, trimmedLocalVideoFile, copyToCache, currentOffset, videoUriToDuration, copyCallback)
                // The span is looked up by the first asset's assetSrc, and a missing entry adds
                // nothing to the offset.
                val videoDuration = videoUriToDuration[firstMediaAsset.assetSrc] ?: 0L
                currentOffset += videoDuration
                "x-coredata://${project.uuid}/SpryAsset/p${firstMediaAsset.id}"
            } else {
                "x-coredata://${project.uuid}/SpryAsset/p${firstMediaAsset.id}"
            }
            // Add asset id for each asset
            groupedAssets.forEach { it.assetId = assetId }
            // Keys are the unique names, so each group keeps its own entry even when two sources
            // share a file name.
            videoUriToNameMap[videoFileNameWithExtension] = videoUri to assetId
        }
        return videoUriToNameMap
    }
}
