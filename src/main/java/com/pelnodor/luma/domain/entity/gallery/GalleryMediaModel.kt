/*
 * Models the items of a media gallery as a sealed hierarchy of video, image, audio and folder
 * records, plus helpers that derive new records from them. The shared getters reach type-specific
 * fields through a when on the subtype and return null where a kind lacks the field. Every update
 * method returns a new record built with the data-class copy and leaves the receiver as it was.
 * The companion marks each non-folder item against a list of projects, setting a checkmark for use
 * in the selected project or another one and, for video and audio, the fractions of the file that
 * the selected project's clips cover. It also picks which item to preview from a selection.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.gallery.media.UserMediaLocation
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import com.pelnodor.luma.domain.entity.storyblocks.MediaFolderType
import com.pelnodor.luma.domain.entity.storyblocks.search.ValsaraMediaFileType
import com.pelnodor.luma.domain.entity.title.TitleModel
import java.io.Serializable
import java.util.Date

/**
 * The base properties are open, and each subclass overrides most of them, so a read through this
 * type returns the subclass's own value. Only the properties a subclass does not override come
 * from the values passed up here: hasAudio for image, audio and folder, and userMediaLocation and
 * deviceFile for folder. Because all four subclasses are data classes, equals and hashCode cover
 * selection, checkmark and cache flags as well as the media metadata.
 */
