/*
 * Turns a project's tracks into the flat list of timeline items that a preview player reads. A
 * single call to build does the work in order. It stamps the project frame rate on every asset and
 * records paired transition clip ids on the mapper. It then builds one MediaInfo2 per distinct
 * source path, probing the file for audio details when needed and storing each probe result in
 * mapper.cachedBitmapKeys. Using that map, it asks the mapper, level by level, for sound-effect,
 * music, GIF and image tracks, writes image output under a preview folder, and deletes files there
 * that mapper.cachedFileNames does not list. Finally it scores the play assets, orders the
 * video/audio tracks and assigns decoder priorities in that order. Because build writes into the
 * given assets (projectFrameRate, hasAudio) and into the mapper's pairedTransitions and
 * cachedBitmapKeys, readers of those see the values from the most recent build.
 */
package app.preview2

import android.media.MediaFormat
import app.datastore.EntryKeyComparator
import app.media2.MediaInfoReader
import app.media3.ChainedComparator
import app.timeline2.SortComparator
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.DomainExtractorType
import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.FrameRateType
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.MediaAssetAudioData
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.pelnodor.luma.extractor.entity.ExtractorType
import luma.media.ImageTrack
import luma.media.MediaCodecParams
import luma.media.ClipMediaType
import luma.media.DecoderPriority
import luma.media.MediaInfo2
import luma.media.TimelineItem2 as TimelineItem
import luma.media.VideoAudioTrack
import java.io.File

/**
 * Holds the inputs for one build. projectId picks a subfolder of the preview directory, and null
 * uses the directory itself. externalCacheDirFlag set to true skips creating that folder,
 * preparing image and GIF tracks, and deleting stale files. proxyScale is passed only to image
 * preparation, and frameRateType is written onto every asset.
 */
