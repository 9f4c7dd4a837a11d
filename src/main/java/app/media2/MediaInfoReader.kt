/*
 * Reads metadata for video, audio and image sources by probing each uri with several extractors in
 * turn, and turns the results into MediaInfo values or, for MediaStore ids, into domain entities.
 * Video and audio probing follow the same order: the platform MediaExtractor first, then
 * ExtractorAdapter, and FallbackExtractor only when neither produced an audio format. Whichever
 * extractor's format is kept is recorded as an ExtractorType and mapped to its domain type in the
 * result. Images are measured from EXIF dimensions, with a BitmapFactory bounds decode as backup.
 * The suspend entity builders run these blocking reads under a two-second timeout and drop results
 * with missing sizes, durations or decoders.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import app.mapping2.ExtractorTypeMapper
import app.mapping2.toEntity
import com.pelnodor.luma.domain.entity.AudioTrackItem
import com.pelnodor.luma.domain.entity.ChromeOSDevice
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.media.ImageMediaInfoEntity
import com.pelnodor.luma.domain.entity.media.MediaInfoEntity
import com.pelnodor.luma.domain.entity.media.VideoMediaInfoEntity
import com.pelnodor.luma.extractor.NuMediaExtractor
import com.pelnodor.luma.extractor.entity.ExtractorType
import ffmpeg.FallbackExtractor
import kotlinx.coroutines.withTimeout
import logging.Logging
import mathutils.roundTo
import media.extract.ExtractorAdapter
import media.extractor.SampleExtractor
import mediaformat.isAudioMime
import mediaformat.isRawAudioMime
import mediaformat.mergeFormats
import app.repository.StorageMode
import app.repository.StorageRepository
import extensions.toAndroidUri
import extensions.toJavaUri
import java.io.IOException
import java.net.URI
import kotlin.math.max

class MediaInfoReader(
    private val context: Context,
    @JvmField val storageRepo: StorageRepository,
    private val chromeOSDevice: ChromeOSDevice,
    private val extractorTypeMapper: ExtractorTypeMapper
) : MediaInfoStore {

    /**
     * Opens a fresh extractor of the requested type, selects the first track whose mime passes
     * isRawAudioMime and returns that extractor's getExactDurationMs for the given frame rate. It
     * returns null when no such track exists or any step throws.
     */
    fun getExactDurationMs(
        videoAssetSrc: String,
        frameRate: Float,
        videoExtractorType: ExtractorType
    ): Long? =
        parseUri(videoAssetSrc).let { uri ->
            var result: Long? = null
            // Nullable so that the finally block releases only an extractor that was actually
            // created.
            var videoExtractor: SampleExtractor? = null
            try {
                // Only Native maps to NuMediaExtractor; every other type, including Ffmpeg, is
                // read through ExtractorAdapter.
                videoExtractor = when (videoExtractorType) {
                    ExtractorType.Native -> NuMediaExtractor()
                    else -> ExtractorAdapter()
                }
                videoExtractor.setDataSource(context, uri, null)
                val trackCount = videoExtractor.trackCount
                var hasAudio = false
                // Stops at the first matching track, so in a file with several matches only the
                // lowest index is selected.
                for (audioTrackIndex in 0 until trackCount) {
                    val format =
                        videoExtractor.getTrackFormat(
                            audioTrackIndex
                        )
                    // A format without a mime becomes an empty string and simply fails the check
                    // below.
                    val mime = format?.getString(MediaFormat.KEY_MIME, "") ?: ""
                    if (mime.isRawAudioMime()) {
                        videoExtractor.selectTrack(audioTrackIndex)
                        hasAudio = true
                        break
                    }
                }
                // Without a selected track the duration is never asked for, and the result stays
                // null.
                if (hasAudio)
                    result = videoExtractor.getExactDurationMs(frameRate)
            } catch (e: Exception) {
                Logging.logger.logError(e.message ?: "")
            } finally {
                videoExtractor?.release()
            }
            result
        }

    /**
     * Any Throwable, including one from parseUri or an IOException from the overload, becomes
     * null, so callers cannot tell an unreadable file from one without a video format.
     */
    override fun getVideoAudioInfo(
        uriString: String,
        onlyExactDuration: Boolean
    ): MediaInfo.VideoAudioMediaInfo? =
        try {
            getVideoAudioInfo(onlyExactDuration, parseUri(uriString))
        } catch (ignored: Throwable) {
            null
        }

    /**
     * Runs up to three extractor passes and one metadata pass over the same uri. The native
     * MediaExtractor collects a video format and audio tracks. ExtractorAdapter then supplies a
     * missing video format and competes for the audio format. FallbackExtractor is tried only when
     * no audio format survived. Frame rate and duration are then derived from the video format,
     * with an exact scan when they are missing or when onlyExactDuration is set. It returns null
     * when no video format or video mime was found.
     */
    @Throws(IOException::class)
    fun getVideoAudioInfo(
        onlyExactDuration: Boolean,
        uri: Uri
    ): MediaInfo.VideoAudioMediaInfo? {
        // These locals carry the state shared across passes; later passes read and may overwrite
        // what earlier ones stored, so the pass order matters.
        var videoMediaFormat: MediaFormat? = null
        var videoExtractorType = ExtractorType.Native
        var audioExtractorType = ExtractorType.Native
        var audioFormat: MediaFormat? = null
        val audioTracksItems = ArrayList<AudioTrackItem>()
        var exoAudFormat: MediaFormat? = null
        val audExoTracksItems = ArrayList<AudioTrackItem>()
        var maxInputSize = 0
        // Native pass. Its formats are preferred for audio unless the checks after the
        // ExtractorAdapter pass reject them.
        val audioExtractor = MediaExtractor()
        try {
            audioExtractor.setDataSource(context, uri, null)

            for (trackIndex in 0 until audioExtractor.trackCount) {
                val currentFormat = audioExtractor.getTrackFormat(trackIndex)
                val mime = currentFormat.getString(MediaFormat.KEY_MIME)
                if (mime == null) continue

                // The first track passing isRawAudioMime is kept as the video format and skipped
                // for audio; later matches fall through to the audio check.
                if (videoMediaFormat == null && mime.isRawAudioMime()) {
                    videoMediaFormat = currentFormat
                    continue
                }

                // On ChromeOS devices AC3 tracks are left out of the native list and its merged
                // format.
                if (mime.isAudioMime() && (!chromeOSDevice.isChromeOs() || mime != MediaFormat.MIMETYPE_AUDIO_AC3)) {
                    val channelCount = currentFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                    val sampleRate = currentFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)
                    val language = currentFormat.getString(MediaFormat.KEY_LANGUAGE, "")
                    // The native extractor's formats carry no exo PCM key, so native items always
                    // record 0.
                    val pcmEncoding = 0
                    audioTracksItems.add(
                        AudioTrackItem(
                            id = trackIndex,
                            mime = mime,
                            channelCount = channelCount,
                            sampleRateHz = sampleRate,
                            language = language,
                            pcmEncoding = pcmEncoding,
                            extractorType = DomainExtractorType.Native,
                            isQualityPlanEnabled = false
                        )
                    )
                    // All accepted audio tracks are folded into one format through mergeFormats,
                    // starting from the first track's format.
                    audioFormat = if (audioFormat == null) currentFormat
                    else audioFormat.mergeFormats(currentFormat)
                }
            }
        } catch (e: Exception) {
            Logging.logger.logError(e.message ?: "")
        } finally {
            audioExtractor.release()
        }

        // Both values are taken from the native format before the ExtractorAdapter pass; the
        // supported check below uses these snapshots even though audioFormat may be modified
        // later.
        val audioCodec = audioFormat?.getString(MediaFormat.KEY_MIME, "") ?: ""
        maxInputSize = audioFormat?.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0) ?: 0

        // Second pass over the same uri, through ExtractorAdapter.
        val exoExtractor = ExtractorAdapter()
        try {
            exoExtractor.setDataSource(context, uri, null)
            for (trackIndex in 0 until exoExtractor.trackCount) {
                val currentFormat = exoExtractor.getTrackFormat(trackIndex)

                val mime = currentFormat.getString(MediaFormat.KEY_MIME) ?: continue
                // The video format comes from here only when the native pass found none, and
                // videoExtractorType then records Exoplayer so the exact-duration scan later uses
                // the same kind of extractor.
                if (videoMediaFormat == null && mime.isRawAudioMime()) {
                    videoExtractorType = ExtractorType.Exoplayer
                    videoMediaFormat = currentFormat
                    continue
                }

                if (mime.isAudioMime()) {
                    val trackFormat = currentFormat

                    // Track ids are stored one-based in the format, while AudioTrackItem.id stays
                    // the zero-based index.
                    currentFormat.setInteger(MediaFormat.KEY_TRACK_ID, trackIndex + 1)
                    val channelCount = currentFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                    val sampleRate = currentFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)
                    val language = currentFormat.getString(MediaFormat.KEY_LANGUAGE, "")
                    val pcmEncoding =
                        currentFormat.getInteger("exo-pcm-encoding-int", 0)
                    audExoTracksItems.add(
                        AudioTrackItem(
                            id = trackIndex,
                            mime = mime,
                            channelCount = channelCount,
                            sampleRateHz = sampleRate,
                            language = language,
                            pcmEncoding = pcmEncoding,
                            extractorType = DomainExtractorType.Exoplayer,
                            isQualityPlanEnabled = false
                        )
                    )
                    // The first exo audio format is kept as is, and later ones are merged into it.
                    exoAudFormat = exoAudFormat?.mergeFormats(trackFormat) ?: trackFormat
                }
            }
            // When the exo formats report no channels, the native channel count is copied into the
            // exo format; for example, exo 0 and native 2 leave exoChannelCount at 2.
            var exoChannelCount = exoAudFormat?.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0) ?: 0
            val pcmEncoding = exoAudFormat?.getInteger("exo-pcm-encoding-int", 0) ?: 0
            if (exoChannelCount == 0) {
                exoChannelCount = audioFormat?.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0) ?: 0
                exoAudFormat?.setInteger(MediaFormat.KEY_CHANNEL_COUNT, exoChannelCount)
            }
            // With zero channels from both sources, nothing is switched, and the native format and
            // track list stay as they are.
            if (exoChannelCount > 0) {
                // The native format is kept only when it exists, has a non-empty codec, reports a
                // max input size of at least 128, and is either not raw audio or the exo PCM
                // encoding equals 2. For example, a compressed codec with max input size 4096
                // keeps native, while max input size 0 hands audio to ExtractorAdapter.
                val isSupportedVideo = audioFormat != null
                        && (
                        audioCodec.isNotEmpty() && maxInputSize >= 128
                                && (audioCodec != MediaFormat.MIMETYPE_AUDIO_RAW || pcmEncoding == 2)
                        )
                if (isSupportedVideo) {
                    val exoSampleRate =
                        exoAudFormat?.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0) ?: 0
                    // A zero exo sample rate leaves the native format and items untouched rather
                    // than writing 0 into them.
                    if (exoSampleRate > 0) {
                        audioFormat?.setInteger(MediaFormat.KEY_CHANNEL_COUNT, exoChannelCount)
                        audioFormat?.setInteger(MediaFormat.KEY_SAMPLE_RATE, exoSampleRate)

                        // Only a lone native track item is patched with the exo values; with
                        // several tracks, each item keeps its own native channel count and sample
                        // rate.
                        if (audioTracksItems.size == 1) {
                            val modified = audioTracksItems[0].copy(
                                channelCount = exoChannelCount,
                                sampleRateHz = exoSampleRate,
                            )
                            audioTracksItems.clear()
                            audioTracksItems.add(modified)
                        }
                        audioExtractorType = ExtractorType.Native
                    }
                } else {
                    // Rejected native audio is replaced wholesale: the exo track items and merged
                    // exo format take its place.
                    audioExtractorType = ExtractorType.Exoplayer
                    audioTracksItems.clear()
                    audioTracksItems.addAll(audExoTracksItems)
                    audioFormat = exoAudFormat
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            exoExtractor.release()
        }
        // Last resort when neither earlier pass left an audio format; the native and exo track
        // items are dropped first.
        if (audioFormat == null) {
            audioTracksItems.clear()
            // Uses FallbackExtractor built with 0, while the metadata pass further down builds one
            // with 1.
            val ffmpegExtractor = FallbackExtractor(0)
            try {
                ffmpegExtractor.setDataSource(context, uri, null)
                for (trackIndex in 0 until ffmpegExtractor.trackCount) {
                    val format = ffmpegExtractor.getTrackFormat(trackIndex)
                    val mime = format.getString(MediaFormat.KEY_MIME, "")

                    // Accepts only audio/ mimes other than audio/unknown, and then only tracks
                    // that report both a positive channel count and a positive sample rate.
                    if (mime.startsWith("audio/") && mime != "audio/unknown") {
                        val channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                        val sampleRate =
                            format.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)
                        if (channelCount > 0 && sampleRate > 0) {
                            format.setInteger(MediaFormat.KEY_TRACK_ID, trackIndex + 1)
                            val language = format.getString(MediaFormat.KEY_LANGUAGE, "")
                            val pcmEncoding = 0
                            audioTracksItems.add(
                                AudioTrackItem(
                                    id = trackIndex,
                                    mime = mime,
                                    channelCount = channelCount,
                                    sampleRateHz = sampleRate,
                                    language = language,
                                    pcmEncoding = pcmEncoding,
                                    extractorType = DomainExtractorType.Ffmpeg,
                                    isQualityPlanEnabled = false
                                )
                            )
                        }
                    }
                }
                // The fallback counts as usable only if a first sample can be read after seeking
                // to 0 and advancing once.
                if (audioTracksItems.isNotEmpty()) {
                    ffmpegExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                    ffmpegExtractor.ffmpegAdvance()
                    if (ffmpegExtractor.sampleTime != -1L) {
                        // The kept format is what getTrackFormat(-1) returns, not one of the
                        // per-track formats read above.
                        audioFormat = ffmpegExtractor.getTrackFormat(-1)
                        audioExtractorType = ExtractorType.Ffmpeg
                    }
                }
            } catch (ignored: Exception) {
            } finally {
                ffmpegExtractor.release()
            }
        }

        // Without a video format from either pass, the method falls through to return null.
        if (videoMediaFormat != null) {
            val codec = videoMediaFormat.getString(MediaFormat.KEY_MIME)
            if (codec != null) {
                val audioCodec = if (audioFormat != null) {
                    audioFormat.getString(MediaFormat.KEY_MIME)
                } else {
                    null
                }
                val audioChannels = audioFormat?.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0) ?: 0
                val pcmEncoding = audioFormat?.getInteger("exo-pcm-encoding-int", 0) ?: 0
                // mediaType depends on a positive channel count, while hasAudio in the result only
                // needs a non-null audio codec, so the two can disagree for a format that has a
                // mime but no channels.
                val mediaType = if (audioChannels > 0) {
                    MediaInfo.MediaType.VideoAndAudio
                } else {
                    MediaInfo.MediaType.Video
                }
                // The file path, size, name and timestamps come from getFileInfo.
                val videoSize = getFileInfo(storageRepo, uri.toString())
                val durationUs = videoMediaFormat.getLong(MediaFormat.KEY_DURATION, 0L)
                val frameCount = videoMediaFormat.getInteger("frame-count", 0)
                // For example, a frame-count of 720 over 30_030_000 us gives about 23.976, which
                // falls in 23.9..24.0 and goes through roundTo with 3 instead of 2.
                val frameRateByFrameCountAndDuration = if (durationUs != 0L && frameCount != 0) {
                    val value = (frameCount / durationUs.toFloat() * 1_000_000)
                    if (value in 23.9f..24.0f) roundTo(3, value) else roundTo(2, value)
                } else null
                var frameRate = if (frameRateByFrameCountAndDuration != null)
                    frameRateByFrameCountAndDuration
                else {
                    // MediaFormat.getInteger throws ClassCastException when the frame rate is
                    // stored as a float, so the float read is the backup.
                    try {
                        videoMediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE, 0)
                            .toFloat()
                    } catch (e: Exception) {
                        videoMediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE, 0f)
                    }
                }
                // Duration in ms comes from frame count and frame rate; 720 frames at 23.976 give
                // 30030. A frame-count of 0 yields 0 and triggers the container duration below.
                var duration = try {
                    (videoMediaFormat.getInteger("frame-count", 0)
                        .toDouble() / frameRate * 1_000).toLong()
                } catch (ignored: Exception) {
                    0L
                }
                // The container duration is in microseconds; 30_030_000 becomes 30030 ms.
                duration = if (duration == 0L) videoMediaFormat.getLong(
                    MediaFormat.KEY_DURATION,
                    0L
                ) / 1000 else duration

                var isVideoAndAudioTracksExist = false
                // The sample scan runs when the frame rate is unknown, when the caller asked for
                // the exact duration, or when no duration was found.
                if (frameRate == 0f || onlyExactDuration || duration == 0L) {
                    // The extractor kind matches the one the video format came from:
                    // NuMediaExtractor for Native, ExtractorAdapter otherwise.
                    val extractorForExactDuration = getSampleExtractor(videoExtractorType)
                    try {
                        extractorForExactDuration.setDataSource(context, uri, null)
                        for (trackIndex in 0 until extractorForExactDuration.trackCount) {
                            val format =
                                extractorForExactDuration.getTrackFormat(trackIndex)
                            val mime = format.getString(MediaFormat.KEY_MIME, "")
                            if (mime.isRawAudioMime()) {
                                extractorForExactDuration.selectTrack(trackIndex)
                                isVideoAndAudioTracksExist = true
                                break
                            }
                        }
                        // getFrameRateBySampleTime is consulted only when a track was selected. A
                        // result of -1 sets frame rate 30 and duration 34, and a result of 0, or
                        // no selected track, sets 30 alone.
                        if (frameRate == 0f) {
                            if (isVideoAndAudioTracksExist) {
                                frameRate = extractorForExactDuration.getFrameRateBySampleTime()
                            }
                            if (frameRate == -1f) {
                                duration = 34L
                                frameRate = 30f
                            } else if (frameRate == 0f) {
                                frameRate = 30f
                            }
                        }
                        // After a -1 result, the 34 set above survives only when onlyExactDuration
                        // is false, because otherwise it is overwritten here.
                        if (onlyExactDuration || duration == 0L) {
                            duration = extractorForExactDuration.getExactDurationMs(frameRate)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        extractorForExactDuration.release()
                    }
                }
                // Dimensions come from the video format as stored, with 0 when a key is missing.
                val width = videoMediaFormat.getInteger(MediaFormat.KEY_WIDTH, 0)
                val height = videoMediaFormat.getInteger(MediaFormat.KEY_HEIGHT, 0)

                var bitrate: Int? = null
                var videoRotation: Float?
                FallbackExtractor(1).run {
                    try {
                        setDataSource(context, uri, null)
                        val format = getTrackFormat(-1)
                        bitrate = format.getInteger(MediaFormat.KEY_BIT_RATE, 0)
                        videoRotation =
                            format.getInteger(MediaFormat.KEY_ROTATION, 0)
                                .toFloat()
                    } catch (e: Exception) {
                        videoRotation = null
                    } finally {
                        release()
                    }
                }
                // The retriever is used when the bitrate is missing or zero or the rotation is
                // unknown. Its values replace both fields, and a parse failure is silently
                // ignored.
                if (bitrate == null || videoRotation == null || bitrate == 0) {
                    MediaMetadataRetriever().run {
                        try {
                            setDataSource(context, uri)
                            bitrate =
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()
                            videoRotation = extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
                            )?.toFloat()
                        } catch (e: Exception) {
                        } finally {
                            release()
                        }
                    }
                }
                // Rotation priority: FallbackExtractor, then MediaMetadataRetriever, then the
                // video format's rotation key with 0 as the default.
                val rotation = videoRotation
                    ?: videoMediaFormat.getInteger(MediaFormat.KEY_ROTATION, 0).toFloat()

                // Audio bitrate and sample rate come from whichever audio format won: native, exo
                // or fallback.
                val audioBitrate = audioFormat?.getInteger(MediaFormat.KEY_BIT_RATE, 0) ?: 0
                val sampleRateHz =
                    audioFormat?.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0) ?: 0
                // isUnsupportedVideo is true when MediaCodecUtil lists no decoder for the video
                // codec, and keyFrameInterval is always null here.
                return MediaInfo.VideoAudioMediaInfo(
                    mediaType = mediaType,
                    width = width,
                    height = height,
                    uriString = uri.toString(),
                    filePath = videoSize.filePath,
                    fileSize = videoSize.fileSize,
                    fileName = videoSize.fileName,
                    created = videoSize.created,
                    modified = videoSize.modified,
                    durationMs = duration,
                    frameRate = frameRate,
                    keyFrameInterval = null,
                    videoRotation = rotation,
                    audioBitrate = audioBitrate,
                    sampleRateHz = sampleRateHz,
                    channelCount = audioChannels,
                    audioTrackList = audioTracksItems,
                    pcmEncoding = pcmEncoding,
                    isFfmpegAudioProhibited = false,
                    audioExtractorType = extractorTypeMapper.toDomainType(audioExtractorType),
                    videoExtractorType = extractorTypeMapper.toDomainType(videoExtractorType),
                    codec = codec,
                    isUnsupportedVideo = MediaCodecUtil.getDecoderInfos(
                        codec,
                        false,
                        false
                    ).isEmpty(),
                    audioCodec = audioCodec ?: "",
                    colorStandard = videoMediaFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD, 0),
                    colorTransfer = videoMediaFormat.getInteger(MediaFormat.KEY_COLOR_TRANSFER, 0),
                    bitrate = bitrate ?: 0,
                    hasAudio = audioCodec != null
                )
            } else {
                Logging.logger.logWarning("mime type is null, path=$uri")
            }
        }
        // Reached when no video format was found or its mime was null.
        return null
    }

    override fun getFileDurationMs(uriStr: String): Long? = MediaMetadataRetriever().run {
        try {
            setDataSource(context, uriStr.toUri())
            extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: Exception) {
            null
        } finally {
            release()
        }
    }

    /**
     * Like the video overload, any Throwable, including one from parseUri, is turned into null.
     */
    override fun getAudioInfo(uriString: String): MediaInfo.AudioMediaInfo? =
        try {
            getAudioInfo(parseUri(uriString))
        } catch (ignored: Throwable) {
            null
        }

    /**
     * Shared native audio pass for getAudioInfo. It sets the caller's extractor's data source,
     * collects every accepted audio track as an item, and merges their formats into one. The
     * caller owns the extractor and must release it. An IOException from setDataSource propagates.
     */
    @Throws(IOException::class)
    fun readNativeAudioTracks(
        audioExtractor: MediaExtractor,
        uri: Uri
    ): Pair<MediaFormat, List<AudioTrackItem>>? {
        audioExtractor.setDataSource(context, uri, null)
        val audioTracksItems = ArrayList<AudioTrackItem>()
        var audioFormat: MediaFormat? = null
        for (audioTrackIndex in 0 until audioExtractor.trackCount) {
            val currentFormat = audioExtractor.getTrackFormat(audioTrackIndex)

            val mime = currentFormat.getString(MediaFormat.KEY_MIME)
            // Tracks without a mime are skipped; on ChromeOS, AC3 tracks are skipped as in the
            // video path.
            if (mime != null && mime.isAudioMime()
                && (!chromeOSDevice.isChromeOs()
                        || mime != MediaFormat.MIMETYPE_AUDIO_AC3)
            ) {
                // The one-based track id is written into the extractor's own format object before
                // it is merged.
                currentFormat.setInteger(MediaFormat.KEY_TRACK_ID, audioTrackIndex + 1)
                val channelCount = currentFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                val sampleRate =
                    currentFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)

                val language = currentFormat.getString(MediaFormat.KEY_LANGUAGE, "")

                audioTracksItems.add(
                    AudioTrackItem(
                        id = audioTrackIndex,
                        mime = mime,
                        channelCount = channelCount,
                        sampleRateHz = sampleRate,
                        language = language,
                        pcmEncoding = 0,
                        extractorType = DomainExtractorType.Native,
                        isQualityPlanEnabled = false
                    )
                )
                audioFormat =
                    if (audioFormat == null) currentFormat else audioFormat.mergeFormats(
                        currentFormat
                    )
            }
        }
        // Null when no audio track was accepted, so the caller treats the native pass as empty.
        return if (audioFormat != null) Pair(audioFormat, audioTracksItems) else null
    }

    /**
     * Audio counterpart of getVideoAudioInfo with the same native, exo and fallback order. It also
     * selects every exo audio track and, when no format reports a duration, derives one by seeking
     * and scanning samples. It returns null when no audio format with a mime survives.
     */
    fun getAudioInfo(uri: Uri): MediaInfo.AudioMediaInfo? {
        var exoAudFormat: MediaFormat? = null
        var audioFormat: MediaFormat? = null
        var audioExtractorType = ExtractorType.Native
        val audioTracksItems = ArrayList<AudioTrackItem>()
        val audExoTracksItems = ArrayList<AudioTrackItem>()

        val audioExtractor = MediaExtractor()
        try {
            // A failing native pass becomes null so that the ExtractorAdapter pass still runs.
            val nativeTracks = try {
                readNativeAudioTracks(audioExtractor, uri)
            } catch (ignored: Exception) {
                null
            }
            audioFormat = nativeTracks?.first
            audioTracksItems.addAll(nativeTracks?.second ?: emptyList())
            // Snapshot of the native codec, used by the supported check after the exo pass.
            val audioCodec = audioFormat?.getString(MediaFormat.KEY_MIME, "") ?: ""

            // The exo pass runs inside the native try, so the native extractor stays open until
            // the very end.
            val exoExtractor = ExtractorAdapter()
            try {
                exoExtractor.setDataSource(context, uri, null)
                for (audioTrackIndex in 0 until exoExtractor.trackCount) {
                    var currentFormat = exoExtractor.getTrackFormat(audioTrackIndex)

                    val mime = currentFormat.getString(MediaFormat.KEY_MIME)
                    if (mime != null && mime.isAudioMime()) {
                        currentFormat.setInteger(
                            MediaFormat.KEY_TRACK_ID,
                            audioTrackIndex + 1
                        )

                        val channelCount = currentFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                        val sampleRate =
                            currentFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)
                        val language = currentFormat.getString(MediaFormat.KEY_LANGUAGE, "")
                        val exoPcmEncoding =
                            currentFormat.getInteger("exo-pcm-encoding-int", 0)

                        audExoTracksItems.add(
                            AudioTrackItem(
                                id = audioTrackIndex,
                                mime = mime,
                                channelCount = channelCount,
                                sampleRateHz = sampleRate,
                                language = language,
                                pcmEncoding = exoPcmEncoding,
                                extractorType = DomainExtractorType.Exoplayer,
                                isQualityPlanEnabled = false
                            )
                        )

                        // Each new exo format is merged into the running one before it replaces
                        // it, so the final exoAudFormat holds all audio tracks.
                        if (exoAudFormat != null) {
                            currentFormat = exoAudFormat.mergeFormats(currentFormat)
                        }
                        // Every audio track is selected, so the duration scan below walks samples
                        // from all of them.
                        exoExtractor.selectTrack(audioTrackIndex)
                        exoAudFormat = currentFormat
                    }
                }
                val maxInputSize = audioFormat?.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0) ?: 0
                val nativeDurationUs = audioFormat?.getLong(MediaFormat.KEY_DURATION, 0L) ?: 0L
                val channelCount = exoAudFormat?.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0) ?: 0
                val pcmEncoding =
                    exoAudFormat?.getInteger("exo-pcm-encoding-int", 0) ?: 0
                if (channelCount > 0) {
                    // Unlike the video path, a missing max input size of 0 passes here; only
                    // values from 1 to 127 reject native. For example, 0 or 4096 keep native,
                    // while 64 hands audio to ExtractorAdapter.
                    val isSupportedVideo = audioFormat != null
                            && (
                            audioCodec.isNotEmpty()
                                    && maxInputSize !in 1..127
                                    && (audioCodec != MediaFormat.MIMETYPE_AUDIO_RAW || pcmEncoding == 2)
                            )
                    if (isSupportedVideo) {
                        val exoSampleRate =
                            exoAudFormat?.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0) ?: 0

                        if (exoSampleRate > 0) {
                            audioFormat?.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount)
                            audioFormat?.setInteger(MediaFormat.KEY_SAMPLE_RATE, exoSampleRate)

                            if (audioTracksItems.size == 1) {
                                val modified = audioTracksItems[0].copy(
                                    channelCount = channelCount,
                                    sampleRateHz = exoSampleRate,
                                )
                                audioTracksItems.clear()
                                audioTracksItems.add(modified)
                            }
                            audioExtractorType = ExtractorType.Native
                        }
                    } else {
                        // When the exo format has no duration, the native duration is copied in
                        // before the exo format replaces the native one.
                        val exoDurationUs = exoAudFormat?.getLong(MediaFormat.KEY_DURATION, 0L) ?: 0L
                        if (exoDurationUs == 0L) {
                            exoAudFormat?.setLong(MediaFormat.KEY_DURATION, nativeDurationUs)
                        }
                        audioExtractorType = ExtractorType.Exoplayer
                        audioFormat = exoAudFormat
                        audioTracksItems.clear()
                        audioTracksItems.addAll(audExoTracksItems)
                    }
                }

                // Probing runs only when the winning format still has no duration. It seeks with
                // the exo extractor, even if the native format won.
                val duration = audioFormat?.getLong(MediaFormat.KEY_DURATION, 0L) ?: 0L
                if (duration == 0L) {
                    // No duration in the format: find the last reachable sample time instead
                    var start = 14_400_000_000L
                    // Counts the seeks; the loop stops at the first seek that lands on a sample or
                    // after 11 tries.
                    var step = 0
                    var currentAfterSeek: Long
                    var maxTimeCurrentBySeek = 0L
                    // Probe offsets start at 14_400_000_000 and halve after each seek, so the 11th
                    // and last try uses 14_062_500.
                    while (true) {
                        exoExtractor.seekTo(
                            start,
                            MediaExtractor.SEEK_TO_PREVIOUS_SYNC
                        )
                        currentAfterSeek = exoExtractor.sampleTime
                        start /= 2
                        step++
                        if (currentAfterSeek != -1L || step >= 11) {
                            break
                        }
                    }
                    // If no probe landed on a sample, the scan starts from 0 instead.
                    if (currentAfterSeek == -1L) {
                        exoExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                    }
                    currentAfterSeek = exoExtractor.sampleTime
                    // From the landing point, advance walks to the end and keeps the largest
                    // sample time seen, which becomes the duration in microseconds.
                    if (currentAfterSeek != -1L) {
                        maxTimeCurrentBySeek = currentAfterSeek
                        while (exoExtractor.advance()) {
                            currentAfterSeek = exoExtractor.sampleTime
                            // Entries without a valid time are skipped, not treated as the end.
                            if (currentAfterSeek == -1L) continue
                            if (currentAfterSeek > maxTimeCurrentBySeek) {
                                maxTimeCurrentBySeek = currentAfterSeek
                            }
                        }
                    }
                    // Through the safe call nothing is stored when audioFormat is null, and the
                    // fallback below then runs.
                    audioFormat?.setLong(MediaFormat.KEY_DURATION, maxTimeCurrentBySeek)
                }
            } catch (ignored: Exception) {
            } finally {
                exoExtractor.release()
            }
        } catch (e: Exception) {
            Logging.logger.logError(e.message ?: "")
        } finally {
            audioExtractor.release()
        }

        // Same FallbackExtractor selection as in the video path: only real audio tracks with
        // positive channel count and sample rate, accepted if one sample can be read.
        if (audioFormat == null) {
            audioTracksItems.clear()
            val ffmpegExtractor = FallbackExtractor(0)
            try {
                ffmpegExtractor.setDataSource(context, uri, null)
                for (trackIndex in 0 until ffmpegExtractor.trackCount) {
                    val format = ffmpegExtractor.getTrackFormat(trackIndex)
                    val mime = format.getString(MediaFormat.KEY_MIME, "")

                    if (mime.startsWith("audio/") && mime != "audio/unknown") {
                        val channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                        val sampleRate =
                            format.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)
                        if (channelCount > 0 && sampleRate > 0) {
                            format.setInteger(MediaFormat.KEY_TRACK_ID, trackIndex + 1)
                            val language = format.getString(MediaFormat.KEY_LANGUAGE, "")
                            audioTracksItems.add(
                                AudioTrackItem(
                                    id = trackIndex,
                                    mime = mime,
                                    channelCount = channelCount,
                                    sampleRateHz = sampleRate,
                                    language = language,
                                    pcmEncoding = 0,
                                    extractorType = DomainExtractorType.Ffmpeg,
                                    isQualityPlanEnabled = false
                                )
                            )
                        }
                    }
                }
                if (audioTracksItems.isNotEmpty()) {
                    ffmpegExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                    ffmpegExtractor.ffmpegAdvance()
                    if (ffmpegExtractor.sampleTime != -1L) {
                        audioFormat = ffmpegExtractor.getTrackFormat(-1)
                        audioExtractorType = ExtractorType.Ffmpeg
                    }
                }
            } catch (ignored: Exception) {
            } finally {
                ffmpegExtractor.release()
            }
        }

        if (audioFormat != null) {
            val codec = audioFormat.getString(MediaFormat.KEY_MIME)
            if (codec != null) {
                val videoSize = getFileInfo(storageRepo, uri.toString())
                // Microseconds to ms by integer division; 183_456_789 becomes 183_456.
                val duration = audioFormat.getLong(MediaFormat.KEY_DURATION, 0L) / 1000
                val audioBitrate = audioFormat.getInteger(MediaFormat.KEY_BIT_RATE, 0)
                val sampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0)
                val channelCount = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0)
                val pcmEncoding = audioFormat.getInteger("exo-pcm-encoding-int", 0)
                return MediaInfo.AudioMediaInfo(
                    mediaType = MediaInfo.MediaType.Audio,
                    width = 0,
                    height = 0,
                    uriString = uri.toString(),
                    filePath = videoSize.filePath,
                    fileSize = videoSize.fileSize,
                    fileName = videoSize.fileName,
                    created = videoSize.created,
                    modified = videoSize.modified,
                    durationMs = duration,
                    codec = codec,
                    audioBitrate = audioBitrate,
                    sampleRateHz = sampleRate,
                    channelCount = channelCount,
                    audioTrackList = audioTracksItems,
                    pcmEncoding = pcmEncoding,
                    isFfmpegAudioProhibited = false,
                    audioExtractorType = extractorTypeMapper.toDomainType(audioExtractorType)
                )
            } else {
                Logging.logger.logWarning("mime type is null, path=$uri")
            }
        }
        // Reached when no audio format survived or its mime was null.
        return null
    }

    // Average time between sync samples of the video track, in seconds
    override fun getFrameRate(uriString: String): Float {
        // Stays 1 when no matching track is found or opening fails.
        var frameRate = 1f

        val uri = parseUri(uriString)
        var videoExtractor: SampleExtractor? = null
        try {
            var hasAudio = false
            var audioTrackIndex = 0
            // The native extractor is tried first, and its errors are swallowed so the
            // ExtractorAdapter retry can run.
            videoExtractor = NuMediaExtractor()

            try {
                videoExtractor.setDataSource(context, uri, null)
                val trackCount = videoExtractor.trackCount
                // There is no break here, so every track passing isRawAudioMime is selected.
                while (audioTrackIndex < trackCount) {
                    val format = videoExtractor.getTrackFormat(audioTrackIndex)
                    val mime = format.getString(MediaFormat.KEY_MIME, "")
                    if (mime.isRawAudioMime()) {
                        videoExtractor.selectTrack(audioTrackIndex)
                        hasAudio = true
                    }
                    ++audioTrackIndex
                }
            } catch (ignored: Exception) {
            }
            // The native extractor is released before being replaced, and the finally block then
            // releases only the ExtractorAdapter. An error while opening it skips the loop, and
            // the frame rate stays 1.
            if (!hasAudio) {
                videoExtractor.release()
                audioTrackIndex = 0
                videoExtractor = ExtractorAdapter()
                videoExtractor.setDataSource(context, uri, null)
                val trackCount2 = videoExtractor.trackCount
                while (audioTrackIndex < trackCount2) {
                    val mime =
                        videoExtractor.getTrackFormat(audioTrackIndex)
                            .getString(MediaFormat.KEY_MIME, "")
                    if (mime.isRawAudioMime()) {
                        videoExtractor.selectTrack(audioTrackIndex)
                        hasAudio = true
                    }
                    ++audioTrackIndex
                }
            }
            if (hasAudio) {
                videoExtractor as SampleExtractor
                var i = 0
                var currentSumSample = 0L
                var lastSampleTime = 0L
                var currentTime = 0L
                while (true) {
                    // Adds the gap to the previous sync sample whenever the flags equal exactly
                    // SAMPLE_FLAG_SYNC and the time is positive, and stops once a fourth gap is
                    // counted. For sync samples at 0, 2s, 4s, 6s and 8s, the sample at 0 is
                    // skipped and the sum reaches 8_000_000 over 4 gaps.
                    if (videoExtractor.sampleFlags == MediaExtractor.SAMPLE_FLAG_SYNC &&
                        videoExtractor.sampleTime > 0
                    ) {
                        currentSumSample += videoExtractor.sampleTime - lastSampleTime
                        lastSampleTime = videoExtractor.sampleTime
                        ++i
                    }
                    if (!videoExtractor.advance()) break
                    if (i > 3)
                        break
                    currentTime = videoExtractor.sampleTime
                }
                // With no counted sync samples, the last sample time read stands in for the
                // average.
                val averageSampleTime = if (currentSumSample == 0L) {
                    currentTime.toDouble()
                } else {
                    currentSumSample / i.toDouble()
                }
                // 8_000_000 / 4 = 2_000_000 us gives 2.0; any result is raised to at least 0.003.
                frameRate = (averageSampleTime / 1_000_000).toFloat()
                frameRate = max(0.003f, frameRate)
            }
        } catch (e: Exception) {
            Logging.logger.logError(e.message ?: "")
        } finally {
            videoExtractor?.release()
        }
        return frameRate
    }

    /**
     * Writable or readable uris pass at once; anything else must be both accessible to storageRepo
     * and openable.
     */
    override fun isSupportedUri(uriString: String): Boolean {
        if (storageRepo.isWritable(uriString) || storageRepo.isUriReadable(uriString)) {
            return true
        }
        val uri = uriString.toUri()
        return storageRepo.canAccessUri(uriString) && storageRepo.canOpenUri(uri)
    }

    /**
     * Equivalent to canAccessUri; toPlayableUri uses it to return such uris unchanged.
     */
    override fun isStorageUri(uriString: String): Boolean {
        return storageRepo.canAccessUri(uriString)
    }

    fun parseUri(uriString: String): Uri {
        return if (uriString.startsWith("file://")
            || uriString.startsWith("content://media")
            || uriString.startsWith("content://com.android.externalstorage.documents")
            || uriString.startsWith("content://com.android.providers.downloads.documents")
            || uriString.startsWith("content://") // a document of another provider (a linked folder's file)
        ) {
            Uri.parse(uriString)
        } else {
            Uri.parse("content://media$uriString")
        }
    }

    /**
     * Maps an accessible uri to a file uri through the active storage. A failed cast of
     * storageRepo, a missing active storage, or any conversion error yields null.
     */
    override fun resolveUri(uri: URI): URI? {
        val uriStr = uri.toString()
        if (storageRepo.canAccessUri(uriStr)) {
            return runCatching {
                val androidUri = uri.toAndroidUri()
                val fileAndroidUri = (storageRepo as app.storage.MediaUriRepository).activeStorage?.toFileUri(androidUri)
                fileAndroidUri?.toJavaUri()
            }.getOrNull()
        }
        return null
    }

    /**
     * The uri an image asset's [src] is decoded from (BitmapResolver): its file uri when
     * [resolveUri] maps it to one, else the src itself.
     */
    fun resolveUri(src: String): android.net.Uri =
        runCatching { resolveUri(URI(src))?.toAndroidUri() }.getOrNull() ?: android.net.Uri.parse(src)

    /**
     * Accessible storage uris are returned unchanged, readable ones are converted by
     * storageRepo.toReadableUri, and all others give null.
     */
    override fun toPlayableUri(uri: URI): URI? {
        val uriStr = uri.toString()

        return when {
            isStorageUri(uriStr) -> uri
            storageRepo.isUriReadable(uriStr) -> {
                storageRepo.toReadableUri(uri)
            }
            else -> null
        }
    }

    /**
     * Returns null only when the resolver cannot open the stream; exceptions from ExifInterface or
     * getFileInfo propagate to the caller.
     */
    fun buildImageInfo(uri: Uri, storageMode: StorageMode): MediaInfo.ImageMediaInfo? {
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        inputStream.use { input ->
            val exifInterface = ExifInterface(input)
            val fileInfo = storageRepo.getFileInfo(uri.toString(), storageMode)
            // The EXIF attributes ImageWidth and ImageLength default to 0 when absent.
            var width = exifInterface.getAttributeInt("ImageWidth", 0)
            var height = exifInterface.getAttributeInt("ImageLength", 0)
            // If either EXIF dimension is 0, both are replaced by a bounds decode through a second
            // stream.
            if (height == 0 || width == 0) {
                val dimensions = getImageDimensions(
                    uri = uri
                )
                height = dimensions.first
                width = dimensions.second
            }
            return MediaInfo.ImageMediaInfo(
                MediaInfo.MediaType.Image,
                width = width,
                height = height,
                uriString = uri.toString(),
                filePath = fileInfo.filePath,
                fileSize = fileInfo.fileSize,
                fileName = fileInfo.fileName,
                created = fileInfo.created,
                modified = fileInfo.modified,
            )
        }
    }

    /**
     * The pair is ordered height first, then width, and buildImageInfo unpacks it in that order.
     */
    fun getImageDimensions(
        uri: Uri
    ): Pair<Int, Int> {
        return try {
            context.contentResolver.openInputStream(uri)?.use { stream ->
                val options = BitmapFactory.Options().apply {
                    // Only the header is decoded, so no bitmap is allocated and outWidth and
                    // outHeight carry the size.
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(stream, null, options)
                Pair(options.outHeight, options.outWidth)
            } ?: Pair(0, 0)
        } catch (ignored: Throwable) {
            Pair(0, 0)
        }
    }

    /**
     * Video and VideoAndAudio both resolve through the video MediaStore table, while Image and
     * Audio use their own tables.
     */
    suspend fun getMediaEntity(mediaId: Long, mediaType: MediaInfo.MediaType): MediaInfoEntity? {
        return when (mediaType) {
            MediaInfo.MediaType.Image -> getImageEntity(mediaId)
            MediaInfo.MediaType.Video, MediaInfo.MediaType.VideoAndAudio -> getVideoEntity(mediaId)
            MediaInfo.MediaType.Audio -> getAudioEntity(mediaId)
        }
    }

    /**
     * Builds the MediaStore image uri from the id and reads it with AUTODETECT storage mode.
     */
    suspend fun getImageEntity(mediaId: Long): MediaInfoEntity? {
        val imageInfo = runWithTimeout {
            buildImageInfo(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId),
                StorageMode.AUTODETECT
            )
        }
        // A timeout, an exception or a non-positive dimension all drop the image.
        if (imageInfo == null || imageInfo.height <= 0 || imageInfo.width <= 0) {
            return null
        }
        return ImageMediaInfoEntity(
            mediaId,
            imageInfo.uriString,
            imageInfo.filePath,
            imageInfo.fileSize,
            imageInfo.fileName,
            imageInfo.created,
            imageInfo.modified,
            imageInfo.width,
            imageInfo.height
        )
    }

    /**
     * Always requests the exact duration, so every video entity goes through the sample scan.
     */
    suspend fun getVideoEntity(mediaId: Long): MediaInfoEntity? {
        val videoInfo = runWithTimeout {
            getVideoAudioInfo(
                true,
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId)
            )
        }
        // Rejects zero sizes, non-positive durations and a NaN frame rate.
        if (videoInfo == null || videoInfo.height <= 0 || videoInfo.width <= 0
            || videoInfo.durationMs <= 0 || videoInfo.frameRate.isNaN()
        ) {
            return null
        }
        val codec = videoInfo.codec
        // The video is kept only if MediaCodecUtil finds a decoder for its codec, with both flags
        // false; otherwise null is returned.
        return if (MediaCodecUtil.getDecoderInfo(codec, false, false) != null) {
            VideoMediaInfoEntity(
                mediaId,
                videoInfo.uriString,
                videoInfo.filePath,
                videoInfo.fileSize,
                videoInfo.fileName,
                videoInfo.created,
                videoInfo.modified,
                videoInfo.width,
                videoInfo.height,
                videoInfo.durationMs,
                videoInfo.isUnsupportedVideo,
                videoInfo.codec,
                videoInfo.audioBitrate,
                videoInfo.sampleRateHz,
                videoInfo.channelCount,
                videoInfo.audioTrackList,
                videoInfo.pcmEncoding,
                videoInfo.isFfmpegAudioProhibited,
                videoInfo.audioExtractorType,
                videoInfo.videoExtractorType,
                videoInfo.frameRate,
                videoInfo.keyFrameInterval,
                videoInfo.videoRotation,
                videoInfo.audioCodec,
                videoInfo.colorStandard,
                videoInfo.colorTransfer,
                videoInfo.bitrate,
                videoInfo.hasAudio
            )
        } else null
    }

    /**
     * Audio is dropped on a timeout, an error or a non-positive duration; otherwise it is mapped
     * through toEntity with the MediaStore id.
     */
    suspend fun getAudioEntity(mediaId: Long): MediaInfoEntity? {
        val audioInfo = runWithTimeout {
            getAudioInfo(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId))
        }
        return if (audioInfo == null || audioInfo.durationMs <= 0) null else {
            audioInfo.toEntity(mediaId)
        }
    }

    /**
     * Catches every Throwable, including the TimeoutCancellationException from withTimeout after
     * 2000 ms, and returns null in its place.
     */
    suspend fun <T> runWithTimeout(block: () -> T): T? = try {
        withTimeout(timeMillis = 2000L) {
            block.invoke()
        }
    } catch (ignored: Throwable) {
        null
    }

    /**
     * Same Native to NuMediaExtractor, otherwise ExtractorAdapter choice as getExactDurationMs
     * uses.
     */
    private fun getSampleExtractor(
        videoExtractorType: ExtractorType
    ): SampleExtractor {
        val videoExtractor: SampleExtractor = when (videoExtractorType) {
            ExtractorType.Native -> NuMediaExtractor()
            else -> ExtractorAdapter()
        }
        return videoExtractor
    }


    companion object {
        /**
         * ExifInterface tag names: descriptive and identity tags first, then GPS reference and
         * status tags after the marker.
         */
        val exifTags: List<String> = listOf(
            ExifInterface.TAG_IMAGE_DESCRIPTION,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_SOFTWARE,
            ExifInterface.TAG_ARTIST,
            ExifInterface.TAG_COPYRIGHT,
            ExifInterface.TAG_IMAGE_UNIQUE_ID,
            ExifInterface.TAG_CAMERA_OWNER_NAME,
            ExifInterface.TAG_BODY_SERIAL_NUMBER,
            ExifInterface.TAG_LENS_MAKE,
            ExifInterface.TAG_LENS_SERIAL_NUMBER,
            // === GPS ===
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_SATELLITES,
            ExifInterface.TAG_GPS_STATUS,
            ExifInterface.TAG_GPS_MEASURE_MODE,
            ExifInterface.TAG_GPS_SPEED_REF,
            ExifInterface.TAG_GPS_TRACK_REF,
            ExifInterface.TAG_GPS_IMG_DIRECTION_REF,
            ExifInterface.TAG_GPS_MAP_DATUM,
            ExifInterface.TAG_GPS_DEST_LATITUDE_REF,
            ExifInterface.TAG_GPS_DEST_LONGITUDE_REF,
            ExifInterface.TAG_GPS_DEST_BEARING_REF,
            ExifInterface.TAG_GPS_DEST_DISTANCE_REF,
            ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_INTEROPERABILITY_INDEX,
        )
    }
}
