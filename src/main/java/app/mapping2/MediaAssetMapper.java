/*
 * Turns a timeline media asset, or probed media info, into the VideoAudioMediaData playback
 * descriptor, choosing which audio track to play and dropping tracks the device cannot decode.
 * toMediaData reads a one-based track choice from the asset's first audio effect configuration,
 * then branches on Video versus Audio assets; fromMediaInfo builds the same descriptor directly
 * from probe results. Both hand AudioTrackItem lists to the injected AudioTrackMapper and use the
 * ExtractorTypeMapper for extractor values. Both query decoders through media3's MediaCodecUtil,
 * which is why they declare DecoderQueryException.
 */
package app.mapping2;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import kotlin.collections.CollectionsKt;
import com.pelnodor.luma.domain.entity.AudioTrackItem;
import com.pelnodor.luma.domain.entity.Effect;
import com.pelnodor.luma.domain.entity.MediaAsset;
import com.pelnodor.luma.domain.entity.MediaInfo;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter;
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilterAsset;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;
import kotlin.collections.MapsKt;
import app.media2.ListFactory;
import audio.track.AudioTrackInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapper from domain {@link MediaAsset} to a [VideoAudioMediaData].
 */
public final class MediaAssetMapper {
    /**
     * Mapper to map extractor types.
     */
    public final ExtractorTypeMapper extractorTypeMapper;
    /**
     * Mapper to map audio track items.
     */
    public final AudioTrackMapper audioTrackItemMapper;

    public MediaAssetMapper(final ExtractorTypeMapper extractorTypeMapper, final AudioTrackMapper audioTrackItemMapper) {
        Intrinsics.checkNotNullParameter(extractorTypeMapper, "extractorTypeMapper");
        Intrinsics.checkNotNullParameter(audioTrackItemMapper, "audioTrackItemMapper");
        this.extractorTypeMapper = extractorTypeMapper;
        this.audioTrackItemMapper = audioTrackItemMapper;
    }

