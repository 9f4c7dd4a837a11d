/*
 * Packs a project into a ZIP archive that holds its JSON description and, unless the export is
 * local, its media files, and unpacks such an archive back into a project folder. On export, the
 * clips are grouped by source file. Each source can be transcoded once to the span its clips use,
 * after which the clips are moved onto the new media and the archive is written on the IO
 * dispatcher. On import, the archive is extracted into a timestamped cache folder and the JSON is
 * parsed. Media entries are then relinked to clips and copied into a new project folder, and media
 * info is gathered for the result. Both directions report progress through an (share, name)
 * callback.
 */
package app.media3

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.LumaProjectDao
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.UnarchivedFile
import com.pelnodor.luma.domain.entity.UnarchivedProject
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject
import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProjectTitle
import com.pelnodor.luma.domain.exception.InvalidLumaProjectFormatException
import helpers.CoroutineUtils
import extensions.toAndroidUri
import extensions.toJavaUri
import extensions.toURI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.mapping2.ArchiveMapper
import app.mapping2.MediaAssetMapper
import app.export3.MediaExporter
import app.shader2.ShaderCreator as ShaderCodeProvider
import app.shader2.getShaders
import app.export3.TrimmerHolder
import app.media2.MediaInfoStore
import app.repository.ArchiveRepository
import app.repository.ArchiveProjectRepository
import app.transfer.ProgressListener
import image.decode.BitmapResolver
import app.repository.StorageRepository
import result.ResourceManager
import utils.MathUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URI
import java.net.URLConnection
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min

/**
 * Saves and restores projects as ZIP archives, including optional trimming and export logic.
 */
