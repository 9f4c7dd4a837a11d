/*
 * Turns a project's tracks into preview timeline items. For each track, image and title assets are
 * measured, written to or read from files in the app cache directory, and split into up to two
 * ImageTracks. Blank assets from every track are then appended as LumaBlank items. mapTimeline is
 * the entry point: it clears the per-run lists, then works on the IO dispatcher. pairedTransitions
 * must be assigned before any mapping call, since every asset mapper call receives it. The two
 * info mappers build MediaInfo2 values from asset fields, and prepareAudioTracks splits audio
 * assets in the same alternating way.
 */
package app.preview2

import android.content.Context
import android.graphics.BitmapFactory
import app.mapping2.AudioTrackMapper
import app.mapping2.ExtractorTypeMapper
import app.media2.MediaInfoStore
import app.utils.cacheFileName
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.extractor.entity.ExtractorType
import image.decode.BitmapResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import luma.media.ClipMediaType
import luma.media.ImageTrack
import luma.media.LumaBlank
import luma.media.MediaInfo2
import luma.media.TimelineItem2 as TimelineItem
import luma.media.VideoAudioTrack
import ui.viewfinder.ViewFinder
import java.io.File

class TimelineMapper(
    val context: Context,
    private val bitmapResolver: BitmapResolver,
    private val playAssetMapper: MediaAssetMapper,
    val audioTrackItemMapper: AudioTrackMapper,
    val extractorTypeMapper: ExtractorTypeMapper,
    val mediaInfoStore: MediaInfoStore,
) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * prepareImageAssets always reads it, and mapPairedTracks reads it once for each blank asset.
     */
    lateinit var pairedTransitions: PairedTransitions

    /**
     * Cleared at the start of every mapTimeline call. Nothing in this class adds to it, so it
     * holds only what other code records during the current run.
     */
    val cachedBitmapKeys = ArrayList<Any>()
    /**
     * Names of the files in the cache directory that the last mapTimeline run wrote or reused:
     * cached names for large images and asset ids for titles. If a source appears twice, its name
     * is added twice.
     */
    val cachedFileNames = ArrayList<String>()

    /**
     * The probed audio data of the sources of the last mapping: PreviewSetBuilder records each
     * MediaAssetAudioData in cachedBitmapKeys next to the bitmap keys.
     */
    val audioData: List<com.pelnodor.luma.domain.entity.MediaAssetAudioData>
        get() = cachedBitmapKeys.filterIsInstance<com.pelnodor.luma.domain.entity.MediaAssetAudioData>()

    /**
     * Image tracks come first, in project-track order, with up to two per track. Blanks from all
     * tracks follow. Example: track A has images i0, i1 and i2, and track B has a blank b. The
     * result is [ImageTrack(i0, i2), ImageTrack(i1), LumaBlank(b)].
     */
    suspend fun mapTimeline(
        startPosition: Long? = null,
        projectTracks: List<LumaTrack>,
        assetScale: Float,
        isUseProxy: Boolean = false,
        frameRateType: FrameRateType,
    ): List<TimelineItem> {
        // Both lists are cleared before the IO switch, so after the call they describe only this
        // run.
        cachedBitmapKeys.clear()
        cachedFileNames.clear()
        return withContext(Dispatchers.IO) {
            val cacheDir = context.cacheDir.absolutePath
            val timeline = ArrayList<TimelineItem>()
            for (track in projectTracks) {
                // Only Image and Title assets are passed on. This matters because
                // prepareImageAssets throws on any other asset type.
                val imageAssets =
                    track.assetList.filter { it is MediaAsset.Image || it is MediaAsset.Title }
                if (imageAssets.isNotEmpty()) {
                    val (firstTrack, secondTrack) =
                        prepareImageAssets(imageAssets, track, assetScale, cacheDir)
                    firstTrack?.let { timeline.add(it) }
                    secondTrack?.let { timeline.add(it) }
                }
            }
            timeline.addAll(mapPairedTracks(projectTracks))
            timeline
        }
    }

    /**
     * Each Blank asset becomes a LumaBlank at its track's level, built with position 0,
     * MediaInfo2.DEFAULT and scaled = false. The output follows track order and then asset order.
     * Tracks without blanks add nothing.
     */
    suspend fun mapPairedTracks(tracks: List<LumaTrack>): List<TimelineItem> {
        val pairedProjectTracks = tracks
        val timeline = ArrayList<TimelineItem>()
        for (track in pairedProjectTracks) {
            val assetList = track.assetList.filterIsInstance<MediaAsset.Blank>()
            val asssetsPlayList = assetList.map {
                val playerAsset = playAssetMapper.toPlayerAsset(
                    mediaAsset = it,
                    track = track,
                    position = 0,
                    info = MediaInfo2.DEFAULT,
                    transitions = pairedTransitions,
                    scaled = false
                )
                LumaBlank(track.level, playerAsset)
            }
            timeline.addAll(asssetsPlayList)
        }
        return timeline
    }

    /**
     * The first pass fills infoMap, keyed by asset id, with each asset's size and whether a cached
     * file backs it. The second pass splits the assets by index into two ImageTracks that share
     * the source track's level and hidden flag.
     */
    suspend fun prepareImageAssets(
        imageAssets: List<MediaAsset>, arrangedTrack: LumaTrack, proxyScale: Float, destFolderPath: String
    ): Pair<ImageTrack?, ImageTrack?> {
        val assetList = imageAssets; val track = arrangedTrack; val assetScale = proxyScale; val cacheDir = destFolderPath
        val infoMap = mutableMapOf<Int, ImageAssetTempInfo>()

        assetList.forEach { asset ->
            when (asset) {
                is MediaAsset.Image -> {
                    // Only images that isOver2K reports as large go through the file cache.
                    // Smaller images use the asset's own width and height, with the cached flag
                    // set to false.
                    if (asset.isOver2K()) {
                        val fileName = cacheFileName(asset.assetSrc)
                        val cachedFile = File(cacheDir, fileName)
                        // On a cache miss the bitmap is loaded and saved. If the load returns
                        // null, the asset gets no infoMap entry and no file name.
                        if (!cachedFile.exists()) {
                            val bitmap = bitmapResolver.loadImageAsset(asset)
                            if (bitmap != null) {
                                infoMap[asset.id] =
                                    ImageAssetTempInfo(bitmap.width, bitmap.height, true)
                                cachedFileNames.add(fileName)
                                val outputFile = File(cacheDir, fileName)
                                if (!outputFile.exists()) {
                                    val absolutePath = outputFile.absolutePath
                                    ViewFinder.saveBitmap(bitmap, absolutePath)
                                }
                            }
                        } else {
                            // Only the bounds are read from the already cached file
                            val options = BitmapFactory.Options()
                            // With inJustDecodeBounds set, decodeFile returns null and only fills
                            // outWidth and outHeight, so no pixels are allocated. If the file
                            // cannot be decoded, both values stay at -1.
                            options.inJustDecodeBounds = true
                            val absolutePath = cachedFile.absolutePath
                            BitmapFactory.decodeFile(absolutePath, options)
                            infoMap[asset.id] =
                                ImageAssetTempInfo(options.outWidth, options.outHeight, true)
                            cachedFileNames.add(fileName)
                        }
                    } else {
                        infoMap[asset.id] =
                            ImageAssetTempInfo(asset.assetWidth, asset.assetHeight, false)
                    }
                }
                is MediaAsset.Title -> {
                    // Titles are rendered again on every call at assetScale, so their size follows
                    // the current scale rather than any earlier file.
                    val renderTitle = bitmapResolver.renderTitle(
                        asset,
                        assetScale
                    )
                    infoMap[asset.id] =
                        ImageAssetTempInfo(renderTitle.width, renderTitle.height, false)

                    // Title files are named by asset id, and each render is written over the file
                    // under that name.
                    cachedFileNames.add(asset.id.toString())
                    val outputFile = File(cacheDir, asset.id.toString())
                    val absolutePath = outputFile.absolutePath
                    ViewFinder.saveBitmap(renderTitle, absolutePath)
                }
                else -> {
                    // Callers other than mapTimeline must filter their lists first, or the whole
                    // mapping fails on the first asset of another type.
                    throw IllegalStateException("MediaAsset must be as Image or Title")
                }
            }
        }

        // Assets are split by position into two alternating tracks
        val oddAssets = assetList.filterIndexed { index, _ -> index % 2 != 0 }
        // The split is by list index. With five assets, indices 0, 2 and 4 go to the first track,
        // and 1 and 3 go to the second.
        val evenAssets = assetList.filterIndexed { index, _ -> index % 2 == 0 }
        val evenPlayerAssets =
            playAssetMapper.toPlayerAssetsWithInfo(evenAssets, track, infoMap, pairedTransitions)
        val firstTrack =
            if (evenPlayerAssets.isNotEmpty()) ImageTrack(
                track.level, evenPlayerAssets, track.isHidden
            )
            else null
        // With one asset the odd list is empty, so the second mapper call is skipped and the pair
        // is (firstTrack, null). An empty input gives (null, null).
        if (oddAssets.isEmpty()) return Pair(firstTrack, null)

        val oddPlayerAssets =
            playAssetMapper.toPlayerAssetsWithInfo(oddAssets, track, infoMap, pairedTransitions)
        val secondTrack =
            if (oddPlayerAssets.isNotEmpty()) ImageTrack(
                track.level, oddPlayerAssets, track.isHidden
            )
            else null

        return Pair(firstTrack, secondTrack)
    }

    /**
     * Unlike the image path, the split happens only when some neighbouring pair is close.
     * Otherwise every asset stays on one track.
     */
    suspend fun prepareAudioTracks(
        audioProfiles: List<MediaAsset>,
        arrangedTrack: LumaTrack,
        mediaInfo: Map<String, MediaInfo2>,
    ): Pair<VideoAudioTrack?, VideoAudioTrack?> {
        val assetList = audioProfiles; val track = arrangedTrack; val infoMap = mediaInfo

        // Neighbouring assets less than 2 seconds apart are split into two alternating tracks
        var isButchedAudio = false
        // For lists of size 0 or 1 the range is empty, so no pair is checked and the flag stays
        // false. Neighbours are compared in list order, and the loop stops at the first close
        // pair.
        for (lastIndex in 0..assetList.size - 2) {
            val firstAsset = assetList[lastIndex]
            val secondAsset = assetList[lastIndex + 1]
            // Example: one asset ends at 10_000 and the next starts at 11_500. The gap is 1_500,
            // which is under 2_000, so the list is split. Overlapping assets give a negative gap,
            // which also triggers the split.
            isButchedAudio = secondAsset.startPosition - firstAsset.endPosition < 2_000
            if (isButchedAudio) break
        }

        // Once triggered, the whole list alternates by index, not just the close pair. Assets far
        // from any neighbour are also moved to the second track.
        val evenAssets =
            if (isButchedAudio) assetList.filterIndexed { index, _ -> index % 2 == 0 } else assetList
        val oddAssets =
            if (isButchedAudio) assetList.filterIndexed { index, _ -> index % 2 != 0 } else emptyList()

        val evenPlayerAssets =
            playAssetMapper.toPlayerAssets(evenAssets, track, infoMap, pairedTransitions)
        val firstTrack =
            if (evenPlayerAssets.isNotEmpty()) VideoAudioTrack(
                track.level, track.isHidden, track.isMuted, evenPlayerAssets
            )
            else null
        if (oddAssets.isEmpty()) return Pair(firstTrack, null)

        val oddPlayerAssets =
            playAssetMapper.toPlayerAssets(oddAssets, track, infoMap, pairedTransitions)
        val secondTrack =
            if (oddPlayerAssets.isNotEmpty()) VideoAudioTrack(
                track.level, track.isHidden, track.isMuted, oddPlayerAssets
            )
            else null

        return Pair(firstTrack, secondTrack)
    }

    /**
     * Builds audio-only info: video size, rate, bitrate and colour fields are zero, the video
     * codec is an empty string, keyFrameInterval is 1f, and the video extractor is fixed to
     * Native.
     */
    fun mapAudioInfo(audioMediaAsset: MediaAsset.Audio): MediaInfo2 {
        return MediaInfo2(
            mediaType = ClipMediaType.Audio,
            width = 0,
            height = 0,
            duration = audioMediaAsset.origDuration,
            frameRate = 0f,
            keyFrameInterval = 1f,
            videoRotation = 0f,
            videoBitrate = 0,
            videoCodec = "",
            audioCodec = audioMediaAsset.audioCodec,
            audioSampleRate = audioMediaAsset.sampleRateHz,
            audioChannelCount = audioMediaAsset.channelCount,
            audioTrackList = audioTrackItemMapper.mapTracks(audioMediaAsset.audioTrackList),
            pcmEncoding = audioMediaAsset.pcmEncoding,
            colorStandard = 0,
            colorTransfer = 0,
            isFfmpegAudioProhibited = audioMediaAsset.isFfmpegAudioProhibited,
            audioExtractorType = extractorTypeMapper.toExtractorType(audioMediaAsset.audioExtractorType),
            videoExtractorType = ExtractorType.Native
        )
    }

    /**
     * A missing keyFrameInterval falls back to 1f. Both the audio and the video extractor types
     * are mapped from the asset.
     */
    fun mapVideoInfo(videoMediaAsset: MediaAsset.Video): MediaInfo2 {
        return MediaInfo2(
            mediaType = ClipMediaType.VideoAndAudio,
            width = videoMediaAsset.assetWidth,
            height = videoMediaAsset.assetHeight,
            duration = videoMediaAsset.origDuration,
            frameRate = videoMediaAsset.frameRate,
            keyFrameInterval = videoMediaAsset.keyFrameInterval ?: 1f,
            videoRotation = videoMediaAsset.videoRotation,
            videoBitrate = videoMediaAsset.videoBitrate,
            videoCodec = videoMediaAsset.videoCodec,
            audioCodec = videoMediaAsset.audioCodec,
            audioSampleRate = videoMediaAsset.sampleRateHz,
            audioChannelCount = videoMediaAsset.channelCount,
            audioTrackList = audioTrackItemMapper.mapTracks(videoMediaAsset.audioTrackList),
            pcmEncoding = videoMediaAsset.pcmEncoding,
            colorStandard = videoMediaAsset.colorStandard,
            colorTransfer = videoMediaAsset.colorTransfer,
            isFfmpegAudioProhibited = videoMediaAsset.isFfmpegAudioProhibited,
            audioExtractorType = extractorTypeMapper.toExtractorType(videoMediaAsset.audioExtractorType),
            videoExtractorType = extractorTypeMapper.toExtractorType(videoMediaAsset.videoExtractorType)
        )
    }

    companion object {
        /* Static forms of the private suspend steps, as their Java continuation frames resume them. */
        @JvmStatic
        suspend fun mapPairedTracks(mapper: TimelineMapper, pairedProjectTracks: List<LumaTrack>) =
            mapper.mapPairedTracks(pairedProjectTracks)

        @JvmStatic
        suspend fun prepareImageAssets(mapper: TimelineMapper, assetList: List<MediaAsset>, track: LumaTrack, assetScale: Float, cacheDir: String) =
            mapper.prepareImageAssets(assetList, track, assetScale, cacheDir)

        @JvmStatic
        suspend fun prepareAudioTracks(mapper: TimelineMapper, assetList: List<MediaAsset>, track: LumaTrack, infoMap: Map<String, MediaInfo2>) =
            mapper.prepareAudioTracks(assetList, track, infoMap)
    }
}
