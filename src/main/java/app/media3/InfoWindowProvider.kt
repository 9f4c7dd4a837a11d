/*
 * Builds the contents of an info window for whichever item was selected most recently: a gallery
 * file, a media-library item, a project or its selected clips, a transition, a title or a valsara
 * entry. The contents are a list of ProjectInfoExtended rows plus an HTML summary string. Each
 * update method first removes older history entries of its own kind, then records the new
 * selection in stateHistory and builds the matching state. A null or empty selection falls back to
 * resolveLastState, which rebuilds the state for the newest remaining entry. Results are published
 * through infoWindowState, and isLoading is raised while a state with content is being built. Row
 * text comes from the repositories and resource lookups, and summaries join labels with the NBSP
 * and BR markup constants.
 */
package app.media3

import android.content.Context
import android.text.format.Formatter
import app.async.AspectRatioTable
import app.async.ExportImportPathLabels
import app.files.getCreationDate
import app.formatting.AudioFormatter
import app.formatting.bitratePerSecondFormatted
import app.formatting.formatLabel
import app.media4.ResolutionFormatter
import app.repository.FileSystemRepository
import app.repository.InfoWindowSource
import app.repository.MediaLibraryRepository
import app.repository.ResourceRepository
import app.repository.TitlesRepository
import app.stream.CodecFormatter
import app.sync.ProjectCacheRepository
import timecode.formatTimecode
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.data.cache.dao.StoryblocksInfoDao
import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import com.pelnodor.luma.domain.entity.CachedTransitionType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.LumaTrackType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.getPackageSize
import com.pelnodor.luma.domain.entity.project.info.InfoWindowState
import com.pelnodor.luma.domain.entity.project.info.InfoWindowType
import com.pelnodor.luma.domain.entity.project.info.PlayerInfoWindowState
import com.pelnodor.luma.domain.entity.project.info.ProjectInfoExtended
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraFileType
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType
import com.pelnodor.luma.domain.entity.storyblocks.search.video.info.getSupportedVideoblockParams
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import result.ResourceManager

/**
 * Implements InfoWindowSource: callers report selections through the override methods and observe
 * infoWindowStateFlow and isLoadingFlow. The history list and the two flows are the only mutable
 * state the class holds itself; everything else is read from the injected repositories on each
 * build.
 */
