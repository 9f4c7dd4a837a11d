/*
 * Builds MediaAsset objects from the argument list that Java code passes for a constructor with
 * default values, with one bridge each for audio, video, image, blank, title and transition
 * assets. Each bridge goes through the parameters in order, and for the parameter at position i
 * (counting from 0) it tests bit i of mask0, bit i-32 of mask1 or bit i-64 of mask2. A set bit
 * replaces whatever was passed in that slot with the default written on that line. A clear bit
 * keeps the passed value, cast to the non-null type where the model needs one. The values then go
 * by name to the subclass constructor, and the bridges share no state, so they can be called in
 * any order.
 */
package com.pelnodor.luma.domain.entity

import com.google.gson.annotations.SerializedName as SerializedKey
import com.pelnodor.luma.domain.entity.gallery.DeviceFile
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.io.Serializable
import java.util.UUID
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset
import com.pelnodor.luma.domain.entity.filters.video.VideoFilterAsset
import com.pelnodor.luma.domain.entity.veldadex.BlendModeType
import com.pelnodor.luma.domain.entity.veldadex.CroppingType
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.base.shiftBackEffect
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import com.google.gson.annotations.SerializedName as JsonField
import app.async.AsyncUtils as ExportImportPathLabels
import com.google.gson.annotations.SerializedName as SerializedField
import com.pelnodor.luma.domain.entity.markers.AssetMarker
import com.pelnodor.luma.domain.entity.project.AssetSize
import com.pelnodor.luma.domain.entity.remote.RemoteAudioFile
import com.pelnodor.luma.domain.entity.remote.RemoteVideoFile
import framerate.adjustForFrameRate
import com.google.gson.annotations.SerializedName as JsonKey
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.domain.entity.filters.audio.model.DuckingType
import com.pelnodor.luma.domain.entity.filters.audio.types.ChannelsType
import extensions.doOnEachCouple
import com.google.gson.annotations.SerializedName as FieldKey
import com.google.gson.annotations.SerializedName as StorageKey
import com.pelnodor.luma.domain.entity.veldadex.FitModeType
import kotlin.math.roundToLong
import com.google.gson.annotations.SerializedName as FieldName
import com.google.gson.annotations.SerializedName as SerialKey
import com.google.gson.annotations.SerializedName as PropertyKey
import com.pelnodor.luma.domain.entity.title.TitleModel
import com.google.gson.annotations.SerializedName as FieldTag
import com.pelnodor.luma.domain.entity.filters.audio.types.VolumeAudioType
import app.filters.animation.AudioFilterInterpolator
import app.filters.animation.FilterInterpolator
import app.filters.animation.VeldaDexEffects
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlin.math.roundToInt