class ProjectExchanger(
    context: Context,
    @JvmField val gson: Gson,
    private val resourceManager: ResourceManager,
    private val mapper: ArchiveMapper,
    private val videoAudioMediaDataMapper: MediaAssetMapper,
    private val mediaTrimmer: TrimmerHolder,
    private val mediaTranscoder: MediaExporter,
    private val mediaInfoStore: MediaInfoStore,
    private val projectDao: LumaProjectDao,
    private val shaderCode: ShaderCodeProvider,
    val bitmapResolver: BitmapResolver,
    storageRepo: StorageRepository,
) : ExportCompleted(context, storageRepo), ArchiveRepository, ArchiveProjectRepository {

    private val jobMutex = Mutex()

    /** Trims the source shared by [assets] and moves the assets onto the trimmed media. */
    suspend fun trimAssets(
        assets: List<MediaAsset>,
        folder: File,
        isFirstTrim: Boolean,
        processedSize: Long,
        fileSizes: HashMap<String, Long>,
        onProgress: (Float, String) -> Unit,
    ) {
        // The list must not be empty; exportProject groups assets by source, so every group it
        // passes holds at least one asset.
        val sourceAsset = assets.first()
        val totalDuration = sourceAsset.duration
        // The widest span over all clips of this source is taken, so that one transcode covers
        // every clip: offsets 3500 and 5200 with trim positions 8000 and 9000 give 3500 and 9000.
        var minStartPos = sourceAsset.offset
        var maxEndPos = sourceAsset.trimPosition
        assets.forEach {
            minStartPos = min(minStartPos, it.offset)
            maxEndPos = max(maxEndPos, it.trimPosition)
        }
        // The start is pulled back by this margin and clamped at zero before alignment, so an
        // earliest offset of 3500 starts at 2500 and one of 400 starts at 0.
        val offsetStartCompensation = 1000L
        val startTrimDiff = MathUtils.toFrameAligned(
            sourceAsset.harmonizeFrameRate,
            max(minStartPos - offsetStartCompensation, 0L)
        )

        // The end is pushed forward by this margin but never past the source duration, so 9000
        // becomes 10000 unless the duration is shorter.
        val offsetEndDiff = 1000L
        val endTrimDiff = MathUtils.toFrameAligned(
            sourceAsset.harmonizeFrameRate,
            min(maxEndPos + offsetEndDiff, totalDuration)
        )

        // This becomes the duration of every asset moved onto the trimmed media below, for example
        // 10000 - 2500 = 7500.
        val newDuration = endTrimDiff - startTrimDiff

        // The overall progress for this source is (bytes of earlier sources + this source's bytes
        // × transcoder progress) / all bytes: with 100 earlier bytes, 50 for this source and 200
        // in all, a progress of 0.4 reports 0.6.
        val totalSize = fileSizes.values.sum()
        val assetSize = fileSizes[sourceAsset.assetSrc] ?: 0L

        val shaders = shaderCode.getShaders()
        // Suspends until the transcoder reports completion, cancellation or error; only completion
        // resumes normally, so the assets below are shifted only after a finished transcode.
        suspendCoroutine<Unit> { continuation ->
            val progressListener = { progress: Float ->
                onProgress((processedSize + assetSize * progress) / totalSize, sourceAsset.assetSrc)
            }
            // Only Video and Audio assets are transcoded; any other asset type, or a source with
            // no stored media info, fails the suspension with an exception before anything is
            // shifted.
            when (sourceAsset) {
                is MediaAsset.Video -> {
                    val info = mediaInfoStore.getVideoMediaInfo(sourceAsset.assetSrc)
                    if (info != null) {
                        val data = videoAudioMediaDataMapper.toVideoAudioMediaData(sourceAsset.assetSrc, info)
                        // The three callbacks come after the progress listener in this order:
                        // cancel, complete and error. Each of them resumes the continuation, so
                        // exactly one of them may be called per transcode.
                        mediaTranscoder.transcode(
                            shaders,
                            data,
                            startTrimDiff,
                            endTrimDiff,
                            folder,
                            progressListener,
                            { continuation.resumeWithException(CancellationException("Trim cancelled")) },
                            { continuation.resume(Unit) },
                            { error: Throwable -> continuation.resumeWithException(error) },
                        )
                    } else {
                        continuation.resumeWithException(Throwable("Invalid content to trim"))
                    }
                }
                is MediaAsset.Audio -> {
                    val info = mediaInfoStore.getAudioMediaInfo(sourceAsset.assetSrc)
                    if (info != null) {
                        val data = videoAudioMediaDataMapper.toAudioMediaData(sourceAsset.assetSrc, info)
                        mediaTranscoder.transcode(
                            shaders,
                            data,
                            startTrimDiff,
                            endTrimDiff,
                            folder,
                            progressListener,
                            { continuation.resumeWithException(CancellationException("Trim cancelled")) },
                            { continuation.resume(Unit) },
                            { error: Throwable -> continuation.resumeWithException(error) },
                        )
                    } else {
                        continuation.resumeWithException(Throwable("Invalid content to trim"))
                    }
                }
                else -> continuation.resumeWithException(IllegalStateException("Invalid content to trim"))
            }
        }

        // Shifts the assets so that they point into the trimmed media
        assets.forEach { asset ->
            asset.origTrimPosition -= startTrimDiff
            // With startTrimDiff 2500, an original offset of 3500 becomes 1000, keeping each
            // clip's place within the shorter media.
            asset.origOffset -= startTrimDiff
            asset.duration = newDuration
        }

    }

    /** Exports the project together with its media into an archive. */
    override suspend fun exportProject(
        projectToExport: Project,
        exportSettings: ExportSettings.ExportProjectSettings,
        isLocal: Boolean,
        isFirstExport: Boolean,
        onProgress: (Float, String) -> Unit,
    ): File {
        // Reversal and trimming are applied to this copy; the track list of projectToExport is not
        // reassigned here.
        val adjustedProject = projectToExport.deepCopy()

        val projectFrameRate = adjustedProject.frameRateType.frameRate
        // A Video or Audio asset whose reverse toggle is set is replaced by the second value of
        // Project.getToggledReverseMediaAsset at the project frame rate, marked isReversed. Its
        // type is kept by the cast.
        adjustedProject.trackList = adjustedProject.trackList.map { track ->
            track.assetList = track.assetList.map { asset ->
                if (asset is MediaAsset.Video && asset.isReversedToggleState) {
                    (Project.getToggledReverseMediaAsset(asset, projectFrameRate).second as MediaAsset.Video)
                        .copy(isReversed = true)
                } else if (asset is MediaAsset.Audio && asset.isReversedToggleState) {
                    (Project.getToggledReverseMediaAsset(asset, projectFrameRate).second as MediaAsset.Audio)
                        .copy(isReversed = true)
                } else {
                    asset
                }
            }
            // The track object is returned after its asset list has been replaced in place.
            track
        }

        val isTrimmed = exportSettings.isTrimmed
        // coroutineScope suspends until every trim inside has finished, so exportFiles is complete
        // before the project is mapped.
        val exportFiles = coroutineScope {
            // Every source file is exported once, trimmed to the parts its clips use
            val assetsBySource = adjustedProject.trackList
                .flatMap { it.assetList }
                .filter { it is MediaAsset.Video || it is MediaAsset.Audio }
                .groupBy { it.assetSrc }
            // Sizes are read through the content resolver; a source that cannot be opened counts
            // as 0 bytes, which leaves it out of the weighted progress.
            val fileSizes = HashMap<String, Long>()
            for (source in assetsBySource.keys) {
                fileSizes[source] = context.contentResolver
                    .openAssetFileDescriptor(Uri.parse(source), "r")?.use { it.length } ?: 0L
            }
            // This maps each source path to the path that is written into the archive, keeping the
            // order in which the sources were grouped.
            val files = LinkedHashMap<String, String>()
            var processedSize = 0L
            for ((source, assets) in assetsBySource) {
                if (isTrimmed) {
                    // Each trimmed source is written to its own temp file, which then replaces the
                    // source path in the mapping; it is an MP4 (the transcoder's muxer), named so
                    // that the importer can tell its type from the package entry's name.
                    val trimmedFile = File.createTempFile("trim", ".mp4", context.cacheDir)
                    trimAssets(assets, trimmedFile, isFirstExport, processedSize, fileSizes, onProgress)
                    // File.toURI yields a file: URI, which Uri.parse and URI later read back when
                    // copying and deleting.
                    files[source] = trimmedFile.toURI().toString()
                } else {
                    files[source] = source
                }
                // The running total is advanced after each source, so the next source's progress
                // starts where this one ended.
                processedSize += fileSizes[source] ?: 0L
            }
            files
        }

        // Title files are keyed by title clip id, and clips whose layers produce no title file get
        // no entry at all.
        val titleAssets = HashMap<Int, List<LumaProjectTitle.TitleFile>>()
        projectToExport.titleClips.forEach { titleClip ->
            val fonts = titleClip.titleModel.titleLayers.mapNotNull { layer ->
                buildTitleFile(layer)
            }
            if (fonts.isNotEmpty()) {
                titleAssets[titleClip.id] = fonts
            }
        }
        if (!isLocal) {
            // Only a non-local export renames the project to the export file name.
            adjustedProject.name = exportSettings.filename
        }
        val mappedProject = mapper.toLumaProject(adjustedProject, exportFiles, titleAssets)

        return withContext(Dispatchers.IO) {
            // The archive is written into the cache dir under the settings' file name and
            // extension, replacing any file already there.
            val archive = File(context.cacheDir, "${exportSettings.filename}.${exportSettings.fileExtension}")
            ZipOutputStream(BufferedOutputStream(FileOutputStream(archive))).use { zip ->
                zip.putNextEntry(ZipEntry("project.json"))
                // project.json is always the first entry; the importer treats a .json entry as the
                // project description.
                zip.write(gson.toJson(mappedProject).toByteArray())
                zip.closeEntry()
                if (!isLocal) {
                    // Only non-local exports carry the media, each in an entry named after the
                    // last segment of its path; a local archive holds just project.json.
                    exportFiles.values.forEachIndexed { index, path ->
                        val source = Uri.parse(path)
                        // A path without a last segment is skipped, and no progress is reported
                        // for it.
                        val name = source.lastPathSegment ?: return@forEachIndexed
                        // If the stream cannot be opened no entry is written, but the progress
                        // still advances.
                        context.contentResolver.openInputStream(source)?.use { input ->
                            zip.putNextEntry(ZipEntry(name))
                            input.copyTo(zip)
                            zip.closeEntry()
                        }
                        // The progress here is the share of files written: with 4 files it reports
                        // 0.25, 0.5, 0.75 and 1.
                        onProgress((index + 1).toFloat() / exportFiles.size, name)
                    }
                }
            }
            // The temporary trimmed files are removed only after the ZIP is closed, and only when
            // they were copied into it.
            if (!isLocal && isTrimmed) exportFiles.values.forEach { File(URI(it)).delete() }
            archive
        }
    }


    /**
     * A project package for the user (the export window; pipeline.ComponentFactory 0 passes this exchanger as the
     * archive repository): never a local backup, so the media go into the archive and it is named after the file.
     * Behaviour not shown by any caller: [isWatermarked] does not change an archive (nothing is rendered into it).
     */
    @Suppress("UNUSED_PARAMETER")
    override suspend fun tryToArchiveProject(
        project: Project,
        settings: ExportSettings.ExportProjectSettings,
        isWatermarked: Boolean,
        isChromeOs: Boolean,
        progressListener: ProgressListener,
    ): File? = exportProject(project, settings, false, isChromeOs) { share, _ -> progressListener.onProgress(share) }

    /** Appends a counter to the title for as long as another project already uses it. */
    suspend fun ensureUniqueTitle(luma: LumaProject) {
        // The counter always builds on the original title, so with "Trip" and "Trip (1)" taken,
        // the result is "Trip (2)" and not "Trip (1) (1)".
        val names = projectDao.getLumaProjectsNames()
        var index = 0;
        var title = luma.title;
        while (names.contains(title)) {
            title = "${luma.title}" + " (${++index})";
        }
        luma.title = title
    }


    /** Extracts project archive, loads metadata, and restores project files. */
    @Throws(InvalidLumaProjectFormatException::class)
    override suspend fun importProjectArchive(
        uri: URI,
        projectsFolderUri: URI,
        imagesFolderUri: URI,
        fontsFolderUri: URI,
        onProgress: (Float, String) -> Unit,
    ): UnarchivedProject {
        var projectFile: File? = null
        // The current time in milliseconds names a fresh extraction folder, which is deleted on
        // every exit shown below except a missing project file or a parse failure.
        val cacheDir: File =
            File(context.cacheDir, Date().time.toString())
        cacheDir.mkdir()
        val contentResolver = context.contentResolver
        val parsedLocalUri = uri.toAndroidUri()
        var processedBytes = 0L
        // Extracting and copying the media each count as one pass over the archive
        val uriLen = 2 * (contentResolver.openAssetFileDescriptor(parsedLocalUri, "r")?.use { it.length } ?: 0L)

        withContext(Dispatchers.IO) {
            contentResolver.openInputStream(parsedLocalUri)?.use { input ->
                ZipInputStream(BufferedInputStream(input)).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val entryName = entry.name
                        val target = File(cacheDir, entryName)
                        // Entries that would land outside the extraction folder are skipped
                        if (target.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                            if (entry.isDirectory) {
                                target.mkdirs()
                            } else {
                                target.parentFile?.mkdirs()
                                target.outputStream().use { output -> zip.copyTo(output) }
                                processedBytes += target.length()
                                onProgress(processedBytes.toFloat() / uriLen, entryName)
                                // If several .json entries exist, the last one extracted becomes
                                // the project file.
                                if (entryName.endsWith(".json")) {
                                    projectFile = target
                                }
                            }
                        }
                        entry = zip.nextEntry
                    }
                }
            }
        }
        // An archive without any .json entry is rejected as an invalid project format.
        val extractedProjectFile = projectFile ?: throw InvalidLumaProjectFormatException()

        val readyProject: LumaProject = withContext(Dispatchers.IO) {
            gson.fromJson(extractedProjectFile.readText(), LumaProject::class.java)
        }
        // The title must be unique before the folder is created, since the folder is named after
        // it.
        ensureUniqueTitle(readyProject)

        val pathToSave =
            storageRepo.createProjectFolder(readyProject.title, projectsFolderUri)
        // If the folder cannot be created, the extracted files are removed before the localized
        // error is thrown.
        if (pathToSave == null) {
            cacheDir.deleteRecursively()
            throw IllegalStateException(
                resourceManager.getString(R.string.error_import_project__folder_creating_error)
            )
        }

        val fileNameMap = URLConnection.getFileNameMap()
        val project = relinkMediaMap(readyProject)
        val clips = project.tracks.flatMap { it.clips }
        // Each media entry maps a file name to an asset id. An entry is dropped when no clip has
        // that id or the clip has no media file type. An extracted file is copied into the project
        // folder, and a file that is missing or outside the cache falls back to the clip's own
        // asset URL.
        val unarchivedFiles = project.attributes.mediaMap.mapNotNull { (name, assetId) ->
            val file = File(cacheDir, name)
            val clip = clips.firstOrNull { it.attributes.assetId == assetId }
            val mediaFileType = clip?.mediaFileType
            if (clip != null && mediaFileType != null) {
                val isInsideCacheDir = file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)
                if (isInsideCacheDir && file.exists()) {
                    // The file type comes from the MIME type guessed from the entry name. An
                    // unknown type, or a file that could not be created, yields a null result for
                    // that asset id.
                    val type = FileType.mimeTypeToType(fileNameMap.getContentTypeFor(name))
                    val createdUri = if (type != null) storageRepo.createFile(type, name, pathToSave) else null
                    val fileName = createdUri?.let { storageRepo.getFileName(it.toString()) } ?: ""
                    val targetUri = createdUri?.let { it.toAndroidUri() }
                    if (targetUri != null) {
                        try {
                            var copiedBytes = 0L
                            // Both streams use 512 KiB buffers; each copied chunk reports (bytes
                            // from earlier steps + bytes copied so far) against the doubled
                            // archive length.
                            BufferedOutputStream(contentResolver.openOutputStream(targetUri), 524288).use { output ->
                                BufferedInputStream(FileInputStream(file), 524288).use { input ->
                                    CoroutineUtils.copyWithProgress(output, input) { copied: Long ->
                                        copiedBytes = processedBytes + copied
                                        onProgress(copiedBytes.toFloat() / uriLen, fileName)
                                    }
                                }
                                // processedBytes moves forward only once a file is fully copied,
                                // so the next file's progress continues from here.
                                processedBytes = copiedBytes
                            }
                            file.delete()
                            assetId to UnarchivedFile(targetUri.toJavaUri(), mediaFileType)
                        } catch (e: Throwable) {
                            cacheDir.deleteRecursively()
                            storageRepo.deleteFolder(pathToSave)
                            throw IllegalStateException(
                                resourceManager.getString(R.string.error_import_project__extracting_error) +
                                    " " + e.message
                            )
                        }
                    } else {
                        assetId to null
                    }
                } else {
                    assetId to clip.assetUrl?.let { UnarchivedFile(it.toURI(), mediaFileType) }
                }
            } else {
                null
            }
        }.toMap()
        // Once every media file has been copied, the extraction folder is no longer needed.
        cacheDir.deleteRecursively()

        val runtimeTitles = project.tracks.flatMap { it.clips }.mapNotNull { it.runtimeTitle }
        val titleFiles = copyTitleFiles(fontsFolderUri, imagesFolderUri, runtimeTitles)

        // Media info is read from the copied files by their file type, and assets that could not
        // be restored get null.
        val mediaInfos: MutableMap<String, MediaInfo?> = unarchivedFiles.mapValues { (_, file) ->
            if (file != null) {
                val uriString = file.uri.toString()
                when (file.type) {
                    FileType.Media.Audio -> mediaInfoStore.getAudioMediaInfo(uriString)
                    FileType.Media.Photo -> mediaInfoStore.getPhotoMediaInfo(uriString)
                    FileType.Media.Video -> mediaInfoStore.getVideoMediaInfo(uriString, true)
                }
            } else {
                null
            }
        }.toMutableMap()
        // Clips that still have no info under their clip id, but do have an asset URL, are probed
        // by assetType: 0 as video, 1 as audio and 2 as photo. Any other value gives null.
        for (track in project.tracks) {
            for (clip in track.clips) {
                val assetUrl = clip.assetUrl
                if (assetUrl != null && mediaInfos[clip.clipId] == null) {
                    mediaInfos[clip.clipId] = when (clip.assetType) {
                        0 -> mediaInfoStore.getVideoMediaInfo(assetUrl, true)
                        1 -> mediaInfoStore.getAudioMediaInfo(assetUrl)
                        2 -> mediaInfoStore.getPhotoMediaInfo(assetUrl)
                        else -> null
                    }
                }
            }
        }

        // The folder is synced before mapping, after all media have been written into it.
        storageRepo.syncProjectFolder(pathToSave)
        val restoredProject = mapper.toProject(project, mediaInfos, titleFiles, onProgress)
        // Only the restored media files are returned, together with the folder path as a string.
        return UnarchivedProject(restoredProject, unarchivedFiles.values.filterNotNull(), pathToSave.toString())
    }

    /**
     * Points media entries whose asset id no clip uses to the media clip whose title starts the file name.
     */
    private fun relinkMediaMap(project: LumaProject): LumaProject {
        // A clip counts as unlinked when its asset id appears nowhere among the values of the
        // media map.
        val linkedAssetIds = project.attributes.mediaMap.values
        val relinkedIds = LinkedHashMap<String, String>()
        for (clip in project.tracks.flatMap { it.clips }) {
            if (clip.mediaFileType != null && !linkedAssetIds.contains(clip.attributes.assetId)) {
                val title = clip.attributes.title
                // The first file name that starts with the clip's title is taken, in the map's own
                // order.
                val fileName = project.attributes.mediaMap.keys.firstOrNull { it.startsWith(title) }
                if (fileName != null) {
                    val oldAssetId = project.attributes.mediaMap[fileName]
                    if (oldAssetId != null) {
                        // If several clips match the entry of the same old id, the last one
                        // processed decides its new asset id.
                        relinkedIds[oldAssetId] = clip.attributes.assetId
                    }
                }
            }
        }
        val oldAssetIds = relinkedIds.keys
        // For example, {"Beach.mov" → "a1"} with an unlinked clip titled "Beach" whose asset id is
        // "b7" becomes {"Beach.mov" → "b7"}; entries not matched keep their value.
        val mediaMap = project.attributes.mediaMap.map { entry ->
            if (oldAssetIds.contains(entry.value)) {
                val newAssetId = relinkedIds[entry.value]
                if (newAssetId != null) entry.key to newAssetId else entry.key to entry.value
            } else {
                entry.key to entry.value
            }
        }.toMap()
        // A copy is returned with only the media map replaced, so the parsed project passed in
        // keeps its map.
        return project.copy(attributes = project.attributes.copy(mediaMap = mediaMap))
    }

    // members other files call
    /** The storage under the name MediaAssetCacheWorker reads it by. */
    val storage: StorageRepository get() = storageRepo

    /** [trimAssets] with a progress of (bytes before this source, all bytes, share of this source) (MediaAssetCacheWorker). */
    @JvmName("trimAssetsWithTotals")
    suspend fun trimAssets(
        assets: List<MediaAsset>, folder: File, isFirstTrim: Boolean, processedSize: Long,
        fileSizes: HashMap<String, Long>, onProgress: (Long, Long, Float) -> Unit,
    ) = trimAssets(assets, folder, isFirstTrim, processedSize, fileSizes) { progress: Float, _: String ->
        val totalSize = fileSizes.values.sum()
        // This inverts the formula in trimAssets to recover the source's own share: (0.6 × 200 −
        // 100) / 50 = 0.4.
        val assetSize = fileSizes[assets.first().assetSrc] ?: 0L
        // When the source has no known size, the forwarded value is passed on unchanged instead of
        // dividing by zero.
        val share = if (assetSize > 0L) ((progress.toDouble() * totalSize - processedSize) / assetSize).toFloat() else progress
        onProgress(processedSize, totalSize, share)
    }
}
