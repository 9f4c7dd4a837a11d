/*
 * Lets Java code build the three gallery media models from the argument list of Kotlin's synthetic
 * default-argument constructor: every parameter in declaration order, then one Int mask per 32
 * parameters, then a marker that is ignored. Each builder tests the mask bit that matches a
 * parameter's position; a set bit replaces the passed value with the constructor default, and a
 * clear bit keeps the argument. Non-null parameters without a default are cast from their nullable
 * Java form, so a null in one of them throws before any model is built. The object holds no state,
 * so the three builders can be called in any order.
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

/*
 * Java callers of the GalleryMediaModel classes pass the
 * arguments of the synthetic default constructor (all parameters, then the default masks and a null marker);
 * javac cannot call that constructor, so these bridges take the same arguments and apply the constructor's
 * defaults where a mask bit is set.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "NAME_SHADOWING")
object GalleryMediaModelDefaults {

    /**
     * Takes 49 parameters, so it needs two masks: mask0 covers positions 0 to 31 (id through
     * audioTrackList) and mask1 covers positions 32 to 48 (pcmEncoding through userMediaLocation),
     * with bit n of mask1 standing for position 32 + n.
     */
    @JvmStatic
    fun galleryVideoModel(p_id: Long, p_src: String?, p_filePath: String?, p_title: String?, p_hasAudio: Boolean, p_info: String?, p_created: Date?, p_modified: Date?, p_colorTag: ColorTag?, p_notes: String?, p_fileSize: Long, p_checkmarkState: CheckmarkState?, p_selectionNumber: Int?, p_hasProxy: Boolean, p_duration: Long, p_ratio: Float, p_audioBitrate: Int, p_sampleRateHz: Int, p_resolution: Int, p_frameRate: Float, p_aspectRatioType: AspectRatioType?, p_width: Int, p_height: Int, p_rotation: Float, p_isUnsupportedVideo: Boolean, p_videoCodec: String?, p_audioCodec: String?, p_colorStandard: Int, p_colorTransfer: Int, p_bitrate: Int, p_channelCount: Int, p_audioTrackList: List<AudioTrackItem>?, p_pcmEncoding: Int, p_isFfmpegAudioProhibited: Boolean, p_audioExtractorType: DomainExtractorType?, p_videoExtractorType: DomainExtractorType?, p_clipParts: List<Pair<Float, Float>>?, p_importSource: ExportImportPath?, p_remoteVideoFile: RemoteVideoFile?, p_videoValsaraPreview: String?, p_deviceFile: DeviceFile.Video?, p_isSelected: Boolean, p_isShowSelectionNumber: Boolean, p_isCached: Boolean, p_startPositionMs: Long?, p_endPositionMs: Long?, p_keyFrameInterval: Float?, p_markerList: List<GalleryMarker>?, p_userMediaLocation: UserMediaLocation?, mask0: Int, mask1: Int, marker: Any?): GalleryMediaModel.GalleryVideoModel {
        val id: Long = p_id
        // A non-null String slot is cast from String?, so null for src, filePath, title or info
        // throws here; these slots have no default for a mask bit to supply.
        val src: String = (p_src as String)
        val filePath: String = (p_filePath as String)
        val title: String = (p_title as String)
        val hasAudio: Boolean = p_hasAudio
        val info: String = (p_info as String)
        val created: Date = (p_created as Date)
        val modified: Date = (p_modified as Date)
        // colorTag is position 8, so its bit is 1 shl 8 = 256; with that bit set the result is
        // ColorTag.White whatever p_colorTag holds, null included.
        val colorTag: ColorTag = if (mask0 and 256 != 0) ColorTag.White else (p_colorTag as ColorTag)
        // notes is position 9 (bit 512); with the bit set, p_notes may be null because it is never
        // read.
        val notes: String = if (mask0 and 512 != 0) "" else (p_notes as String)
        // fileSize, position 10, has no default, so bit 1024 of mask0 is never tested.
        val fileSize: Long = p_fileSize
        // checkmarkState and selectionNumber are positions 11 and 12 (bits 2048 and 4096); their
        // defaults are CheckmarkState.Default and null.
        val checkmarkState: CheckmarkState = if (mask0 and 2048 != 0) CheckmarkState.Default else (p_checkmarkState as CheckmarkState)
        val selectionNumber: Int? = if (mask0 and 4096 != 0) null else p_selectionNumber
        // hasProxy is position 13 (bit 8192). A primitive slot cannot carry null, so for it the
        // bit only chooses false over the passed value.
        val hasProxy: Boolean = if (mask0 and 8192 != 0) false else p_hasProxy
        // Positions 14 to 31 have no defaults; besides bits 256, 512, 2048, 4096 and 8192, no bit
        // of mask0 is tested.
        val duration: Long = p_duration
        val ratio: Float = p_ratio
        val audioBitrate: Int = p_audioBitrate
        val sampleRateHz: Int = p_sampleRateHz
        val resolution: Int = p_resolution
        val frameRate: Float = p_frameRate
        val aspectRatioType: AspectRatioType = (p_aspectRatioType as AspectRatioType)
        val width: Int = p_width
        val height: Int = p_height
        val rotation: Float = p_rotation
        val isUnsupportedVideo: Boolean = p_isUnsupportedVideo
        val videoCodec: String = (p_videoCodec as String)
        val audioCodec: String = (p_audioCodec as String)
        val colorStandard: Int = p_colorStandard
        val colorTransfer: Int = p_colorTransfer
        val bitrate: Int = p_bitrate
        val channelCount: Int = p_channelCount
        // The cast only removes nullability. Generic element types are erased at run time, so the
        // list's contents are not checked here, but a null list throws.
        val audioTrackList: List<AudioTrackItem> = (p_audioTrackList as List<AudioTrackItem>)
        // From position 32 on, bits live in mask1: pcmEncoding is position 32 (bit 0), and the
        // first default read there, clipParts at position 36, is 1 shl 4 = 16.
        val pcmEncoding: Int = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean = p_isFfmpegAudioProhibited
        val audioExtractorType: DomainExtractorType = (p_audioExtractorType as DomainExtractorType)
        val videoExtractorType: DomainExtractorType = (p_videoExtractorType as DomainExtractorType)
        // clipParts defaults to an empty list, so a model built with the bit set has no parts
        // rather than a null list.
        val clipParts: List<Pair<Float, Float>> = if (mask1 and 16 != 0) emptyList() else (p_clipParts as List<Pair<Float, Float>>)
        // The nullable references at positions 37 to 40 (bits 32, 64, 128, 256) default to null;
        // with the bit clear, the argument is kept even when it is null.
        val importSource: ExportImportPath? = if (mask1 and 32 != 0) null else p_importSource
        val remoteVideoFile: RemoteVideoFile? = if (mask1 and 64 != 0) null else p_remoteVideoFile
        val videoValsaraPreview: String? = if (mask1 and 128 != 0) null else p_videoValsaraPreview
        val deviceFile: DeviceFile.Video? = if (mask1 and 256 != 0) null else p_deviceFile
        // isSelected and isShowSelectionNumber, positions 41 and 42, default to false.
        val isSelected: Boolean = if (mask1 and 512 != 0) false else p_isSelected
        val isShowSelectionNumber: Boolean = if (mask1 and 1024 != 0) false else p_isShowSelectionNumber
        // isCached is the only flag here whose default is true: position 43, bit 2048 of mask1, so
        // a caller that sets the bit gets true even when passing false.
        val isCached: Boolean = if (mask1 and 2048 != 0) true else p_isCached
        // The boxed positions 44 to 46 (bits 4096, 8192, 16384) default to null.
        val startPositionMs: Long? = if (mask1 and 4096 != 0) null else p_startPositionMs
        val endPositionMs: Long? = if (mask1 and 8192 != 0) null else p_endPositionMs
        val keyFrameInterval: Float? = if (mask1 and 16384 != 0) null else p_keyFrameInterval
        val markerList: List<GalleryMarker> = (p_markerList as List<GalleryMarker>)
        // userMediaLocation is position 48, and 48 − 32 = 16 gives bit 1 shl 16 = 65536 of mask1.
        val userMediaLocation: UserMediaLocation? = if (mask1 and 65536 != 0) null else p_userMediaLocation
        // Arguments are passed by name, so a change to the model's parameter order leaves this
        // call intact, but the mask bits above follow the positions Java callers use and must be
        // renumbered if a parameter is added or moved.
        return GalleryMediaModel.GalleryVideoModel(id = id, src = src, filePath = filePath, title = title, hasAudio = hasAudio, info = info, created = created, modified = modified, colorTag = colorTag, notes = notes, fileSize = fileSize, checkmarkState = checkmarkState, selectionNumber = selectionNumber, hasProxy = hasProxy, duration = duration, ratio = ratio, audioBitrate = audioBitrate, sampleRateHz = sampleRateHz, resolution = resolution, frameRate = frameRate, aspectRatioType = aspectRatioType, width = width, height = height, rotation = rotation, isUnsupportedVideo = isUnsupportedVideo, videoCodec = videoCodec, audioCodec = audioCodec, colorStandard = colorStandard, colorTransfer = colorTransfer, bitrate = bitrate, channelCount = channelCount, audioTrackList = audioTrackList, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, videoExtractorType = videoExtractorType, clipParts = clipParts, importSource = importSource, remoteVideoFile = remoteVideoFile, videoValsaraPreview = videoValsaraPreview, deviceFile = deviceFile, isSelected = isSelected, isShowSelectionNumber = isShowSelectionNumber, isCached = isCached, startPositionMs = startPositionMs, endPositionMs = endPositionMs, keyFrameInterval = keyFrameInterval, markerList = markerList, userMediaLocation = userMediaLocation)
    }

    /**
     * Takes 22 parameters, which fit in mask0 alone. Without hasAudio, positions shift by one from
     * the video builder, so colorTag is position 7 here.
     */
    @JvmStatic
    fun galleryImageModel(p_id: Long, p_src: String?, p_filePath: String?, p_title: String?, p_info: String?, p_created: Date?, p_modified: Date?, p_colorTag: ColorTag?, p_notes: String?, p_fileSize: Long, p_checkmarkState: CheckmarkState?, p_selectionNumber: Int?, p_ratio: Float, p_resolution: Int, p_width: Int, p_height: Int, p_importSource: ExportImportPath?, p_deviceFile: DeviceFile.Image?, p_isSelected: Boolean, p_isShowSelectionNumber: Boolean, p_isCached: Boolean, p_userMediaLocation: UserMediaLocation?, mask0: Int, marker: Any?): GalleryMediaModel.GalleryImageModel {
        val id: Long = p_id
        val src: String = (p_src as String)
        val filePath: String = (p_filePath as String)
        val title: String = (p_title as String)
        val info: String = (p_info as String)
        val created: Date = (p_created as Date)
        val modified: Date = (p_modified as Date)
        // Position 7 gives 1 shl 7 = 128, and notes at position 8 gives 256, one bit lower than in
        // the video builder.
        val colorTag: ColorTag = if (mask0 and 128 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 256 != 0) "" else (p_notes as String)
        val fileSize: Long = p_fileSize
        // checkmarkState and selectionNumber are positions 10 and 11 (bits 1024, 2048); fileSize
        // at position 9 has no default and bit 512 is not tested.
        val checkmarkState: CheckmarkState = if (mask0 and 1024 != 0) CheckmarkState.Default else (p_checkmarkState as CheckmarkState)
        val selectionNumber: Int? = if (mask0 and 2048 != 0) null else p_selectionNumber
        // Positions 12 to 15 (ratio, resolution, width, height) have no defaults.
        val ratio: Float = p_ratio
        val resolution: Int = p_resolution
        val width: Int = p_width
        val height: Int = p_height
        // Positions 16 to 21 all have defaults: importSource is 1 shl 16 = 65536, up to
        // userMediaLocation at 1 shl 21 = 2097152.
        val importSource: ExportImportPath? = if (mask0 and 65536 != 0) null else p_importSource
        val deviceFile: DeviceFile.Image? = if (mask0 and 131072 != 0) null else p_deviceFile
        val isSelected: Boolean = if (mask0 and 262144 != 0) false else p_isSelected
        val isShowSelectionNumber: Boolean = if (mask0 and 524288 != 0) false else p_isShowSelectionNumber
        // isCached is position 20 (1 shl 20 = 1048576), and its default is true, unlike the other
        // flags here.
        val isCached: Boolean = if (mask0 and 1048576 != 0) true else p_isCached
        val userMediaLocation: UserMediaLocation? = if (mask0 and 2097152 != 0) null else p_userMediaLocation
        // Named arguments again; a new image-model parameter needs a new position, and the bits
        // after it must move up one.
        return GalleryMediaModel.GalleryImageModel(id = id, src = src, filePath = filePath, title = title, info = info, created = created, modified = modified, colorTag = colorTag, notes = notes, fileSize = fileSize, checkmarkState = checkmarkState, selectionNumber = selectionNumber, ratio = ratio, resolution = resolution, width = width, height = height, importSource = importSource, deviceFile = deviceFile, isSelected = isSelected, isShowSelectionNumber = isShowSelectionNumber, isCached = isCached, userMediaLocation = userMediaLocation)
    }

    /**
     * Takes 33 parameters: positions 0 to 31 use mask0, and only userMediaLocation, position 32,
     * spills into mask1 as its bit 0.
     */
    @JvmStatic
    fun galleryAudioModel(p_id: Long, p_src: String?, p_filePath: String?, p_title: String?, p_info: String?, p_created: Date?, p_modified: Date?, p_colorTag: ColorTag?, p_notes: String?, p_fileSize: Long, p_checkmarkState: CheckmarkState?, p_selectionNumber: Int?, p_duration: Long, p_audioBitrate: Int, p_sampleRateHz: Int, p_audioCodec: String?, p_channelCount: Int, p_audioTrackList: List<AudioTrackItem>?, p_pcmEncoding: Int, p_isFfmpegAudioProhibited: Boolean, p_audioExtractorType: DomainExtractorType?, p_clipParts: List<Pair<Float, Float>>?, p_importSource: ExportImportPath?, p_remoteAudioFile: RemoteAudioFile?, p_audioValsaraPreview: String?, p_deviceFile: DeviceFile.Audio?, p_isSelected: Boolean, p_isShowSelectionNumber: Boolean, p_isCached: Boolean, p_startPositionMs: Long?, p_endPositionMs: Long?, p_markerList: List<GalleryMarker>?, p_userMediaLocation: UserMediaLocation?, mask0: Int, mask1: Int, marker: Any?): GalleryMediaModel.GalleryAudioModel {
        val id: Long = p_id
        val src: String = (p_src as String)
        val filePath: String = (p_filePath as String)
        val title: String = (p_title as String)
        val info: String = (p_info as String)
        val created: Date = (p_created as Date)
        val modified: Date = (p_modified as Date)
        // Same positions as the image builder for the common fields: colorTag 7 (bit 128), notes 8
        // (bit 256).
        val colorTag: ColorTag = if (mask0 and 128 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 256 != 0) "" else (p_notes as String)
        val fileSize: Long = p_fileSize
        // checkmarkState and selectionNumber are positions 10 and 11, bits 1024 and 2048.
        val checkmarkState: CheckmarkState = if (mask0 and 1024 != 0) CheckmarkState.Default else (p_checkmarkState as CheckmarkState)
        val selectionNumber: Int? = if (mask0 and 2048 != 0) null else p_selectionNumber
        // Positions 12 to 20 (duration through audioExtractorType) have no defaults.
        val duration: Long = p_duration
        val audioBitrate: Int = p_audioBitrate
        val sampleRateHz: Int = p_sampleRateHz
        val audioCodec: String = (p_audioCodec as String)
        val channelCount: Int = p_channelCount
        // As in the video builder, only nullability is checked; a null list throws, but its
        // elements are not checked.
        val audioTrackList: List<AudioTrackItem> = (p_audioTrackList as List<AudioTrackItem>)
        val pcmEncoding: Int = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean = p_isFfmpegAudioProhibited
        val audioExtractorType: DomainExtractorType = (p_audioExtractorType as DomainExtractorType)
        // clipParts is position 21 here (1 shl 21 = 2097152), against position 36 in the video
        // builder, because fewer fields come before it.
        val clipParts: List<Pair<Float, Float>> = if (mask0 and 2097152 != 0) emptyList() else (p_clipParts as List<Pair<Float, Float>>)
        // Positions 22 to 25 (bits 4194304 to 33554432) are nullable references that default to
        // null.
        val importSource: ExportImportPath? = if (mask0 and 4194304 != 0) null else p_importSource
        val remoteAudioFile: RemoteAudioFile? = if (mask0 and 8388608 != 0) null else p_remoteAudioFile
        val audioValsaraPreview: String? = if (mask0 and 16777216 != 0) null else p_audioValsaraPreview
        val deviceFile: DeviceFile.Audio? = if (mask0 and 33554432 != 0) null else p_deviceFile
        // isSelected and isShowSelectionNumber, positions 26 and 27, default to false.
        val isSelected: Boolean = if (mask0 and 67108864 != 0) false else p_isSelected
        val isShowSelectionNumber: Boolean = if (mask0 and 134217728 != 0) false else p_isShowSelectionNumber
        // isCached, position 28 (1 shl 28 = 268435456), defaults to true.
        val isCached: Boolean = if (mask0 and 268435456 != 0) true else p_isCached
        // startPositionMs and endPositionMs are positions 29 and 30; 1 shl 30 = 1073741824.
        val startPositionMs: Long? = if (mask0 and 536870912 != 0) null else p_startPositionMs
        val endPositionMs: Long? = if (mask0 and 1073741824 != 0) null else p_endPositionMs
        val markerList: List<GalleryMarker> = (p_markerList as List<GalleryMarker>)
        // Position 32 is the first past mask0's 32 bits, so it is read as bit 0 of mask1 (mask1
        // and 1).
        val userMediaLocation: UserMediaLocation? = if (mask1 and 1 != 0) null else p_userMediaLocation
        // Named arguments keep this call tied to names, not order; only the mask positions above
        // depend on the order of the Java argument list.
        return GalleryMediaModel.GalleryAudioModel(id = id, src = src, filePath = filePath, title = title, info = info, created = created, modified = modified, colorTag = colorTag, notes = notes, fileSize = fileSize, checkmarkState = checkmarkState, selectionNumber = selectionNumber, duration = duration, audioBitrate = audioBitrate, sampleRateHz = sampleRateHz, audioCodec = audioCodec, channelCount = channelCount, audioTrackList = audioTrackList, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, clipParts = clipParts, importSource = importSource, remoteAudioFile = remoteAudioFile, audioValsaraPreview = audioValsaraPreview, deviceFile = deviceFile, isSelected = isSelected, isShowSelectionNumber = isShowSelectionNumber, isCached = isCached, startPositionMs = startPositionMs, endPositionMs = endPositionMs, markerList = markerList, userMediaLocation = userMediaLocation)
    }
}
