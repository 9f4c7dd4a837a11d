/*
 * Turns a list of audio track items into a list of AudioTrackInfo objects, one per item and in the
 * same order. Each item's fields are copied across, and its extractor type is translated through
 * the injected ExtractorTypeMapper.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.AudioTrackItem;
import com.pelnodor.luma.domain.entity.DomainExtractorType;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import audio.track.AudioTrackInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AudioTrackMapper {
    /**
     * Translator from the domain extractor type to the extractor's own type; set once in the
     * constructor.
     */
    public final ExtractorTypeMapper extractorTypeMapper;

    public AudioTrackMapper(ExtractorTypeMapper extractorTypeMapper) {
        Intrinsics.checkNotNullParameter(extractorTypeMapper, "extractorTypeMapper");
        this.extractorTypeMapper = extractorTypeMapper;
    }

    public final ArrayList mapTracks(List list) {
        Intrinsics.checkNotNullParameter(list, "trackList");
        // Presizes the result to the input's size, so an empty input gives an empty list and the
        // list never has to grow.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AudioTrackItem next : (List<AudioTrackItem>) list) {
            int trackIndex = next.getTrackIndex();
            String audioCodec = next.getAudioCodec();
            int channelCount = next.getChannelCount();
            int sampleRateHz = next.getSampleRateHz();
            String language = next.getLanguage();
            int pcmEncoding = next.getPcmEncoding();
            DomainExtractorType audioExtractorType = next.getAudioExtractorType();
            // Tracks without an extractor type fall back to the native extractor
            if (audioExtractorType == null) {
                audioExtractorType = DomainExtractorType.Native;
            }
            // Runs after the null fallback, so toExtractorType never receives a null type from
            // this loop.
            ExtractorType extractorType = this.extractorTypeMapper.toExtractorType(audioExtractorType);
            arrayList.add(new AudioTrackInfo(trackIndex, audioCodec, channelCount, sampleRateHz, language, pcmEncoding, extractorType, next.isFfmpegAudioProhibited()));
        }
        return arrayList;
    }
}