class PreviewSetBuilder(
    private val tracks: List<LumaTrack>,
    private val mapper: TimelineMapper,
    private val projectId: Long?,
    private val externalCacheDirFlag: Boolean,
    private val frameRateType: FrameRateType,
    private val proxyScale: Float
) {

    /**
     * Each block reads what earlier blocks produced: mediaInfo must be complete before audio
     * tracks are prepared, and videoAudioItems must be filled before scores and decoder priorities
     * are computed.
     */
    suspend fun build(): List<TimelineItem> {
        // Runs first so that every later mapper call sees the project frame rate already set on
        // the asset.
        for (track in tracks) {
            for (asset in track.assetList) {
                asset.projectFrameRate = frameRateType
            }
        }
        // The fold starts from one mutable list that apply appends to and returns, giving all
        // assets in track order.
        val allAssets =
            tracks.fold(mutableListOf<MediaAsset>()) { profiles, track ->
                profiles.apply {
                    addAll(track.assetList)
                }
            }
        // Only transitions carrying both clip A and clip B attributes count. Left ids come from
        // clip B and right ids from clip A. For example, a transition from clip 7 (A) to clip 9
        // (B) adds 9 to transitionLeftIds and 7 to transitionRightIds.
        mapper.pairedTransitions = PairedTransitions(
            transitionLeftIds = allAssets
                .filterIsInstance<MediaAsset.Transition>()
                .filter { it.clipAAttrs != null && it.clipBAttrs != null }
                .mapNotNull { it.clipBAttrs?.clipId },
            transitionRightIds = allAssets
                .filterIsInstance<MediaAsset.Transition>()
                .filter { it.clipAAttrs != null && it.clipBAttrs != null }
                .mapNotNull { it.clipAAttrs?.clipId },
        )
        val audioAssets = allAssets.filterIsInstance<MediaAsset.Audio>()
        val videoAssets = allAssets.filterIsInstance<MediaAsset.Video>()
        // distinctBy keeps the first audio asset for each src, so a later clip of the same file
        // reuses that first clip's info, and only the first clip's reversed flag and track list
        // pick the branch.
        val mediaAudioInfo = audioAssets.distinctBy { profile -> profile.src }
            .associate { audio ->
                audio.src to if (audio.isReversedToggleState) {
                    // Reversed audio is not probed; it keeps the asset's own track list and is
                    // forced to the Native extractor.
                    mapper.mapAudioInfo(audio).copy(
                        audioTrackList = mapper.audioTrackItemMapper.mapTracks(audio.audioTrackList),
                        audioExtractorType = ExtractorType.Native
                    )
                } else {
                    if (audio.audioTrackList.isEmpty()) {
                        // Probing happens only when the asset carries no track list. The cast
                        // throws ClassCastException if mediaInfoStore is not a MediaInfoReader.
                        val info = (mapper.mediaInfoStore as MediaInfoReader).getAudioInfo(audio.src)
                        if (info != null) {
                            // The probe result is also kept on the mapper, tagged with this
                            // asset's id and src.
                            mapper.cachedBitmapKeys.add(
                                MediaAssetAudioData(
                                    assetId = audio.id,
                                    src = audio.src,
                                    audioCodec = info.codec,
                                    channelCount = info.channelCount,
                                    audioTrackList = info.audioTrackList,
                                    sampleRateHz = info.sampleRateHz,
                                    pcmEncoding = info.pcmEncoding,
                                    isFfmpegAudioProhibited = info.isFfmpegAudioProhibited,
                                    audioExtractorType = info.audioExtractorType
                                )
                            )
                            // Only the first asset for this src gets hasAudio updated; for
                            // example, a probed channel count of 0 sets it to false.
                            audio.hasAudio = info.channelCount > 0
                            // The probed codec, sample rate, channels, tracks, PCM encoding and
                            // extractor type override the mapped values, and the item is marked
                            // VideoAndAudio.
                            mapper.mapAudioInfo(audio).copy(
                                clipMediaType = ClipMediaType.VideoAndAudio,
                                audioCodec = info.codec,
                                sampleRateHz = info.sampleRateHz,
                                channelCount = info.channelCount,
                                audioTrackList =
                                mapper.audioTrackItemMapper.mapTracks(info.audioTrackList),
                                pcmEncoding = info.pcmEncoding,
                                audioExtractorType = mapper.extractorTypeMapper.toExtractorType(info.audioExtractorType)
                            )
                        } else {
                            // The probe returned null, so the asset's stored fields are mapped
                            // unchanged.
                            mapper.mapAudioInfo(audio)
                        }
                    } else {
                        mapper.mapAudioInfo(audio)
                    }
                }
            }
        // Full-width, non-reversed videos (assetWidth at least origResolutionWidth) go through the
        // audio checks below. Videos narrower than their original, or reversed ones, take the last
        // branch.
        val mediaVideoInfo = videoAssets.distinctBy { it.src }
            .associate { video ->
                video.src to
                        if (video.assetWidth >= video.origResolutionWidth && !video.isReversedToggleState) {
                            val reason =
                                if (video.audioTrackList.isEmpty()) {
                                    val info =
                                        (mapper.mediaInfoStore as MediaInfoReader).getVideoAudioInfo(
                                            video.src,
                                            true
                                        )
                                    if (info != null) {
                                        // Destructures MediaInfoAudioData by position, in the
                                        // order codec, channel count, sample rate,
                                        // ffmpeg-prohibited flag.
                                        val (audioCodec, channelCount, sampleRateHz, isFfmpegAudioProhibited) =
                                            if (info.audioTrackList.size > 1) {
                                                // With several audio tracks, the index is taken from
                                                // audioTrackId on the first
                                                // AudioFilter.Configuration among the start effects
                                                // of the first audio effect. That id is 1-based and
                                                // defaults to 1. For example, id 3 selects index 2,
                                                // and no such effect selects index 0.
                                                info.audioTrackList[(video.effectList.filterIsInstance<Effect.Audio>()
                                                    .firstOrNull()?.assets?.map { it.startEffect }
                                                    ?.filterIsInstance<AudioFilter.Configuration>()
                                                    ?.firstOrNull()?.audioTrackId.let { it ?: 1 } -1)]
                                                    .let {
                                                        MediaInfoAudioData(
                                                            it.audioCodec,
                                                            it.channelCount,
                                                            it.sampleRateHz,
                                                            it.isFfmpegAudioProhibited
                                                        )
                                                    }
                                            } else {
                                                MediaInfoAudioData(
                                                    info.audioCodec,
                                                    info.channelCount,
                                                    info.sampleRateHz,
                                                    info.isFfmpegAudioProhibited
                                                )
                                            }
                                        // Stores the selected track's codec, channels, rate and
                                        // flag, but the full probed track list.
                                        mapper.cachedBitmapKeys.add(
                                            MediaAssetAudioData(
                                                assetId = video.id,
                                                src = video.src,
                                                audioCodec = audioCodec,
                                                channelCount = channelCount,
                                                audioTrackList = info.audioTrackList,
                                                sampleRateHz = sampleRateHz,
                                                pcmEncoding = info.pcmEncoding,
                                                isFfmpegAudioProhibited = isFfmpegAudioProhibited,
                                                audioExtractorType = info.audioExtractorType
                                            )
                                        )
                                        // hasAudio follows the probe's top-level channel count,
                                        // while the fields copied below come from the selected
                                        // track.
                                        video.hasAudio = info.channelCount > 0
                                        mapper.mapVideoInfo(video).copy(
                                            clipMediaType = ClipMediaType.VideoAndAudio,
                                            audioCodec = audioCodec,
                                            sampleRateHz = sampleRateHz,
                                            channelCount = channelCount,
                                            audioTrackList =
                                            mapper.audioTrackItemMapper.mapTracks(info.audioTrackList),
                                            pcmEncoding = info.pcmEncoding,
                                            audioExtractorType = mapper.extractorTypeMapper.toExtractorType(info.audioExtractorType)
                                        )
                                    } else {
                                        mapper.mapVideoInfo(video)
                                    }
                                } else {
                                    // The asset already has a track list; with a non-Native audio
                                    // extractor, its stored info is used as is.
                                    if (video.audioExtractorType != DomainExtractorType.Native) {
                                        mapper.mapVideoInfo(video)
                                    } else {
                                        // For Native extraction, the file is probed again when the
                                        // stored codec is empty, raw PCM, AC-3 or "audio/unknown",
                                        // or when the channel count is not 2. For example, a
                                        // stored AAC codec with 6 channels is re-probed, while the
                                        // same codec with 2 channels is kept.
                                        if (video.audioCodec.isEmpty() ||
                                            video.audioCodec == MediaFormat.MIMETYPE_AUDIO_RAW ||
                                            video.audioCodec == MediaFormat.MIMETYPE_AUDIO_AC3 ||
                                            video.audioCodec == "audio/unknown" ||
                                            video.channelCount != 2
                                        ) {
                                            // Same probe, track selection and caching as the
                                            // empty-track-list path above.
                                            val info =
                                                (mapper.mediaInfoStore as MediaInfoReader).getVideoAudioInfo(
                                                    video.src,
                                                    true
                                                )
                                            if (info != null) {
                                                val (audioCodec, channelCount, sampleRateHz, isFfmpegAudioProhibited) =
                                                    if (info.audioTrackList.size > 1) {
                                                        info.audioTrackList[(video.effectList.filterIsInstance<Effect.Audio>()
                                                            .firstOrNull()?.assets?.map { it.startEffect }
                                                            ?.filterIsInstance<AudioFilter.Configuration>()
                                                            ?.firstOrNull()?.audioTrackId.let { it ?: 1 } -1)]
                                                            .let {
                                                                MediaInfoAudioData(
                                                                    it.audioCodec,
                                                                    it.channelCount,
                                                                    it.sampleRateHz,
                                                                    it.isFfmpegAudioProhibited
                                                                )
                                                            }
                                                    } else {
                                                        MediaInfoAudioData(
                                                            info.audioCodec,
                                                            info.channelCount,
                                                            info.sampleRateHz,
                                                            info.isFfmpegAudioProhibited
                                                        )
                                                    }
                                                mapper.cachedBitmapKeys.add(
                                                    MediaAssetAudioData(
                                                        assetId = video.id,
                                                        src = video.src,
                                                        audioCodec = audioCodec,
                                                        channelCount = channelCount,
                                                        audioTrackList = info.audioTrackList,
                                                        sampleRateHz = sampleRateHz,
                                                        pcmEncoding = info.pcmEncoding,
                                                        isFfmpegAudioProhibited = isFfmpegAudioProhibited,
                                                        audioExtractorType = info.audioExtractorType
                                                    )
                                                )
                                                video.hasAudio = info.channelCount > 0
                                                mapper.mapVideoInfo(video).copy(
                                                    clipMediaType = ClipMediaType.VideoAndAudio,
                                                    audioCodec = audioCodec,
                                                    sampleRateHz = sampleRateHz,
                                                    channelCount = channelCount,
                                                    audioTrackList =
                                                    mapper.audioTrackItemMapper.mapTracks(info.audioTrackList),
                                                    pcmEncoding = info.pcmEncoding,
                                                    audioExtractorType = mapper.extractorTypeMapper.toExtractorType(info.audioExtractorType)
                                                )
                                            } else {
                                                mapper.mapVideoInfo(video)
                                            }
                                        } else {
                                            mapper.mapVideoInfo(video)
                                        }
                                    }
                                }
                            // Holds the MediaInfo2 chosen by the nested branches above.
                            reason
                        } else {
                            // Downscaled or reversed videos skip probing and use the Native
                            // extractor for both audio and video.
                            mapper.mapVideoInfo(video).copy(
                                audioTrackList = mapper.audioTrackItemMapper.mapTracks(video.audioTrackList),
                                audioExtractorType = ExtractorType.Native,
                                videoExtractorType = ExtractorType.Native
                            )
                        }
            }
        // When a src appears in both maps, Map plus keeps the video entry because the right-hand
        // map wins.
        val mediaInfo: Map<String, MediaInfo2> = mediaAudioInfo + mediaVideoInfo

        // For example, projectId 42 gives a subfolder named 42 inside the preview directory.
        val destFolder =
            if (projectId == null) mapper.context.getPreviewDirectory() else
                File(mapper.context.getPreviewDirectory().absolutePath + File.separator + projectId)

        // The folder is created only when images will be written into it, which happens only when
        // the flag is false.
        if (!externalCacheDirFlag && !destFolder.exists())
            destFolder.mkdirs()

        val videoAudioItems = mutableListOf<VideoAudioTrack>()
        val imageItems = mutableListOf<ImageTrack>()
        // groupBy keeps levels in order of first appearance and tracks in their original order. No
        // group is empty, so firstOrNull below always finds a track.
        for (levelTracks in tracks.groupBy { it.level }.values) {
            // Videos flagged as needing a proxy or as unsupported are left out here. Every audio
            // asset and every other video asset is sorted together by clip type.
            val audioAssets = levelTracks
                .flatMap { it.assetList }
                .filter { profile ->
                    (profile is MediaAsset.Video &&
                            (profile.isProxyRequired || profile.isUnsupportedVideo).not())
                            .or(profile is MediaAsset.Audio)
                }
                .sortedWith(
                    SortComparator(
                        compareType = SortItemType.ClipType,
                        compareGroup = SortAssetType.AudioVideo
                    )
                )
            val imageTitleAssets = levelTracks
                .flatMap { it.assetList }
                .filter { profile -> profile is MediaAsset.Image || profile is MediaAsset.Title }
                .sortedWith(
                    SortComparator(
                        compareType = SortItemType.ClipType,
                        compareGroup = SortAssetType.ImageTitle
                    )
                )
            // The level's first track is handed to the mapper as the arranged track for both audio
            // and image preparation.
            val arrangedTrack = levelTracks.firstOrNull()
            if (arrangedTrack != null) {
                val (sfxTrack, musicTrack) =
                    mapper.prepareAudioTracks(
                        audioProfiles = audioAssets,
                        arrangedTrack = arrangedTrack,
                        mediaInfo = mediaInfo
                    )
                // Either of the sound-effect and music tracks may be null, and then nothing is
                // added.
                sfxTrack?.let { videoAudioItems.add(element = it) }
                musicTrack?.let { videoAudioItems.add(element = it) }
                // With externalCacheDirFlag set, no image or GIF tracks are prepared, so
                // imageItems stays empty.
                if (externalCacheDirFlag.not()) {
                    val (gifTrack, imageTrack) =
                        mapper.prepareImageAssets(
                            imageAssets = imageTitleAssets,
                            arrangedTrack = arrangedTrack,
                            proxyScale = proxyScale,
                            destFolderPath = destFolder.absolutePath
                        )
                    gifTrack?.let { imageItems.add(element = it) }
                    imageTrack?.let { imageItems.add(element = it) }
                }
            }
        }
        // Runs after every level is prepared. Each regular file whose name is not in
        // mapper.cachedFileNames at this point is deleted. A null from listFiles, such as for a
        // missing folder, skips the step.
        if (externalCacheDirFlag.not()) {
            destFolder
                .listFiles()
                ?.filter { it.isFile }
                ?.filter { mapper.cachedFileNames.contains(it.name).not() }?.forEach {
                    it.delete()
                }
        }
        // Built from all tracks at once rather than per level, and placed first in the result.
        val pairedTransitionTracks = mapper.mapPairedTracks(tracks = tracks)
        // Decoding cost score per asset: resolution, playback speed and frame rate
        val mostSignificantAsset =
            videoAudioItems.map { asset ->
                asset.playAssets.map { asset ->
                    asset.assetId to
                            (when {
                                // The first matching branch wins: over 3000 on either side scores
                                // 5 (for example 3840x2160), and over 1600 scores 1 (for example
                                // 1920x1080).
                                asset.mediaInfo.width > 3000F ||
                                        asset.mediaInfo.height > 3000F -> 5

                                asset.mediaInfo.width > 1600F ||
                                        asset.mediaInfo.height > 1600F -> 1

                                else -> 0
                            } + when {
                                // Fast playback above 1.1x adds 4, and slow playback below 0.9x
                                // adds 1.
                                asset.speedFactor > 1.1F -> 4
                                asset.speedFactor < .9F -> 1
                                else -> 0
                            } + when {
                                // For example, a 3840x2160 clip at 2x and 60 fps scores 5+4+2=11,
                                // while 1920x1080 at 1x and 30 fps scores 1. associate keeps the
                                // last score for a repeated assetId, and with no play assets the
                                // result falls back to 0.
                                asset.mediaInfo.frameRate > 100F -> 3
                                asset.mediaInfo.frameRate > 40F -> 2
                                else -> 0
                            })
                }
            }.flatten().associate { it }
                .entries.maxWithOrNull(ChainedComparator(EntryKeyComparator.VARIANT_3, 0))
                ?.key ?: 0
        // Read once, before the loop, so every track in this build sees the same value.
        val isChromeOs = LumaApp.isChromeOs
        // Kotlin's sortedWith is stable, so the second sort (MediaTypeGroup) sets the main order
        // and the first sort (MediaType) only breaks its ties.
        val balancedVideoAudioItems =
            videoAudioItems
                .sortedWith(
                    SortComparator(
                        compareType = SortItemType.StartTime,
                        compareGroup = SortAssetType.MediaType
                    )
                )
                .sortedWith(
                    SortComparator(
                        compareType = SortItemType.StartTime,
                        compareGroup = SortAssetType.MediaTypeGroup
                    )
                )
                .let { timelineTracks ->
                    var videoCounter = 0
                    // The counter is 1-based and counts tracks, not assets, in sorted order. On
                    // ChromeOS, tracks 1 to 4 get BestEffort with the last flag false, and track 5
                    // onward gets BestEffort with true. Elsewhere, tracks 1 to 8 get RealTime with
                    // false and track 9 onward gets BestEffort with true.
                    timelineTracks.map { timelineTrack ->
                        videoCounter++
                        // Tracks beyond the decoder limit (8, or 4 on ChromeOS) get best-effort decoding
                        val priority =
                            if (videoCounter <= 8 && (!isChromeOs || videoCounter <= 4))
                                MediaCodecParams(
                                    if (isChromeOs) DecoderPriority.BestEffort else DecoderPriority.RealTime,
                                    -1F,
                                    -1F,
                                    false
                                )
                            else
                                MediaCodecParams(
                                    DecoderPriority.BestEffort,
                                    -1F,
                                    -1F,
                                    true
                                )
                        val isPriorityClip =
                            timelineTrack.playAssets.map { it.assetId }
                                .contains(mostSignificantAsset)
                        // Every play asset in the track receives the same codec parameters, and
                        // withPlayAssets returns the track carrying the replaced list.
                        timelineTrack.withPlayAssets(
                            timelineTrack.playAssets.map {
                                it.copy(
                                    mediaCodecParams = priority
                                )
                            }
                        )
                    }
                }
        // The result lists paired transition tracks first, then image and GIF tracks, then the
        // priority-ordered video and audio tracks.
        return pairedTransitionTracks + imageItems + balancedVideoAudioItems
    }

}
