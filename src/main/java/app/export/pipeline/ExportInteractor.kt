/*
 * Coordinates the app's export, import and upload work. Cloud-drive, photo-library and
 * video-hosting destinations are chosen by an ExportImportPath value, and most methods switch on
 * it to reach the matching repository. A typical export first builds a settings or info window
 * state (connecting to the destination, restoring saved settings and listing folders), then
 * renders or archives the content, and finally copies it to the device library or uploads it.
 * After uploads, the chosen cloud folder id is saved, and the folder listing opens there next
 * time. After local saves and imports, the current URI of a main media source is updated so the
 * media pickers show the new item.
 */
package app.export.pipeline

import android.util.Base64
import com.pelnodor.luma.domain.entity.AudioEncoder
import com.pelnodor.luma.domain.entity.AudioQuality
import com.pelnodor.luma.domain.entity.ExportTarget
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.Resolution
import com.pelnodor.luma.domain.entity.SnapshotImages
import com.pelnodor.luma.domain.entity.VideoEncoder
import com.pelnodor.luma.domain.entity.VideoQuality
import com.pelnodor.luma.domain.entity.analytics.AnalyticsEvent
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ExportImportUserInfo
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import com.pelnodor.luma.domain.entity.exportimport.exporting.VideoHostingExportSettings
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.getPackageSize
import app.transfer.ProgressListener
import app.transfer.UploadProgressListener
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import app.media3.AwsRepository
import app.media3.ExportInfoRepository
import app.media3.ScoringRepository
import vl.toByteArray
import app.analytics.AnalyticsRepository
import app.repository.ArchiveProjectRepository
import app.repository.BoxRepository
import app.repository.DropboxRepository
import app.repository.FileSystemRepository
import app.async.ExportImportPathLabels
import app.repository.GoogleDriveRepository
import app.repository.GooglePhotosRepository
import app.repository.LutRepository
import app.repository.MediaCompositionRepository
import app.repository.MediaLibraryRepository
import app.repository.MediaSourceRepository
import app.repository.MovieSettingsRepository
import app.repository.OneDriveRepository
import app.repository.ClaimantRepository as PresetsConvertRepository
import repository.PresetsRepository
import app.repository.ProjectRepository
import app.repository.ResourceRepository
import app.repository.StoryBlocksRepository
import app.repository.StylesRepository
import app.repository.TitlesRepository
import app.media3.VimeoRepository
import app.repository.YoutubeRepository
import app.async.getDrawableId

/**
 * Holds no state of its own beyond the injected repositories. The cloud, video-hosting and
 * movie-settings repositories are public properties, so other classes can reach them directly as
 * well as through these methods.
 */