class InfoWindowProvider(
    private val context: Context,
    private val lumaProjectDataStore: ProjectCacheRepository,
    private val resourceRepo: ResourceRepository,
    private val mediaLibraryRepo: MediaLibraryRepository,
    private val transitionInfoRepo: TransitionInfoRepository,
    private val storyblocksInfoDao: StoryblocksInfoDao,
    private val titlesRepo: TitlesRepository,
    private val exportInfoRepo: CompletedExportRecorder,
    private val fileSystemRepo: FileSystemRepository,
    private val resourceManager: ResourceManager,
) : InfoWindowSource {

    /**
     * Selection history. Every update method removes the entries of its own subclass before adding
     * one, so after each call a kind appears at most once and the newest addition sits last. Each
     * individual list call is synchronized by the wrapper.
     */
    private val stateHistory = Collections.synchronizedList(mutableListOf<PlayerInfoWindowState>())
    /**
     * Evaluated from FullHDStorage.canTakeOver() on first access and then reused for the
     * provider's lifetime. It is passed to getSupportedVideoblockParams when the download format
     * used for a resolution text is chosen.
     */
    private val isVideoblocksWideAvailable by lazy { FullHDStorage.canTakeOver() }

    /**
     * Current window content. It starts as a default InfoWindowState and is replaced as a whole by
     * every published update, or derived from the current value through setState.
     */
    private val infoWindowState = MutableStateFlow(InfoWindowState())
    val infoWindowStateFlow: StateFlow<InfoWindowState> = infoWindowState.asStateFlow()

    /**
     * Set to true when a state with content starts building. Within this class, only emptyState
     * sets it back to false.
     */
    private val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * Forgets the file-gallery selection, so the window shows the newest other selection. The
     * result is always published, regardless of any flag.
     */
    override suspend fun refreshState() {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastFilesGalleryState }
        infoWindowState.value = resolveLastState()
    }

    override suspend fun selectMediaState(media: GalleryMediaModel?, updateState: Boolean) {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastFilesGalleryState }
        // Three cases. Null media or a null src falls back. An empty src also falls back, but the
        // old files entry has already been removed above, so the selection is forgotten. Any other
        // src is recorded in history and shown.
        val state = if (media?.src != null) {
            val data = PlayerInfoWindowState.LastFilesGalleryState(media)
            if (media.src.isEmpty()) {
                resolveLastState()
            } else {
                stateHistory.add(data)
                getFilesState(media)
            }
        } else {
            resolveLastState()
        }
        // The history change and the state build happen even when updateState is false; only
        // publishing is skipped. A silent call therefore still affects what later fallbacks show.
        if (updateState) {
            infoWindowState.value = state
        }
    }

    override suspend fun selectMediaGalleryState(mediaSrc: String?, updateState: Boolean) {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastMediaGalleryState }
        // Unlike the files case, any non-null mediaSrc, empty or not, is recorded before the
        // lookup. If getMediaByUri finds nothing, the entry stays in history and the result is the
        // empty state, both now and on later resolves.
        val state = if (mediaSrc != null) {
            val data = PlayerInfoWindowState.LastMediaGalleryState(mediaSrc)
            stateHistory.add(data)
            getMediaGalleryState(mediaSrc)
        } else {
            resolveLastState()
        }
        if (updateState) {
            infoWindowState.value = state
        }
    }

    override suspend fun updateProjectState(project: Project?, updateState: Boolean) {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastProjectState }
        // History keeps the result of deepCopy rather than the caller's instance, so later
        // resolves rebuild from that stored object.
        val copiedProject = project?.deepCopy()
        val state = if (copiedProject != null) {
            val data = PlayerInfoWindowState.LastProjectState(copiedProject)
            // A project that equalForPlayer matches to the empty project is not recorded. Its old
            // entry is already gone, so the window shows the previous selection of another kind
            // instead of an empty project.
            if (copiedProject.equalForPlayer(Project.getEmptyProject())) {
                resolveLastState()
            } else {
                stateHistory.add(data)
                getProjectState(copiedProject)
            }
        } else {
            resolveLastState()
        }
        if (updateState) {
            infoWindowState.value = state
        }
    }

    override suspend fun updateTransitionState(
        transitionEffect: TransitionEffect?,
        updateState: Boolean,
    ) {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastTransitionState }
        // The effect is shown with CachedTransitionType.Media. Transitions selected as clips go
        // through getClipItems with the Clip type instead.
        val state = if (transitionEffect != null) {
            val data = PlayerInfoWindowState.LastTransitionState(transitionEffect)
            stateHistory.add(data)
            getTransitionState(transitionEffect)
        } else {
            resolveLastState()
        }
        if (updateState) {
            infoWindowState.value = state
        }
    }

    override suspend fun updateTitleState(
        titleId: Int?,
        updateState: Boolean,
    ) {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastTitleState }
        // Only the id is stored. getTitleState reloads the title from titlesRepo on every resolve,
        // so a title that can no longer be loaded resolves to the empty state.
        val state = if (titleId != null) {
            val data = PlayerInfoWindowState.LastTitleState(titleId)
            stateHistory.add(data)
            getTitleState(titleId)
        } else {
            resolveLastState()
        }
        if (updateState) {
            infoWindowState.value = state
        }
    }

    override suspend fun updateValsaraState(
        valsara: StoryblocksModel.Valsara?,
        updateState: Boolean,
    ) {
        stateHistory.removeIf { it is PlayerInfoWindowState.LastValsaraState }
        // The model passed in is stored as is. getValsaraState re-reads the cached DAO row and the
        // local media list each time this entry is resolved.
        val state = if (valsara != null) {
            val data = PlayerInfoWindowState.LastValsaraState(valsara)
            stateHistory.add(data)
            getValsaraState(valsara)
        } else {
            resolveLastState()
        }
        if (updateState) {
            infoWindowState.value = state
        }
    }

    override suspend fun resetState() {
        // Republishes the newest stored selection without touching history, unlike refreshState,
        // which first drops the files entry.
        infoWindowState.value = resolveLastState()
    }

    /**
     * Only the last history element is rebuilt. If its builder returns the empty state, older
     * entries are not tried. An empty history gives the empty state, and so does any
     * PlayerInfoWindowState subclass not listed below.
     */
    private suspend fun resolveLastState(): InfoWindowState {
        val lastState = stateHistory.lastOrNull() ?: return emptyState()
        return when (lastState) {
            is PlayerInfoWindowState.LastProjectState -> {
                if (lastState.project.equalForPlayer(Project.getEmptyProject())) emptyState()
                else getProjectState(lastState.project)
            }
            is PlayerInfoWindowState.LastMediaGalleryState -> getMediaGalleryState(lastState.mediaSrc)
            is PlayerInfoWindowState.LastTransitionState -> getTransitionState(lastState.transitionEffect)
            is PlayerInfoWindowState.LastValsaraState -> getValsaraState(lastState.valsara)
            is PlayerInfoWindowState.LastTitleState -> getTitleState(lastState.titleId)
            is PlayerInfoWindowState.LastFilesGalleryState -> getFilesState(lastState.galleryMediaModel)
            else -> emptyState()
        }
    }

    /**
     * Shared result for every missing input. Because it clears the loading flag, a lookup that
     * finds nothing does not leave isLoadingFlow true.
     */
    suspend fun emptyState(): InfoWindowState {
        isLoading.value = false
        return InfoWindowState()
    }

    /**
     * Null media returns the empty state before the loading flag is raised. Otherwise the rows and
     * summary are built exactly as for the media gallery, but tagged InfoWindowType.Files.
     */
    suspend fun getFilesState(media: GalleryMediaModel?): InfoWindowState {
        if (media == null) return emptyState()
        isLoading.value = true
        return getMediaInfoState(media, InfoWindowType.Files)
    }

    private suspend fun getTitleState(titleId: Int): InfoWindowState {
        // A title that cannot be loaded gives the empty state, and the loading flag is left
        // untouched. Otherwise the summary is the media label, a single space and the title name.
        val title = titlesRepo.loadTitle(titleId) ?: return emptyState()
        isLoading.value = true
        val items = getTitleInfoItems(title)

        val genericName = resourceRepo.mediaInfoWindowTitle().formatLabel()
        val summary = "$genericName ${title.name}"

        return InfoWindowState(
            type = InfoWindowType.Title,
            items = items,
            summary = summary,
        )
    }

    /**
     * The created row shows the app's first install time from PackageManager, not a time stored
     * with the title. The size is an estimate of 2 KB per layer: a title with 3 layers shows "6
     * KB".
     */
    private fun getTitleInfoItems(title: TitleModel): List<ProjectInfoExtended> {
        val installPack =
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val date = Date(installPack)
        return listOf(
            ProjectInfoExtended.EditableName(title.name),
            ProjectInfoExtended.EditableNotes(title.notes),
            ProjectInfoExtended.InfoId(R.string.info_window_file, title.fileName),
            ProjectInfoExtended.InfoId(
                R.string.info_window_size,
                "${title.titleLayers.size * 2} KB",
            ),
            ProjectInfoExtended.InfoId(
                R.string.project_info_created, formatDateTime(date)
            ),
        )
    }

    private suspend fun getValsaraState(valsara: StoryblocksModel.Valsara): InfoWindowState {
        // Without a cached DAO row the result is the empty state, even though a model was passed
        // in. The row supplies the file type, durations, keywords and download formats used below.
        val cachedValsara =
            storyblocksInfoDao.getValsara(valsara.valsaraId)
                ?: return emptyState()
        isLoading.value = true

        val mediaList = mediaLibraryRepo.loadMediaByLocation(UserMediaLocation.ValsaraCache)
        // Local media for this valsara in the cache means it has been downloaded; only then is
        // the cached technical info merged in.
        val isLocalMediaExists = mediaList.find { it.valsaraId == valsara.valsaraId }

        val items: List<ProjectInfoExtended>
        val summary: String
        if (isLocalMediaExists != null) {
            // In the downloaded case, rows and summary use the model returned by
            // updateValsaraWithCached(mediaList). Otherwise the passed model is used and the
            // summary gets null, so its second line is built only from the cached entity.
            val updatedValsara = valsara.updateValsaraWithCached(mediaList)
            items = getValsaraInfoItems(updatedValsara, cachedValsara)
            summary = getValsaraSummary(cachedValsara, updatedValsara)
        } else {
            items = getValsaraInfoItems(valsara, cachedValsara)
            summary = getValsaraSummary(cachedValsara, null)
        }

        return InfoWindowState(
            type = InfoWindowType.Valsara,
            items = items,
            summary = summary,
        )
    }

    /**
     * Builds a two-line HTML summary. The first line holds the media label, the title and the
     * duration followed by the AB/VB key. After BR comes an audio or video line whose detail
     * depends on whether the model carries cachedInfo.
     */
    private fun getValsaraSummary(
        cachedValsara: CachedStoryblocksEntity,
        valsara: StoryblocksModel.Valsara?,
    ): String {
        val mediaName = resourceRepo.mediaInfoWindowTitle()
        val valsaraName = cachedValsara.title.formatLabel()

        val typesInfo = resourceRepo.audioInfoWindowTitle().formatLabel()
        val mediaInfo = resourceRepo.videoInfoWindowTitle().formatLabel()
        // Example: a video entry with videoDuration 12 and key VB7 gives the text "12", then NBSP,
        // then the formatted key. The audio case works the same way using audioDuration.
        val durationInfo = when (val metaData = cachedValsara.valsaraFileType) {
            is ValsaraFileType.Audio -> {
                val streamInfo = cachedValsara.getValsaraKey().formatLabel()
                "${metaData.audioDuration}$NBSP$streamInfo"
            }
            is ValsaraFileType.Video -> {
                val videoblockId = cachedValsara.getValsaraKey().formatLabel()
                "${metaData.videoDuration}$NBSP$videoblockId"
            }
        }
        val downloadedInfo = when (val metaData = cachedValsara.valsaraFileType) {
            is ValsaraFileType.Audio -> {
                // The audio line starts as the bare audio label. Codec HTML is appended only when
                // the model's file type is Audio and carries cachedInfo; otherwise the label stays
                // alone.
                var info = typesInfo
                val audioMetaData = valsara?.valsaraMediaFileType as? ValsaraMediaFileType.Audio
                audioMetaData?.cachedInfo?.let { cachedInfo ->
                    val audioInfo = CodecFormatter.formatCodecInfoHtml(
                        cachedInfo.codec,
                        cachedInfo.sampleRateHz,
                        cachedInfo.channelCount,
                        cachedInfo.audioTrackList.size,
                    )
                    info = "$typesInfo $audioInfo"
                }
                info
            }
            is ValsaraFileType.Video -> {
                // Picks a supported download format, a choice that is passed
                // isVideoblocksWideAvailable. With no format found, the resolution text is empty,
                // and the line ends after the video label and NBSP.
                val videoParams = metaData.downloadFormats.getSupportedVideoblockParams(
                    isVideoblocksWideAvailable,
                )
                val resolutionInfo = if (videoParams != null) {
                    // The aspect ratio is width over height, for example 1920 / 1080 ≈ 1.778. It
                    // is passed with a rotation of 0 because a download format carries no
                    // rotation.
                    val aspRatio = videoParams.width.toFloat() / videoParams.height.toFloat()
                    ResolutionFormatter.formatResolution(
                        Pair(videoParams.width, videoParams.height),
                        aspRatio,
                        0f,
                    )
                } else {
                    ""
                }
                var info = "$mediaInfo$NBSP$resolutionInfo"

                // When the model is a Video file type with cachedInfo, the whole line is rebuilt
                // from the downloaded file: frame rate, size, ratio, rotation suffix, codec, color
                // standard and bitrate. This replaces the download-format text.
                val cachedInfo = (valsara?.valsaraMediaFileType as? ValsaraMediaFileType.Video)?.cachedInfo
                cachedInfo?.let {
                    val frameRateText = resourceManager.resolve(FrameRateType.fromValue(it.frameRate).nameRes)
                    val rotation = ResolutionFormatter.rotationSuffix(it.rotation)
                    // Width and height are written in stored order here. The gallery and clip
                    // summaries swap them for 90 and 270 degree rotations; this line does not.
                    val resolution = "${it.width}x${it.height}".formatLabel()
                    val ratio = AspectRatioTable.labelForRatio(it.ratio)
                    // The bitrate is always derived from fileSize and duration through
                    // bitratePerSecondFormatted. The cached bitrate field is not read on this
                    // path.
                    val bitRate = with(it) { fileSize.bitratePerSecondFormatted(duration) }
                    val codec = AudioFormatter.formatCodec(it.codec).formatLabel()
                    val colorStandard = AudioFormatter.formatColorStandard(it.colorStandard).formatLabel()

                    val meta = StringBuilder()
                    meta.append("$mediaInfo$NBSP$frameRateText$NBSP$resolution$NBSP$ratio$rotation$NBSP$codec $colorStandard$NBSP")
                        .append(bitRate)
                    info = meta.toString()
                }
                info
            }
        }

        // Layout: media label, NBSP, title, NBSP, duration info, BR, downloaded info.
        return "$mediaName$NBSP$valsaraName$NBSP$durationInfo$BR$downloadedInfo"
    }

    /**
     * Rows begin with the editable name and notes. The remaining rows follow the cached entity's
     * file type. The model's valsaraMediaFileType only decides whether downloaded-file details are
     * added.
     */
    suspend fun getValsaraInfoItems(
        valsara: StoryblocksModel.Valsara,
        cachedValsara: CachedStoryblocksEntity,
    ): List<ProjectInfoExtended> {
        val infoItems = listOf(
            ProjectInfoExtended.EditableName(valsara.title),
            ProjectInfoExtended.EditableNotes(valsara.notes),
        ).toMutableList()

        when (val fileType = cachedValsara.valsaraFileType) {
            is ValsaraFileType.Audio -> {
                // The duration row shows the raw toString of the cached duration, not a timecode.
                infoItems.add(
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_duration,
                        fileType.audioDuration.toString(),
                    )
                )

                // The downloaded-file rows (audio parameters, file, size, created and project)
                // appear only when the model's file type is Audio with cachedInfo.
                val audioFileType =
                    valsara.valsaraMediaFileType as? ValsaraMediaFileType.Audio
                val cachedInfo = audioFileType?.cachedInfo
                cachedInfo?.let {
                    // The project row shows whatever loadProject returns for the cached file's
                    // src.
                    val projectName = lumaProjectDataStore.loadProject(it.src)

                    val audioInfo = CodecFormatter.formatCodecInfo(
                        it.codec,
                        it.sampleRateHz,
                        it.channelCount,
                        it.audioTrackList.size,
                    )

                    // The creation date is read from the file on disk through getCreationDate. The
                    // video branch uses the stored cachedInfo.created instead.
                    val created = getCreationDate(File(it.filePath))

                    infoItems.add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_audio_params, audioInfo
                        )
                    )
                    infoItems.add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_file, File(it.filePath).name
                        )
                    )
                    infoItems.add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_size,
                            AudioFormatter.formatFileSize(it.fileSize)
                        )
                    )
                    infoItems.add(
                        ProjectInfoExtended.InfoId(
                            R.string.project_info_created,
                            formatDateTime(created)
                        )
                    )
                    infoItems.add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_project,
                            projectName
                        )
                    )
                }

                // Keywords are joined into one comma-separated string. An empty list gives an
                // empty value, and the row is still added.
                val keywords = fileType.audioKeywords.joinToString(separator = ", ")
                infoItems.add(
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_keywords,
                        keywords
                    )
                )

                // The audio id is added as a ValsaRaId item that carries a formatted label, a
                // description string and the raw valsaraId. The video branch adds the key only as
                // plain text.
                val fileTypeText = resourceManager.resolve(
                    R.string.info_window_sb_id_with_parameter,
                    cachedValsara.getValsaraKey()
                )
                val fileTypeUrl = resourceManager.resolve(R.string.info_window_sb_description)
                infoItems.add(
                    ProjectInfoExtended.ValsaRaId(
                        fileTypeText,
                        fileTypeUrl,
                        valsara.valsaraId,
                    )
                )
            }
            is ValsaraFileType.Video -> {
                infoItems.add(
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_duration,
                        fileType.videoDuration.toString(),
                    )
                )

                // Three outcomes. A Video type with cachedInfo adds full technical rows. A Video
                // type without cachedInfo adds none here. Any other type falls through to the
                // single download-format resolution row.
                val videoFileType = valsara.valsaraMediaFileType
                if (videoFileType is ValsaraMediaFileType.Video) {
                    val cachedInfo = videoFileType.cachedInfo
                    if (cachedInfo != null) {
                        val projectName = lumaProjectDataStore.loadProject(cachedInfo.src)

                        val frameRateText =
                            resourceManager.resolve(FrameRateType.fromValue(cachedInfo.frameRate).nameRes)
                        // Prefers the stored bitrate when it is positive. Otherwise the bitrate is
                        // derived from file size and duration, so a zero stored bitrate still
                        // yields a value.
                        val bitRate = if (cachedInfo.bitrate > 0) CodecFormatter.formatMbps(cachedInfo.bitrate)
                        else cachedInfo.fileSize.bitratePerSecondFormatted(cachedInfo.duration)
                        // Value order: codec, color standard, two spaces, bitrate, frame rate.
                        val videoInfo = "${AudioFormatter.formatCodec(cachedInfo.codec)} ${
                            AudioFormatter.formatColorStandard(
                                cachedInfo.colorStandard
                            )
                        }  $bitRate $frameRateText"

                        val resolutionInfo = ResolutionFormatter.formatResolution(
                            Pair(cachedInfo.width, cachedInfo.height),
                            cachedInfo.ratio,
                            cachedInfo.rotation,
                        )

                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_video, videoInfo
                            )
                        )
                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_resolution, resolutionInfo
                            )
                        )
                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_file, File(cachedInfo.filePath).name
                            )
                        )
                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_size,
                                AudioFormatter.formatFileSize(cachedInfo.fileSize)
                            )
                        )
                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.project_info_created,
                                formatDateTime(cachedInfo.created)
                            )
                        )
                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_project,
                                projectName
                            )
                        )
                    }
                } else {
                    // Not downloaded: only a resolution row from the supported download format is
                    // added, and only if such a format is found. Its aspect ratio is width over
                    // height with rotation 0.
                    val videoParams = fileType.downloadFormats.getSupportedVideoblockParams(
                        isVideoblocksWideAvailable,
                    )
                    if (videoParams != null) {
                        val aspRatio = videoParams.width.toFloat() / videoParams.height.toFloat()
                        val resolution = ResolutionFormatter.formatResolution(
                            Pair(videoParams.width, videoParams.height),
                            aspRatio,
                            0f,
                        )
                        infoItems.add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_resolution, resolution
                            )
                        )
                    }
                }

                val keywords = fileType.videoKeywords.joinToString(separator = ", ")
                infoItems.add(
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_keywords,
                        keywords
                    )
                )

                // The AB/VB key is shown as a plain InfoId row.
                val fileTypeText = cachedValsara.getValsaraKey()
                infoItems.add(
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_sb_id, fileTypeText
                    )
                )
            }
        }
        // Returns a new list copied from the mutable builder.
        return infoItems.toList()
    }

    suspend fun getProjectState(project: Project?): InfoWindowState {
        // A null project gives the empty state before the loading flag is raised. If any clip is
        // selected, the window shows clip details instead of project details.
        if (project == null) return emptyState()
        isLoading.value = true
        val selectedClips = project.getSelectedClipList()
        return when {
            selectedClips.isNotEmpty() -> {
                getClipInfoState(project, selectedClips)
            }
            else -> {
                getProjectInfoState(project)
            }
        }
    }

    suspend fun getTransitionState(
        transitionEffect: TransitionEffect,
    ): InfoWindowState {
        // The loading flag is raised unconditionally. Both the rows and the summary use the Media
        // transition type.
        isLoading.value = true
        val items = getTransitionInfoItems(
            transitionEffect,
            CachedTransitionType.Media,
        )
        // Looks up the transition info a second time, separately from getTransitionInfoItems, to
        // name the summary.
        val name = getTransitionSummary(
            transitionEffect,
            CachedTransitionType.Media,
        )

        return InfoWindowState(
            type = InfoWindowType.Transition,
            items = items,
            summary = name,
        )
    }

    suspend fun getMediaGalleryState(
        mediaSrc: String
    ): InfoWindowState {
        // A src unknown to the media library gives the empty state. A known item is shown with
        // InfoWindowType.Media.
        val mediaModel = mediaLibraryRepo.getMediaByUri(mediaSrc) ?: return emptyState()
        isLoading.value = true
        return getMediaInfoState(mediaModel, InfoWindowType.Media)
    }

    suspend fun getMediaInfoState(
        mediaModel: GalleryMediaModel,
        windowType: InfoWindowType,
    ): InfoWindowState {
        // Rows and summary use the same subclass checks. A folder gets no rows and an empty
        // summary.
        val items: List<ProjectInfoExtended> = when (mediaModel) {
            is GalleryMediaModel.GalleryImageModel -> {
                getImageInfoItems(mediaModel)
            }

            is GalleryMediaModel.GalleryVideoModel -> {
                getVideoInfoItems(mediaModel)
            }

            is GalleryMediaModel.GalleryAudioModel -> {
                getAudioInfoItems(mediaModel)
            }

            is GalleryMediaModel.GalleryFolderModel -> {
                emptyList()
            }
        }
        val summary: String = when (mediaModel) {
            is GalleryMediaModel.GalleryImageModel -> {
                // Image summary: media label and title, then BR, then image label, width x height
                // and the ratio label. For example, a 4000 by 3000 image shows "4000x3000"
                // followed by its ratio label.
                val imageInfo = resourceRepo.mediaInfoWindowTitle().formatLabel()
                val resolution = "${mediaModel.width}x${mediaModel.height}"
                val aspectRatio = AspectRatioTable.labelForRatio(mediaModel.ratio).formatLabel()
                "$imageInfo$NBSP${mediaModel.title}$BR${
                    resourceRepo.imageInfoWindowTitle().formatLabel()
                }$NBSP$resolution$NBSP$aspectRatio"
            }

            is GalleryMediaModel.GalleryVideoModel -> {
                val mediaInfo = resourceRepo.mediaInfoWindowTitle().formatLabel()
                val audioTitle = resourceRepo.audioInfoWindowTitle().formatLabel()
                val videoTitle = resourceRepo.videoInfoWindowTitle().formatLabel()
                val durationText = AudioFormatter.formatDuration(mediaModel.duration).formatLabel()
                val frameRateText =
                    resourceManager.resolve(FrameRateType.fromValue(mediaModel.frameRate).nameRes)
                val rotation: String = ResolutionFormatter.rotationSuffix(mediaModel.rotation)
                // Swaps the sides for portrait rotations, so a 1920x1080 video rotated by 90 reads
                // 1080x1920. Every other rotation value keeps width first.
                val resolution = (if (mediaModel.rotation == 90f || mediaModel.rotation == 270f) {
                    "${mediaModel.height}x${mediaModel.width}"
                } else {
                    "${mediaModel.width}x${mediaModel.height}"
                }).formatLabel()
                val scale = ResolutionFormatter.formatScale(mediaModel.ratio, mediaModel.rotation)
                // Uses the stored bitrate when it is positive. Otherwise it is derived from file
                // size and duration.
                val bitRate = if (mediaModel.bitrate > 0) CodecFormatter.formatMbps(mediaModel.bitrate)
                else with(mediaModel) { fileSize.bitratePerSecondFormatted(duration) }
                val codec = AudioFormatter.formatCodec(mediaModel.videoCodec).formatLabel()
                val colorStandard =
                    AudioFormatter.formatColorStandard(mediaModel.colorStandard).formatLabel()
                // Audio details, when present, go on a third line after BR. Without audio, the
                // summary ends at the bitrate.
                val audioInfo = if (mediaModel.hasAudio) {
                    val audioCodec = AudioFormatter.formatCodec(mediaModel.audioCodec)
                    val sampleRate = AudioFormatter.formatSampleRate(mediaModel.sampleRateHz).formatLabel()
                    val channels = AudioFormatter.formatChannels(mediaModel.channelCount)
                    val tracks = AudioFormatter.formatTrackCount(mediaModel.audioTrackList.size)
                    "$BR$audioTitle$NBSP$audioCodec $sampleRate $channels $tracks"
                } else {
                    ""
                }

                "$mediaInfo$NBSP${mediaModel.title}$NBSP$durationText$BR" +
                    "$videoTitle$NBSP$frameRateText$NBSP$resolution$NBSP$scale$rotation$NBSP" +
                    "$codec $colorStandard$NBSP$bitRate$audioInfo"
            }

            is GalleryMediaModel.GalleryAudioModel -> {
                val mediaInfo = resourceRepo.mediaInfoWindowTitle().formatLabel()
                val audioTitle = resourceRepo.audioInfoWindowTitle().formatLabel()
                val durationText = AudioFormatter.formatDuration(mediaModel.duration).formatLabel()
                // The audio summary uses the HTML variant of the codec formatter, while
                // getAudioInfoItems uses the plain formatCodecInfo.
                val audioInfo = CodecFormatter.formatCodecInfoHtml(
                    mediaModel.audioCodec,
                    mediaModel.sampleRateHz,
                    mediaModel.channelCount,
                    mediaModel.audioTrackList.size,
                )
                "$mediaInfo$NBSP${mediaModel.title}$NBSP$durationText$BR$audioTitle$NBSP$audioInfo"
            }

            is GalleryMediaModel.GalleryFolderModel -> {
                ""
            }
        }
        return InfoWindowState(
            type = windowType,
            items = items,
            summary = summary,
        )
    }

    /**
     * Builds transition rows, looking them up with the given type so that media and clip
     * transitions can resolve to different stored info.
     */
    private suspend fun getTransitionInfoItems(
        transitionEffect: TransitionEffect,
        transitionType: CachedTransitionType,
    ): List<ProjectInfoExtended> {
        val transitionInfo =
            transitionInfoRepo.findTransitionInfo(
                transitionEffect.id,
                transitionType,
            )
        // Repository info, when found, supplies both the name and the notes. Otherwise the
        // effect's own name and empty notes are used.
        val name = if (transitionInfo == null) transitionEffect.name else transitionInfo.name
        val notes = if (transitionInfo == null) "" else transitionInfo.notes
        // The size is the asset length from AssetManager.openFd, and use closes the descriptor.
        // openFd throws when the asset is missing or stored compressed, and that exception
        // propagates out of this method.
        val fd = context.assets.openFd(transitionEffect.src)
        val size = fd.use { it.length }
        // The created row shows the app's first install time, read from PackageManager for this
        // app's own package.
        val installPack =
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val date = Date(installPack)
        return listOf(
            ProjectInfoExtended.EditableName(name),
            ProjectInfoExtended.EditableNotes(notes),
            ProjectInfoExtended.InfoId(R.string.info_window_file, transitionEffect.src),
            ProjectInfoExtended.InfoId(R.string.info_window_size, AudioFormatter.formatFileSize(size)),
            ProjectInfoExtended.InfoId(
                R.string.project_info_created, formatDateTime(date)
            ),
        )
    }

    suspend fun getTransitionSummary(
        transitionEffect: TransitionEffect,
        transitionType: CachedTransitionType,
    ): String {
        val transitionInfo =
            transitionInfoRepo.findTransitionInfo(
                transitionEffect.id,
                transitionType,
            )
        val name = if (transitionInfo == null) transitionEffect.name else transitionInfo.name
        val genericName = resourceRepo.clipInfoWindowTitle().formatLabel()
        // Two spaces separate the clip label and the transition name.
        return "$genericName  $name"
    }

    /**
     * Image rows are name, notes, resolution, file, size, created and project, then an EXIF title
     * with color space and pixel dimensions. The EXIF pairs follow, and a PNG section comes last
     * when it applies.
     */
    suspend fun getImageInfoItems(imageModel: GalleryMediaModel.GalleryImageModel): List<ProjectInfoExtended> {
        val clipResolution = Pair(imageModel.width, imageModel.height)
        val resolution: String = ResolutionFormatter.formatResolution(
            clipResolution, imageModel.ratio, 0f
        )

        // The project row shows whatever loadProject returns for this src.
        val projectName = lumaProjectDataStore.loadProject(imageModel.src)

        val exifExtended = fileSystemRepo.readExif(imageModel.src)
        // EXIF entries with empty values are dropped. Each remaining key and value becomes its own
        // InfoString row after the fixed EXIF rows.
        val exif = exifExtended.exifMap.mapNotNull {
            if (it.value.length > 0) {
                ProjectInfoExtended.InfoString(it.key, it.value)
            } else null
        }
        val colorSpace = exifExtended.colorSpace
        // The pixel dimensions come from the model's width and height, not from the EXIF data.
        val pixelXDimension = clipResolution.first.toString()
        val pixelYDimension = clipResolution.second.toString()
        val items = arrayListOf(
            ProjectInfoExtended.EditableName(imageModel.title),
            ProjectInfoExtended.EditableNotes(imageModel.notes),
            ProjectInfoExtended.InfoId(R.string.info_window_resolution, resolution),
            ProjectInfoExtended.InfoId(R.string.info_window_file, File(imageModel.filePath).name),
            ProjectInfoExtended.InfoId(
                R.string.info_window_size, AudioFormatter.formatFileSize(imageModel.fileSize)
            ),
            ProjectInfoExtended.InfoId(
                R.string.project_info_created, formatDateTime(imageModel.created)
            ),
            ProjectInfoExtended.InfoId(R.string.info_window_project, projectName),
            ProjectInfoExtended.Title(R.string.info_window_exif),
        )
        items.add(ProjectInfoExtended.InfoId(R.string.info_window_color_space, colorSpace))
        items.add(ProjectInfoExtended.InfoId(R.string.info_window_pixel_x_dimension, pixelXDimension))
        items.add(ProjectInfoExtended.InfoId(R.string.info_window_pixel_y_dimension, pixelYDimension))
        items.addAll(exif)
        // The PNG gamma section is added only when the file path ends in .png, in any letter case.
        if (imageModel.filePath.endsWith(".png", ignoreCase = true)) {
            items.add(ProjectInfoExtended.Title(R.string.info_window_png))
            items.add(ProjectInfoExtended.InfoId(R.string.info_window_gamma, exifExtended.gamma.toString()))
        }
        return items
    }

    suspend fun getVideoInfoItems(videoModel: GalleryMediaModel.GalleryVideoModel): List<ProjectInfoExtended> {
        // Float division: a zero height gives Infinity or NaN rather than an exception.
        val aspectRatio = videoModel.width.toFloat() / videoModel.height.toFloat()
        val resolutionClip = Pair(videoModel.width, videoModel.height)
        val resolution: String = ResolutionFormatter.formatResolution(
            resolutionClip, aspectRatio, videoModel.rotation
        )
        val projectName = lumaProjectDataStore.loadProject(videoModel.src)
        val frameRateText = resourceManager.resolve(FrameRateType.fromValue(videoModel.frameRate).nameRes)
        // Uses the stored bitrate when it is positive. Otherwise it is derived from file size and
        // duration.
        val bitRate = if (videoModel.bitrate > 0) CodecFormatter.formatMbps(videoModel.bitrate)
        else videoModel.fileSize.bitratePerSecondFormatted(videoModel.duration)
        val videoInfo = "${AudioFormatter.formatCodec(videoModel.videoCodec)} ${
            AudioFormatter.formatColorStandard(
                videoModel.colorStandard
            )
        }  $bitRate $frameRateText"
        // The audio text is always computed, but its row is added only when hasAudio is true.
        val audioInfo = CodecFormatter.formatCodecInfo(
            videoModel.audioCodec,
            videoModel.sampleRateHz,
            videoModel.channelCount,
            videoModel.audioTrackList.size,
        )
        // Fixed order: name, notes, duration, video parameters, resolution, optional audio
        // parameters, file, size, created, project.
        return arrayListOf<ProjectInfoExtended>(
            ProjectInfoExtended.EditableName(videoModel.title),
            ProjectInfoExtended.EditableNotes(videoModel.notes),
            ProjectInfoExtended.InfoId(
                R.string.info_window_duration, AudioFormatter.formatDuration(videoModel.duration)
            ),
            ProjectInfoExtended.InfoId(R.string.info_window_video_params, videoInfo),
            ProjectInfoExtended.InfoId(R.string.info_window_resolution, resolution)
        ).apply {
            if (videoModel.hasAudio) add(
                ProjectInfoExtended.InfoId(
                    R.string.info_window_audio_params, audioInfo
                )
            )
            add(
                ProjectInfoExtended.InfoId(R.string.info_window_file, File(videoModel.filePath).name)
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.info_window_size, AudioFormatter.formatFileSize(videoModel.fileSize)
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_created, formatDateTime(videoModel.created)
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.info_window_project, projectName
                )
            )
        }
    }

    suspend fun getAudioInfoItems(audioModel: GalleryMediaModel.GalleryAudioModel): List<ProjectInfoExtended> {
        // The project row shows whatever loadProject returns for this src. The list always has the
        // same eight rows.
        val projectName = lumaProjectDataStore.loadProject(audioModel.src)

        val audioInfo = CodecFormatter.formatCodecInfo(
            audioModel.audioCodec,
            audioModel.sampleRateHz,
            audioModel.channelCount,
            audioModel.audioTrackList.size,
        )
        return listOf(
            ProjectInfoExtended.EditableName(audioModel.title),
            ProjectInfoExtended.EditableNotes(audioModel.notes),
            ProjectInfoExtended.InfoId(
                R.string.info_window_duration, AudioFormatter.formatDuration(audioModel.duration)
            ),
            ProjectInfoExtended.InfoId(R.string.info_window_audio_params, audioInfo),
            ProjectInfoExtended.InfoId(
                R.string.info_window_file, File(audioModel.filePath).name
            ),
            ProjectInfoExtended.InfoId(
                R.string.info_window_size, AudioFormatter.formatFileSize(audioModel.fileSize)
            ),
            ProjectInfoExtended.InfoId(
                R.string.project_info_created, formatDateTime(audioModel.created)
            ),
            ProjectInfoExtended.InfoId(
                R.string.info_window_project, projectName
            ),
        )
    }

    suspend fun getClipInfoState(
        project: Project, selectedClips: List<MediaAsset>
    ): InfoWindowState {
        // One selected clip gets full rows for that clip. More than one gets a count row, a color
        // tag panel showing the last selected clip's tag, and a span summary across tracks.
        // Callers pass a non-empty list; an empty one would reach selectedClips.last() and throw
        // NoSuchElementException.
        return if (selectedClips.size == 1) {
            // This is the first track in trackList that has any selected asset. first throws
            // NoSuchElementException if no track has one.
            val parentTrack =
                project.trackList.first { it.assetList.any { asset -> asset.isSelected } }
            val clip = selectedClips.first()
            val assetFilePath = clip.assetFilePath

            // Start positions of every clip on the track that uses the same file
            val usageLines = ArrayList<String>()
            val positionGroups = ArrayList<String>()
            // Matches by path suffix, so a clip on this track always matches itself.
            // positionGroups holds at most one string. Example: three uses of the same file give
            // the track name followed by three parenthesised formatDuration start positions.
            val sameFileClips = parentTrack.assetList.filter { it.assetFilePath.endsWith(assetFilePath) }
            if (sameFileClips.isNotEmpty()) {
                positionGroups.add(
                    sameFileClips.map { "(" + AudioFormatter.formatDuration(it.origStartPosition) + ")" }
                        .joinToString(" ")
                )
            }
            if (positionGroups.isNotEmpty()) {
                usageLines.add(parentTrack.name + " " + positionGroups.joinToString(" "))
            }
            val projectUsage = if (usageLines.isNotEmpty()) usageLines.joinToString(", ") else ""

            // trackDuration reads the first and last assets of the track. The track is non-empty
            // here because it holds a selected asset.
            val items = getClipItems(project, parentTrack, clip, projectUsage, trackDuration(parentTrack))
            val summary = getClipSummary(project, parentTrack, clip)

            InfoWindowState(
                type = InfoWindowType.Clip,
                items = items,
                summary = summary,
            )

        } else {
            // Two rows only: the count of selected clips, and the color tag of the last selected
            // clip.
            val itemsRaw = listOf(
                ProjectInfoExtended.InfoId(
                    R.string.info_window_clips, selectedClips.size.toString()
                ), ProjectInfoExtended.ColorTagPanel(selectedClips.last().colorTag)
            )

            val clips = resourceRepo.audioInfoWindowClips().formatLabel()
            val tracks = resourceRepo.audioInfoWindowTracks().formatLabel()
            val duration = resourceRepo.audioInfoWindowDuration().formatLabel()
            val start = resourceRepo.audioInfoWindowStart().formatLabel()

            // Only tracks that hold a selected asset are kept. The list is mutable because the
            // main track is removed from it below.
            val parentTrackList =
                project.trackList.filter { track ->
                    track.assetList.any { it.isSelected }
                }.toMutableList()
            val tracksCount = parentTrackList.size
            val frameRate = project.frameRateType.frameRate

            // Formats a position with the project frame rate. The same formatter is used for every
            // start and end in the summary.
            val timestampFormat: (Long) -> String = { framePos ->
                formatTimecode(frameRate, framePos)
            }

            // With several tracks and a Basis track among them, the main track's span is compared
            // with the span of the others. Without a Basis track, the span covers all kept tracks.
            // With a single track, the text shows its first selected start and the summed
            // durations.
            val clipRange = if (tracksCount != 1) {
                val mainTrack = parentTrackList.find { it.getType() == LumaTrackType.Basis }
                if (mainTrack != null) {
                    val mainStart = resourceRepo.audioInfoWindowMainTrackStart().formatLabel()
                    val allClipsStart = resourceRepo.audioInfoWindowAllClipsStart().formatLabel()
                    // The first and last selected assets on the main track give its start and end.
                    // Both exist because the track was kept for holding a selected asset.
                    val mainStartPosition = mainTrack.assetList.first { it.isSelected }.startPosition
                    val mainEndPosition = mainTrack.assetList.last { it.isSelected }.endPosition
                    // tracksCount is not 1 and a main track was found, so at least two tracks were
                    // kept. After removal, getSpan therefore gets a non-empty list.
                    parentTrackList.remove(mainTrack)
                    val (clipsStartPosition, clipsEndPosition) =
                        parentTrackList.map { track -> track.assetList.filter { it.isSelected } }.getSpan()
                    // Example: main track 0..500 and other clips 100..300 give one line with the
                    // main start and end. If the other clips span 50..600, two lines are shown
                    // instead, one for the main track and one for all other clips.
                    if (mainStartPosition <= clipsStartPosition && mainEndPosition >= clipsEndPosition) {
                        "$start ${timestampFormat(mainStartPosition)} $duration ${timestampFormat(mainEndPosition)}"
                    } else {
                        "$mainStart ${timestampFormat(mainStartPosition)} $duration ${timestampFormat(mainEndPosition)}$BR" +
                            "$allClipsStart ${timestampFormat(clipsStartPosition)} $duration ${timestampFormat(clipsEndPosition)}"
                    }
                } else {
                    // No Basis track among several tracks: one line from the earliest first
                    // selected start to the latest last selected end.
                    val (clipsStart, clipsEnd) =
                        parentTrackList.map { track -> track.assetList.filter { it.isSelected } }.getSpan()
                    "$start ${timestampFormat(clipsStart)} $duration ${timestampFormat(clipsEnd)}"
                }
            } else {
                // The value after the duration label is the summed length of the selected assets.
                // For example, selected durations 100 and 50 give 150, even when the clips are not
                // adjacent.
                val track = parentTrackList.first()
                val startPosition = track.assetList.first { it.isSelected }.startPosition
                // Sums the durations of the selected assets on the track as Long values.
                val totalDuration = track.assetList.filter { it.isSelected }.sumOf { it.duration.toLong() }
                "$start ${timestampFormat(startPosition)} $duration ${timestampFormat(totalDuration.toLong())}"
            }

            // First line: clip count and track count. After BR comes the range text, which may
            // itself contain a BR.
            val itemsInfo =
                "$clips ${selectedClips.size} $tracks $tracksCount$BR$clipRange"
            InfoWindowState(
                type = InfoWindowType.Clip,
                items = itemsRaw,
                summary = itemsInfo,
            )
        }
    }

    suspend fun getProjectInfoState(project: Project): InfoWindowState {
        // Takes only the first emission of the DAO flow, a one-time snapshot, and maps each stored
        // export to its domain type. Exports of other projects are then filtered out by project
        // id.
        val exportInfo = exportInfoRepo.completedExportsDao.getAll()
            .map { exports -> exports.map { it.toDomain() } }
            .first()
        val currProjectExport = exportInfo.filter { it.projectId == project.id }

        // The pair's first value fills the full package size row, and its second value fills the
        // trimmed package size row.
        val projectFullPageSize = project.getPackageSize()
        // The rows come in a fixed order: name and notes, then format properties, dates, versions,
        // counts and sizes. The export section is appended afterwards when there is one.
        val items = ArrayList<ProjectInfoExtended>().apply {
            add(ProjectInfoExtended.EditableName(project.name))
            add(ProjectInfoExtended.EditableNotes(project.notes))
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_fps,
                    resourceManager.resolve(project.frameRateType.nameRes),
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_color_space,
                    resourceManager.resolve(project.colorSpaceType.nameRes),
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_duration,
                    AudioFormatter.formatDuration(project.duration),
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_aspect_ratio,
                    resourceManager.resolve(project.aspectRatioType.shortNameRes),
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_created,
                    formatDateTime(project.created),
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_modified,
                    formatDateTime(project.modified),
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_created_in_version, project.createdInVersion
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_last_version, project.lastVersion
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_clips_in_project, project.clipsInProject.toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_tracks_used, project.getTracksUsed().toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_video_effects, project.videoEffects.toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_audio_effects, project.audioEffects.toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_hidden_tracks, project.hiddenTracks.toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_muted_tracks, project.mutedTracks.toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_locked_tracks, project.getLockedTracks().toString()
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_unlinked_tracks, project.getUnlinkedTracks().toString()
                )
            )
            // Formatter.formatFileSize turns the byte count into a short, locale-aware size
            // string.
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_full_page_size,
                    Formatter.formatFileSize(context, projectFullPageSize.first)
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_trimmed_package_size,
                    Formatter.formatFileSize(context, projectFullPageSize.second)
                )
            )
            add(
                ProjectInfoExtended.InfoId(
                    R.string.project_info_movie_size,
                    Formatter.formatFileSize(context, project.calculateMovieSizeEstimateRecommended())
                )
            )
        }
        // The exports title and its entries appear only when this project has at least one stored
        // export.
        if (currProjectExport.isNotEmpty()) {
            items.add(
                ProjectInfoExtended.Title(
                    R.string.project_info_exports_title,
                )
            )
            val exportItems = currProjectExport.map {
                val settings = it.exportSettings
                // A stored export with PresetSettings throws IllegalArgumentException, which ends
                // the whole project state build.
                val exportType = when (settings) {
                    is ExportSettings.MediaSettings.AudioSettings ->
                        resourceRepo.getString(R.string.export_file_type__audio)
                    is ExportSettings.MediaSettings.MovieSettings ->
                        resourceRepo.getString(R.string.export_file_type__movie)
                    is ExportSettings.ExportProjectSettings ->
                        resourceRepo.getString(R.string.export_file_type__archive)
                    is ExportSettings.PresetSettings -> throw IllegalArgumentException()
                }
                val location = ExportImportPathLabels.labelFor(it.exportImportPath, resourceRepo)
                val title = "${settings.filename}.${settings.fileExtension}"
                // The quality text is the audio quality enum name for media exports, and empty for
                // project archives.
                val quality = if (settings is ExportSettings.MediaSettings) settings.audioQuality.name else ""
                // Examples: audio gives "name.ext, quality". A movie adds the resolution enum name
                // before the quality. An archive adds the trimmed or full-media label.
                val info = when (settings) {
                    is ExportSettings.MediaSettings.AudioSettings ->
                        "$title, $quality"
                    is ExportSettings.MediaSettings.MovieSettings ->
                        "$title, ${settings.resolution.name}, $quality"
                    is ExportSettings.ExportProjectSettings ->
                        "$title, ${
                            if (settings.isTrimmed) resourceRepo.getString(R.string.export_file_type__trimmed)
                            else resourceRepo.getString(R.string.export_file_type__full_media)
                        }"
                    else -> throw IllegalArgumentException()
                }
                // Export type label followed by the location label from ExportImportPathLabels.
                val path = "$exportType, $location"
                val date = Date(it.date)
                // The export time is shown as a 12-hour hour with an AM/PM marker from the default
                // locale.
                val mainInfo =
                    "${SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)}, ${
                        SimpleDateFormat(
                            "hh:mm aa", Locale.getDefault()
                        ).format(date)
                    }"
                ProjectInfoExtended.Exports(
                    mainInfo,
                    path,
                    info,
                )
            }
            items.addAll(exportItems)
        }

        // Summary layout: title label, name, fps, color space, duration timecode and aspect ratio
        // on the first line. The clip and track counts go on the second line, and the video and
        // audio effect counts on the third.
        val genericName = resourceRepo.projectInfoWindowTitle()
        val projectName = project.name.formatLabel()
        val fps = resourceManager.resolve(project.frameRateType.nameRes)
        // The color-space text is always the SDR label from resources. project.colorSpaceType is
        // used only by the rows above.
        val colorSpace = resourceRepo.projectInfoWindowSdr().formatLabel()
        val duration = formatTimecode(project.frameRateType.frameRate, project.duration)
        val praProperty = resourceManager.resolve(project.aspectRatioType.shortNameRes).formatLabel()
        val tracks = resourceRepo.projectInfoWindowClipsCountInTracks(
            clipsCount = project.clipsInProject.toString(),
            tracksCount = project.getTracksUsed().toString(),
        )
        // effectsInfo holds the audio effect count, and clipsInfo holds the video effect count.
        val effectsInfo = project.audioEffects.toString()
        val effectsAudio = resourceRepo.projectInfoWindowAudioEffectsCount(audioEffects = effectsInfo)
        val clipsInfo = project.videoEffects.toString()
        val effects = resourceRepo.projectInfoWindowVideoEffectsCount(videoEffects = clipsInfo).formatLabel()
        // Segments are joined with NBSP inside a line and BR between lines, giving three lines.
        val itemsInfo = StringBuilder().also {
            it.append(genericName).append(NBSP).append(projectName).append(NBSP).append(fps)
                .append(NBSP).append(colorSpace).append(NBSP).append(duration).append(NBSP)
                .append(praProperty).append(BR).append(tracks).append(BR)
                .append(effects).append(NBSP).append(effectsAudio)
        }.toString()
        return InfoWindowState(
            type = InfoWindowType.Project,
            items = items.toList(),
            summary = itemsInfo,
        )
    }

    /**
     * Builds rows for one clip, chosen by asset kind. projectUsage fills the project row, and
     * trackDuration fills the duration row. Positions are formatted as timecode with the project
     * frame rate.
     */
    private suspend fun getClipItems(
        project: Project,
        track: LumaTrack,
        clip: MediaAsset,
        projectUsage: String,
        trackDuration: Long,
    ): List<ProjectInfoExtended> {
        val frameRate = project.frameRateType.frameRate
        val timestampFormat: (Long) -> String = { framePos ->
            formatTimecode(frameRate, framePos)
        }

        return when (clip) {
            is MediaAsset.Image -> {
                val assetSrc = clip.assetSrc
                val clipResolution = Pair(clip.assetWidth, clip.assetHeight)
                val resolution: String = ResolutionFormatter.formatResolution(
                    clipResolution, clip.assetRatio, 0f
                )
                val date = Date(clip.creationDateTime)

                // EXIF is read from clip.src, while the file row shows the name from
                // assetFilePath. EXIF entries with empty values are dropped.
                val exifExtended = fileSystemRepo.readExif(clip.src)
                val exif = exifExtended.exifMap.mapNotNull {
                    if (it.value.length > 0) {
                        ProjectInfoExtended.InfoString(it.key, it.value)
                    }
                    else null
                }

                arrayListOf<ProjectInfoExtended>(
                    ProjectInfoExtended.EditableName(clip.name),
                    ProjectInfoExtended.EditableNotes(clip.notes),
                    ProjectInfoExtended.ColorTagPanel(clip.colorTag),
                    ProjectInfoExtended.InfoId(R.string.info_window_resolution, resolution),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_file, File(clip.assetFilePath).name
                    ),
                    ProjectInfoExtended.InfoId(R.string.info_window_size, AudioFormatter.formatFileSize(clip.fileSize)),
                    ProjectInfoExtended.InfoId(
                        R.string.project_info_created, formatDateTime(date)
                    ),
                    ProjectInfoExtended.InfoId(R.string.info_window_project, projectUsage),
                    ProjectInfoExtended.Title(R.string.info_window_exif),
                    ProjectInfoExtended.InfoId(R.string.info_window_color_space, exifExtended.colorSpace),
                    ProjectInfoExtended.InfoId(R.string.info_window_pixel_x_dimension, clipResolution.first.toString()),
                    ProjectInfoExtended.InfoId(R.string.info_window_pixel_y_dimension, clipResolution.second.toString()),
                ).apply {
                    addAll(exif)
                    // The PNG gamma section requires both assetSrc and assetFilePath to end in
                    // .png, in any letter case.
                    if (assetSrc.endsWith(".png", true) && clip.assetFilePath.endsWith(".png", true)) {
                        add(ProjectInfoExtended.Title(R.string.info_window_png))
                        add(ProjectInfoExtended.InfoId(R.string.info_window_gamma, exifExtended.gamma.toString()))
                    }
                }
            }
            is MediaAsset.Audio -> {
                // Audio parameters in order: codec, sample rate, channels and track count,
                // separated by single spaces.
                val audioInfo = "${AudioFormatter.formatCodec(clip.audioCodec)} ${
                    AudioFormatter.formatSampleRate(clip.sampleRateHz)
                } ${AudioFormatter.formatChannels(clip.channelCount)} ${
                    AudioFormatter.formatTrackCount(clip.audioTrackList.size)
                }"
                val date = Date(clip.creationDateTime)
                val valsaraId = clip.valsaraId
                // The key is empty when the clip has no remoteFile. The id row is still added
                // whenever valsaraId is set.
                val valsaraKey = clip.remoteValsaraKey() ?: ""

                arrayListOf<ProjectInfoExtended>(
                    ProjectInfoExtended.EditableName(clip.name),
                    ProjectInfoExtended.EditableNotes(clip.notes),
                    ProjectInfoExtended.ColorTagPanel(clip.colorTag),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_track_start,
                        timestampFormat(clip.origStartPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_track_duration,
                        timestampFormat(clip.endPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_clip_start,
                        timestampFormat(clip.origStartPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_clip_duration,
                        timestampFormat(clip.endPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_duration,
                        timestampFormat(trackDuration),
                    ),
                    ProjectInfoExtended.InfoId(R.string.info_window_audio_params, audioInfo),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_file, File(clip.assetFilePath).name
                    ),
                    ProjectInfoExtended.InfoId(R.string.info_window_size, AudioFormatter.formatFileSize(clip.fileSize)),
                    ProjectInfoExtended.InfoId(
                        R.string.project_info_created, formatDateTime(date)
                    ),
                    ProjectInfoExtended.InfoId(R.string.info_window_project, projectUsage),
                ).apply {
                    // The audio id is added as a ValsaRaId item with a label, a description and
                    // the raw id. The video branch below adds only a plain key row.
                    if (valsaraId != null) {
                        add(
                            ProjectInfoExtended.ValsaRaId(
                                resourceManager.resolve(R.string.info_window_sb_id_with_parameter, valsaraKey),
                                resourceManager.resolve(R.string.info_window_sb_description),
                                valsaraId
                            )
                        )
                    }
                }
            }
            is MediaAsset.Video -> {
                // Float division: a zero asset height gives Infinity or NaN rather than an
                // exception.
                val aspectRatio = clip.assetWidth.toFloat() / clip.assetHeight.toFloat()
                val clipResolution = Pair(clip.assetWidth, clip.assetHeight)
                // The field-of-view format is used only when the original size is known and
                // differs from the asset size. Example: asset 1280x720 with original 1920x1080
                // uses formatVideoResolution. Asset 1920x1080 with an original size of 0x0 uses
                // formatResolution.
                val resolutionWithFov: String = if (clip.origResolutionWidth > 0 && clip.origResolutionHeight > 0 &&
                    (clip.assetWidth != clip.origResolutionWidth || clip.assetHeight != clip.origResolutionHeight)
                ) {
                    ResolutionFormatter.formatVideoResolution(
                        clip,
                        aspectRatio,
                        clip.videoRotation,
                    )
                } else {
                    ResolutionFormatter.formatResolution(
                        clipResolution,
                        aspectRatio,
                        clip.videoRotation,
                    )
                }
                val codec = AudioFormatter.formatCodec(clip.videoCodec)
                val colorStandard = AudioFormatter.formatColorStandard(clip.colorStandard)
                val clipFrameRate = resourceManager.resolve(FrameRateType.fromValue(clip.frameRate).nameRes)
                // With no positive stored bitrate the text is empty. Unlike the gallery rows,
                // there is no fallback that derives it from file size.
                val bitRate = if (clip.videoBitrate > 0) CodecFormatter.formatMbps(clip.videoBitrate) else ""
                val videoInfo = "$codec $colorStandard  $bitRate $clipFrameRate"
                val date = Date(clip.creationDateTime)
                val valsaraId = clip.valsaraId
                val valsaraKey = clip.remoteValsaraKey() ?: ""
                arrayListOf<ProjectInfoExtended>(
                    ProjectInfoExtended.EditableName(clip.name),
                    ProjectInfoExtended.EditableNotes(clip.notes),
                    ProjectInfoExtended.ColorTagPanel(clip.colorTag),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_track_start,
                        timestampFormat(clip.origStartPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_track_duration,
                        timestampFormat(clip.endPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_clip_start,
                        timestampFormat(clip.origStartPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_clip_duration,
                        timestampFormat(clip.endPosition),
                    ),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_duration,
                        timestampFormat(trackDuration),
                    ),
                    ProjectInfoExtended.InfoId(R.string.info_window_video_params, videoInfo),
                    ProjectInfoExtended.InfoId(
                        R.string.info_window_resolution, resolutionWithFov
                    ),
                ).apply {
                    if (clip.hasAudio) {
                        val audioInfo = "${AudioFormatter.formatCodec(clip.audioCodec)} ${
                            AudioFormatter.formatSampleRate(clip.sampleRateHz)
                        } ${AudioFormatter.formatChannels(clip.channelCount)} ${
                            AudioFormatter.formatTrackCount(clip.audioTrackList.size)
                        }"
                        add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_audio_params,
                                audioInfo
                            )
                        )
                    }
                    add(
                        ProjectInfoExtended.InfoId(R.string.info_window_file, File(clip.assetFilePath).name)
                    )
                    add(
                        ProjectInfoExtended.InfoId(R.string.info_window_size, AudioFormatter.formatFileSize(clip.fileSize))
                    )
                    add(
                        ProjectInfoExtended.InfoId(
                            R.string.project_info_created, formatDateTime(date)
                        )
                    )
                    add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_project, projectUsage
                        )
                    )
                    // Video clips linked to a valsara add the AB/VB key as a plain row. The key is
                    // empty when there is no remoteFile.
                    if (valsaraId != null) {
                        add(
                            ProjectInfoExtended.InfoId(
                                R.string.info_window_sb_id, valsaraKey
                            )
                        )
                    }
                }
            }
            is MediaAsset.Transition -> {
                getTransitionInfoItems(clip.transitionEffect, CachedTransitionType.Clip)
            }
            is MediaAsset.Title -> {
                val titleModel = clip.titleModel
                val id = clip.id
                // The created row shows the app's first install time, read from PackageManager, as
                // for library titles.
                val installPack =
                    context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                val date = Date(installPack)

                // Only text layers become editable rows. Other layer kinds are skipped but still
                // count toward the size estimate below.
                val textLayers = titleModel.titleLayers.filterIsInstance<TitleLayer.TitleTextLayer>()
                listOf<ProjectInfoExtended>(
                    ProjectInfoExtended.EditableName(titleModel.name),
                ).toMutableList().apply {
                    // Each editable layer carries the clip id and its index among text layers
                    // only. With layers text, another kind, text, the indices are 0 and 1.
                    val titleLayers =
                        textLayers.mapIndexed { index, titleTextLayer ->
                            ProjectInfoExtended.EditableTitleLayer(
                                id,
                                index,
                                titleTextLayer.text,
                            )
                        }
                    if (titleLayers.isNotEmpty()) addAll(titleLayers)
                    add(ProjectInfoExtended.EditableNotes(titleModel.notes))
                    add(ProjectInfoExtended.ColorTagPanel(clip.colorTag))
                    add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_file,
                            titleModel.fileName,
                        )
                    )
                    // Estimated at 2 KB per layer of any kind: 4 layers give "8 KB".
                    add(
                        ProjectInfoExtended.InfoId(
                            R.string.info_window_size,
                            "${titleModel.titleLayers.size * 2} KB",
                        )
                    )
                    add(
                        ProjectInfoExtended.InfoId(
                            R.string.project_info_created, formatDateTime(date)
                        )
                    )
                }
            }
            else -> {
                // Any other asset kind gets no rows.
                emptyList()
            }
        }
    }

    private suspend fun getClipSummary(
        project: Project,
        track: LumaTrack,
        clip: MediaAsset,
    ): String {
        // Builds a short HTML summary per asset kind: a label and name, then type-specific details
        // after BR. Asset kinds not listed get an empty string.
        return when (clip) {
            is MediaAsset.Image -> {
                val clipTitle = resourceRepo.clipInfoWindowTitle().formatLabel()
                val imageTitle = resourceRepo.imageInfoWindowTitle().formatLabel()
                val resolution = "${clip.assetWidth}x${clip.assetHeight}"
                val aspectRatio = AspectRatioTable.labelForRatio(clip.assetRatio).formatLabel()
                "$clipTitle$NBSP${clip.name}$BR$imageTitle$NBSP$resolution$NBSP$aspectRatio"
            }
            is MediaAsset.Audio -> {
                val frameRate = project.frameRateType.frameRate
                val clipTitle = resourceRepo.clipInfoWindowTitle().formatLabel()
                val audioTitle = resourceRepo.audioInfoWindowTitle().formatLabel()
                // The clip length is endPosition minus origStartPosition. For example, 300 minus
                // 100 gives 200, formatted as timecode. It is followed by "of" and the track
                // length.
                val clipDuration =
                    formatTimecode(frameRate, clip.endPosition - clip.origStartPosition).formatLabel()
                val trackDurationText = formatTimecode(frameRate, trackDuration(track)).formatLabel()
                val codec = AudioFormatter.formatCodec(clip.audioCodec)
                val sampleRate = AudioFormatter.formatSampleRate(clip.sampleRateHz).formatLabel()
                val channels = AudioFormatter.formatChannels(clip.channelCount)
                val tracks = AudioFormatter.formatTrackCount(clip.audioTrackList.size)
                val audioInfo = "$codec$NBSP$sampleRate$NBSP$channels$NBSP$tracks"
                "$clipTitle$NBSP${clip.name}$NBSP$clipDuration${NBSP}of$NBSP$trackDurationText$BR$audioTitle$NBSP$audioInfo"
            }
            is MediaAsset.Video -> {
                val frameRate = project.frameRateType.frameRate
                val videoRotation = clip.videoRotation
                val clipTitle = resourceRepo.clipInfoWindowTitle().formatLabel()
                val clipDuration =
                    formatTimecode(frameRate, clip.endPosition - clip.origStartPosition).formatLabel()
                val trackDurationText = formatTimecode(frameRate, trackDuration(track)).formatLabel()
                val videoTitle = resourceRepo.videoInfoWindowTitle().formatLabel()
                val frameRateText = resourceManager.resolve(FrameRateType.fromValue(clip.frameRate).nameRes)
                // Uses the field-of-view text when the original size is known and differs from the
                // asset size. Otherwise it writes width x height, swapped for 90 and 270 degree
                // rotations.
                val resolution = if (clip.origResolutionWidth > 0 && clip.origResolutionHeight > 0 &&
                    (clip.assetWidth != clip.origResolutionWidth || clip.assetHeight != clip.origResolutionHeight)
                ) {
                    ResolutionFormatter.formatVideoResolution(clip, clip.ratio, clip.videoRotation).formatLabel()
                } else {
                    (if (videoRotation == 90f || videoRotation == 270f) {
                        "${clip.assetHeight}x${clip.assetWidth}"
                    } else {
                        "${clip.assetWidth}x${clip.assetHeight}"
                    }).formatLabel()
                }
                val scale = ResolutionFormatter.formatScale(clip.assetRatio, videoRotation)
                val rotation = ResolutionFormatter.rotationSuffix(videoRotation)
                val codec = AudioFormatter.formatCodec(clip.videoCodec).formatLabel()
                val colorStandard = AudioFormatter.formatColorStandard(clip.colorStandard).formatLabel()
                val bitRate = if (clip.videoBitrate > 0) CodecFormatter.formatMbps(clip.videoBitrate) else ""
                val audioTitle = resourceRepo.audioInfoWindowTitle().formatLabel()
                // Audio details, when present, go on a third line after BR.
                val audioInfo = if (clip.hasAudio) {
                    val sampleRate = AudioFormatter.formatSampleRate(clip.sampleRateHz).formatLabel()
                    val tracks = AudioFormatter.formatTrackCount(clip.audioTrackList.size)
                    "$BR$audioTitle$NBSP${AudioFormatter.formatCodec(clip.audioCodec)}$NBSP$sampleRate$NBSP${
                        AudioFormatter.formatChannels(clip.channelCount)
                    }$NBSP$tracks"
                } else {
                    ""
                }
                "$clipTitle$NBSP${clip.name}$NBSP$clipDuration${NBSP}of$NBSP$trackDurationText$BR" +
                    "$videoTitle$NBSP$frameRateText$NBSP$resolution$NBSP$scale$rotation$NBSP" +
                    "$codec $colorStandard$NBSP$bitRate$audioInfo"
            }
            is MediaAsset.Transition -> {
                // A transition clip reuses the transition summary with the Clip type.
                getTransitionSummary(clip.transitionEffect, CachedTransitionType.Clip)
            }
            is MediaAsset.Title -> {
                "${resourceRepo.clipInfoWindowTitle().formatLabel()} ${clip.titleModel.name}"
            }
            else -> {
                ""
            }
        }
    }

    companion object {
        /**
         * Two HTML non-breaking-space character references, so each separator renders as a double
         * gap that does not wrap. BR is an HTML line break, so every summary is HTML markup.
         */
        private const val NBSP = "&#160;&#160;"
        private const val BR = "<br/>"

        /**
         * The track length is the last asset's end minus the first asset's start. Example: first
         * start 0 and last end 300 give 300. An empty assetList throws NoSuchElementException.
         */
        private fun trackDuration(track: LumaTrack): Long {
            val start = track.assetList.first().startPosition
            return track.assetList.last().endPosition - start
        }

        /** Earliest start of the first clips and latest end of the last clips of the given groups. */
        private fun List<List<MediaAsset>>.getSpan(): Pair<Long, Long> {
            // Starts from Long.MAX_VALUE and 0, so an empty outer list returns (Long.MAX_VALUE,
            // 0), and an empty inner list makes first() throw. Example: groups [(10..20),
            // (20..40)] and [(5..15)] give (5, 40).
            var min = Long.MAX_VALUE
            for (asset in map { it.first() }) {
                if (asset.startPosition < min) {
                    min = asset.startPosition
                }
            }
            var max = 0L
            for (asset in map { it.last() }) {
                if (asset.endPosition > max) {
                    max = asset.endPosition
                }
            }
            return Pair(min, max)
        }

        /**
         * The key comes from remoteFile's valsaraId, not the clip's own valsaraId. For example, a
         * remoteFile id of 42 gives AB42 for audio and VB42 for video. Without a remoteFile the
         * result is null.
         */
        private fun MediaAsset.remoteValsaraKey(): String? = when (this) {
            is MediaAsset.Audio -> remoteFile?.let { "AB${it.valsaraId}" }
            is MediaAsset.Video -> remoteFile?.let { "VB${it.valsaraId}" }
            else -> null
        }

        // Audio blocks are prefixed with "AB", video blocks with "VB"
        private fun CachedStoryblocksEntity.getValsaraKey(): String =
            when (this.valsaraFileType) {
                is ValsaraFileType.Audio -> "AB$valsaraId"
                is ValsaraFileType.Video -> "VB$valsaraId"
            }

        /**
         * Produces "dd.MM.yyyy at HH:mm:ss" with a 24-hour clock in the default locale. The word
         * "at" is literal and is not localized.
         */
        private fun formatDateTime(date: Date): String {
            val datePart = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(
                date
            )
            val timePart = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(
                date
            )
            return "$datePart at $timePart"
        }
    }

    // members other files call
    /** The window's state changed by [change] (CollectByIdContinuation). */
    fun setState(change: InfoWindowState.() -> InfoWindowState) {
        // Applies change to the current value and publishes the result, so fields not touched by
        // the lambda keep their values.
        infoWindowState.value = infoWindowState.value.change()
    }

    /** Keeps the completed exports as they are stored (CollectAllContinuation). */
    fun setExportOptions(exports: List<com.pelnodor.luma.domain.entity.CompletedExport>) = setState { copy(exportOptions = exports) }
}
