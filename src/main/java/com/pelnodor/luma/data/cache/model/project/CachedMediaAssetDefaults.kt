/*
 * Builds a CachedMediaAsset from the full argument list of the default-argument constructor form.
 * Each parameter that has a default is tested against one bit of the three masks: a set bit puts
 * in the default, a clear bit keeps the passed value. Bits follow parameter position: bit k of
 * mask0 is parameter k, bit k of mask1 is parameter 32+k, and bit k of mask2 is parameter 64+k.
 * Parameters with no test are passed through as given, and non-null fields coming from Java are
 * cast to their non-null types.
 */
package com.pelnodor.luma.data.cache.model.project

import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.TransitionEffect
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import com.pelnodor.luma.domain.entity.title.TitleModel

/*
 * Java callers of the CachedMediaAsset classes pass the
 * arguments of the synthetic default constructor (all parameters, then the default masks and a null marker);
 * javac cannot call that constructor, so these bridges take the same arguments and apply the constructor's
 * defaults where a mask bit is set.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "NAME_SHADOWING")
object CachedMediaAssetDefaults {

    @JvmStatic
    fun cachedMediaAsset(p_mediaAssetId: Int, p_assetType: Int, p_ownerLumaTrackId: Int, p_colorTagName: String?, p_notes: String?, p_name: String?, p_scale: Float, p_duration: Long, p_origDuration: Long, p_startPosition: Long, p_offset: Long, p_trimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_hasAudio: Boolean, p_projectFrameRate: Float?, p_assetId: String?, p_videoBitrate: Int, p_videoRotation: Float, p_audioBitrate: Int, p_audioSampleRate: Int, p_channelCount: Int, p_pcmEncoding: Int, p_isFfmpegAudioProhibited: Boolean, p_audioExtractorType: DomainExtractorType?, p_videoExtractorType: DomainExtractorType?, p_assetHeight: Int, p_assetWidth: Int, p_src: String?, p_creationDateTime: Long, p_filePath: String?, p_isReversedToggleState: Boolean, p_toggledSrc: String?, p_toggledFilePath: String?, p_toggledAssetHeight: Int, p_toggledAssetWidth: Int, p_toggledVideoRotation: Float, p_toggledColorStandard: Int, p_toggledColorTransfer: Int, p_toggledKeyFrameInterval: Float?, p_toggledAudioCodec: String?, p_toggledChannelCount: Int, p_ratio: Float, p_frameRate: Float, p_keyFrameInterval: Float?, p_origResolutionSrc: String?, p_origResolutionFilePath: String?, p_origResolutionWidth: Int, p_origResolutionHeight: Int, p_origVideoRotation: Float, p_origColorStandard: Int, p_origColorTransfer: Int, p_origKeyFrameInterval: Float?, p_isProxyRequired: Boolean, p_isUnsupportedVideo: Boolean, p_videoCodec: String?, p_audioCodec: String?, p_colorStandard: Int, p_colorTransfer: Int, p_fileSize: Long, p_titleModel: TitleModel?, p_transitionEffectId: Int?, p_clipAAttrs: CachedClipAttrs?, p_clipBAttrs: CachedClipAttrs?, p_remoteVideoFile: RemoteVideoFile?, p_remoteAudioFile: RemoteAudioFile?, p_deviceFile: DeviceFile?, p_isExistFile: Boolean, mask0: Int, mask1: Int, mask2: Int, marker: Any?): CachedMediaAsset {
        val mediaAssetId: Int = p_mediaAssetId
        val assetType: Int = p_assetType
        val ownerLumaTrackId: Int = p_ownerLumaTrackId
        // Parameters 3 to 5 have no mask test, so a null passed for any of them fails the cast and
        // throws before any asset is built.
        val colorTagName: String = (p_colorTagName as String)
        val notes: String = (p_notes as String)
        val name: String = (p_name as String)
        val scale: Float = p_scale
        val duration: Long = p_duration
        val origDuration: Long = p_origDuration
        val startPosition: Long = p_startPosition
        val offset: Long = p_offset
        val trimPosition: Long = p_trimPosition
        val isSelected: Boolean = p_isSelected
        val canLinked: Boolean = p_canLinked
        // Nullable parameters with no default are passed through as given, null included.
        val linkToAssetId: Int? = p_linkToAssetId
        val linkToFramePosition: Long = p_linkToFramePosition
        val hasAudio: Boolean = p_hasAudio
        val projectFrameRate: Float? = p_projectFrameRate
        // Infix and binds tighter than !=, so this reads as (mask0 and 262144) != 0. 262144 is 1
        // shl 18, the bit for parameter 18, assetId.
        val assetId: String? = if (mask0 and 262144 != 0) null else p_assetId
        val videoBitrate: Int = if (mask0 and 524288 != 0) 0 else p_videoBitrate
        val videoRotation: Float = if (mask0 and 1048576 != 0) 0f else p_videoRotation
        val audioBitrate: Int = if (mask0 and 2097152 != 0) 0 else p_audioBitrate
        val audioSampleRate: Int = if (mask0 and 4194304 != 0) 0 else p_audioSampleRate
        // Bit 23 (8388608) is channelCount. Parameters 24 to 27 below have no default, so bits 24
        // to 27 of mask0 are never read.
        val channelCount: Int = if (mask0 and 8388608 != 0) 0 else p_channelCount
        val pcmEncoding: Int = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean = p_isFfmpegAudioProhibited
        // No mask test here: a null extractor type throws at the cast.
        val audioExtractorType: DomainExtractorType = (p_audioExtractorType as DomainExtractorType)
        val videoExtractorType: DomainExtractorType = (p_videoExtractorType as DomainExtractorType)
        val assetHeight: Int = if (mask0 and 268435456 != 0) 0 else p_assetHeight
        val assetWidth: Int = if (mask0 and 536870912 != 0) 0 else p_assetWidth
        // The cast is only in the else branch, so a null p_src is accepted when bit 30
        // (1073741824) is set and gives an empty string. With that bit clear, a null throws.
        val src: String = if (mask0 and 1073741824 != 0) "" else (p_src as String)
        // Int.MIN_VALUE is the sign bit, 1 shl 31, the last bit of mask0, for parameter 31. For
        // example, mask0 = Int.MIN_VALUE sets creationDateTime to 0 and keeps assetId and the rest
        // as passed.
        val creationDateTime: Long = if (mask0 and Int.MIN_VALUE != 0) 0 else p_creationDateTime
        // mask1 starts again at bit 0 for parameter 32, filePath. Adding or moving a constructor
        // parameter shifts every bit that comes after it.
        val filePath: String = if (mask1 and 1 != 0) "" else (p_filePath as String)
        val isReversedToggleState: Boolean = if (mask1 and 2 != 0) false else p_isReversedToggleState
        val toggledSrc: String = if (mask1 and 4 != 0) "" else (p_toggledSrc as String)
        val toggledFilePath: String = if (mask1 and 8 != 0) "" else (p_toggledFilePath as String)
        val toggledAssetHeight: Int = if (mask1 and 16 != 0) 0 else p_toggledAssetHeight
        val toggledAssetWidth: Int = if (mask1 and 32 != 0) 0 else p_toggledAssetWidth
        val toggledVideoRotation: Float = if (mask1 and 64 != 0) 0f else p_toggledVideoRotation
        val toggledColorStandard: Int = if (mask1 and 128 != 0) 0 else p_toggledColorStandard
        val toggledColorTransfer: Int = if (mask1 and 256 != 0) 0 else p_toggledColorTransfer
        val toggledKeyFrameInterval: Float? = if (mask1 and 512 != 0) null else p_toggledKeyFrameInterval
        val toggledAudioCodec: String = if (mask1 and 1024 != 0) "" else (p_toggledAudioCodec as String)
        val toggledChannelCount: Int = if (mask1 and 2048 != 0) 0 else p_toggledChannelCount
        // ratio defaults to 1f, not 0 like the other numeric fields. For example, mask1 = 4096
        // (bit 12, parameter 44) gives a ratio of 1f whatever p_ratio holds.
        val ratio: Float = if (mask1 and 4096 != 0) 1f else p_ratio
        val frameRate: Float = if (mask1 and 8192 != 0) 0f else p_frameRate
        val keyFrameInterval: Float? = if (mask1 and 16384 != 0) null else p_keyFrameInterval
        val origResolutionSrc: String = if (mask1 and 32768 != 0) "" else (p_origResolutionSrc as String)
        val origResolutionFilePath: String = if (mask1 and 65536 != 0) "" else (p_origResolutionFilePath as String)
        val origResolutionWidth: Int = if (mask1 and 131072 != 0) 0 else p_origResolutionWidth
        val origResolutionHeight: Int = if (mask1 and 262144 != 0) 0 else p_origResolutionHeight
        val origVideoRotation: Float = if (mask1 and 524288 != 0) 0f else p_origVideoRotation
        val origColorStandard: Int = if (mask1 and 1048576 != 0) 0 else p_origColorStandard
        val origColorTransfer: Int = if (mask1 and 2097152 != 0) 0 else p_origColorTransfer
        val origKeyFrameInterval: Float? = if (mask1 and 4194304 != 0) null else p_origKeyFrameInterval
        val isProxyRequired: Boolean = if (mask1 and 8388608 != 0) false else p_isProxyRequired
        val isUnsupportedVideo: Boolean = if (mask1 and 16777216 != 0) false else p_isUnsupportedVideo
        val videoCodec: String = if (mask1 and 33554432 != 0) "" else (p_videoCodec as String)
        val audioCodec: String = if (mask1 and 67108864 != 0) "" else (p_audioCodec as String)
        val colorStandard: Int = if (mask1 and 134217728 != 0) 0 else p_colorStandard
        val colorTransfer: Int = if (mask1 and 268435456 != 0) 0 else p_colorTransfer
        val fileSize: Long = if (mask1 and 536870912 != 0) 0 else p_fileSize
        val titleModel: TitleModel? = if (mask1 and 1073741824 != 0) null else p_titleModel
        // Bit 31 of mask1, its sign bit, covers parameter 63, transitionEffectId.
        val transitionEffectId: Int? = if (mask1 and Int.MIN_VALUE != 0) null else p_transitionEffectId
        // mask2 covers parameters 64 to 69 with bits 0 to 5, from clipAAttrs to isExistFile.
        // Higher bits are never read.
        val clipAAttrs: CachedClipAttrs? = if (mask2 and 1 != 0) null else p_clipAAttrs
        val clipBAttrs: CachedClipAttrs? = if (mask2 and 2 != 0) null else p_clipBAttrs
        val remoteVideoFile: RemoteVideoFile? = if (mask2 and 4 != 0) null else p_remoteVideoFile
        val remoteAudioFile: RemoteAudioFile? = if (mask2 and 8 != 0) null else p_remoteAudioFile
        val deviceFile: DeviceFile? = if (mask2 and 16 != 0) null else p_deviceFile
        // isExistFile defaults to true, so setting bit 5 (32) marks the file as present even when
        // false was passed.
        val isExistFile: Boolean = if (mask2 and 32 != 0) true else p_isExistFile
        // Named arguments tie each local to its property by name, while the masks above depend
        // only on position.
        return CachedMediaAsset(mediaAssetId = mediaAssetId, assetType = assetType, ownerLumaTrackId = ownerLumaTrackId, colorTagName = colorTagName, notes = notes, name = name, scale = scale, duration = duration, origDuration = origDuration, startPosition = startPosition, offset = offset, trimPosition = trimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, hasAudio = hasAudio, projectFrameRate = projectFrameRate, assetId = assetId, videoBitrate = videoBitrate, videoRotation = videoRotation, audioBitrate = audioBitrate, audioSampleRate = audioSampleRate, channelCount = channelCount, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, videoExtractorType = videoExtractorType, assetHeight = assetHeight, assetWidth = assetWidth, src = src, creationDateTime = creationDateTime, filePath = filePath, isReversedToggleState = isReversedToggleState, toggledSrc = toggledSrc, toggledFilePath = toggledFilePath, toggledAssetHeight = toggledAssetHeight, toggledAssetWidth = toggledAssetWidth, toggledVideoRotation = toggledVideoRotation, toggledColorStandard = toggledColorStandard, toggledColorTransfer = toggledColorTransfer, toggledKeyFrameInterval = toggledKeyFrameInterval, toggledAudioCodec = toggledAudioCodec, toggledChannelCount = toggledChannelCount, ratio = ratio, frameRate = frameRate, keyFrameInterval = keyFrameInterval, origResolutionSrc = origResolutionSrc, origResolutionFilePath = origResolutionFilePath, origResolutionWidth = origResolutionWidth, origResolutionHeight = origResolutionHeight, origVideoRotation = origVideoRotation, origColorStandard = origColorStandard, origColorTransfer = origColorTransfer, origKeyFrameInterval = origKeyFrameInterval, isProxyRequired = isProxyRequired, isUnsupportedVideo = isUnsupportedVideo, videoCodec = videoCodec, audioCodec = audioCodec, colorStandard = colorStandard, colorTransfer = colorTransfer, fileSize = fileSize, titleModel = titleModel, transitionEffectId = transitionEffectId, clipAAttrs = clipAAttrs, clipBAttrs = clipBAttrs, remoteVideoFile = remoteVideoFile, remoteAudioFile = remoteAudioFile, deviceFile = deviceFile, isExistFile = isExistFile)
    }
}