/*
 * Java callers of the MediaAsset classes pass the
 * arguments of the synthetic default constructor (all parameters, then the default masks and a null marker);
 * javac cannot call that constructor, so these bridges take the same arguments and apply the constructor's
 * defaults where a mask bit is set.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "NAME_SHADOWING")
object MediaAssetDefaults {

    /**
     * Builds a MediaAsset.Audio. mask0 covers positions 0 to 31 (id through deviceFile) and mask1
     * covers positions 32 to 43 (filePath through isFileExist). For example, mask0 = 10 sets bits
     * 2 and 8, which gives a White color tag and an empty name whatever was passed for them. mask1
     * = 1 gives an empty filePath. marker is taken only to match the caller's argument list and is
     * never read.
     */
    @JvmStatic
    fun audio(p_id: Int, p_colorTag: ColorTag?, p_notes: String?, p_name: String?, p_scale: Float, p_hasAudio: Boolean, p_origDuration: Long, p_duration: Long, p_origStartPosition: Long, p_origOffset: Long, p_origTrimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_startTransition: MediaAsset.Transition?, p_endTransition: MediaAsset.Transition?, p_effectList: List<Effect>?, p_audioOscillogram: AudioOscillogram?, p_projectFrameRate: FrameRateType?, p_audioBitrate: Int, p_sampleRateHz: Int, p_channelCount: Int, p_audioTrackList: List<AudioTrackItem>?, p_audioTrackEffectMap: MutableMap<Int, Effect.Audio>?, p_pcmEncoding: Int, p_isFfmpegAudioProhibited: Boolean, p_audioExtractorType: DomainExtractorType?, p_src: String?, p_creationDateTime: Long, p_remoteFile: RemoteAudioFile?, p_deviceFile: DeviceFile.Audio?, p_filePath: String?, p_isReversedToggleState: Boolean, p_toggledSrc: String?, p_toggledFilePath: String?, p_toggledAudioOscillogram: AudioOscillogram?, p_toggledAudioTrackList: List<AudioTrackItem>?, p_toggledAudioCodec: String?, p_toggledChannelCount: Int, p_audioCodec: String?, p_fileSize: Long, p_markerList: List<AssetMarker>?, p_isFileExist: Boolean, mask0: Int, mask1: Int, marker: Any?): MediaAsset.Audio {
        // The id is never defaulted. Bit 1 of mask0, which would stand for position 0, is not
        // tested, so the passed id is always used.
        val id: Int = p_id
        // A clear bit means the caller supplied the value. A null color tag with bit 2 clear
        // therefore throws at the cast instead of falling back to White.
        val colorTag: ColorTag = if (mask0 and 2 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 4 != 0) "" else (p_notes as String)
        val name: String = if (mask0 and 8 != 0) "" else (p_name as String)
        // Position 4 is bit 16. A set bit gives a scale of 1.0, whatever float was passed.
        val scale: Float = if (mask0 and 16 != 0) 1.0f else p_scale
        // The audio and video bridges default hasAudio to true. The image, blank, title and
        // transition bridges default it to false.
        val hasAudio: Boolean = if (mask0 and 32 != 0) true else p_hasAudio
        val origDuration: Long = if (mask0 and 64 != 0) 0L else p_origDuration
        val duration: Long = if (mask0 and 128 != 0) 0L else p_duration
        val origStartPosition: Long = if (mask0 and 256 != 0) 0L else p_origStartPosition
        // The default is written as 0, which Kotlin takes as a Long here because of the declared
        // type.
        val origOffset: Long = if (mask0 and 512 != 0) 0 else p_origOffset
        val origTrimPosition: Long = if (mask0 and 1024 != 0) 0L else p_origTrimPosition
        val isSelected: Boolean = if (mask0 and 2048 != 0) false else p_isSelected
        // canLinked defaults to true in every bridge, unlike isSelected on the line above, which
        // defaults to false.
        val canLinked: Boolean = if (mask0 and 4096 != 0) true else p_canLinked
        val linkToAssetId: Int? = if (mask0 and 8192 != 0) null else p_linkToAssetId
        val linkToFramePosition: Long = if (mask0 and 16384 != 0) 0L else p_linkToFramePosition
        // startTransition and endTransition (positions 15 and 16) default to null, meaning no
        // transition at that end of the clip.
        val startTransition: MediaAsset.Transition? = if (mask0 and 32768 != 0) null else p_startTransition
        val endTransition: MediaAsset.Transition? = if (mask0 and 65536 != 0) null else p_endTransition
        // A set bit gives an empty list. With the bit clear, the passed list must be non-null or
        // the cast throws.
        val effectList: List<Effect> = if (mask0 and 131072 != 0) emptyList() else (p_effectList as List<Effect>)
        // Each defaulted oscillogram is a new AudioOscillogram() built for this asset, so two
        // defaulted assets do not share one instance.
        val audioOscillogram: AudioOscillogram = if (mask0 and 262144 != 0) AudioOscillogram() else (p_audioOscillogram as AudioOscillogram)
        val projectFrameRate: FrameRateType? = if (mask0 and 524288 != 0) null else p_projectFrameRate
        // Positions 20 to 22 (bitrate, sample rate and channel count) all default to 0.
        val audioBitrate: Int = if (mask0 and 1048576 != 0) 0 else p_audioBitrate
        val sampleRateHz: Int = if (mask0 and 2097152 != 0) 0 else p_sampleRateHz
        val channelCount: Int = if (mask0 and 4194304 != 0) 0 else p_channelCount
        // No bit is tested for position 23, so audioTrackList is always the passed list and must
        // be non-null.
        val audioTrackList: List<AudioTrackItem> = (p_audioTrackList as List<AudioTrackItem>)
        // Position 24 is bit 16777216. A set bit gives a new, empty mutable map keyed by Int.
        val audioTrackEffectMap: MutableMap<Int, Effect.Audio> = if (mask0 and 16777216 != 0) mutableMapOf() else (p_audioTrackEffectMap as MutableMap<Int, Effect.Audio>)
        // Positions 25 to 29 (pcmEncoding, isFfmpegAudioProhibited, audioExtractorType, src and
        // creationDateTime) test no bit. Each passed value goes straight through, and the
        // extractor type and src must be non-null for their casts.
        val pcmEncoding: Int = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean = p_isFfmpegAudioProhibited
        val audioExtractorType: DomainExtractorType = (p_audioExtractorType as DomainExtractorType)
        val src: String = (p_src as String)
        val creationDateTime: Long = p_creationDateTime
        // Position 30 is bit 1073741824, which is 2^30. A set bit means the asset has no remote
        // file.
        val remoteFile: RemoteAudioFile? = if (mask0 and 1073741824 != 0) null else p_remoteFile
        // Position 31 is the sign bit of mask0, which is why it is tested against Int.MIN_VALUE
        // and not a positive constant.
        val deviceFile: DeviceFile.Audio? = if (mask0 and Int.MIN_VALUE != 0) null else p_deviceFile
        // From position 32 on, the bits move to mask1 and start again at 1. filePath, at position
        // 32, is bit 1 of mask1.
        val filePath: String = if (mask1 and 1 != 0) "" else (p_filePath as String)
        val isReversedToggleState: Boolean = if (mask1 and 2 != 0) false else p_isReversedToggleState
        // The toggled source and file path (positions 34 and 35) default to empty strings.
        val toggledSrc: String = if (mask1 and 4 != 0) "" else (p_toggledSrc as String)
        val toggledFilePath: String = if (mask1 and 8 != 0) "" else (p_toggledFilePath as String)
        // Like the main oscillogram, a defaulted toggled oscillogram is a new, empty
        // AudioOscillogram.
        val toggledAudioOscillogram: AudioOscillogram = if (mask1 and 16 != 0) AudioOscillogram() else (p_toggledAudioOscillogram as AudioOscillogram)
        // Unlike audioTrackList above, the toggled track list has a default: position 37, bit 32
        // of mask1, gives an empty list.
        val toggledAudioTrackList: List<AudioTrackItem> = if (mask1 and 32 != 0) listOf() else (p_toggledAudioTrackList as List<AudioTrackItem>)
        val toggledAudioCodec: String = if (mask1 and 64 != 0) "" else (p_toggledAudioCodec as String)
        val toggledChannelCount: Int = if (mask1 and 128 != 0) 0 else p_toggledChannelCount
        // Positions 40 to 43 (audioCodec, fileSize, markerList and isFileExist) test no bit.
        // audioCodec and markerList must be non-null.
        val audioCodec: String = (p_audioCodec as String)
        val fileSize: Long = p_fileSize
        val markerList: List<AssetMarker> = (p_markerList as List<AssetMarker>)
        val isFileExist: Boolean = p_isFileExist
        // Every value goes to the constructor by name, so the order of the locals above does not
        // matter for the call. What matters is that each local tests the bit of its own position.
        return MediaAsset.Audio(id = id, colorTag = colorTag, notes = notes, name = name, scale = scale, hasAudio = hasAudio, origDuration = origDuration, duration = duration, origStartPosition = origStartPosition, origOffset = origOffset, origTrimPosition = origTrimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, startTransition = startTransition, endTransition = endTransition, effectList = effectList, audioOscillogram = audioOscillogram, projectFrameRate = projectFrameRate, audioBitrate = audioBitrate, sampleRateHz = sampleRateHz, channelCount = channelCount, audioTrackList = audioTrackList, audioTrackEffectMap = audioTrackEffectMap, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, src = src, creationDateTime = creationDateTime, remoteFile = remoteFile, deviceFile = deviceFile, filePath = filePath, isReversedToggleState = isReversedToggleState, toggledSrc = toggledSrc, toggledFilePath = toggledFilePath, toggledAudioOscillogram = toggledAudioOscillogram, toggledAudioTrackList = toggledAudioTrackList, toggledAudioCodec = toggledAudioCodec, toggledChannelCount = toggledChannelCount, audioCodec = audioCodec, fileSize = fileSize, markerList = markerList, isFileExist = isFileExist)
    }

    /**
     * Builds a MediaAsset.Video. Its parameter list runs to position 70, past the 64 bits of two
     * masks. mask0 holds positions 0 to 31 (id to assetHeight), mask1 holds 32 to 63 (assetWidth
     * to isUnsupportedVideo), and mask2 holds 64 on (videoCodec to isFileExist). marker is never
     * read.
     */
    @JvmStatic
    fun video(p_id: Int, p_colorTag: ColorTag?, p_notes: String?, p_name: String?, p_scale: Float, p_hasAudio: Boolean, p_origDuration: Long, p_duration: Long, p_origStartPosition: Long, p_origOffset: Long, p_origTrimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_startTransition: MediaAsset.Transition?, p_endTransition: MediaAsset.Transition?, p_effectList: List<Effect>?, p_audioOscillogram: AudioOscillogram?, p_projectFrameRate: FrameRateType?, p_videoBitrate: Int, p_videoRotation: Float, p_audioBitrate: Int, p_sampleRateHz: Int, p_channelCount: Int, p_audioTrackList: List<AudioTrackItem>?, p_audioTrackEffectMap: MutableMap<Int, Effect.Audio>?, p_pcmEncoding: Int, p_isFfmpegAudioProhibited: Boolean, p_audioExtractorType: DomainExtractorType?, p_videoExtractorType: DomainExtractorType?, p_assetHeight: Int, p_assetWidth: Int, p_src: String?, p_creationDateTime: Long, p_remoteFile: RemoteVideoFile?, p_deviceFile: DeviceFile.Video?, p_filePath: String?, p_isReversedToggleState: Boolean, p_toggledSrc: String?, p_toggledFilePath: String?, p_toggledAssetHeight: Int, p_toggledAssetWidth: Int, p_toggledVideoRotation: Float, p_toggledColorStandard: Int, p_toggledColorTransfer: Int, p_toggledAudioTrackList: List<AudioTrackItem>?, p_toggledAudioCodec: String?, p_toggledChannelCount: Int, p_toggledKeyFrameInterval: Float?, p_origResolutionSrc: String?, p_origResolutionFilePath: String?, p_origResolutionWidth: Int, p_origResolutionHeight: Int, p_origVideoRotation: Float, p_origColorStandard: Int, p_origColorTransfer: Int, p_origKeyFrameInterval: Float?, p_toggledAudioOscillogram: AudioOscillogram?, p_ratio: Float, p_frameRate: Float, p_keyFrameInterval: Float?, p_isProxyRequired: Boolean, p_isUnsupportedVideo: Boolean, p_videoCodec: String?, p_audioCodec: String?, p_colorStandard: Int, p_colorTransfer: Int, p_fileSize: Long, p_markerList: List<AssetMarker>?, p_isFileExist: Boolean, mask0: Int, mask1: Int, mask2: Int, marker: Any?): MediaAsset.Video {
        // As in every bridge, position 0 has no default and bit 1 of mask0 is not tested.
        val id: Int = p_id
        val colorTag: ColorTag = if (mask0 and 2 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 4 != 0) "" else (p_notes as String)
        val name: String = if (mask0 and 8 != 0) "" else (p_name as String)
        val scale: Float = if (mask0 and 16 != 0) 1.0f else p_scale
        val hasAudio: Boolean = if (mask0 and 32 != 0) true else p_hasAudio
        val origDuration: Long = if (mask0 and 64 != 0) 0L else p_origDuration
        val duration: Long = if (mask0 and 128 != 0) 0L else p_duration
        val origStartPosition: Long = if (mask0 and 256 != 0) 0L else p_origStartPosition
        val origOffset: Long = if (mask0 and 512 != 0) 0L else p_origOffset
        val origTrimPosition: Long = if (mask0 and 1024 != 0) 0L else p_origTrimPosition
        val isSelected: Boolean = if (mask0 and 2048 != 0) false else p_isSelected
        val canLinked: Boolean = if (mask0 and 4096 != 0) true else p_canLinked
        val linkToAssetId: Int? = if (mask0 and 8192 != 0) null else p_linkToAssetId
        val linkToFramePosition: Long = if (mask0 and 16384 != 0) 0L else p_linkToFramePosition
        val startTransition: MediaAsset.Transition? = if (mask0 and 32768 != 0) null else p_startTransition
        val endTransition: MediaAsset.Transition? = if (mask0 and 65536 != 0) null else p_endTransition
        // Positions 0 to 19 test the same bits as in the audio bridge, up to projectFrameRate at
        // bit 524288.
        val effectList: List<Effect> = if (mask0 and 131072 != 0) emptyList() else (p_effectList as List<Effect>)
        val audioOscillogram: AudioOscillogram = if (mask0 and 262144 != 0) AudioOscillogram() else (p_audioOscillogram as AudioOscillogram)
        val projectFrameRate: FrameRateType? = if (mask0 and 524288 != 0) null else p_projectFrameRate
        // The video list inserts videoBitrate and videoRotation at positions 20 and 21. From here
        // on the bits differ from the audio bridge: sampleRateHz is bit 8388608 here but 2097152
        // there.
        val videoBitrate: Int = if (mask0 and 1048576 != 0) 0 else p_videoBitrate
        val videoRotation: Float = if (mask0 and 2097152 != 0) 0.0f else p_videoRotation
        val audioBitrate: Int = if (mask0 and 4194304 != 0) 0 else p_audioBitrate
        val sampleRateHz: Int = if (mask0 and 8388608 != 0) 0 else p_sampleRateHz
        val channelCount: Int = if (mask0 and 16777216 != 0) 0 else p_channelCount
        // Position 25 is not tested, so the passed audio track list is always used and must be
        // non-null.
        val audioTrackList: List<AudioTrackItem> = (p_audioTrackList as List<AudioTrackItem>)
        // Position 26 is bit 67108864 (2^26). A set bit gives a new, empty mutable map.
        val audioTrackEffectMap: MutableMap<Int, Effect.Audio> = if (mask0 and 67108864 != 0) mutableMapOf() else (p_audioTrackEffectMap as MutableMap<Int, Effect.Audio>)
        // Positions 27 to 30 (pcmEncoding, isFfmpegAudioProhibited and both extractor types) test
        // no bit. Both extractor types must be non-null.
        val pcmEncoding: Int = p_pcmEncoding
        val isFfmpegAudioProhibited: Boolean = p_isFfmpegAudioProhibited
        val audioExtractorType: DomainExtractorType = (p_audioExtractorType as DomainExtractorType)
        val videoExtractorType: DomainExtractorType = (p_videoExtractorType as DomainExtractorType)
        // assetHeight, at position 31, uses the sign bit of mask0, tested as Int.MIN_VALUE.
        val assetHeight: Int = if (mask0 and Int.MIN_VALUE != 0) 0 else p_assetHeight
        // assetWidth, at position 32, starts mask1 at bit 1, so the width and height of one asset
        // are read from different masks.
        val assetWidth: Int = if (mask1 and 1 != 0) 0 else p_assetWidth
        // src, at position 33, has no default. Bit 2 of mask1 is not read, and a null src throws
        // at the cast.
        val src: String = (p_src as String)
        // creationDateTime defaults to 0 here, at position 34, bit 4. The audio and image bridges
        // always take the passed value.
        val creationDateTime: Long = if (mask1 and 4 != 0) 0L else p_creationDateTime
        val remoteFile: RemoteVideoFile? = if (mask1 and 8 != 0) null else p_remoteFile
        val deviceFile: DeviceFile.Video? = if (mask1 and 16 != 0) null else p_deviceFile
        val filePath: String = if (mask1 and 32 != 0) "" else (p_filePath as String)
        val isReversedToggleState: Boolean = if (mask1 and 64 != 0) false else p_isReversedToggleState
        val toggledSrc: String = if (mask1 and 128 != 0) "" else (p_toggledSrc as String)
        val toggledFilePath: String = if (mask1 and 256 != 0) "" else (p_toggledFilePath as String)
        // The toggled height and width (positions 41 and 42) default to 0, as do the toggled
        // rotation and color values after them.
        val toggledAssetHeight: Int = if (mask1 and 512 != 0) 0 else p_toggledAssetHeight
        val toggledAssetWidth: Int = if (mask1 and 1024 != 0) 0 else p_toggledAssetWidth
        val toggledVideoRotation: Float = if (mask1 and 2048 != 0) 0.0f else p_toggledVideoRotation
        val toggledColorStandard: Int = if (mask1 and 4096 != 0) 0 else p_toggledColorStandard
        val toggledColorTransfer: Int = if (mask1 and 8192 != 0) 0 else p_toggledColorTransfer
        // Position 46 is bit 16384. A set bit gives an empty toggled track list.
        val toggledAudioTrackList: List<AudioTrackItem> = if (mask1 and 16384 != 0) emptyList() else (p_toggledAudioTrackList as List<AudioTrackItem>)
        val toggledAudioCodec: String = if (mask1 and 32768 != 0) "" else (p_toggledAudioCodec as String)
        val toggledChannelCount: Int = if (mask1 and 65536 != 0) 0 else p_toggledChannelCount
        // Position 49 is bit 131072. A set bit means no toggled key frame interval.
        val toggledKeyFrameInterval: Float? = if (mask1 and 131072 != 0) null else p_toggledKeyFrameInterval
        // Positions 50 to 56 (the original-resolution source, path, width, height, rotation and
        // color values) test no bit. The source and path must be non-null.
        val origResolutionSrc: String = (p_origResolutionSrc as String)
        val origResolutionFilePath: String = (p_origResolutionFilePath as String)
        val origResolutionWidth: Int = p_origResolutionWidth
        val origResolutionHeight: Int = p_origResolutionHeight
        val origVideoRotation: Float = p_origVideoRotation
        val origColorStandard: Int = p_origColorStandard
        val origColorTransfer: Int = p_origColorTransfer
        // origKeyFrameInterval is position 57, which is bit 33554432 (2^25) of mask1.
        val origKeyFrameInterval: Float? = if (mask1 and 33554432 != 0) null else p_origKeyFrameInterval
        // The toggled oscillogram sits at position 58 (bit 67108864) in the video list. In the
        // audio list it comes right after the toggled file path.
        val toggledAudioOscillogram: AudioOscillogram = if (mask1 and 67108864 != 0) AudioOscillogram() else (p_toggledAudioOscillogram as AudioOscillogram)
        // Position 59: a set bit gives 1.7777778, the float closest to 16/9. It is the same value
        // the image bridge writes as 16f / 9f.
        val ratio: Float = if (mask1 and 134217728 != 0) 1.7777778f else p_ratio
        // Position 60 is bit 268435456. A set bit gives a frame rate of 30.
        val frameRate: Float = if (mask1 and 268435456 != 0) 30.0f else p_frameRate
        // Position 61 is bit 536870912. A set bit means no key frame interval.
        val keyFrameInterval: Float? = if (mask1 and 536870912 != 0) null else p_keyFrameInterval
        // isProxyRequired and isUnsupportedVideo fill positions 62 and 63, the last two bits of
        // mask1. Neither is defaulted.
        val isProxyRequired: Boolean = p_isProxyRequired
        val isUnsupportedVideo: Boolean = p_isUnsupportedVideo
        // Every parameter from videoCodec (position 64) on would be tested in mask2. None of them
        // takes a default here, so mask2 is never read. videoCodec, audioCodec and markerList must
        // be non-null.
        val videoCodec: String = (p_videoCodec as String)
        val audioCodec: String = (p_audioCodec as String)
        val colorStandard: Int = p_colorStandard
        val colorTransfer: Int = p_colorTransfer
        val fileSize: Long = p_fileSize
        val markerList: List<AssetMarker> = (p_markerList as List<AssetMarker>)
        val isFileExist: Boolean = p_isFileExist
        // The named arguments pass every local to MediaAsset.Video, so a value missed in the list
        // above would fail to compile instead of shifting silently.
        return MediaAsset.Video(id = id, colorTag = colorTag, notes = notes, name = name, scale = scale, hasAudio = hasAudio, origDuration = origDuration, duration = duration, origStartPosition = origStartPosition, origOffset = origOffset, origTrimPosition = origTrimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, startTransition = startTransition, endTransition = endTransition, effectList = effectList, audioOscillogram = audioOscillogram, projectFrameRate = projectFrameRate, videoBitrate = videoBitrate, videoRotation = videoRotation, audioBitrate = audioBitrate, sampleRateHz = sampleRateHz, channelCount = channelCount, audioTrackList = audioTrackList, audioTrackEffectMap = audioTrackEffectMap, pcmEncoding = pcmEncoding, isFfmpegAudioProhibited = isFfmpegAudioProhibited, audioExtractorType = audioExtractorType, videoExtractorType = videoExtractorType, assetHeight = assetHeight, assetWidth = assetWidth, src = src, creationDateTime = creationDateTime, remoteFile = remoteFile, deviceFile = deviceFile, filePath = filePath, isReversedToggleState = isReversedToggleState, toggledSrc = toggledSrc, toggledFilePath = toggledFilePath, toggledAssetHeight = toggledAssetHeight, toggledAssetWidth = toggledAssetWidth, toggledVideoRotation = toggledVideoRotation, toggledColorStandard = toggledColorStandard, toggledColorTransfer = toggledColorTransfer, toggledAudioTrackList = toggledAudioTrackList, toggledAudioCodec = toggledAudioCodec, toggledChannelCount = toggledChannelCount, toggledKeyFrameInterval = toggledKeyFrameInterval, origResolutionSrc = origResolutionSrc, origResolutionFilePath = origResolutionFilePath, origResolutionWidth = origResolutionWidth, origResolutionHeight = origResolutionHeight, origVideoRotation = origVideoRotation, origColorStandard = origColorStandard, origColorTransfer = origColorTransfer, origKeyFrameInterval = origKeyFrameInterval, toggledAudioOscillogram = toggledAudioOscillogram, ratio = ratio, frameRate = frameRate, keyFrameInterval = keyFrameInterval, isProxyRequired = isProxyRequired, isUnsupportedVideo = isUnsupportedVideo, videoCodec = videoCodec, audioCodec = audioCodec, colorStandard = colorStandard, colorTransfer = colorTransfer, fileSize = fileSize, markerList = markerList, isFileExist = isFileExist)
    }

    /**
     * Builds a MediaAsset.Image. Its parameters fill positions 0 to 27, so one mask is enough. For
     * example, mask0 = 16777216 or 33554432 (bits 24 and 25) gives a 16:9 ratio and no device
     * file, whatever was passed in those slots. marker is never read.
     */
    @JvmStatic
    fun image(p_id: Int, p_colorTag: ColorTag?, p_notes: String?, p_name: String?, p_scale: Float, p_hasAudio: Boolean, p_origDuration: Long, p_duration: Long, p_origStartPosition: Long, p_origOffset: Long, p_origTrimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_startTransition: MediaAsset.Transition?, p_endTransition: MediaAsset.Transition?, p_effectList: List<Effect>?, p_projectFrameRate: FrameRateType?, p_assetHeight: Int, p_assetWidth: Int, p_src: String?, p_creationDateTime: Long, p_filePath: String?, p_ratio: Float, p_deviceFile: DeviceFile.Image?, p_fileSize: Long, p_isFileExist: Boolean, mask0: Int, marker: Any?): MediaAsset.Image {
        val id: Int = p_id
        val colorTag: ColorTag = if (mask0 and 2 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 4 != 0) "" else (p_notes as String)
        val name: String = if (mask0 and 8 != 0) "" else (p_name as String)
        val scale: Float = if (mask0 and 16 != 0) 1.0f else p_scale
        // An image defaults hasAudio to false, where the audio and video bridges default it to
        // true.
        val hasAudio: Boolean = if (mask0 and 32 != 0) false else p_hasAudio
        val origDuration: Long = if (mask0 and 64 != 0) 0L else p_origDuration
        val duration: Long = if (mask0 and 128 != 0) 0L else p_duration
        val origStartPosition: Long = if (mask0 and 256 != 0) 0L else p_origStartPosition
        val origOffset: Long = if (mask0 and 512 != 0) 0L else p_origOffset
        val origTrimPosition: Long = if (mask0 and 1024 != 0) 0L else p_origTrimPosition
        val isSelected: Boolean = if (mask0 and 2048 != 0) false else p_isSelected
        val canLinked: Boolean = if (mask0 and 4096 != 0) true else p_canLinked
        val linkToAssetId: Int? = if (mask0 and 8192 != 0) null else p_linkToAssetId
        val linkToFramePosition: Long = if (mask0 and 16384 != 0) 0L else p_linkToFramePosition
        val startTransition: MediaAsset.Transition? = if (mask0 and 32768 != 0) null else p_startTransition
        val endTransition: MediaAsset.Transition? = if (mask0 and 65536 != 0) null else p_endTransition
        val effectList: List<Effect> = if (mask0 and 131072 != 0) emptyList() else (p_effectList as List<Effect>)
        // The image list has no oscillogram. projectFrameRate therefore sits at position 18, bit
        // 262144, one bit lower than in the audio, video and blank bridges.
        val projectFrameRate: FrameRateType? = if (mask0 and 262144 != 0) null else p_projectFrameRate
        // assetHeight and assetWidth (positions 19 and 20) default to 0.
        val assetHeight: Int = if (mask0 and 524288 != 0) 0 else p_assetHeight
        val assetWidth: Int = if (mask0 and 1048576 != 0) 0 else p_assetWidth
        // src and creationDateTime (positions 21 and 22) test no bit. src must be non-null.
        val src: String = (p_src as String)
        val creationDateTime: Long = p_creationDateTime
        // filePath is position 23, bit 8388608. A set bit gives an empty path.
        val filePath: String = if (mask0 and 8388608 != 0) "" else (p_filePath as String)
        // Position 24: a set bit gives 16f / 9f, the same ratio the video bridge writes as
        // 1.7777778f.
        val ratio: Float = if (mask0 and 16777216 != 0) 16f / 9f else p_ratio
        val deviceFile: DeviceFile.Image? = if (mask0 and 33554432 != 0) null else p_deviceFile
        // fileSize and isFileExist (positions 26 and 27) test no bit. The passed values are always
        // used.
        val fileSize: Long = p_fileSize
        val isFileExist: Boolean = p_isFileExist
        return MediaAsset.Image(id = id, colorTag = colorTag, notes = notes, name = name, scale = scale, hasAudio = hasAudio, origDuration = origDuration, duration = duration, origStartPosition = origStartPosition, origOffset = origOffset, origTrimPosition = origTrimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, startTransition = startTransition, endTransition = endTransition, effectList = effectList, projectFrameRate = projectFrameRate, assetHeight = assetHeight, assetWidth = assetWidth, src = src, creationDateTime = creationDateTime, filePath = filePath, ratio = ratio, deviceFile = deviceFile, fileSize = fileSize, isFileExist = isFileExist)
    }

    /**
     * Builds a MediaAsset.Blank from the 20 parameters at positions 0 to 19. Every position except
     * id has a default, from bit 2 for colorTag up to bit 524288 for projectFrameRate. A mask of
     * 2^20 - 2 therefore gives a blank asset with only its id taken from the caller. marker is
     * never read.
     */
    @JvmStatic
    fun blank(p_id: Int, p_colorTag: ColorTag?, p_notes: String?, p_name: String?, p_scale: Float, p_hasAudio: Boolean, p_origDuration: Long, p_duration: Long, p_origStartPosition: Long, p_origOffset: Long, p_origTrimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_startTransition: MediaAsset.Transition?, p_endTransition: MediaAsset.Transition?, p_effectList: List<Effect>?, p_audioOscillogram: AudioOscillogram?, p_projectFrameRate: FrameRateType?, mask0: Int, marker: Any?): MediaAsset.Blank {
        val id: Int = p_id
        val colorTag: ColorTag = if (mask0 and 2 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 4 != 0) "" else (p_notes as String)
        val name: String = if (mask0 and 8 != 0) "" else (p_name as String)
        val scale: Float = if (mask0 and 16 != 0) 1.0f else p_scale
        // A blank asset defaults hasAudio to false.
        val hasAudio: Boolean = if (mask0 and 32 != 0) false else p_hasAudio
        val origDuration: Long = if (mask0 and 64 != 0) 0L else p_origDuration
        val duration: Long = if (mask0 and 128 != 0) 0L else p_duration
        val origStartPosition: Long = if (mask0 and 256 != 0) 0L else p_origStartPosition
        val origOffset: Long = if (mask0 and 512 != 0) 0L else p_origOffset
        val origTrimPosition: Long = if (mask0 and 1024 != 0) 0L else p_origTrimPosition
        val isSelected: Boolean = if (mask0 and 2048 != 0) false else p_isSelected
        val canLinked: Boolean = if (mask0 and 4096 != 0) true else p_canLinked
        val linkToAssetId: Int? = if (mask0 and 8192 != 0) null else p_linkToAssetId
        val linkToFramePosition: Long = if (mask0 and 16384 != 0) 0L else p_linkToFramePosition
        val startTransition: MediaAsset.Transition? = if (mask0 and 32768 != 0) null else p_startTransition
        val endTransition: MediaAsset.Transition? = if (mask0 and 65536 != 0) null else p_endTransition
        // A set bit gives an empty effect list. A clear bit needs a non-null list.
        val effectList: List<Effect> = if (mask0 and 131072 != 0) emptyList() else (p_effectList as List<Effect>)
        // A blank asset keeps an oscillogram at position 18, which defaults to a new, empty one
        // when bit 262144 is set.
        val audioOscillogram: AudioOscillogram = if (mask0 and 262144 != 0) AudioOscillogram() else (p_audioOscillogram as AudioOscillogram)
        val projectFrameRate: FrameRateType? = if (mask0 and 524288 != 0) null else p_projectFrameRate
        // All 20 values reach MediaAsset.Blank by name.
        return MediaAsset.Blank(id = id, colorTag = colorTag, notes = notes, name = name, scale = scale, hasAudio = hasAudio, origDuration = origDuration, duration = duration, origStartPosition = origStartPosition, origOffset = origOffset, origTrimPosition = origTrimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, startTransition = startTransition, endTransition = endTransition, effectList = effectList, audioOscillogram = audioOscillogram, projectFrameRate = projectFrameRate)
    }

    /**
     * Builds a MediaAsset.Title. Like the image bridge it has no oscillogram, so projectFrameRate,
     * assetHeight and assetWidth take positions 18 to 20 (bits 262144 to 1048576). marker is never
     * read.
     */
    @JvmStatic
    fun title(p_id: Int, p_colorTag: ColorTag?, p_notes: String?, p_name: String?, p_scale: Float, p_hasAudio: Boolean, p_origDuration: Long, p_duration: Long, p_origStartPosition: Long, p_origOffset: Long, p_origTrimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_startTransition: MediaAsset.Transition?, p_endTransition: MediaAsset.Transition?, p_effectList: List<Effect>?, p_projectFrameRate: FrameRateType?, p_assetHeight: Int, p_assetWidth: Int, p_titleModel: TitleModel?, mask0: Int, marker: Any?): MediaAsset.Title {
        val id: Int = p_id
        val colorTag: ColorTag = if (mask0 and 2 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 4 != 0) "" else (p_notes as String)
        val name: String = if (mask0 and 8 != 0) "" else (p_name as String)
        // Position 4 defaults to 1f, the same scale of 1.0 that the other bridges use.
        val scale: Float = if (mask0 and 16 != 0) 1f else p_scale
        // A title defaults hasAudio to false.
        val hasAudio: Boolean = if (mask0 and 32 != 0) false else p_hasAudio
        val origDuration: Long = if (mask0 and 64 != 0) 0L else p_origDuration
        val duration: Long = if (mask0 and 128 != 0) 0L else p_duration
        val origStartPosition: Long = if (mask0 and 256 != 0) 0L else p_origStartPosition
        val origOffset: Long = if (mask0 and 512 != 0) 0L else p_origOffset
        val origTrimPosition: Long = if (mask0 and 1024 != 0) 0L else p_origTrimPosition
        val isSelected: Boolean = if (mask0 and 2048 != 0) false else p_isSelected
        val canLinked: Boolean = if (mask0 and 4096 != 0) true else p_canLinked
        val linkToAssetId: Int? = if (mask0 and 8192 != 0) null else p_linkToAssetId
        val linkToFramePosition: Long = if (mask0 and 16384 != 0) 0L else p_linkToFramePosition
        val startTransition: MediaAsset.Transition? = if (mask0 and 32768 != 0) null else p_startTransition
        val endTransition: MediaAsset.Transition? = if (mask0 and 65536 != 0) null else p_endTransition
        val effectList: List<Effect> = if (mask0 and 131072 != 0) emptyList() else (p_effectList as List<Effect>)
        val projectFrameRate: FrameRateType? = if (mask0 and 262144 != 0) null else p_projectFrameRate
        // The title's height and width default to 0 when bits 524288 and 1048576 are set.
        val assetHeight: Int = if (mask0 and 524288 != 0) 0 else p_assetHeight
        val assetWidth: Int = if (mask0 and 1048576 != 0) 0 else p_assetWidth
        // titleModel, at position 21, tests no bit and must be non-null, so the caller always
        // supplies the model.
        val titleModel: TitleModel = (p_titleModel as TitleModel)
        // The title model goes to MediaAsset.Title by name, along with the shared fields.
        return MediaAsset.Title(id = id, colorTag = colorTag, notes = notes, name = name, scale = scale, hasAudio = hasAudio, origDuration = origDuration, duration = duration, origStartPosition = origStartPosition, origOffset = origOffset, origTrimPosition = origTrimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, startTransition = startTransition, endTransition = endTransition, effectList = effectList, projectFrameRate = projectFrameRate, assetHeight = assetHeight, assetWidth = assetWidth, titleModel = titleModel)
    }

    /**
     * Builds a MediaAsset.Transition. Its list drops the start and end transitions, the effects
     * and the oscillogram, and adds the transition effect, the two clip sides and a maximum
     * duration at positions 16 to 19. marker is never read.
     */
    @JvmStatic
    fun transition(p_id: Int, p_colorTag: ColorTag?, p_notes: String?, p_name: String?, p_scale: Float, p_hasAudio: Boolean, p_origDuration: Long, p_duration: Long, p_origStartPosition: Long, p_origOffset: Long, p_origTrimPosition: Long, p_isSelected: Boolean, p_canLinked: Boolean, p_linkToAssetId: Int?, p_linkToFramePosition: Long, p_projectFrameRate: FrameRateType?, p_transitionEffect: TransitionEffect?, p_clipAAttrs: ClipAttrs?, p_clipBAttrs: ClipAttrs?, p_maxDuration: Long, mask0: Int, marker: Any?): MediaAsset.Transition {
        val id: Int = p_id
        val colorTag: ColorTag = if (mask0 and 2 != 0) ColorTag.White else (p_colorTag as ColorTag)
        val notes: String = if (mask0 and 4 != 0) "" else (p_notes as String)
        val name: String = if (mask0 and 8 != 0) "" else (p_name as String)
        val scale: Float = if (mask0 and 16 != 0) 1f else p_scale
        // A transition defaults hasAudio to false.
        val hasAudio: Boolean = if (mask0 and 32 != 0) false else p_hasAudio
        val origDuration: Long = if (mask0 and 64 != 0) 0L else p_origDuration
        val duration: Long = if (mask0 and 128 != 0) 0L else p_duration
        val origStartPosition: Long = if (mask0 and 256 != 0) 0L else p_origStartPosition
        val origOffset: Long = if (mask0 and 512 != 0) 0L else p_origOffset
        val origTrimPosition: Long = if (mask0 and 1024 != 0) 0L else p_origTrimPosition
        val isSelected: Boolean = if (mask0 and 2048 != 0) false else p_isSelected
        val canLinked: Boolean = if (mask0 and 4096 != 0) true else p_canLinked
        val linkToAssetId: Int? = if (mask0 and 8192 != 0) null else p_linkToAssetId
        val linkToFramePosition: Long = if (mask0 and 16384 != 0) 0L else p_linkToFramePosition
        // projectFrameRate moves up to position 15, bit 32768. That is the bit that stands for
        // startTransition in the other bridges.
        val projectFrameRate: FrameRateType? = if (mask0 and 32768 != 0) null else p_projectFrameRate
        // Position 16 (bit 65536) is not tested, so transitionEffect always comes from the caller
        // and must be non-null.
        val transitionEffect: TransitionEffect = (p_transitionEffect as TransitionEffect)
        // Each clip side is a ClipAttrs holding a clip id and the transition's duration over that
        // clip. It defaults to null when its bit (131072 for A, 262144 for B) is set.
        val clipAAttrs: ClipAttrs? = if (mask0 and 131072 != 0) null else p_clipAAttrs
        val clipBAttrs: ClipAttrs? = if (mask0 and 262144 != 0) null else p_clipBAttrs
        // Position 19 is bit 524288. A set bit gives a maximum duration of 0.
        val maxDuration: Long = if (mask0 and 524288 != 0) 0L else p_maxDuration
        // The clip sides go to MediaAsset.Transition as given, so the ClipAttrs objects passed in
        // are the ones the transition holds.
        return MediaAsset.Transition(id = id, colorTag = colorTag, notes = notes, name = name, scale = scale, hasAudio = hasAudio, origDuration = origDuration, duration = duration, origStartPosition = origStartPosition, origOffset = origOffset, origTrimPosition = origTrimPosition, isSelected = isSelected, canLinked = canLinked, linkToAssetId = linkToAssetId, linkToFramePosition = linkToFramePosition, projectFrameRate = projectFrameRate, transitionEffect = transitionEffect, clipAAttrs = clipAAttrs, clipBAttrs = clipBAttrs, maxDuration = maxDuration)
    }
}