    /**
     * Converts [MediaAsset] to [VideoAudioMediaData].
     *
     * @param mediaAsset object representing media asset.
     * @return an object representing video and/or audio of media asset, or null if it is neither.
     */
    public final VideoAudioMediaData toMediaData(final MediaAsset mediaAsset)
            throws MediaCodecUtil.DecoderQueryException {
        Intrinsics.checkNotNullParameter(mediaAsset, "mediaAsset");
        // Playback length is duration times speed factor, scaled by 1000 and truncated; a duration
        // of 2.5 at speed 2.0 gives 5.0 and then 5000, the same factor fromMediaInfo applies to
        // its millisecond duration.
        float clipDuration = mediaAsset.getDuration() * mediaAsset.getSpeedFactor();
        long clippedDuration = (long) (clipDuration * 1000);
        // One-based position in the asset's audio track list of the track to play; every path that
        // finds no audio effect, no assets, no Configuration or no track id falls back to 1, the
        // first track.
        int audioTrackIndexToPlay;
        List<Effect> effects = mediaAsset.getEffectList();
        List<Effect> audioEffects = new ArrayList<>();
        // Only the first Effect.Audio in the effect list is consulted; later audio effects have no
        // say in the track choice.
        for (Effect effect : effects) {
            if (effect instanceof Effect.Audio) {
                audioEffects.add(effect);
            }
        }
        Effect.Audio audioAudioEffect = (Effect.Audio) CollectionsKt.firstOrNull(audioEffects);
        if (audioAudioEffect != null) {
            Iterable<AudioFilterAsset> assets = audioAudioEffect.getAssets();
            if (assets != null) {
                // Collects each asset's start effect, keeps only AudioFilter.Configuration
                // instances and takes the first of them; other filter kinds in the same effect do
                // not affect the track choice.
                List<Object> startEffects = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
                for (AudioFilterAsset asset : assets) {
                    startEffects.add(asset.getStartEffect());
                }
                List<AudioFilter.Configuration> configurations = new ArrayList<>();
                for (Object startEffect : startEffects) {
                    if (startEffect instanceof AudioFilter.Configuration) {
                        configurations.add((AudioFilter.Configuration) startEffect);
                    }
                }
                AudioFilter.Configuration audioFilterConfiguration =
                    (AudioFilter.Configuration) CollectionsKt.firstOrNull(configurations);
                if (audioFilterConfiguration != null) {
                    Integer audioTrackId = audioFilterConfiguration.getAudioTrackId();
                    if (audioTrackId != null) {
                        // The stored id is used as a list position below (minus one), not compared
                        // with the items' own track indexes.
                        audioTrackIndexToPlay = audioTrackId;
                    } else {
                        audioTrackIndexToPlay = 1;
                    }
                } else {
                    audioTrackIndexToPlay = 1;
                }
            } else {
                audioTrackIndexToPlay = 1;
            }
        } else {
            audioTrackIndexToPlay = 1;
        }
        // Pattern switch on the asset kind; any MediaAsset subtype other than Video and Audio
        // reaches the default branch and yields null.
        switch (mediaAsset) {
            case MediaAsset.Video video -> {
                List<AudioTrackItem> jsAudioTrackList = video.getAudioTrackList();
                if (jsAudioTrackList.isEmpty()) {
                    // Fall back to a single track built from the asset's own audio properties.
                    jsAudioTrackList = ListFactory.listOf(new AudioTrackItem(
                            -1,
                            video.getAudioCodec(),
                            video.getChannelCount(),
                            video.getSampleRateHz(),
                            "",
                            video.getPcmEncoding(),
                            video.getAudioExtractorType(),
                            video.isFfmpegAudioProhibited()
                    ));
                }
                // Converts the one-based choice into the chosen item's own track index: with two
                // items and a choice of 3, the size test fails and the result is -1, while a
                // choice below 1 passes the test and makes get throw IndexOutOfBoundsException.
                // Because the fallback item also carries index -1, an out-of-range choice still
                // selects it.
                int trackIndexToPlay = jsAudioTrackList.size() > (audioTrackIndexToPlay - 1)
                    ? jsAudioTrackList.get(audioTrackIndexToPlay - 1).getTrackIndex()
                    : -1;
                // Groups items by track index in first-seen order, then keeps the first item of
                // each group, so items with indexes 2, 2, 3 reduce to the first index-2 item and
                // the index-3 item; groups are never empty, so the null filter keeps every entry.
                Map<Integer, List<AudioTrackItem>> trackGroups = new LinkedHashMap<>();
                for (AudioTrackItem item : jsAudioTrackList) {
                    Integer trackIndex = item.getTrackIndex();
                    List<AudioTrackItem> group = trackGroups.get(trackIndex);
                    if (group == null) {
                        group = new ArrayList<>();
                        trackGroups.put(trackIndex, group);
                    }
                    group.add(item);
                }
                Map<Integer, AudioTrackItem> trackItems = new LinkedHashMap<>(MapsKt.mapCapacity(trackGroups.size()));
                for (Map.Entry<Integer, List<AudioTrackItem>> entry : trackGroups.entrySet()) {
                    trackItems.put(entry.getKey(), (AudioTrackItem) CollectionsKt.firstOrNull(entry.getValue()));
                }
                List<AudioTrackItem> nonNullTrackItems
                    = new ArrayList<>();
                for (Map.Entry<Integer, AudioTrackItem> entry : trackItems.entrySet()) {
                    AudioTrackItem it = entry.getValue();
                    if (it != null) {
                        nonNullTrackItems.add(it);
                    }
                }
                // Items become AudioTrackInfo through the injected mapper before the chosen track
                // is patched and decodability is tested.
                List<AudioTrackInfo> audioTrackInfoList = audioTrackItemMapper.mapTracks(nonNullTrackItems);
                List<AudioTrackInfo> mapAudioTracks =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioTrackInfoList, 10));
                for (AudioTrackInfo track : audioTrackInfoList) {
                    // The track whose index matches the chosen one is copied with the asset-level
                    // codec, channel count, sample rate, PCM encoding, mapped extractor type and
                    // FFmpeg flag; all other tracks pass through unchanged, and a choice of -1
                    // with no -1 track patches nothing.
                    AudioTrackInfo it = track.trackIndex == trackIndexToPlay ? AudioTrackInfo.copy$default(
                            track,
                            video.getAudioCodec(),
                            video.getChannelCount(),
                            video.getSampleRateHz(),
                            video.getPcmEncoding(),
                            extractorTypeMapper.toExtractorType(video.getAudioExtractorType()),
                            video.isFfmpegAudioProhibited(),
                            17
                    ) : track;
                    mapAudioTracks.add(it);
                }
                List<AudioTrackInfo> jsAudioTracks = new ArrayList<>();
                // Runs after the patch, so the chosen track is judged by the asset-level values: a
                // track is kept only if it has at least one channel and media3 finds a non-secure,
                // non-tunneling decoder for its audioCodec; the query can throw
                // DecoderQueryException.
                for (AudioTrackInfo track : mapAudioTracks) {
                    if (track.channelCount > 0
                            && MediaCodecUtil.getDecoderInfo(track.audioCodec, false, false) != null) {
                        jsAudioTracks.add(track);
                    }
                }
                // The third argument is true here and false in the audio branch; the audio flag
                // needs both the asset's hasAudio and at least one decodable track, and
                // clippedDuration fills both duration slots. A negative rotation is truncated to
                // int and shifted by 360, so -90 and -90.5 both become 270, while values below
                // -360 stay negative.
                return new VideoAudioMediaData(
                    video.getSrc(),
                    video.getFilePath(),
                    true,
                    mediaAsset.getHasAudio() && !jsAudioTracks.isEmpty(),
                    video.getAssetWidth(),
                    video.getAssetHeight(),
                    clippedDuration,
                    video.getFrameRate(),
                    video.getVideoBitrate(),
                    video.getVideoRotation() < 0.0f
                        ? ((int) video.getVideoRotation()) + 360
                        : (int) video.getVideoRotation(),
                    jsAudioTracks,
                    clippedDuration,
                    video.getAudioBitrate(),
                    extractorTypeMapper.toExtractorType(video.getVideoExtractorType())
                );
            }
            case MediaAsset.Audio audio -> {
                List<AudioTrackItem> jsAudioTrackList = audio.getAudioTrackList();
                if (jsAudioTrackList.isEmpty()) {
                    // Fall back to a single track built from the asset's own audio properties.
                    jsAudioTrackList = ListFactory.listOf(new AudioTrackItem(
                            -1,
                            audio.getAudioCodec(),
                            audio.getChannelCount(),
                            audio.getSampleRateHz(),
                            "",
                            audio.getPcmEncoding(),
                            audio.getAudioExtractorType(),
                            audio.isFfmpegAudioProhibited()
                    ));
                }
                // Same one-based lookup as in the video branch, with the same -1 result when the
                // choice is past the end of the list.
                int trackIndexToPlay = jsAudioTrackList.size() > (audioTrackIndexToPlay - 1)
                    ? jsAudioTrackList.get(audioTrackIndexToPlay - 1).getTrackIndex()
                    : -1;
                // Audio assets skip the per-index deduplication done for video, so every item,
                // including repeated track indexes, reaches the mapper, and several tracks can
                // receive the patch below.
                List<AudioTrackInfo> audioTrackInfoList = audioTrackItemMapper.mapTracks(jsAudioTrackList);
                List<AudioTrackInfo> mapAudioTracks =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioTrackInfoList, 10));
                for (AudioTrackInfo track : audioTrackInfoList) {
                    AudioTrackInfo it = track.trackIndex == trackIndexToPlay ? AudioTrackInfo.copy$default(
                            track,
                            audio.getAudioCodec(),
                            audio.getChannelCount(),
                            audio.getSampleRateHz(),
                            audio.getPcmEncoding(),
                            extractorTypeMapper.toExtractorType(audio.getAudioExtractorType()),
                            audio.isFfmpegAudioProhibited(),
                            17
                    ) : track;
                    mapAudioTracks.add(it);
                }
                List<AudioTrackInfo> jsAudioTracks = new ArrayList<>();
                // Same channel and decoder filter as in the video branch, applied after the patch.
                for (AudioTrackInfo track : mapAudioTracks) {
                    if (track.channelCount > 0
                            && MediaCodecUtil.getDecoderInfo(track.audioCodec, false, false) != null) {
                        jsAudioTracks.add(track);
                    }
                }
                // Video fields are zeroed and the extractor is fixed to Native; the audio flag
                // here depends only on there being decodable tracks, not on the asset's hasAudio.
                return new VideoAudioMediaData(
                    audio.getSrc(),
                    audio.getFilePath(),
                    false,
                    !jsAudioTracks.isEmpty(),
                    0,
                    0,
                    0,
                    0.0f,
                    0,
                    0,
                    jsAudioTracks,
                    clippedDuration,
                    audio.getAudioBitrate(),
                    ExtractorType.Native
                );
            }
            default -> {
                return null;
            }
        }
    }

    /**
     * Creates [VideoAudioMediaData] from the video and audio information provided by [MediaInfo].
     *
     * @param uriString the uri of the video file.
     * @param videoAudioMediaInfo the video and audio information representing a video file.
     * @return the video playback info wrapper object of a video file.
     */
    public final VideoAudioMediaData fromMediaInfo(
        final String uriString,
        final MediaInfo.VideoAudioMediaInfo videoAudioMediaInfo
    ) throws MediaCodecUtil.DecoderQueryException {
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        // Unlike toMediaData, no track is chosen or patched here; items are deduplicated by track
        // index as in the video branch, and only the decodability filter follows.
        Iterable<AudioTrackItem> audioTrackList = videoAudioMediaInfo.getAudioTrackList();
        Map<Integer, List<AudioTrackItem>> audioTracksMapByTrackIndex = new LinkedHashMap<>();
        for (AudioTrackItem item : audioTrackList) {
            Integer trackIndex = item.getTrackIndex();
            List<AudioTrackItem> group = audioTracksMapByTrackIndex.get(trackIndex);
            if (group == null) {
                group = new ArrayList<>();
                audioTracksMapByTrackIndex.put(trackIndex, group);
            }
            group.add(item);
        }
        Map<Integer, AudioTrackItem> trackItems = new LinkedHashMap<>(MapsKt.mapCapacity(audioTracksMapByTrackIndex.size()));
        for (Map.Entry<Integer, List<AudioTrackItem>> entry : audioTracksMapByTrackIndex.entrySet()) {
            trackItems.put(entry.getKey(), (AudioTrackItem) CollectionsKt.firstOrNull(entry.getValue()));
        }
        List<AudioTrackItem> nonNullTrackItems
                = new ArrayList<>();
        for (Map.Entry<Integer, AudioTrackItem> entry : trackItems.entrySet()) {
            AudioTrackItem it = entry.getValue();
            if (it != null) {
                nonNullTrackItems.add(it);
            }
        }
        List<AudioTrackInfo> audioTrackInfoList = audioTrackItemMapper.mapTracks(nonNullTrackItems);
        List<AudioTrackInfo> decodableAudioTrackInfoList = new ArrayList<>();
        for (AudioTrackInfo track : audioTrackInfoList) {
            // Keeps tracks with at least one channel and a decoder media3 can find for their
            // codec; the query may throw DecoderQueryException.
            if (track.channelCount > 0
                    && MediaCodecUtil.getDecoderInfo(track.audioCodec, false, false) != null) {
                decodableAudioTrackInfoList.add(track);
            }
        }
        // The file path is empty and the third argument is true; both durations are milliseconds
        // times 1000 in long arithmetic, so 2500 becomes 2500000, and rotation is normalised as in
        // toMediaData.
        return new VideoAudioMediaData(
            uriString,
            "",
            true,
            videoAudioMediaInfo.getHasAudio() && !decodableAudioTrackInfoList.isEmpty(),
            videoAudioMediaInfo.getWidth(),
            videoAudioMediaInfo.getHeight(),
            videoAudioMediaInfo.getDurationMs() * 1000L,
            videoAudioMediaInfo.getFrameRate(),
            videoAudioMediaInfo.getBitrate(),
            videoAudioMediaInfo.getVideoRotation() < 0.0f
                ? ((int) videoAudioMediaInfo.getVideoRotation()) + 360
                : (int) videoAudioMediaInfo.getVideoRotation(),
            decodableAudioTrackInfoList,
            videoAudioMediaInfo.getDurationMs() * 1000L,
            videoAudioMediaInfo.getAudioBitrate(),
            extractorTypeMapper.toExtractorType(videoAudioMediaInfo.getVideoExtractorType())
        );
    }
}