sealed class GalleryMediaModel(
    open val id: Long,
    open val src: String,
    open val filePath: String,
    open val title: String,
    open val hasAudio: Boolean,
    open val info: String,
    open val created: Date,
    open val modified: Date,
    open val colorTag: ColorTag,
    open val notes: String,
    open val fileSize: Long,
    open val checkmarkState: CheckmarkState = CheckmarkState.Default,
    open val selectionNumber: Int? = null,
    open val isSelected: Boolean = false,
    open val isShowSelectionNumber: Boolean = false,
    open val isCached: Boolean = true,
    open val userMediaLocation: UserMediaLocation? = null,
    open val deviceFile: DeviceFile? = null,
) {

//region Data Class
    data class GalleryVideoModel(
        override val id: Long,
        override val src: String,
        override val filePath: String,
        override val title: String,
        override val hasAudio: Boolean,
        override val info: String,
        override val created: Date,
        override val modified: Date,
        override val colorTag: ColorTag = ColorTag.White,
        override val notes: String = "",
        override val fileSize: Long,
        override val checkmarkState: CheckmarkState = CheckmarkState.Default,
        override val selectionNumber: Int? = null,
        val hasProxy: Boolean = false,
        val duration: Long,
        val ratio: Float,
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val resolution: Int,
        val frameRate: Float,
        val aspectRatioType: AspectRatioType,
        val width: Int,
        val height: Int,
        val rotation: Float,
        val isUnsupportedVideo: Boolean,
        val videoCodec: String,
        val audioCodec: String,
        val colorStandard: Int,
        val colorTransfer: Int,
        val bitrate: Int,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val videoExtractorType: DomainExtractorType,
        val clipParts: List<Pair<Float, Float>> = emptyList(),
        val importSource: ExportImportPath? = null,
        val remoteVideoFile: RemoteVideoFile? = null,
        val videoValsaraPreview: String? = null,
        override val deviceFile: DeviceFile.Video? = null,
        override val isSelected: Boolean = false,
        override val isShowSelectionNumber: Boolean = false,
        override val isCached: Boolean = true,
        var startPositionMs: Long? = null,
        var endPositionMs: Long? = null,
        val keyFrameInterval: Float? = null,
        val markerList: List<GalleryMarker>,
        override val userMediaLocation: UserMediaLocation? = null,
    ) : GalleryMediaModel(
        id,
        src,
        title,
        filePath,
        hasAudio,
        info,
        created,
        modified,
        colorTag,
        notes,
        fileSize,
        checkmarkState,
        selectionNumber,
        isSelected,
        isShowSelectionNumber,
        isCached,
        userMediaLocation,
        deviceFile,
    ), Serializable


    /**
     * Image record. It has no hasAudio parameter, so the false it passes to the base is what
     * hasAudio returns. It holds no duration, markers or clip parts, so the duration, audio and
     * marker getters return null for it.
     */
    data class GalleryImageModel(
        override val id: Long,
        override val src: String,
        override val filePath: String,
        override val title: String,
        override val info: String,
        override val created: Date,
        override val modified: Date,
        override val colorTag: ColorTag = ColorTag.White,
        override val notes: String = "",
        override val fileSize: Long,
        override val checkmarkState: CheckmarkState = CheckmarkState.Default,
        override val selectionNumber: Int? = null,
        val ratio: Float,
        val resolution: Int,
        val width: Int,
        val height: Int,
        val importSource: ExportImportPath? = null,
        override val deviceFile: DeviceFile.Image? = null,
        override val isSelected: Boolean = false,
        override val isShowSelectionNumber: Boolean = false,
        override val isCached: Boolean = true,
        override val userMediaLocation: UserMediaLocation? = null,
    ) : GalleryMediaModel(
        id,
        src,
        title,
        filePath,
        false,
        info,
        created,
        modified,
        colorTag,
        notes,
        fileSize,
        checkmarkState,
        selectionNumber,
        isSelected,
        isShowSelectionNumber,
        isCached,
        userMediaLocation,
        deviceFile,
    ), Serializable


    /**
     * Audio record. The base receives true for hasAudio, which this class does not override, so
     * hasAudio is always true here. Unlike the video and image records it is not declared
     * Serializable. startPositionMs and endPositionMs are var and take part in equals and
     * hashCode, so changing them while the record sits in a hashed collection changes its hash.
     */
    data class GalleryAudioModel(
        override val id: Long,
        override val src: String,
        override val filePath: String,
        override val title: String,
        override val info: String,
        override val created: Date,
        override val modified: Date,
        override val colorTag: ColorTag = ColorTag.White,
        override val notes: String = "",
        override val fileSize: Long,
        override val checkmarkState: CheckmarkState = CheckmarkState.Default,
        override val selectionNumber: Int? = null,
        val duration: Long,
        val audioBitrate: Int,
        val sampleRateHz: Int,
        val audioCodec: String,
        val channelCount: Int,
        val audioTrackList: List<AudioTrackItem>,
        val pcmEncoding: Int,
        val isFfmpegAudioProhibited: Boolean,
        val audioExtractorType: DomainExtractorType,
        val clipParts: List<Pair<Float, Float>> = emptyList(),
        val importSource: ExportImportPath? = null,
        val remoteAudioFile: RemoteAudioFile? = null,
        val audioValsaraPreview: String? = null,
        override val deviceFile: DeviceFile.Audio? = null,
        override val isSelected: Boolean = false,
        override val isShowSelectionNumber: Boolean = false,
        override val isCached: Boolean = true,
        var startPositionMs: Long? = null,
        var endPositionMs: Long? = null,
        val markerList: List<GalleryMarker>,
        override val userMediaLocation: UserMediaLocation? = null,
    ) : GalleryMediaModel(
        id,
        title,
        src,
        filePath,
        true,
        info,
        created,
        modified,
        colorTag,
        notes,
        fileSize,
        checkmarkState,
        selectionNumber,
        isSelected,
        isShowSelectionNumber,
        isCached,
        userMediaLocation,
        deviceFile,
    )


    /**
     * Folder record. id defaults to -1 and fileSize has no default; the secondary constructors
     * fill fileSize themselves, with 0 in the first and the given size in the others. It neither
     * passes userMediaLocation and deviceFile to the base nor overrides them, so both are always
     * null for folders, and hasAudio is false. The update methods copy folderMedias by reference
     * and never touch the child items.
     */
    data class GalleryFolderModel(
        override val id: Long = -1L,
        override val src: String,
        override val filePath: String,
        override val title: String,
        override val info: String,
        override val created: Date,
        override val modified: Date,
        override val colorTag: ColorTag = ColorTag.White,
        override val notes: String = "",
        override val checkmarkState: CheckmarkState = CheckmarkState.Default,
        override val fileSize: Long,
        override val selectionNumber: Int? = null,
        override val isSelected: Boolean = false,
        val folderMedias: List<GalleryMediaModel> = ArrayList(),
        val mediaFolderType: MediaFolderType = MediaFolderType.Default,
        override val isShowSelectionNumber: Boolean = false,
        override val isCached: Boolean = true,
    ) : GalleryMediaModel(
        id,
        title,
        src,
        filePath,
        false,
        info,
        created,
        modified,
        colorTag,
        notes,
        fileSize,
        checkmarkState,
        selectionNumber,
        isSelected,
        isShowSelectionNumber,
    ) {
        /**
         * A folder as app.media3.GalleryFoldersRepository builds it: [localSrc] is its path,
         * [serverSrc] the text shown under its title (the item count), [type] its kind.
         */
        constructor(
            title: String,
            createdAt: Date,
            modifiedAt: Date,
            src: String,
            localSrc: String,
            serverSrc: String,
            type: MediaFolderType = MediaFolderType.Default,
            folderMedias: List<GalleryMediaModel> = ArrayList(),
        ) : this(
            src = src,
            filePath = localSrc,
            title = title,
            info = serverSrc,
            created = createdAt,
            modified = modifiedAt,
            fileSize = 0L,
            folderMedias = folderMedias,
            mediaFolderType = type,
        )

        /**
         * A sub-folder a folder scan finds (app.media3.ScanFolderCoroutine): [originUri] is its document,
         * [path] its path under the linked folder, [size] its size in KiB; [uid] is not kept.
         */
        constructor(
            @Suppress("UNUSED_PARAMETER") uid: String,
            name: String,
            originUri: String,
            path: String,
            size: Long,
            mediaType: MediaFolderType,
            modified: Date,
            deleted: Date,
        ) : this(
            src = originUri,
            filePath = path,
            title = name,
            info = "",
            created = modified,
            modified = deleted,
            fileSize = size,
            mediaFolderType = mediaType,
        )

        /**
         * A virtual folder of the library (app.continuation.LibraryInteractor.loadFolderModels): [path] is
         * its src, [parentPath] its file path, [subTitle] the text under its title, [mediaList] its media.
         */
        constructor(
            path: String,
            parentPath: String,
            title: String,
            subTitle: String,
            dateAdded: Date,
            dateFileCreated: Date,
            size: Long,
            mediaList: List<GalleryMediaModel>,
        ) : this(
            src = path,
            filePath = parentPath,
            title = title,
            info = subTitle,
            created = dateAdded,
            modified = dateFileCreated,
            fileSize = size,
            folderMedias = mediaList,
        )
    }
//endregion


//region Getters
    val uniqueId: Int
        get() = when (this) {
            is GalleryImageModel -> {
                // Media are keyed by the hash of their src, so two records with the same src get
                // the same uniqueId, whatever their other fields. Folders fall through to -1.
                this.src.hashCode()
            }
            is GalleryVideoModel -> {
                this.src.hashCode()
            }
            is GalleryAudioModel -> {
                this.src.hashCode()
            }
            else -> {
                -1
            }
        }

    /**
     * The when lists all four subtypes with no else branch, so adding a subtype to the sealed
     * class breaks compilation here until it is handled. A folder never has a device file URI, and
     * a media record without a deviceFile gives null as well.
     */
    val realDeviceFileUri: String?
        get() = when (this) {
            is GalleryImageModel -> {
                this.deviceFile?.uri
            }
            is GalleryVideoModel -> {
                this.deviceFile?.uri
            }
            is GalleryAudioModel -> {
                this.deviceFile?.uri
            }
            is GalleryFolderModel -> {
                null
            }
        }

    /**
     * Only the audio record counts. A video with sound still gives false here; hasAudio answers
     * that question.
     */
    val isAudio: Boolean
        get() = this is GalleryAudioModel

    /**
     * Width comes only from image and video records. Audio and folders give null, so callers must
     * handle null even for media items.
     */
    val mediaWidth: Int?
        get() = when (this) {
            is GalleryImageModel -> {
                this.width
            }
            is GalleryVideoModel -> {
                this.width
            }
            else -> null
        }

    val mediaHeight: Int?
        get() = when (this) {
            is GalleryImageModel -> {
                this.height
            }
            is GalleryVideoModel -> {
                this.height
            }
            else -> null
        }

    /**
     * Returns the stored ratio, which ignores rotation. For the ratio a rotated video is shown
     * with, use ratioWithRotation in the companion.
     */
    val mediaRation: Float?
        get() = when (this) {
            is GalleryImageModel -> {
                this.ratio
            }
            is GalleryVideoModel -> {
                this.ratio
            }
            else -> null
        }

    val mediaImportSource: ExportImportPath?
        get() = when (this) {
            is GalleryImageModel -> {
                this.importSource
            }
            is GalleryVideoModel -> {
                this.importSource
            }
            is GalleryAudioModel -> {
                this.importSource
            }
            else -> null
        }

    /**
     * Null both for folders and for media that have no import source.
     */
    val importSourceName: String?
        get() = when (this) {
            is GalleryImageModel -> {
                this.importSource?.name
            }
            is GalleryVideoModel -> {
                this.importSource?.name
            }
            is GalleryAudioModel -> {
                this.importSource?.name
            }
            else -> null
        }

    /**
     * Only video and audio have a duration. The same value is the divisor in calculateClipParts.
     */
    val mediaDuration: Long?
        get() = when (this) {
            is GalleryVideoModel -> {
                this.duration
            }
            is GalleryAudioModel -> {
                this.duration
            }
            else -> null
        }


    /**
     * Like the next three getters, this reads the field of the same name on video and audio, where
     * a video carries its own audio-track metadata. Images and folders give null.
     */
    val mediaAudioBitrate: Int?
        get() = when (this) {
            is GalleryVideoModel -> {
                this.audioBitrate
            }
            is GalleryAudioModel -> {
                this.audioBitrate
            }
            else -> null
        }

    val mediaSampleRateHz: Int?
        get() = when (this) {
            is GalleryVideoModel -> {
                this.sampleRateHz
            }
            is GalleryAudioModel -> {
                this.sampleRateHz
            }
            else -> null
        }

    val mediaAudioCodec: String?
        get() = when (this) {
            is GalleryVideoModel -> {
                this.audioCodec
            }
            is GalleryAudioModel -> {
                this.audioCodec
            }
            else -> null
        }

    val mediaChannelCount: Int?
        get() = when (this) {
            is GalleryVideoModel -> {
                this.channelCount
            }
            is GalleryAudioModel -> {
                this.channelCount
            }
            else -> null
        }

    /**
     * Null for images and folders. That differs from the empty list that a video or audio record
     * without markers returns.
     */
    val mediaMarkerList: List<GalleryMarker>?
        get() = when (this) {
            is GalleryVideoModel -> {
                this.markerList
            }
            is GalleryAudioModel -> {
                this.markerList
            }
            else -> null
        }


    /**
     * Taken from the attached remote file, so a local video or audio record with no remote file
     * gives null, just as images and folders do.
     */
    val valsaraId: Int?
        get() {
            return when (this) {
                is GalleryVideoModel -> {
                    this.remoteVideoFile?.valsaraId
                }
                is GalleryAudioModel -> {
                    this.remoteAudioFile?.valsaraId
                }
                else -> null
            }
        }
//endregion


    fun sealedCopy(): GalleryMediaModel {
        // copy() with no arguments makes a new record equal to this one; lists and nested objects
        // are shared with it, not duplicated. Because video and audio have var start and end
        // positions, the copy lets those change without affecting the original. A folder is
        // returned as the same instance.
        return when (this) {
            is GalleryVideoModel -> {
                this.copy()
            }
            is GalleryImageModel -> {
                this.copy()
            }
            is GalleryAudioModel -> {
                this.copy()
            }
            else -> this
        }
    }


    /**
     * Overlays the user edits kept in the DeviceFileModel. Every media kind takes the title, color
     * tag and notes. Video and audio also take the given markers, and only video takes the start
     * and end positions. Images ignore markerList, and folders are returned unchanged.
     */
    fun updateWithInternalFile(
        internalFile: DeviceFileModel,
        markerList: List<GalleryMarker>,
    ): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(
                    title = internalFile.fileName,
                    colorTag = internalFile.colorTag,
                    notes = internalFile.notes,
                    startPositionMs = internalFile.startPositionMs,
                    endPositionMs = internalFile.endPositionMs,
                    markerList = markerList,
                )
            }
            is GalleryImageModel -> {
                this.copy(
                    title = internalFile.fileName,
                    colorTag = internalFile.colorTag,
                    notes = internalFile.notes,
                )
            }
            is GalleryAudioModel -> {
                this.copy(
                    title = internalFile.fileName,
                    colorTag = internalFile.colorTag,
                    notes = internalFile.notes,
                    markerList = markerList,
                )
            }
            else -> this
        }
    }

    /**
     * The when is exhaustive over all four subtypes, so folders are updated too. The methods that
     * end in an else branch, by contrast, return folders untouched.
     */
    fun updateCached(isCached: Boolean): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(isCached = isCached)
            }
            is GalleryImageModel -> {
                this.copy(isCached = isCached)
            }
            is GalleryAudioModel -> {
                this.copy(isCached = isCached)
            }
            is GalleryFolderModel -> {
                this.copy(isCached = isCached)
            }
        }
    }

    /**
     * Sets the media-store flag on the device file of the matching kind. A record with no device
     * file keeps deviceFile null, and folders come back unchanged. Passing colorTag to itself
     * leaves it as it was.
     */
    fun updateDeviceFileAddedMediaStore(): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(
                    colorTag = colorTag,
                    deviceFile = deviceFile?.copy(isVideoAddedToMediaStore = true)
                )
            }
            is GalleryImageModel -> {
                this.copy(
                    colorTag = colorTag,
                    deviceFile = deviceFile?.copy(isImageAddedToMediaStore = true),
                )
            }
            is GalleryAudioModel -> {
                this.copy(
                    colorTag = colorTag,
                    deviceFile = deviceFile?.copy(isAudioAddedToMediaStore = true),
                )
            }
            else -> this
        }
    }

    /**
     * Changes only isSelected. selectionNumber and isShowSelectionNumber keep their old values, so
     * call updateSelectionNumber when the number must follow the selection.
     */
    fun updateSelection(isSelected: Boolean): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(isSelected = isSelected)
            }
            is GalleryImageModel -> {
                this.copy(isSelected = isSelected)
            }
            is GalleryAudioModel -> {
                this.copy(isSelected = isSelected)
            }
            is GalleryFolderModel -> {
                this.copy(
                    isSelected = isSelected,
                )
            }
        }
    }

    /**
     * Turns a zero-based position in the selection into a display number: index -1 means not
     * selected and gives null, and any other index gets one added. For example, index 2 with
     * multi-select gives number 3, selected and shown. Index 2 without multi-select gives number
     * 3, selected but hidden. Index -1 clears the number and the selection in either mode. Folders
     * are updated the same way as media.
     */
    fun updateSelectionNumber(
        selectionIndex: Int,
        isMultiSelect: Boolean,
    ): GalleryMediaModel {
        // selection index can be -1
        val selectionNumber =
            selectionIndex.takeIf { it != -1 }?.plus(1)

        // The selected flag is derived from the index alone and overwrites whatever isSelected
        // held before.
        val isSelectedHere =
            selectionNumber != null

        val isShowSelectionNumber =
            isMultiSelect && selectionNumber != null

        return when (this) {
            is GalleryVideoModel -> {
                this.copy(
                    selectionNumber = selectionNumber,
                    isSelected = isSelectedHere,
                    isShowSelectionNumber = isShowSelectionNumber,
                )
            }
            is GalleryImageModel -> {
                this.copy(
                    selectionNumber = selectionNumber,
                    isSelected = isSelectedHere,
                    isShowSelectionNumber = isShowSelectionNumber,
                )
            }
            is GalleryAudioModel -> {
                this.copy(
                    selectionNumber = selectionNumber,
                    isSelected = isSelectedHere,
                    isShowSelectionNumber = isShowSelectionNumber,
                )
            }
            is GalleryFolderModel -> {
                this.copy(
                    selectionNumber = selectionNumber,
                    isSelected = isSelectedHere,
                    isShowSelectionNumber = isShowSelectionNumber,
                )
            }
        }
    }

    /**
     * Applies to folders as well, since the when lists all four subtypes.
     */
    fun updateColorTag(
        colorTag: ColorTag,
    ): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(colorTag = colorTag)
            }
            is GalleryImageModel -> {
                this.copy(colorTag = colorTag)
            }
            is GalleryAudioModel -> {
                this.copy(colorTag = colorTag)
            }
            is GalleryFolderModel -> {
                this.copy(colorTag = colorTag)
            }
        }
    }

    /**
     * Copies only keyFrameInterval, taken from the first cached video whose src equals this one's.
     * With no match, or for any kind other than video, the receiver itself is returned.
     */
    fun updateWithCachedVideos(cachedVideos: List<GalleryVideoModel>): GalleryMediaModel {
        return if (this is GalleryVideoModel) {
            val videoModel = cachedVideos.find {
                it.src == src
            } ?: return this
            this.copy(
                keyFrameInterval = videoModel.keyFrameInterval,
            )
        } else {
            this
        }
    }

    /**
     * Only updateMediaWithProjects calls this, and it always passes a non-null list for video and
     * audio because calculateClipParts never returns null. The !! on those two branches relies on
     * that call site. Images and folders ignore newClipParts.
     */
    private fun updateModelCheckmarkStateAndClipParts(
        newCheckmarkState: CheckmarkState,
        newClipParts: List<Pair<Float, Float>>? = null,
    ): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(
                    checkmarkState = newCheckmarkState,
                    clipParts = newClipParts!!
                )
            }
            is GalleryImageModel -> {
                this.copy(
                    checkmarkState = newCheckmarkState,
                )
            }
            is GalleryAudioModel -> {
                this.copy(
                    checkmarkState = newCheckmarkState,
                    clipParts = newClipParts!!
                )
            }
            is GalleryFolderModel -> {
                this.copy(
                    checkmarkState = newCheckmarkState,
                )
            }
        }
    }

    /**
     * Only video and audio keep markers. Images and folders are returned as they are.
     */
    fun updateMarkers(
        markerList: List<GalleryMarker>,
    ): GalleryMediaModel {
        return when (this) {
            is GalleryVideoModel -> {
                this.copy(markerList = markerList)
            }
            is GalleryAudioModel -> {
                this.copy(markerList = markerList)
            }
            else -> this
        }
    }

    /**
     * For each asset that uses this src, gives its offset and its trimPosition, each divided by
     * the media duration. For example, a record with duration 10000 and one clip at offset 2000
     * and trimPosition 5000 gives (0.2, 0.5). No matching asset, or a kind without a duration,
     * gives an empty list. A duration of 0 makes the float division yield Infinity or NaN rather
     * than throw.
     */
    private fun calculateClipParts(
        currentProjectAssets: List<MediaAsset>,
    ): List<Pair<Float, Float>> {
        val trackClips = currentProjectAssets.filter {
            it.assetSrc == src
        }
        if (trackClips.isEmpty()) {
            return emptyList()
        }

        // The else branch returns from the whole function, not just from the when, so images and
        // folders get an empty list.
        val mediaDuration: Long = when (this) {
            is GalleryVideoModel -> {
                this.duration
            }
            is GalleryAudioModel -> {
                this.duration
            }
            else -> return emptyList()
        }

        // The result keeps the order of the matching assets, one pair per clip, so a file used
        // twice on the timeline gives two pairs.
        return trackClips.map {
            val start = it.offset.div(mediaDuration.toFloat())
            val end = it.trimPosition.div(mediaDuration.toFloat())
            Pair(start, end)
        }
    }

    /**
     * Matches on src, the same key calculateClipParts uses. A video or audio record therefore has
     * clip parts exactly when it is marked as part of the selected project.
     */
    private fun isTimelinePartOfSelected(
        currentProjectAssets: List<MediaAsset>,
    ): Boolean {
        if (currentProjectAssets.isEmpty()) {
            return false
        }
        return currentProjectAssets.any {
            it.assetSrc == src
        }
    }

    /**
     * Runs the list version on a one-item list and takes its only result, so a folder comes back
     * unchanged.
     */
    fun updateMediaWithProjects(
        projects: List<Project>,
    ): GalleryMediaModel {
        return Companion.updateMediaWithProjects(listOf(this), projects).first()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {

        /**
         * Picks the first model whose filePath ends with the missing asset's name, or else the
         * first model. The suffix test is plain text, so an asset named clip.mp4 also matches
         * videoclip.mp4. An empty models list makes first() throw NoSuchElementException.
         */
        fun choiceNearestModel(models: List<GalleryMediaModel>, missingAsset: MediaAsset): GalleryMediaModel {
            val missingAssetName = missingAsset.name
            val galleryFileModel = models
                .firstOrNull {
                    it.filePath.endsWith(missingAssetName)
                }
            return galleryFileModel ?: models.first()
        }

        /**
         * Forwards to updateMediaWithProjects and gives the same result.
         */
        fun updateMediasWithProjects(
            models: List<GalleryMediaModel>,
            projects: List<Project>,
        ): List<GalleryMediaModel> {
            return updateMediaWithProjects(models, projects)
        }

        /**
         * The selected project is the first one with isSelected set. Its assets drive the
         * CurrentProject marks and the clip parts, while the assets of every other project drive
         * the OtherProject marks. Folders pass through untouched.
         */
        fun updateMediaWithProjects(
            models: List<GalleryMediaModel>,
            projects: List<Project>,
        ): List<GalleryMediaModel> {
            val currentProject = projects.find {
                it.isSelected
            }
            // With no selected project this list is empty, so no item is marked CurrentProject and
            // every clip-parts list is empty.
            val currentProjectAssets = currentProject?.trackList?.flatMap {
                it.assetList
            }.orEmpty()

            // remove drops only the first project equal to the selected one. With none selected,
            // nothing is removed and all projects count as other projects.
            val otherProjectAssets = projects
                .toMutableList()
                .apply {
                    remove(currentProject)
                }
                .flatMap {
                    it.trackList.flatMap {
                        it.assetList
                    }
                }

            // The result has the same length and order as models. Each non-folder item is replaced
            // by a new copy, and the input list's records are not changed.
            return models.map { model ->
                if (model !is GalleryFolderModel) {
                    val isCurrentTimelinePart = model.isTimelinePartOfSelected(currentProjectAssets)
                    // The current project wins: an item used both there and elsewhere shows
                    // CurrentProject. The two checks use different keys, src for the selected
                    // project and filePath for the others.
                    val checkmarkState = when {
                        isCurrentTimelinePart -> {
                            CheckmarkState.CurrentProject
                        }
                        otherProjectAssets.any { it.assetFilePath == model.filePath } -> {
                            CheckmarkState.OtherProject
                        }
                        else -> {
                            CheckmarkState.Default
                        }
                    }

                    // Images get null here, and updateModelCheckmarkStateAndClipParts never
                    // unwraps that value for them.
                    val modelClipPart: List<Pair<Float, Float>>? = when (model) {
                        is GalleryVideoModel -> model.calculateClipParts(currentProjectAssets)
                        is GalleryAudioModel -> model.calculateClipParts(currentProjectAssets)
                        else -> null
                    }

                    model.updateModelCheckmarkStateAndClipParts(
                        newCheckmarkState = checkmarkState,
                        newClipParts = modelClipPart,
                    )
                } else {
                    model
                }
            }
        }

        /**
         * If the given model's src is in the selected URIs, returns the list entry with that src.
         * Otherwise it returns the entry that matches the first selected URI, which is also the
         * path for a null model. An empty selection, or no entry with the chosen src, gives null.
         */
        fun getFileForPreview(
            models: List<GalleryMediaModel>,
            selectedFilesUris: List<String>,
            galleryMediaModel: GalleryMediaModel?,
        ): GalleryMediaModel? {
            val fileId = galleryMediaModel?.src
            val galleryFile = if (selectedFilesUris.contains(fileId)) {
                models.find { model -> model.src == fileId }
            } else {
                models.find { model -> model.src == selectedFilesUris.firstOrNull() }
            }
            return galleryFile
        }

        /**
         * Follows the same rule as getFileForPreview, over a list of selected srcs. For example,
         * with selection [a, b], a current model with src b yields the entry b, while one with src
         * c yields the entry a.
         */
        fun getMediaForPreview(
            models: List<GalleryMediaModel>,
            selectedMediaSrcList: List<String>,
            galleryMediaModel: GalleryMediaModel?,
        ): GalleryMediaModel? {
            val mediaId = galleryMediaModel?.src
            val galleryMedia = if (selectedMediaSrcList.contains(mediaId)) {
                models.find { model -> model.src == mediaId }
            } else {
                models.find { model -> model.src == selectedMediaSrcList.firstOrNull() }
            }
            return galleryMedia
        }

        /**
         * Follows the same rule for titles keyed by id. Which id counts as first depends on the
         * iteration order of the Set passed in.
         */
        fun getTitleForPreview(
            models: List<TitleModel>,
            selectedTitleIds: Set<Int>,
            model: TitleModel?,
        ): TitleModel? {
            val titleId = model?.id
            val galleryTitle = if (selectedTitleIds.contains(titleId)) {
                models.find { title -> title.id == titleId }
            } else {
                models.find { title -> title.id == selectedTitleIds.firstOrNull() }
            }
            return galleryTitle
        }

        // A video rotated by 90 or 270 degrees shows the inverse ratio
        val GalleryVideoModel.ratioWithRotation: Float
            get() {
                // Only exactly 90f and 270f invert the ratio, so a ratio of 1.78 becomes about
                // 0.56. Other angles, such as 180, keep the stored ratio.
                return if (
                    this.rotation == 90f ||
                    this.rotation == 270f
                ) {
                    1 / this.ratio
                } else {
                    this.ratio
                }
            }
    }

    /**
     * Converts video and audio into their cached-file forms, copying the metadata field by field;
     * images and folders give null. Selection and checkmark state, clip parts, markers, start and
     * end positions, device and remote files and the import source are not carried over. The audio
     * record's audioCodec goes into the info's codec field.
     */
    fun toValsaraMediaFileType(): ValsaraMediaFileType? {
        return when (this) {
            is GalleryVideoModel -> ValsaraMediaFileType.Video(
                frameRate = frameRate,
                width = width,
                height = height,
                info = CachedValsaraVideoInfo(
                    id = id,
                    src = src,
                    filePath = filePath,
                    title = title,
                    info = info,
                    created = created,
                    modified = modified,
                    colorTag = colorTag,
                    notes = notes,
                    fileSize = fileSize,
                    duration = duration,
                    ratio = ratio,
                    sampleRateHz = sampleRateHz,
                    resolution = resolution,
                    frameRate = frameRate,
                    aspectRatioType = aspectRatioType,
                    width = width,
                    height = height,
                    videoCodec = videoCodec,
                    audioCodec = audioCodec,
                    colorStandard = colorStandard,
                    colorTransfer = colorTransfer,
                    bitrate = bitrate,
                    audioBitrate = audioBitrate,
                    channelCount = channelCount,
                    audioTrackList = audioTrackList,
                    pcmEncoding = pcmEncoding,
                    isFfmpegAudioProhibited = isFfmpegAudioProhibited,
                    audioExtractorType = audioExtractorType,
                    videoExtractorType = videoExtractorType,
                    hasAudio = hasAudio,
                    rotation = rotation,
                    keyFrameInterval = keyFrameInterval,
                    isUnsupportedVideo = isUnsupportedVideo,
                    hasProxy = hasProxy,
                ),
            )
            is GalleryAudioModel -> ValsaraMediaFileType.Audio(
                CachedValsaraAudioInfo(
                    id = id,
                    src = src,
                    filePath = filePath,
                    title = title,
                    info = info,
                    created = created,
                    modified = modified,
                    colorTag = colorTag,
                    notes = notes,
                    fileSize = fileSize,
                    duration = duration,
                    audioBitrate = audioBitrate,
                    sampleRateHz = sampleRateHz,
                    codec = audioCodec,
                    channelCount = channelCount,
                    audioTrackList = audioTrackList,
                    pcmEncoding = pcmEncoding,
                    isFfmpegAudioProhibited = isFfmpegAudioProhibited,
                    audioExtractorType = audioExtractorType,
                    hasAudio = hasAudio
                )
            )
            else -> null
        }
    }

}
