package app.media3

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.sync.ProjectCacheRepository
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.AssetSource
import com.pelnodor.luma.domain.entity.AudioOscillogram
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.copy
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.analytics.AnalyticsException
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import app.analytics.AnalyticsRepository
import app.repository.FileSystemRepository
import app.repository.InfoWindowSource
import app.repository.MediaLibraryRepository
import app.repository.ProjectRepository as StorageRepository
import extensions.getFileName
import extensions.nextFileName
import extensions.nextProjectName
import extensions.toURI
import extensions.toUri
import history.ProjectHistory
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.net.URI
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.mapping2.MediaAssetMapper
import app.media2.MediaInfoStore
import result.ResourceManager
import app.async.ContextScope as RepositoryScope
import app.export3.MediaExporter
import app.media3.fromVideoAsset
import app.media3.transcode

/**
 * Contains repos for storing data and additional internal logic.
 */
class LumaProjectRepo(
    @JvmField val context: Context,
    chromeOSDevice: ChromeOSDevice,
    private val resourceManager: ResourceManager,
    private val mediaInfoStore: MediaInfoStore,
    private val lumaProjectDataStore: ProjectCacheRepository,
    private val fileSystemRepo: FileSystemRepository,
    private val mediaLibraryRepo: MediaLibraryRepository,
    private val mediaTranscoder: MediaExporter,
    private val projectInfoRepo: InfoWindowSource,
    private val analyticsRepo: AnalyticsRepository,
    private val videoAudioMediaDataMapper: MediaAssetMapper,
) : StorageRepository {

    /** The project cache under the name the repository helpers read it by. */
    val projectDataStore: ProjectCacheRepository get() = lumaProjectDataStore

    /**
     * Null means no project is open; getProjectFlow filters null out, so its collectors wait until
     * a project is emitted.
     */
    private val projectEvents = MutableStateFlow<Project?>(null)
    /**
     * Both are MutableSharedFlow with no replay or buffer: emit suspends until current collectors
     * take the value, and a collector that subscribes later never sees earlier counts.
     */
    private val indexFlow = MutableSharedFlow<Int>()
    private val sizeFlow = MutableSharedFlow<Int>()

    /** The undo steps behind the current project (the history index), as the history changes (GarvaToViewModel). */
    val undoStackSizeFlow: kotlinx.coroutines.flow.Flow<Int> get() = indexFlow

    /** The redo steps ahead of the current project, as the history changes (GarvaToViewModel). */
    val redoStackSizeFlow: kotlinx.coroutines.flow.Flow<Int> get() = sizeFlow
    /**
     * items is the list of snapshots and index points at the shown one, with -1 meaning an empty
     * history; most reads and writes of both happen inside synchronized(projectHistory).
     */
    private val projectHistory = ProjectHistory()
    /**
     * A StateFlow, so it keeps its last value: consolidateProject sets it to false before it
     * starts watching for true.
     */
    val busyFlow = MutableStateFlow(false)
    /**
     * Unlike busyFlow this has no stored value, so importVoiceover's watcher only sees a true
     * emitted after it has subscribed.
     */
    private val processingFlow = MutableSharedFlow<Boolean>()
    /**
     * The SupervisorJob keeps one failed launched job from cancelling the scope's other jobs;
     * updateProject launches its store writes here on Dispatchers.IO.
     */
    private val scope = RepositoryScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Folder name to the set of file names importVoiceover has already checked; in the shown code
     * only the "Voiceover" key is used, and the sets only grow.
     */
    private val usedFileNames = HashMap<String, MutableSet<String>>()

    /** The open project, null while none is open (ProjectMaintenanceUseCase, ProjectNotesUpdater). */
    @get:JvmName("getProjectFlowProperty")
    val projectFlow: Flow<Project?> get() = projectEvents

    /** Deletes the stored project [projectId] from the project data store (DeleteUnusedAssets). */
    suspend fun deleteDateStore(projectId: Long) {
        // Only the stored copy is removed; projectEvents and projectHistory are left as they are.
        lumaProjectDataStore.lumaProjectDao.deleteLumaProject(projectId)
    }

    /**
     * addProject returns the new id, which becomes the current project only when asDefault is
     * true; the open project and its history are not touched.
     */
    override suspend fun saveProject(
        project: Project,
        asDefault: Boolean
    ) {
        val newProjectId = lumaProjectDataStore.addProject(project)
        if (asDefault) {
            lumaProjectDataStore.setCurrentProject(newProjectId)
        }
    }

    /**
     * Emits the busy state and cancels the running transcoding.
     */
    override suspend fun startSession() {
        // A consolidateProject that is running has a watcher waiting for this true, and once it
        // sees it the copy loops stop and the new folder is deleted.
        busyFlow.emit(true)
        // Stops the transcoder as well, which covers the transcoding steps that the busyFlow flag
        // does not interrupt.
        mediaTranscoder.cancel()
    }

    override suspend fun updateProjectSettings(
        name: String,
        frameRateType: FrameRateType,
        aspectRatioType: AspectRatioType,
        colorSpaceType: ColorSpaceType
    ) {
        // The current project is cleared before the new one is created from the chosen name, frame
        // rate, aspect ratio and color space.
        lumaProjectDataStore.clearCurrentProject()
        lumaProjectDataStore.createProject(name, frameRateType, aspectRatioType, colorSpaceType)
    }

    /**
     * Order matters for observers: the info window and the open project are cleared first, then
     * both counts drop to 0, then the history is emptied back to index -1.
     */
    override suspend fun resetProjectHistory() {
        projectInfoRepo.updateProjectInfo(null)
        projectEvents.emit(null)
        indexFlow.emit(0)
        sizeFlow.emit(0)
        synchronized(projectHistory) {
            projectHistory.items.clear()
            projectHistory.index = -1
        }
    }

    /**
     * Transcodes originalSrc into outProxyUri with its longer side scaled to 1920 pixels. Cancel,
     * failure and a missing source all return the same empty AssetSource (blank strings, null
     * sizes, 0 colors, empty track list); only failure also calls onFailure.
     */
    override suspend fun createProxyAsset(
        masks: Map<Long, Any>,
        originalSrc: String,
        fileName: String,
        outProxyUri: URI,
        onProgress: (Int) -> Unit,
        onFailure: (Throwable) -> Unit
    ): AssetSource {
        val mediaInfo = mediaInfoStore.getVideoAudioInfo(originalSrc, true)
            ?: return AssetSource("", "", "", null, null, null, 0, 0, null, emptyList())
        // Example: 3840x2160 gives ratio 1.778, so height = round(1920 / 1.778) = 1080 and width =
        // 1920; a portrait 1080x1920 gives ratio 0.5625, width = 1080 and height stays 1920; a
        // square source takes the else branch and becomes 1920x1920.
        val ratio = mediaInfo.width.toFloat() / mediaInfo.height
        // The longer side is scaled to 1920 pixels.
        var height = 1920
        val width: Int
        if (mediaInfo.width > mediaInfo.height) {
            height = (1920 / ratio).roundToInt()
            width = 1920
        } else {
            width = (1920 * ratio).roundToInt()
        }
        // Only the width and height of the mapped source data are replaced, so the transcoder is
        // asked for the scaled frame size.
        val data = videoAudioMediaDataMapper.fromMediaInfo(originalSrc, mediaInfo).copy(width = width, height = height)
        // Each transcoder callback resumes the same continuation, so the transcoder must call only
        // one of cancel, finish or error per run; a second resume throws IllegalStateException.
        val transcoderResult = suspendCoroutine<TranscodeResult> { continuation ->
            mediaTranscoder.transcode(
                outProxyUri.toUri(),
                data,
                masks,
                { continuation.resume(TranscodeResult.Cancelled) },
                {
                    // 100 is reported before resuming, so the caller's progress reaches 100 even
                    // if the last progress callback reported less.
                    onProgress(100)
                    continuation.resume(TranscodeResult.Success)
                },
                { progress -> onProgress(progress) },
                { error -> continuation.resume(TranscodeResult.Failed(error)) },
                true
            )
        }
        // Success falls through to the code below; the other two results leave here with the empty
        // AssetSource.
        when (transcoderResult) {
            TranscodeResult.Cancelled -> return AssetSource("", "", "", null, null, null, 0, 0, null, emptyList())
            is TranscodeResult.Failed -> {
                val error = IllegalStateException("Proxy Rendering error: ${transcoderResult.error.message}")
                // The analytics record carries the requested proxy size together with the source's
                // audio flag, duration, rotation, bitrate and frame rate.
                val analyticsException = AnalyticsException.MediaTranscoder(error.javaClass.name, "downscaleVideoAsset()", "LumaProjectRepo", error, width, height, true, true, mediaInfo.hasAudio, mediaInfo.durationMs, mediaInfo.videoRotation, mediaInfo.bitrate, mediaInfo.frameRate)
                analyticsRepo.logException(analyticsException)
                onFailure(error)
                return AssetSource("", "", "", null, null, null, 0, 0, null, emptyList())
            }
            else -> {}
        }
        // After a 100 ms pause the written proxy is probed again, so every returned field
        // describes the new file; where a probe returns null the field falls back to an empty
        // string, null or 0.
        delay(100)
        val assetUri = outProxyUri.toUri().toString()
        val transcodeMediaInfo = mediaInfoStore.getVideoAudioInfo(assetUri, false)
        val frameRate = mediaInfoStore.getFrameRate(assetUri)
        return AssetSource(
            assetUri,
            fileName,
            transcodeMediaInfo?.filePath ?: "",
            transcodeMediaInfo?.width,
            transcodeMediaInfo?.height,
            transcodeMediaInfo?.videoRotation,
            transcodeMediaInfo?.colorStandard ?: 0,
            transcodeMediaInfo?.colorTransfer ?: 0,
            frameRate,
            transcodeMediaInfo?.audioTrackList ?: emptyList()
        )
    }

    /**
     * Unlike createProxyAsset, no aspect math is done: the mapped asset data gets width =
     * projectMaxSize and height = assetProjectMaxSize as passed in.
     */
    override suspend fun createVideoProxyAsset(
        masks: Map<Long, Any>,
        videoAsset: MediaAsset.Video,
        projectPath: String,
        outProxyUri: URI,
        projectMaxSize: Int,
        assetProjectMaxSize: Int,
        onProgress: (Int) -> Unit,
        onFailure: (Throwable) -> Unit
    ): AssetSource {
        // The mapping happens inside the suspendCoroutine block, so a null mapping resumes with
        // Failed and goes through the same failure path as a transcoder error.
        val transcoderResult = suspendCoroutine<TranscodeResult> { continuation ->
            val mediaData = videoAudioMediaDataMapper.fromVideoAsset(videoAsset)?.copy(width = projectMaxSize, height = assetProjectMaxSize)
            if (mediaData != null) {
                mediaTranscoder.transcode(
                    outProxyUri.toUri(),
                    mediaData,
                    masks,
                    { continuation.resume(TranscodeResult.Cancelled) },
                    {
                        onProgress(100)
                        continuation.resume(TranscodeResult.Success)
                    },
                    { progress -> onProgress(progress) },
                    { error -> continuation.resume(TranscodeResult.Failed(error)) },
                    true
                )
            } else {
                continuation.resume(TranscodeResult.Failed(IllegalStateException("Proxy Rendering error: can't map video asset")))
            }
        }
        when (transcoderResult) {
            TranscodeResult.Cancelled -> return AssetSource("", "", "", null, null, null, 0, 0, null, emptyList())
            is TranscodeResult.Failed -> {
                val error = IllegalStateException("Proxy Rendering error: ${transcoderResult.error.message}")
                // Here the analytics values come from the video asset itself rather than from a
                // fresh media probe.
                val analyticsException = AnalyticsException.MediaTranscoder(error.javaClass.name, "downscaleVideoAsset()", "LumaProjectRepo", error, projectMaxSize, assetProjectMaxSize, true, true, videoAsset.hasAudio, videoAsset.origDuration, videoAsset.videoRotation, videoAsset.videoBitrate, videoAsset.frameRate)
                analyticsRepo.logException(analyticsException)
                onFailure(error)
                return AssetSource("", "", "", null, null, null, 0, 0, null, emptyList())
            }
            else -> {}
        }
        delay(100)
        val assetUri = outProxyUri.toUri().toString()
        val mediaInfo = mediaInfoStore.getVideoAudioInfo(assetUri, false)
        val frameRate = mediaInfoStore.getFrameRate(assetUri)
        // projectPath fills the second AssetSource slot, which createProxyAsset fills with its
        // fileName argument.
        return AssetSource(
            assetUri,
            projectPath,
            mediaInfo?.filePath ?: "",
            mediaInfo?.width,
            mediaInfo?.height,
            mediaInfo?.videoRotation,
            mediaInfo?.colorStandard ?: 0,
            mediaInfo?.colorTransfer ?: 0,
            frameRate,
            mediaInfo?.audioTrackList ?: emptyList()
        )
    }

    /**
     * Returns the open project's id paired with the id of its duplicate made at frameRateType.
     */
    override suspend fun getProjectIdAndSize(frameRateType: FrameRateType): Pair<Long, Long>? {
        // getProjectFlow drops nulls and a StateFlow never completes, so this waits until a
        // project is open.
        val project = getProjectFlow().firstOrNull() ?: return null
        val newProjectId = lumaProjectDataStore.duplicateProject(project, frameRateType)
        return Pair(project.id, newProjectId)
    }

    /**
     * Returns only a name: the default project name from resources, made unique against the stored
     * project names by nextProjectName.
     */
    override suspend fun createDefaultProject(): String {
        val names = lumaProjectDataStore.getProjectNames()
        val name = resourceManager.getString(R.string.create_new_project_default_project_name)
        return nextProjectName(name, names)
    }

    /**
     * Collectors of this flow see only open projects, and first or firstOrNull on it wait for one.
     */
    override fun getProjectFlow(): Flow<Project> {
        return projectEvents.filterNotNull()
    }

    suspend fun importMedia(fileUri: URI, fileType: FileType.Media) {
        // consolidateProject calls this for every copied video, audio and image file so that each
        // appears as imported media.
        fileSystemRepo.addMediaFile(fileType, fileUri, UserMediaLocation.Imported)
    }

    /**
     * Starts a fresh history whose only entry is a deepCopy of the project; the history, the info
     * window and the flow all get that same copy, while the caller keeps the object it passed.
     */
    override suspend fun saveProjectWithHistory(
        project: Project
    ) {
        // Clearing first makes the pushed copy the history's single entry, whatever was open
        // before.
        synchronized(projectHistory) {
            projectHistory.items.clear()
            projectHistory.index = -1
        }
        val historyCopy = project.deepCopy()
        projectHistory.push(historyCopy)
        // The opened project is shown in the info window, as each other update of the current project is.
        projectInfoRepo.updateProjectInfo(historyCopy)
        projectEvents.emit(historyCopy)
        // An index of -1 is published as 0, so the undo count is never negative.
        val index = projectHistory.index.coerceAtLeast(0)
        indexFlow.emit(index)
        sizeFlow.emit(projectHistory.redoCount())
    }

    /**
     * Copies, or with optimize transcodes, every media source of the current project into a new
     * folder, points the clips at the new files and saves the result as a consolidated project.
     * onProgress receives a file name and a percent; a true on busyFlow during the run stops it
     * and deletes the new folder.
     */
    override suspend fun consolidateProject(masks: Map<Long, Any>, optimize: Boolean, onProgress: (String, Int) -> Unit) {
        // busyFlow keeps its last value, so a true left over from an earlier call would end the
        // watcher's first { it } at once; resetting it means only a new true cancels.
        busyFlow.emit(false)
        val isCancelled = AtomicBoolean(false)
        // The watcher runs on its own scope and stays suspended until busyFlow turns true or this
        // call ends.
        val watcher = CoroutineScope(Dispatchers.IO).launch {
            busyFlow.first { it }
            isCancelled.set(true)
        }
        try {
        onProgress("", 0)
        // The project comes from the data store's current project rather than projectEvents; with
        // none, the call returns and the finally block still cancels the watcher.
        val project = lumaProjectDataStore.currentProject.firstOrNull() ?: return
        val name = project.name
        val suffix = resourceManager.getString(
            if (optimize) R.string.optimizing__suffix_opt else R.string.optimizing__suffix_cons
        )
        // Picks a project folder name that does not exist yet.
        var uniqueProjectName = "$name $suffix"
        // The folder name is checked against context.filesDir until free: with "Trip S" and "Trip
        // S (2)" taken, the loop settles on "Trip S (3)"; the counter starts at 1, so the first
        // numbered try is (2).
        var file = File("${context.filesDir}/$uniqueProjectName")
        var counter = 1
        while (file.exists()) {
            counter++
            uniqueProjectName = "$name $suffix ($counter)"
            file = File("${context.filesDir}/$uniqueProjectName")
        }
        val projectName = uniqueProjectName
        val resolver = context.contentResolver

        // Copies one source byte for byte into the new folder under a free name. A failed copy
        // deletes the whole folder and rethrows, which ends consolidateProject; a cancelled copy
        // returns normally and leaves the folder cleanup to the caller.
        suspend fun copyAsset(src: String): AssetSource {
            val uri = Uri.parse(src)
            // A length of 0 (descriptor unavailable or unreadable) keeps every reported percent at
            // 0.
            val assetLength = runCatching { resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: 0L
            val previewFileName = getFileName(context, uri)
            var newFileName = nextFileName(previewFileName)
            // nextFileName is applied even to the first candidate and repeated until the folder
            // has no file of that name.
            while (fileSystemRepo.isFileExists(projectName, newFileName)) {
                newFileName = nextFileName(newFileName)
            }
            val newFileUri = fileSystemRepo.createFile(projectName, FileType.Media.Video, newFileName)
                ?: throw IllegalStateException("Optimization error, can't create asset")
            var currentTimeMillis = System.currentTimeMillis()
            // Copies through 512 KiB buffers and stops at end of stream or as soon as isCancelled
            // is set, leaving a partial file in the folder.
            runCatching {
                BufferedInputStream(resolver.openInputStream(uri), 524288).use { inputStream ->
                    BufferedOutputStream(resolver.openOutputStream(newFileUri.toUri()), 524288).use { output ->
                        val buffer = ByteArray(524288)
                        var read = inputStream.read(buffer)
                        var totalRead = 0L
                        // Example: a 1,048,576-byte asset reports 50 after the first 524,288-byte
                        // read and 100 after the second.
                        while (!isCancelled.get() && read >= 0) {
                            output.write(buffer, 0, read)
                            totalRead += read
                            val percent = if (assetLength > 0) (100 * totalRead / assetLength).toInt() else 0
                            val time = System.currentTimeMillis()
                            // Progress is reported at most once every 20 ms, except that 100 is
                            // always reported.
                            if (percent == 100 || time - currentTimeMillis > 20L) {
                                onProgress(previewFileName, percent)
                                currentTimeMillis = time
                            }
                            read = inputStream.read(buffer)
                        }
                    }
                }
            }.onFailure {
                // The whole new folder goes, not only this file, so no partly consolidated project
                // remains.
                fileSystemRepo.deleteProject(projectName)
                throw it
            }
            val assetPath = newFileUri.toString()
            val assetMediaInfo = mediaInfoStore.getVideoAudioInfo(assetPath, false)
            val assetFrameRate = mediaInfoStore.getFrameRate(assetPath)
            return AssetSource(
                assetPath,
                newFileName,
                assetMediaInfo?.filePath ?: "",
                assetMediaInfo?.width,
                assetMediaInfo?.height,
                assetMediaInfo?.videoRotation,
                assetMediaInfo?.colorStandard ?: 0,
                assetMediaInfo?.colorTransfer ?: 0,
                assetFrameRate,
                assetMediaInfo?.audioTrackList ?: emptyList()
            )
        }

        // Transcodes one video source into "<base>-opt.mp4": "clip.mov" becomes "clip-opt.mp4",
        // and a name with no dot keeps its whole text as the base. A source without media info
        // throws before any transcoding starts.
        suspend fun processWithTranscode(src: String): AssetSource {
            val previewFileName = getFileName(context, Uri.parse(src))
            // substringBeforeLast with the name as its fallback keeps names without an extension
            // whole.
            var newFileName = previewFileName.substringBeforeLast(".", previewFileName) + "-opt.mp4"
            while (fileSystemRepo.isFileExists(projectName, newFileName)) {
                newFileName = nextFileName(newFileName)
            }
            val newFileUri = fileSystemRepo.createFile(projectName, FileType.Media.Video, newFileName)
                ?: throw IllegalStateException("Optimization error, can't create asset")
            val mediaInfo = mediaInfoStore.getVideoAudioInfo(src)
                ?: throw IllegalStateException("Optimization error, can't create asset")
            val data = videoAudioMediaDataMapper.fromMediaInfo(src, mediaInfo)
            val transcoderResult = suspendCoroutine<TranscodeResult> { continuation ->
                mediaTranscoder.transcode(
                    newFileUri.toUri(),
                    data,
                    masks,
                    { continuation.resume(TranscodeResult.Cancelled) },
                    {
                        onProgress(previewFileName, 100)
                        continuation.resume(TranscodeResult.Success)
                    },
                    { progress -> onProgress(previewFileName, progress) },
                    { error -> continuation.resume(TranscodeResult.Failed(error)) },
                    false
                )
            }
            // Cancel and failure both delete the new folder; only failure logs to analytics and
            // throws, which ends consolidateProject.
            when (transcoderResult) {
                TranscodeResult.Cancelled -> fileSystemRepo.deleteProject(projectName)
                is TranscodeResult.Failed -> {
                    fileSystemRepo.deleteProject(projectName)
                    val error = IllegalStateException("Optimization error: ${transcoderResult.error.message}")
                    val analyticsException = AnalyticsException.MediaTranscoder(error.javaClass.name, "processWithTranscode", "LumaProjectRepo", error, data.width, data.height, false, data.hasVideo, data.hasAudio, data.videoDurationUs, data.videoMetadataRotation.toFloat(), data.videoBitrate, data.videoFrameRate)
                    analyticsRepo.logException(analyticsException)
                    throw error
                }
                else -> {}
            }
            delay(100)
            val assetPath = newFileUri.toUri().toString()
            val assetMediaInfo = mediaInfoStore.getVideoAudioInfo(assetPath, false)
            val assetFrameRate = mediaInfoStore.getFrameRate(assetPath)
            return AssetSource(
                assetPath,
                newFileName,
                assetMediaInfo?.filePath ?: "",
                assetMediaInfo?.width,
                assetMediaInfo?.height,
                assetMediaInfo?.videoRotation,
                assetMediaInfo?.colorStandard ?: 0,
                assetMediaInfo?.colorTransfer ?: 0,
                assetFrameRate,
                assetMediaInfo?.audioTrackList ?: emptyList()
            )
        }

        // Sources are gathered into sets, so a file used by several clips is copied or transcoded
        // once. Transitions, titles and blanks are carried over unchanged, and clips of any other
        // kind are in none of these lists.
        val allClips = project.allClips
        val videos = allClips.filterIsInstance<MediaAsset.Video>()
        val videoSrcs = videos.map { it.src }.toSet()
        val audios = allClips.filterIsInstance<MediaAsset.Audio>()
        val audioSrcs = audios.map { it.src }.toSet()
        val images = allClips.filterIsInstance<MediaAsset.Image>()
        val imageSrcs = images.map { it.src }.toSet()
        val newAssets = allClips.filter {
            it is MediaAsset.Transition || it is MediaAsset.Title || it is MediaAsset.Blank
        }.toMutableList()

        // Only videos are transcoded when optimize is set; audio and images are always copied as
        // they are.
        for (src in videoSrcs) {
            val source = if (optimize) {
                videos.firstOrNull { it.src == src }?.let { processWithTranscode(src) }
                    ?: throw IllegalStateException("Optimization error, can't find asset with src=$src")
            } else {
                copyAsset(src)
            }
            // A cancel is checked after each source: the folder is deleted and the call returns
            // without saving anything.
            if (isCancelled.get()) {
                fileSystemRepo.deleteProject(projectName)
                return
            }
            newAssets.addAll(videos.filter { it.src == src }.map { video ->
                if (optimize) {
                    // The optimized file becomes both src and original: sizes and rotation fall
                    // back to the clip's own values when the probe gives null, the bitrate is
                    // probed from the new file, and proxy is cleared.
                    val bitrate = mediaInfoStore.getVideoAudioInfo(source.src)?.bitrate ?: 0
                    video.copy(
                        name = source.fileName,
                        videoBitrate = bitrate,
                        videoRotation = source.videoRotation ?: video.videoRotation,
                        audioTrackList = source.audioTrackList,
                        assetHeight = source.height ?: video.assetHeight,
                        assetWidth = source.width ?: video.assetWidth,
                        src = source.src,
                        filePath = source.filePath,
                        originalSrc = source.src,
                        originalFilePath = source.filePath,
                        originalWidth = source.width ?: video.assetWidth,
                        originalHeight = source.height ?: video.assetHeight,
                        originalVideoRotation = source.videoRotation ?: video.videoRotation,
                        originalColorStandard = source.colorStandard,
                        originalColorTransfer = source.colorTransfer,
                        proxy = null,
                        colorStandard = source.colorStandard,
                        colorTransfer = source.colorTransfer
                    )
                } else {
                    // A plain copy changes only where the clip points; all other media fields stay
                    // as they were.
                    video.copy(
                        src = source.src,
                        filePath = source.filePath,
                        originalSrc = source.src,
                        originalFilePath = source.filePath
                    )
                }
            })
        }

        // Audio and image clips follow the same pattern: one copy per distinct src, then every
        // clip with that src is rewritten.
        for (src in audioSrcs) {
            val source = copyAsset(src)
            if (isCancelled.get()) {
                fileSystemRepo.deleteProject(projectName)
                return
            }
            newAssets.addAll(audios.filter { it.src == src }.map {
                it.copy(src = source.src, filePath = source.filePath)
            })
        }

        for (src in imageSrcs) {
            val source = copyAsset(src)
            if (isCancelled.get()) {
                fileSystemRepo.deleteProject(projectName)
                return
            }
            newAssets.addAll(images.filter { it.src == src }.map {
                it.copy(src = source.src, filePath = source.filePath)
            })
        }

        // Each track object of project gets its asset list replaced in place, keeping the order
        // and dropping clips whose id is not in newAssets; map returns those same track objects,
        // so project and tracks share the rewritten lists.
        val tracks = project.trackList.map { track ->
            track.assetList = track.assetList.mapNotNull { asset -> newAssets.firstOrNull { it.id == asset.id } }
            track
        }

        // Registers each new media file as imported; transitions, titles and blanks have no file
        // and are skipped.
        for (asset in newAssets) {
            when (asset) {
                is MediaAsset.Video -> importMedia(asset.src.toURI(), FileType.Media.Video)
                is MediaAsset.Audio -> importMedia(asset.src.toURI(), FileType.Media.Audio)
                is MediaAsset.Image -> importMedia(asset.src.toURI(), FileType.Media.Photo)
                else -> {}
            }
        }
        delay(50)
        // After a 50 ms pause, saves the project under the new folder name with the rewritten
        // tracks.
        lumaProjectDataStore.saveConsolidatedProject(project, projectName, tracks)
        } finally {
            watcher.cancel()
        }
    }

    /**
     * Steps one entry forward in the history when redoCount() is positive, for example from index
     * 0 to 1, emitting items[1].
     */
    override suspend fun runIndexProcessing() {
        val hist = projectHistory
        val project = synchronized(hist) {
            if (hist.redoCount() > 0) {
                // The index moves inside the lock; the emits below happen outside it because they
                // may suspend.
                val inde = ++hist.index
                hist.items[inde]
            } else
                null
        } ?: return
        // A deepCopy is emitted, so the stored entry is not the same object that collectors
        // receive.
        projectEvents.emit(project.deepCopy())
        val index = hist.index.coerceAtLeast(0)
        indexFlow.emit(index)
        sizeFlow.emit(hist.redoCount())
    }

    /** The processing states importVoiceover watches (a true one cancels its copy), as ObserveFlowCoroutine collects them. */
    val processingStates: kotlinx.coroutines.flow.SharedFlow<Boolean> get() = processingFlow

    /**
     * Copies a recorded voiceover into the voiceover folder under a free name, adds it to the
     * media library as imported audio and returns its source. It returns null when the file cannot
     * be created or the copy throws.
     */
    override suspend fun importVoiceover(file: File, onProgress: (Int) -> Unit): AssetSource? {
        // processingFlow has no replay, so this false updates no stored state; it only reaches
        // collectors that are already subscribed.
        processingFlow.emit(false)
        var isCancelled = false
        // The watcher subscribes asynchronously on Dispatchers.IO, so a true emitted before it
        // subscribes is not seen.
        CoroutineScope(Dispatchers.IO).launch {
            processingFlow.first { it }
            isCancelled = true
        }
        onProgress(0)
        val resolver = context.contentResolver
        val uri = Uri.fromFile(file)
        val assetLength = runCatching { resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: 0L
        // Example: "take.m4a" is first tried as "take-1.m4a", then "take-2.m4a" if that one is
        // cached or already exists in the folder.
        var newFileName = uniqueFileName(file.name)
        val usedNames = usedFileNames["Voiceover"] ?: LinkedHashSet()
        // Picks a name that is neither cached nor present in the voiceover folder.
        while (true) {
            // Every name checked is cached whether or not it existed, so later imports skip it
            // without asking the file system again.
            if (!usedNames.contains(newFileName)) {
                val exists = fileSystemRepo.isFileExists("Voiceover", newFileName)
                usedNames.add(newFileName)
                if (!exists) {
                    break
                }
            }
            newFileName = uniqueFileName(newFileName)
        }
        usedFileNames["Voiceover"] = usedNames
        // The onFailure below uses a non-local return, which leaves importVoiceover with null; the
        // stream copy uses 8 KiB buffers and the same 20 ms progress throttle as
        // consolidateProject.
        val newFileUri = fileSystemRepo.createVoiceoverFile(newFileName) ?: return null
        var currentTimeMillis = System.currentTimeMillis()
        runCatching {
            resolver.openInputStream(uri)?.use { inputStream ->
                resolver.openOutputStream(newFileUri.toUri())?.use { output ->
                    val buffer = ByteArray(8192)
                    var read = inputStream.read(buffer)
                    var totalRead = 0L
                    while (!isCancelled && read >= 0) {
                        output.write(buffer, 0, read)
                        totalRead += read
                        val percent = if (assetLength > 0) (100 * totalRead / assetLength).toInt() else 0
                        val time = System.currentTimeMillis()
                        if (percent == 100 || time - currentTimeMillis > 20L) {
                            onProgress(percent)
                            currentTimeMillis = time
                        }
                        read = inputStream.read(buffer)
                    }
                }
            }
        }.onFailure { return null }
        // Only the audio fields are filled in; the video size and rotation are null and both color
        // fields are 0.
        val assetPath = newFileUri.toString()
        val audioInfo = mediaInfoStore.getAudioInfo(assetPath)
        mediaLibraryRepo.addImportedAudio(audioInfo, assetPath)
        return AssetSource(
            assetPath,
            newFileName,
            audioInfo?.filePath ?: "",
            null,
            null,
            null,
            0,
            0,
            null,
            audioInfo?.audioTrackList ?: emptyList()
        )
    }

    /**
     * The name is changed in the store only; the project held in projectEvents is not re-emitted.
     */
    override suspend fun renameProject(projectId: Long, projectName: String) {
        lumaProjectDataStore.renameProject(projectId, projectName)
    }

    /**
     * Waits for an open project and does nothing unless its id is projectId; the tag is set on a
     * copy, stored and emitted, while history entries keep their old tag.
     */
    override suspend fun setProjectColorTag(projectId: Long, colorTag: ColorTag) {
        val project = getProjectFlow().firstOrNull()?.deepCopy()
        if (project == null || project.id != projectId) return
        project.colorTag = colorTag
        lumaProjectDataStore.updateColorTag(project.id, colorTag)
        projectEvents.emit(project)
    }

    override suspend fun undoProject() {
        val hist = projectHistory
        val project = synchronized(hist) {
            val idx = hist.index
            // Index 0 is the first entry, so undo stops there: from index 2 it moves to 1 and
            // emits items[1], and from 0 it does nothing.
            if (idx > 0) {
                hist.index = idx - 1
                hist.items[hist.index]
            } else { null }
        } ?: return
        projectEvents.emit(project.deepCopy())
        val index = projectHistory.index.coerceAtLeast(0)
        indexFlow.emit(index)
        sizeFlow.emit(projectHistory.redoCount())
    }

    /**
     * Redo: the mirror of [undoProject] (RedoProjectContinuation is its suspended frame): one step forward in the
     * history, if a step was undone.
     */
    suspend fun redoProject() {
        val hist = projectHistory
        val project = synchronized(hist) {
            val idx = hist.index
            // Moves forward only when an entry lies past the index: with 3 items, index 1 becomes
            // 2 and index 2 stays put.
            if (idx < hist.items.size - 1) {
                hist.index = idx + 1
                hist.items[hist.index]
            } else { null }
        } ?: return
        projectEvents.emit(project.deepCopy())
        indexFlow.emit(projectHistory.index.coerceAtLeast(0))
        sizeFlow.emit(projectHistory.redoCount())
    }

    /**
     * Publishes an edited project. A non-final update is only emitted; a final one also gets a
     * date, goes into the history when needInActiveHistory is set, and is written to the store in
     * the background.
     */
    override suspend fun updateProject(project: Project, isFinal: Boolean, reason: String?, needInActiveHistory: Boolean, presetDate: Date?) {
        // Both calls run on the caller's project before it is copied, so the caller's object is
        // changed as well.
        project.actualizeAssetsTransition()
        project.recalculateLinks()
        // presetDate overrides the current time for final saves, and non-final copies carry no
        // date.
        val updateDate = if (isFinal) { presetDate ?: Date() } else { null }
        val projectCopy = project.deepCopy(updateDate)
        if (!isFinal) {
            Log.i("Valdor", "LumaProjectRepo::update runtime project${reason?.let { " reason = $it" } ?: ""}")
        } else {
            Log.i("Valdor", "LumaProjectRepo::saveProject${reason?.let { " reason = $it" } ?: ""}")
            // A push changes the undo and redo counts, so both are published right after it.
            if (needInActiveHistory) {
                projectHistory.push(projectCopy)
                val index = if (projectHistory.index < 0) 0 else projectHistory.index
                indexFlow.emit(index)
                sizeFlow.emit(projectHistory.redoCount())
            }
            // Only the newest final save is kept running; cancelling takes effect only if the
            // earlier write is still suspended.
            updateJob?.cancel(null)
            // Writes the copy made above, not the caller's object.
            updateJob = scope.launch(Dispatchers.IO) {
                    lumaProjectDataStore.saveProject(projectCopy)
            }
        }
        Log.i("Valdor", "project clips count ${projectCopy.clipsInProject}")

        // The info window gets the caller's project, while the flow gets the copy.
        projectInfoRepo.updateProjectInfo(project)
        projectEvents.emit(projectCopy)
    }

    /**
     * Points every clip matching a downloaded asset at its local file, rebuilding its media fields
     * from the media library entry found at that path. Works on the open project when the ids
     * match and on the stored one otherwise, saves the result, and emits it only for the open
     * project.
     */
    override suspend fun applyDownloadedAssets(initialProject: Project, map: Map<MediaAsset, URI?>) {
        if (map.isEmpty()) return
        // On a StateFlow, first returns the current value at once, which may be null.
        val currentProject = projectEvents.first()
        val isCurrentProject = currentProject != null && currentProject.id == initialProject.id
        // Assets whose URI is null or whose path has no library entry are skipped below.
        val storedProject = if (!isCurrentProject) {
            lumaProjectDataStore.getProjectById(initialProject.id)
        } else {
            projectEvents.first()
        }
        val newDbProject = storedProject?.deepCopy() ?: return
        val assetList = mutableListOf<MediaAsset>()
        newDbProject.trackList.forEach { assetList.addAll(it.assetList) }
        for (asset in map.keys) {
            val uri = map[asset] ?: continue
            val path = uri.toString()
            val model = mediaLibraryRepo.getMediaByPath(path) ?: continue
            // With a valsaraId, every asset sharing that id is updated. Without one, the asset
            // is matched by its own id.
            val targets = if (asset.valsaraId == null) {
                assetList.filter { it.id == asset.id }
            } else {
                assetList.filter { it.valsaraId == asset.valsaraId }
            }
            for (target in targets) {
                // Each kind is rebuilt from the library model; missing model values become 0,
                // 0.0F, an empty string or false, and each rebuilt asset is marked downloaded.
                val newAsset: MediaAsset? = when (target) {
                    is MediaAsset.Audio -> {
                        val deviceFile = target.deviceFile?.copy(target.deviceFile?.uri ?: "", true)
                        target.copy(
                            audioBitrate = model.mediaAudioBitrate ?: 0,
                            sampleRateHz = model.mediaSampleRateHz ?: 0,
                            channelCount = model.mediaChannelCount ?: 0,
                            src = model.src,
                            created = model.created.time,
                            remoteFile = target.remoteFile?.updateRemoteAudio(true, true),
                            deviceFile = deviceFile,
                            filePath = model.filePath,
                            audioCodec = model.mediaAudioCodec ?: "",
                            fileSize = model.fileSize,
                            isDownloaded = true
                        )
                    }
                    is MediaAsset.Video -> {
                        val deviceFile = target.deviceFile?.copy(target.deviceFile?.uri ?: "", true)
                        // Video-only fields come from a GalleryVideoModel; any other model gives
                        // the defaults for bitrate, rotation, frame rate, codec and color
                        // standard.
                        val videoModel = model as? GalleryMediaModel.GalleryVideoModel
                        target.copy(
                            videoBitrate = videoModel?.bitrate ?: 0,
                            videoRotation = videoModel?.rotation ?: 0.0F,
                            audioBitrate = model.mediaAudioBitrate ?: 0,
                            sampleRateHz = model.mediaSampleRateHz ?: 0,
                            channelCount = model.mediaChannelCount ?: 0,
                            assetHeight = model.mediaHeight ?: 0,
                            assetWidth = model.mediaWidth ?: 0,
                            src = model.src,
                            created = model.created.time,
                            remoteFile = target.remoteFile?.updateRemoteVideo(true, true),
                            deviceFile = deviceFile,
                            filePath = model.filePath,
                            originalSrc = model.src,
                            originalFilePath = model.filePath,
                            originalWidth = model.mediaWidth ?: 0,
                            originalHeight = model.mediaHeight ?: 0,
                            originalVideoRotation = videoModel?.rotation ?: 0.0F,
                            ratio = model.mediaRation ?: 0.0F,
                            frameRate = videoModel?.frameRate ?: 0.0F,
                            isMissing = false,
                            isUnsupportedVideo = videoModel?.isUnsupportedVideo ?: false,
                            videoCodec = videoModel?.videoCodec ?: "",
                            audioCodec = model.mediaAudioCodec ?: "",
                            colorStandard = videoModel?.colorStandard ?: 0,
                            fileSize = model.fileSize,
                            isDownloaded = true
                        )
                    }
                    is MediaAsset.Image -> {
                        val deviceFile = target.deviceFile?.copy(target.deviceFile?.uri ?: "", true)
                        target.copy(
                            assetHeight = model.mediaHeight ?: 0,
                            assetWidth = model.mediaWidth ?: 0,
                            src = model.src,
                            created = model.created.time,
                            filePath = model.filePath,
                            ratio = model.mediaRation ?: 0.0F,
                            deviceFile = deviceFile,
                            fileSize = model.fileSize,
                            isDownloaded = true
                        )
                    }
                    else -> null
                }
                // The replacement below goes by id, so these fields are set on the new asset.
                if (newAsset == null) return
                // Duration and name come from the library model, and the rebuilt asset starts with
                // an empty AudioOscillogram.
                newAsset.hasAudio = model.hasAudio
                newAsset.duration = model.mediaDuration ?: 0L
                newAsset.origDuration = model.mediaDuration ?: 0L
                target.effectList = newAsset?.effectList ?: emptyList()
                newAsset.audioOscillogram = AudioOscillogram()
                target.toggledAudioOscillogram = newAsset?.toggledAudioOscillogram ?: AudioOscillogram()
                newAsset.name = model.title
                // The rebuilt asset replaces the project's asset with the same id.
                newDbProject.replaceMediaAssetById(newAsset)
            }
        }
        // The store is updated for both the open and a stored project; only the open one is
        // published below.
        lumaProjectDataStore.updateProject(newDbProject)
        if (!isCurrentProject) return
        projectInfoRepo.updateProjectInfo(newDbProject)
        projectEvents.emit(newDbProject)
    }

    /**
     * Replaces the current history entry instead of pushing a new one, so the undo and redo counts
     * stay the same and nothing is written to the store.
     */
    override suspend fun updateProjectInHistory(project: Project, reason: String?, needCache: Boolean, needInActiveHistory: Boolean) {
        Log.i("Valdor", "LumaProjectRepo::update runtime project${reason?.let { " reason = $it" } ?: ""}")
        projectInfoRepo.updateProjectInfo(project, needCache)
        val projectCopy = project.deepCopy()
        projectEvents.emit(projectCopy)
        if (needInActiveHistory) {
            synchronized(projectHistory) {
                // The passed object itself is stored, not projectCopy; with an empty history or
                // index -1 nothing is replaced.
                if (projectHistory.index != -1 && projectHistory.items.isNotEmpty()) { projectHistory.items[projectHistory.index] = project }
            }
        }
    }

    companion object {
        /**
         * Being in the companion object, this single pending save job is shared by every
         * LumaProjectRepo instance.
         */
        private var updateJob: Job? = null

        /**
         * Raises or adds a numeric suffix before the extension: "take.m4a" has no digit suffix, so
         * it becomes "take-1.m4a", and "take-1.m4a" becomes "take-2.m4a".
         */
        fun uniqueFileName(name: String): String {
            val extractedFileName = name.substringBeforeLast(".", name)
            val index = extractedFileName.substringAfterLast("-", extractedFileName)
            val newIndex = if (TextUtils.isDigitsOnly(index)) "-${index.toInt() + 1}" else "-1"
            val fileNameWithoutIndex = extractedFileName.substringBeforeLast("-", extractedFileName)
            val fileExtension = name.substringAfterLast(".", name)
            return "$fileNameWithoutIndex$newIndex.$fileExtension"
        }

        // members other files call
        /**
         * Copies [src] into project folder [projectName] under a free name, [onProgress] its percent until
         * [cancelled] (a consolidation's copy step; ExportSettingsContinuation2).
         */
        @JvmStatic
        suspend fun importAsset(
            repo: LumaProjectRepo, resolver: android.content.ContentResolver, projectName: String,
            cancelled: kotlin.jvm.internal.Ref.BooleanRef, onProgress: (String, Int) -> Unit, src: String,
        ): AssetSource {
            val uri = Uri.parse(src)
            val length = runCatching { resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: 0L
            val fileName = getFileName(repo.context, uri)
            var newFileName = nextFileName(fileName)
            // The same free-name search as consolidateProject's copy step: nextFileName repeated
            // until the folder has no file of that name.
            while (repo.fileSystemRepo.isFileExists(projectName, newFileName)) newFileName = nextFileName(newFileName)
            val target = repo.fileSystemRepo.createFile(projectName, FileType.Media.Video, newFileName)
                ?: throw IllegalStateException("Optimization error, can't create asset")
            // The copy is stopped by throwing CancellationException from the progress callback
            // once cancelled.element is true; unlike the copy step inside consolidateProject, no
            // folder is deleted here.
            resolver.openInputStream(uri)!!.use { input ->
                resolver.openOutputStream(target.toUri())!!.use { output ->
                    ExportImportConstants.copyStream(input, output) { copied ->
                        if (cancelled.element) throw kotlinx.coroutines.CancellationException()
                        // With an unknown length of 0, no progress is reported at all.
                        if (length > 0) onProgress(fileName, (100 * copied / length).toInt())
                    }
                }
            }
            return assetSourceOf(repo, target.toString(), newFileName)
        }

        /** Transcodes [src] with [masks] into project folder [projectName] as "<name>-opt.mp4" (a consolidation's optimize step; ImportMediaContinuation). */
        @JvmStatic
        suspend fun optimizeAsset(
            repo: LumaProjectRepo, projectName: String, masks: Map<Long, Any>, onProgress: (String, Int) -> Unit, src: String,
        ): AssetSource {
            // Naming and transcoding match processWithTranscode, but this version reports no final
            // 100 percent and logs nothing to analytics.
            val fileName = getFileName(repo.context, Uri.parse(src))
            var newFileName = fileName.substringBeforeLast(".", fileName) + "-opt.mp4"
            while (repo.fileSystemRepo.isFileExists(projectName, newFileName)) newFileName = nextFileName(newFileName)
            val target = repo.fileSystemRepo.createFile(projectName, FileType.Media.Video, newFileName)
                ?: throw IllegalStateException("Optimization error, can't create asset")
            val mediaInfo = repo.mediaInfoStore.getVideoAudioInfo(src)
                ?: throw IllegalStateException("Optimization error, can't create asset")
            val data = repo.videoAudioMediaDataMapper.fromMediaInfo(src, mediaInfo)
            val result = suspendCoroutine<TranscodeResult> { continuation ->
                repo.mediaTranscoder.transcode(
                    target.toUri(), data, masks,
                    { continuation.resume(TranscodeResult.Cancelled) },
                    { continuation.resume(TranscodeResult.Success) },
                    { progress -> onProgress(fileName, progress) },
                    { error -> continuation.resume(TranscodeResult.Failed(error)) },
                    false
                )
            }
            // Cancel is handled like failure here: the folder is deleted and an exception is
            // thrown.
            if (result != TranscodeResult.Success) {
                repo.fileSystemRepo.deleteProject(projectName)
                throw IllegalStateException("Optimization error")
            }
            return assetSourceOf(repo, target.toUri().toString(), newFileName)
        }

        /**
         * Builds an AssetSource from a fresh probe of path, with empty, null or 0 fallbacks when
         * the probe returns null.
         */
        private suspend fun assetSourceOf(repo: LumaProjectRepo, path: String, name: String): AssetSource {
            val info = repo.mediaInfoStore.getVideoAudioInfo(path, false)
            return AssetSource(
                path, name, info?.filePath ?: "", info?.width, info?.height, info?.videoRotation,
                info?.colorStandard ?: 0, info?.colorTransfer ?: 0, repo.mediaInfoStore.getFrameRate(path), info?.audioTrackList ?: emptyList()
            )
        }
    }
}