class ExportInteractor(
    private val resourceRepo: ResourceRepository,
    private val fileSystemRepo: FileSystemRepository,
    private val mediaLibraryRepo: MediaLibraryRepository,
    internal val mediaCompositionRepo: MediaCompositionRepository,
    val googleDriveRepo: GoogleDriveRepository,
    val googlePhotosRepo: GooglePhotosRepository,
    val dropboxRepo: DropboxRepository,
    val oneDriveRepo: OneDriveRepository,
    val boxRepo: BoxRepository,
    val vimeoRepo: VimeoRepository,
    val youtubeRepo: YoutubeRepository,
    private val exportInfoRepo: ExportInfoRepository,
    private val archiveProjectRepo: ArchiveProjectRepository,
    private val mediaSourceRepo: MediaSourceRepository,
    private val projectRepo: ProjectRepository,
    private val titlesRepo: TitlesRepository,
    private val stylesRepo: StylesRepository,
    private val presetsConvertRepo: PresetsConvertRepository,
    private val presetsRepo: PresetsRepository,
    private val scoringRepo: ScoringRepository,
    private val analyticsRepo: AnalyticsRepository,
    private val lutRepo: LutRepository,
    val movieSettingsRepo: MovieSettingsRepository,
    private val storyBlocksRepo: StoryBlocksRepository,
    private val awsRepo: AwsRepository,
) {

    /** The stock library repository (the dispute send reads its API through it). */
    val repository: StoryBlocksRepository get() = storyBlocksRepo

    /** The movie and audio export running now (ExportFinishJob stops it when the export service is told to stop). */
    val exportTask: MediaCompositionRepository get() = mediaCompositionRepo

    /**
     * Tries to fetch cloud provider's base folders info (content) and prepares those
     * for presentation in the UI
     */
    suspend fun fetchThirdPartyFolders(
        exportingPath: ExportImportPath,
        currentId: String,
        currentLabel: String,
        currentIsParent: Boolean,
        isRefresh: Boolean,
        isGooglePhotosEnd: Boolean = false
    ): ThirdPartyFolder {
        // Passing true for isGooglePhotosEnd only matters on the Google Photos path; every other
        // destination ignores it.
        val files = fetchFilesForPath(exportingPath, currentId, isGooglePhotosEnd)
        // Paging is only reported for Google Photos. Every other provider always returns
        // hasNextPage = false, so the UI treats their listing as one complete page.
        val hasNextPage = if(exportingPath == ExportImportPath.GooglePhotos) googlePhotosRepo.hasNextPage(currentId) else false
        return ThirdPartyFolder(currentId, currentLabel, currentIsParent, isRefresh, files, hasNextPage)
    }


    /**
     * Tries to fetch (files) content by corresponding cloud provider's id and prepare list to be presented in the UI
     */
    private suspend fun fetchFilesForPath(
        exportingPath: ExportImportPath,
        filterById: String,
        isGooglePhotosEnd: Boolean
    ) = when (exportingPath) {
        // Only the five cloud-drive paths can be browsed. Video hosts and local paths throw
        // IllegalArgumentException here.
        ExportImportPath.GoogleDrive -> googleDriveRepo.getFiles(filterById)
        ExportImportPath.GooglePhotos -> googlePhotosRepo.getFiles(filterById, isGooglePhotosEnd)
        ExportImportPath.Dropbox -> dropboxRepo.getFiles(filterById)
        ExportImportPath.OneDrive -> oneDriveRepo.getFiles(filterById)
        ExportImportPath.Box -> boxRepo.getFiles(filterById)
        else -> throw IllegalArgumentException()
    }


    suspend fun tryToExportProjectMedia(
        project: Project,
        mediaSources: Map<*, *>,
        settings: ExportSettings.MediaSettings,
        destinationInfo: ExportTarget,
        onProgress: (Float) -> Unit,
    ): ExportTarget {
        // The composition repository does the rendering and reports progress through the lambda.
        // This wrapper only forwards that progress and records the outcome in analytics.
        return try {
            val exportTarget = mediaCompositionRepo.tryToExport(project, mediaSources, settings, destinationInfo) { progress: Float ->
                onProgress(progress)
            }
            // A success event is sent only after tryToExport returns. If the export throws, only
            // the failure event below is sent.
            analyticsRepo.trackEvent(AnalyticsEvent.Export(settings, true))
            exportTarget
        } catch (ex: Throwable) {
            // Throwable is caught, so a coroutine cancellation or an Error also logs a failed
            // export. The exception is then rethrown unchanged, so callers still see the original
            // failure.
            analyticsRepo.trackEvent(AnalyticsEvent.Export(settings, false))
            throw ex
        }
    }


    /**
     * Reports whether the user is signed in to the given remote destination. Local paths (Files,
     * Media, RenderedMoviesFolder) are not handled and throw IllegalArgumentException.
     */
    fun checkExportDestination(destination: ExportImportPath): Boolean {
        return when (destination) {
            ExportImportPath.GoogleDrive -> googleDriveRepo.isAuthorized()
            ExportImportPath.GooglePhotos -> googlePhotosRepo.isAuthorized()
            ExportImportPath.OneDrive -> oneDriveRepo.isAuthorized()
            ExportImportPath.Box -> boxRepo.isAuthorized()
            ExportImportPath.Dropbox -> dropboxRepo.isAuthorized()
            ExportImportPath.Vimeo -> vimeoRepo.isAuthorized()
            ExportImportPath.YouTube -> youtubeRepo.isAuthorized()
            else -> throw IllegalArgumentException()
        }
    }


    suspend fun saveSnapshot(bytes: ByteArray, format: SnapshotImages) {
        val photosPath = FileType.Media.Photo
        // SimpleDateFormat's hh is the 12-hour clock, so a PNG snapshot taken at 14:05 on 3 March
        // 2024 is named like "Snapshot 03-03-2024 02:05.png". The extension comes from format.
        val filename = "Snapshot ${SimpleDateFormat(
            "dd-MM-yyyy hh:mm",
            Locale.getDefault()
        ).format(Date())}${format.extension}"

        // If the media store cannot create an entry, the method returns without writing anything
        // and without changing the current source.
        val uri = fileSystemRepo.createMediaUri(
            directory = photosPath,
            name = filename,
            mimeType = format.mimeType
        ) ?: return

        // On an IOException, the entry just created is removed before rethrowing, so no empty or
        // partial snapshot is left in the gallery.
        try {
            fileSystemRepo.createFile(bytes, uri)
        } catch (e: IOException) {
            fileSystemRepo.removeFile(uri)
            throw e
        }

        fileSystemRepo.refreshMediaGallery(uri)

        // The gallery is refreshed and 100 ms pass before the Media source is pointed at the new
        // URI. Writing and refreshing always happen before the switch.
        delay(100)
        mediaSourceRepo.setCurrentUri(MainMediaSource.Media.id, uri.toString())
    }


    @Throws(Exception::class)
    suspend fun tryToUploadProjectPackage(
        selectedFile: File,
        objectName: String,
        progressListener: UploadProgressListener,
    ) {
        // Only the last group of the random UUID is kept (the 12 hex digits after its final dash).
        // Example: objectName "demo" gives "DEMO-<12 hex digits>.lfpackage".
        val uuid = UUID.randomUUID().toString()
        val randomString = uuid.substringAfterLast("-")
        val objectNameFull =
            "${objectName.uppercase(Locale.ROOT)}-${randomString}.lfpackage"
        val outputFile = File(selectedFile.parent, objectNameFull)
        // The upload works on the renamed file, outputFile, and that is the file the finally block
        // deletes.
        selectedFile.renameTo(outputFile)

        try {
            val awsUploadResult = awsRepo
                .tryToUploadFileToS3(
                    file = outputFile,
                    destinationFileName = objectNameFull,
                    progressListener = progressListener
                )

            // An error carried in the upload result is thrown, so it reaches the catch below. That
            // catch records a failed upload and rethrows. Without an error, the event records the
            // result's own isSuccess flag.
            if (awsUploadResult.error != null) {
                throw awsUploadResult.error!!
            } else {
                analyticsRepo.trackEvent(
                    event = AnalyticsEvent.SupportUploadProject(awsUploadResult.isSuccess)
                )
            }
        } catch (e: Exception) {
            analyticsRepo.trackEvent(
                event = AnalyticsEvent.SupportUploadProject(false)
            )
            throw e
        } finally {
            // Runs on success, on failure and on cancellation, so the renamed package never stays
            // on disk after this call.
            outputFile.delete()
        }
    }


    suspend fun listCloudFolders(
        destination: ExportImportPath,
        exportType: ExportType,
        exportSettings: ExportSettings,
        destinationInfo: ExportDestinationInfo,
    ): ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive {
        // The folder id was stored per destination and export type by tryToUploadExportedFile.
        // When none is stored, each provider starts at its root, except OneDrive, which starts at
        // its assetsId.
        val currentFolderId = exportInfoRepo.getCurrentFolderId(destination, exportType)
        val initial = when (destination) {
            ExportImportPath.GoogleDrive -> googleDriveRepo.getNextFolders(currentFolderId ?: googleDriveRepo.rootId)
            ExportImportPath.GooglePhotos -> googlePhotosRepo.getNextFolders(currentFolderId ?: googlePhotosRepo.rootId)
            ExportImportPath.Dropbox -> dropboxRepo.getNextFolders(currentFolderId ?: dropboxRepo.rootId)
            ExportImportPath.OneDrive -> oneDriveRepo.getNextFolders(currentFolderId ?: oneDriveRepo.assetsId)
            ExportImportPath.Box -> boxRepo.getNextFolders(currentFolderId ?: boxRepo.rootId)
            else -> throw NoWhenBranchMatchedException()
        }

        // Files inside each folder are sorted with String's natural order, which is
        // case-sensitive. For example, "b.mp4" and "A.mp4" end up as "A.mp4", then "b.mp4". The
        // order of the folders themselves is kept.
        val folders = initial.map { folder ->
            folder.copy(
                files = folder.files.sortedBy { it.name }
            )
        }

        return ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive(
            exportSettings,
            destinationInfo,
            folders,
            exportType,
        )
    }


    suspend fun tryToImportMedia(uri: URI, type: FileType.Media) {

        // The imported item is registered as Imported under RenderedMoviesFolder before the
        // Imported source is switched to it, so the source never points at an unregistered URI.
        fileSystemRepo.addMedia(
            type,
            uri,
            UserMediaLocation.Imported,
            ExportImportPath.RenderedMoviesFolder
        )

        mediaSourceRepo.setCurrentUri(
            id = MainMediaSource.Imported.id,
            url = uri.toString()
        )
    }


    suspend fun tryToImportVideo(uri: URI) {
        fileSystemRepo.refreshMediaGallery(uri)
        // Import failures are logged and rethrown, so the current media URI is switched only
        // after the video was added.
        try {
            // The video rows for the URI are queried from the media library and added to the
            // project as Video. Any exception is printed and rethrown, and the source switch below
            // is then skipped.
            val mediaUris = mediaLibraryRepo.queryVideosFromUri(uri.toString())
            mediaLibraryRepo.addMediaIntoProject(mediaUris, MediaInfo.MediaType.Video)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        mediaSourceRepo.setCurrentUri(
            id = MainMediaSource.Media.id,
            url = uri.toString()
        )
    }


    /**
     * Creates an entry named filename inside the parent folder URI. A null from the file system
     * repository becomes a null target instead of an exception.
     */
    suspend fun createMediaTarget(type: FileType.Media, filename: String, parent: URI): ExportTarget.URITarget? {
        val uri =
            fileSystemRepo.createUriInFolder(folderUri = parent, type = type, name = filename)
        return uri?.let { ExportTarget.URITarget(it) }
    }


    suspend fun prepareExportInfoWindow(
        settings: ExportSettings,
        destinationInfo: ExportDestinationInfo,
        exportType: ExportType
    ): ExportWindowState.ExportInfoWindowOpen {
        // Picks the info window from the destination. Cloud drives get a folder listing, the three
        // local paths get a plain local window, and video hosts get host-specific settings.
        return when (val destination = destinationInfo.destination) {
            ExportImportPath.Box, ExportImportPath.Dropbox, ExportImportPath.GoogleDrive,
            ExportImportPath.GooglePhotos, ExportImportPath.OneDrive ->
                listCloudFolders(destination, exportType, settings, destinationInfo)

            ExportImportPath.Files, ExportImportPath.RenderedMoviesFolder, ExportImportPath.Media ->
                ExportWindowState.ExportInfoWindowOpen.ExportLocal(settings, destinationInfo, exportType)

            ExportImportPath.Vimeo -> ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting(
                settings,
                destinationInfo,
                exportType,
                VideoHostingExportSettings.VimeoExportSetting()
            )

            // The first category the repository returns is preselected. If the list is empty,
            // first() throws NoSuchElementException.
            ExportImportPath.YouTube -> {
                val categories = youtubeRepo.getCategories()
                ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting(
                    settings,
                    destinationInfo,
                    exportType,
                    VideoHostingExportSettings.YoutubeExportSettings(
                        category = categories.first(),
                        availableCategories = categories
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    suspend fun createExportTargetForPath(
        path: FileType.Media,
        filename: String,
        destinationPath: ExportImportPath
    ): ExportTarget.URITarget? {
        val uri = when (destinationPath) {
            // Rendered movies go into the app's library folder with an empty parentDir. Media goes
            // into the shared media store with no explicit MIME type. Any other path gives no URI,
            // so the method returns null.
            ExportImportPath.RenderedMoviesFolder -> fileSystemRepo.createLibraryUri(
                parentDir = "",
                directory = path,
                name = filename,
                folder = ExportImportPath.RenderedMoviesFolder
            )

            ExportImportPath.Media -> fileSystemRepo.createMediaUri(
                directory = path,
                name = filename,
                mimeType = null
            )

            else -> null
        }
        return uri?.let {
            ExportTarget.URITarget(it)
        }
    }


    suspend fun prepareMediaSettingsWindow(
        destination: ExportImportPath,
        project: Project,
        exportType: ExportType.ExportAsMedia,
        supportedEncoders: List<VideoEncoder>,
    ): ExportWindowState.ExportSettingsWindowOpen {
        // Saved settings are looked up per destination. The destination connection info is fetched
        // here as well, so the window can show the account and available space.
        val savedSettings = movieSettingsRepo.getSavedMovieSettings(destination)
        val destinationInfo = tryToConnectToDestination(destination)
        val frameRateType = project.frameRateType
        val audioQualities = AudioQuality.values
        val recommendedAudioQuality = AudioQuality.getRecommended(project)

        return when (exportType) {
            ExportType.ExportAsMedia.Movie -> {
                val maxClipBitrate = project.maxClipBitrate
                val includes = ExportSettings.MediaSettings.Includes.VideoAndAudio
                val encoder = VideoEncoder.AVC
                val resolutions = project.aspectRatioType.resolutions.toList()
                val recommendedResolution = Resolution.getRecommended(resolutions, project)
                val qualities = VideoQuality.createQualityList(recommendedResolution, project.frameRateType.frameRate)
                // The defaults use the recommended resolution, the quality list for that
                // resolution and the project frame rate, and a recommended quality chosen against
                // the project's highest clip bitrate.
                val recommendedQuality = VideoQuality.setUpRecommended(qualities, maxClipBitrate)
                val defaultSettings = ExportSettings.MediaSettings.MovieSettings(
                    recommendedResolution,
                    project.backgroundColor,
                    frameRateType,
                    project.name,
                    recommendedAudioQuality,
                    encoder,
                    includes,
                    recommendedQuality
                )

                // Saved values are reused only while they are still valid for this project
                val restoredSettings = savedSettings?.let { saved ->
                    val resolution =
                        if (resolutions.contains(saved.resolution)) saved.resolution else recommendedResolution
                    val savedQualities = VideoQuality.createQualityList(resolution, project.frameRateType.frameRate)
                    // The fallback is taken from savedQualities, the list built for the chosen
                    // resolution, so it always belongs to that resolution.
                    val fallbackQuality = VideoQuality.setUpRecommended(savedQualities, maxClipBitrate)
                    val qualityValues = savedQualities.map { it.value }
                    // Qualities are compared by value, not as objects. A saved quality is kept if
                    // the list rebuilt for the chosen resolution has an entry with the same value;
                    // otherwise the fallback is used.
                    val videoQuality =
                        if (qualityValues.contains(saved.videoQuality.value)) saved.videoQuality else fallbackQuality
                    val audioQuality =
                        if (audioQualities.contains(saved.audioQuality)) saved.audioQuality else recommendedAudioQuality
                    // Includes is restored as saved without checking; every other saved field
                    // falls back to a default when it no longer fits this project or device.
                    val savedIncludes = saved.includes
                    // A saved encoder that this device no longer supports falls back to AVC, the
                    // encoder used for the defaults.
                    val videoEncoder =
                        if (supportedEncoders.contains(saved.videoEncoder)) saved.videoEncoder else encoder
                    ExportSettings.MediaSettings.MovieSettings(
                        resolution,
                        project.backgroundColor,
                        frameRateType,
                        project.name,
                        audioQuality,
                        videoEncoder,
                        savedIncludes,
                        videoQuality
                    )
                }

                val includesList = listOf(
                    ExportSettings.MediaSettings.Includes.VideoAndAudio,
                    ExportSettings.MediaSettings.Includes.VideoOnly
                )
                // The window gets both the defaults and the restored settings (null when nothing
                // was saved). It also gets a separate copy of the defaults, so changes made
                // through the window do not alter defaultSettings itself.
                ExportWindowState.ExportSettingsWindowOpen.MovieSettingsWindow(
                    project,
                    maxClipBitrate,
                    resolutions,
                    audioQualities,
                    includesList,
                    qualities,
                    supportedEncoders,
                    defaultSettings,
                    restoredSettings,
                    defaultSettings.copy(),
                    project.hiddenTracks,
                    project.mutedTracks,
                    destinationInfo
                )
            }

            ExportType.ExportAsMedia.AudioOnly -> {
                // Audio-only export always starts from the recommended quality with the M4A
                // encoder. It passes null where the movie window passes restored settings, so
                // saved audio settings are not reapplied here.
                val settings = ExportSettings.MediaSettings.AudioSettings(
                    project.name,
                    recommendedAudioQuality,
                    AudioEncoder.M4A,
                    frameRateType
                )
                ExportWindowState.ExportSettingsWindowOpen.AudioSettingsWindow(
                    project,
                    audioQualities,
                    settings,
                    null,
                    settings.copy(),
                    destinationInfo,
                    recommendedAudioQuality
                )
            }

            else -> TODO()
        }
    }


    suspend fun prepareExportPresetWindow(
        presetName: String,
        destination: ExportImportPath,
        exportType: ExportType.ExportAsPreset
    ): ExportWindowState.ExportInfoWindowOpen {
        val destinationInfo = tryToConnectToDestination(destination)
        val settings = ExportSettings.PresetSettings(presetName, exportType)
        // Presets can go to four cloud drives or to Files. Google Photos, the media library and
        // video hosts are rejected with NoWhenBranchMatchedException.
        return when (destination) {
            ExportImportPath.Box, ExportImportPath.Dropbox, ExportImportPath.GoogleDrive, ExportImportPath.OneDrive ->
                listCloudFolders(destination, exportType, settings, destinationInfo)

            ExportImportPath.Files ->
                ExportWindowState.ExportInfoWindowOpen.ExportLocal(settings, destinationInfo, exportType)

            else -> throw NoWhenBranchMatchedException()
        }
    }


    suspend fun prepareProjectSettingsWindow(
        destination: ExportImportPath,
        project: Project
    ): ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow {
        val destinationInfo = tryToConnectToDestination(destination)
        // Settings start untrimmed, so the size shown is the first value of the project's
        // package-size pair. The second value is used only when isTrimmed is true.
        val settings = ExportSettings.ExportProjectSettings(false, project.name)
        val packageSize = project.getPackageSize()
        val size = if (settings.isTrimmed) packageSize.second.toLong() else packageSize.first.toLong()
        return ExportWindowState.ExportSettingsWindowOpen.ProjectSettingsWindow(
            settings.copy(),
            null,
            settings,
            destinationInfo,
            size
        )
    }


    suspend fun tryToConnectToDestination(destinationPath: ExportImportPath): ExportDestinationInfo {
        // Remote destinations report the signed-in user and their space. The three local paths
        // report only the device's total space, with no username.
        val userInfo = when (destinationPath) {
            ExportImportPath.GoogleDrive -> googleDriveRepo.getUserInfo()
            ExportImportPath.GooglePhotos -> googlePhotosRepo.getUserInfo()
            ExportImportPath.Dropbox -> dropboxRepo.getUserInfo()
            ExportImportPath.OneDrive -> oneDriveRepo.getUserInfo()
            ExportImportPath.Box -> boxRepo.getUserInfo()
            ExportImportPath.Vimeo -> vimeoRepo.getUserInfo()
            ExportImportPath.YouTube -> youtubeRepo.getUserInfo()
            ExportImportPath.Files, ExportImportPath.RenderedMoviesFolder, ExportImportPath.Media -> {
                ExportImportUserInfo(
                    availableSpace = fileSystemRepo.getTotalSpace()
                )
            }
            else -> throw IllegalArgumentException()
        }

        // The connected flag is derived purely from whether a username is present, so local
        // destinations always show as not connected. The label comes from ExportImportPathLabels
        // for the path.
        return ExportDestinationInfo(
            userInfo.availableSpace,
            userInfo.username,
            userInfo.username != null,
            destinationPath,
            ExportImportPathLabels.labelFor(destinationPath, resourceRepo),
        )
    }

    suspend fun tryToExportMediaToGallery(file: File, type: ExportType) {
        // Only the Movie type goes to the video folder; every other export type, including presets
        // and project packages, is filed as audio.
        val mediaPath = if (type == ExportType.ExportAsMedia.Movie)
            FileType.Media.Video else FileType.Media.Audio

        val uri =
            fileSystemRepo.createLibraryUri(
                parentDir = "",
                directory = mediaPath,
                name = file.name,
                folder = ExportImportPath.RenderedMoviesFolder
            )

        if (uri != null) {
            // The copy runs with a no-op progress callback. The file is then registered as
            // Imported media under RenderedMoviesFolder, and only after that does the Files source
            // switch to the new URI.
            fileSystemRepo.copyFromLocalFolderByUri(file, uri) {}
            fileSystemRepo.addMedia(
                mediaPath,
                uri,
                UserMediaLocation.Imported,
                ExportImportPath.RenderedMoviesFolder
            )
            mediaSourceRepo.setCurrentUri(MainMediaSource.Files.id, uri.toString())
        }
        // The local file is deleted whether or not a library URI was created. Any failure while
        // deleting is swallowed by runCatching.
        runCatching { file.delete() }
    }


    suspend fun tryToSaveExportedMedia(file: File, type: ExportType) {
        // Unlike tryToExportMediaToGallery, this writes to the shared media store. If no URI can
        // be created, it returns early and the local file is left in place.
        val uri =
            fileSystemRepo.createMediaUri(
                directory = if (type == ExportType.ExportAsMedia.Movie)
                    FileType.Media.Video else FileType.Media.Audio,
                name = file.name,
                mimeType = null
            ) ?: return

        // A failed copy removes the media-store entry before rethrowing, so no broken item appears
        // in the gallery. The source switch after it runs only when the copy succeeded.
        try {
            fileSystemRepo.copyFromLocalFolderByUri(file, uri) {}
        } catch (e: IOException) {
            fileSystemRepo.removeFile(uri)
            throw e
        }
        fileSystemRepo.refreshMediaGallery(uri)

        mediaSourceRepo.setCurrentUri(MainMediaSource.Media.id, uri.toString())
    }


    @Throws(IOException::class, NoSuchAlgorithmException::class)
    suspend fun tryToUploadExportedFile(
        destinationPath: ExportImportPath,
        file: File,
        destinationId: String,
        type: ExportType,
        progressListener: UploadProgressListener,
    ): String? {
        // Movies and audio use wildcard MIME types. Project packages and presets upload as generic
        // binary data, and any other export type is rejected.
        val mimeType = when (type) {
            is ExportType.ExportAsMedia.Movie -> "video/*"
            is ExportType.ExportAsMedia.AudioOnly -> "audio/*"
            is ExportType.LumaFusionProjectPackage, is ExportType.ExportAsPreset -> "application/octet-stream"
            else -> throw NoWhenBranchMatchedException()
        }

        // Only the five cloud drives upload here; any other path yields a null link. An exception
        // thrown by an upload skips the cleanup and the folder save below.
        val webLink = when (destinationPath) {
            ExportImportPath.GoogleDrive -> googleDriveRepo.tryToUploadExportedFile(destinationId, mimeType, file, progressListener)
            ExportImportPath.GooglePhotos -> googlePhotosRepo.tryToUploadExportedFile(destinationId, mimeType, file, progressListener)
            ExportImportPath.Dropbox -> dropboxRepo.tryToUploadExportedFile(destinationId, mimeType, file, progressListener)
            ExportImportPath.OneDrive -> oneDriveRepo.tryToUploadExportedFile(destinationId, mimeType, file, progressListener)
            ExportImportPath.Box -> boxRepo.tryToUploadExportedFile(destinationId, mimeType, file, progressListener)
            else -> null
        }

        // Runs after an upload that returned normally, so the rendered file is removed once it has
        // been handed off.
        runCatching { file.delete() }
        // Saving the destination folder per path and export type lets listCloudFolders open in the
        // same folder for the next export of that type.
        exportInfoRepo.saveCurrentFolderId(
            destinationPath,
            type,
            destinationId
        )

        return webLink
    }


    suspend fun tryToExportProject(
        projectId: Long?,
        settings: ExportSettings.ExportProjectSettings,
        progressListener: ProgressListener
    ): File? {
        // The scoring data is read only for its Chrome OS flag, which is passed to the archiver
        // together with isWatermarked = false.
        val scoringData = scoringRepo.getScoringData()
        val isChrome = scoringData.isChromeOs
        // A null id, or an id that matches no project, falls back to the first value emitted by
        // the current-project flow.
        val project = projectId?.let {
            projectRepo.getProjectById(it)
        } ?: projectRepo.getCurrentProject().firstOrNull()

        // When no project is found, the method returns null without archiving and without sending
        // any analytics. Otherwise it returns the archive file, or rethrows after logging a failed
        // export.
        project?.let {
            return try {
                val result = archiveProjectRepo
                    .tryToArchiveProject(it, settings, isWatermarked = false, isChromeOs = isChrome, progressListener)
                analyticsRepo.trackEvent(AnalyticsEvent.Export(settings, true))
                result
            } catch (ex: Throwable) {
                analyticsRepo.trackEvent(AnalyticsEvent.Export(settings, false))
                throw ex
            }
        }
        return null
    }


    suspend fun refreshSession() {
        // Uses the YouTube repository's access token to refresh the StoryBlocks session. Without a
        // token, nothing is refreshed.
        val token = youtubeRepo.getAccessToken() ?: return
        storyBlocksRepo.refreshSession(token)
    }


    // Releases the composition and then fails on purpose with an OutOfMemoryError
    suspend fun simulateOutOfMemory() {
        mediaCompositionRepo.release()
        throw OutOfMemoryError("Out of memory!")
    }

    /** [simulateOutOfMemory] under the name app.diagnostics.ShutdownCheckJob calls (OutOfMemorySuspendState is its frame). */
    suspend fun triggerOutOfMemory() = simulateOutOfMemory()


    suspend fun tryToExportTitleStyle(id: Long, path: String): File? {
        // The Long id is converted to Int for the style cache lookup. A style missing from the
        // cache gives null before any file is created.
        val style = stylesRepo.getCachedStyle(id.toInt()) ?: return null
        val fileUri = fileSystemRepo.createLocalUri(path)
        presetsConvertRepo.exportTitleStyle(style, fileUri)
        // The returned File is built from the path of the local URI that the converter wrote to.
        return File(fileUri.path)
    }


    /**
     * Works the same way as tryToExportTitleStyle, but looks up a cached title model and exports
     * it with the title converter.
     */
    suspend fun tryToExportTitleModel(id: Long, path: String): File? {
        val model = titlesRepo.getCachedTitle(id.toInt()) ?: return null
        val fileUri = fileSystemRepo.createLocalUri(path)
        presetsConvertRepo.exportTitle(model, fileUri)
        return File(fileUri.path)
    }

    suspend fun tryToExportVideoFilter(id: Long, filename: String): File? {
        // The video, audio and VeldaDex filter exports below share one pattern: look up the preset
        // by the id converted to Int, return null if it is missing, write it to a local URI named
        // by filename, and return that path as a File.
        val filter = presetsRepo.getVideoPreset(id.toInt()) ?: return null
        val fileUri = fileSystemRepo.createLocalUri(filename)
        presetsConvertRepo.exportVideoFilter(filter, fileUri)
        return File(fileUri.path)
    }


    suspend fun tryToExportAudioFilter(id: Long, filename: String): File? {
        val filter = presetsRepo.getAudioPreset(id.toInt()) ?: return null
        val fileUri = fileSystemRepo.createLocalUri(filename)
        presetsConvertRepo.exportAudioFilter(filter, fileUri)
        return File(fileUri.path)
    }


    suspend fun tryToExportVeldaDexFilter(id: Long, filename: String): File? {
        val filter = presetsRepo.getVeldaDexPreset(id.toInt()) ?: return null
        val uri = fileSystemRepo.createLocalUri(filename)
        presetsConvertRepo.exportVeldaDexFilter(filter, uri)
        return File(uri.path)
    }

    suspend fun tryToExportLutPreset(presetId: Long, presetName: String, extension: String): File? {
        // Both the preset and its table must exist; a missing one makes the export return null.
        val lutPreset = lutRepo.getLutPreset(presetId) ?: return null
        val lutTable = lutRepo.getLutTable(presetId, lutPreset.lutType, lutPreset.uri) ?: return null
        // Each lattice point is counted as size × size × size. The step is the number of floats
        // per point. For example, a size-2 table holds 8 points; with 24 floats the step is 3
        // (RGB), and with 32 floats it is 4 (RGBA).
        val tableSize = lutTable.size * lutTable.size
        val step = (lutTable.dataPoints.size / (lutTable.size * tableSize)) //RGB or RGBA
        val inputTable = when (step) {
            // RGB data is widened to RGBA by copying each triple and appending an alpha of 1. For
            // example, 24 floats become 32, and point i moves from index 3i to index 4i.
            3 -> FloatArray((lutTable.dataPoints.size / 3) * 4).apply {
                (0 until lutTable.dataPoints.size / 3)
                    .forEach { index ->
                        this[index * 4] = lutTable.dataPoints[index * 3]
                        this[index * 4 + 1] = lutTable.dataPoints[index * 3 + 1]
                        this[index * 4 + 2] = lutTable.dataPoints[index * 3 + 2]
                        this[index * 4 + 3] = 1f
                    }
            }.toByteArray()
            // RGBA data is already in the target layout and is converted to bytes as is. Any other
            // step makes the export return null.
            4 -> lutTable.dataPoints.toByteArray()
            else -> null
        } ?: return null
        // NO_WRAP keeps the Base64 text on one line. That text, the table's size and the name and
        // extension are passed to the LUT repository, which produces the file.
        val base64 = Base64.encodeToString(inputTable, Base64.NO_WRAP)
        val size = lutTable.size
        return lutRepo.exportLutPreset(presetName, extension, size, base64)
    }

    // members other files call
    /** The media export's repository (app.transfer's ExportCacheWaitCoroutine reads its session). */
    val exportRepository: MediaCompositionRepository get() = mediaCompositionRepo

    /** The support upload's repository (app.transfer's ExportUploadCoroutine reads its transfer utility). */
    val uploadRepository: AwsRepository get() = awsRepo
}
