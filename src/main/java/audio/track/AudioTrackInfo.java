/*
 * An immutable description of one audio track: index, codec, channel count, sample rate, language,
 * PCM encoding, extractor type and an FFmpeg flag. copy$default builds a changed copy under a bit
 * mask. equals and hashCode cover all eight fields, and toString prints under a label other than
 * the class name.
 */
package audio.track;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.ExtractorType;

import app.filters.animation.CommonUtils;

public final class AudioTrackInfo {

    public final int trackIndex;

    public final String audioCodec;

    public final int channelCount;

    public final int sampleRateHz;

    public final String language;

    public final int pcmEncoding;

    public final ExtractorType audioExtractorType;

    public final boolean isFfmpegAudioProhibited;

    /**
     * No argument checks are made, and language may be null, as copy$default passes null for it.
     */
    public AudioTrackInfo(int trackIndex, String audioCodec, int channelCount, int sampleRateHz, String language, int pcmEncoding, ExtractorType audioExtractorType, boolean isFfmpegAudioProhibited) {
        this.trackIndex = trackIndex;
        this.audioCodec = audioCodec;
        this.channelCount = channelCount;
        this.sampleRateHz = sampleRateHz;
        this.language = language;
        this.pcmEncoding = pcmEncoding;
        this.audioExtractorType = audioExtractorType;
        this.isFfmpegAudioProhibited = isFfmpegAudioProhibited;
    }

    // Each bit of mask keeps the matching field of the source instead of the argument.
    public static AudioTrackInfo copy$default(AudioTrackInfo audioTrackInfo, String audioCodec, int channelCount, int sampleRateHz, int pcmEncoding, ExtractorType audioExtractorType, boolean isFfmpegAudioProhibited, int mask) {
        // Bits 1 and 16 act differently because they have no arguments: when clear, trackIndex
        // becomes 0 and language null. So mask 253 keeps every field except audioCodec, while mask
        // 2 keeps only audioCodec from the source, takes the other arguments, and resets
        // trackIndex and language.
        int newTrackIndex = (mask & 1) != 0 ? audioTrackInfo.trackIndex : 0;
        if ((mask & 2) != 0) {
            audioCodec = audioTrackInfo.audioCodec;
        }
        String newAudioCodec = audioCodec;
        if ((mask & 4) != 0) {
            channelCount = audioTrackInfo.channelCount;
        }
        int newChannelCount = channelCount;
        if ((mask & 8) != 0) {
            sampleRateHz = audioTrackInfo.sampleRateHz;
        }
        int newSampleRateHz = sampleRateHz;
        String newLanguage = (mask & 16) != 0 ? audioTrackInfo.language : null;
        if ((mask & 32) != 0) {
            pcmEncoding = audioTrackInfo.pcmEncoding;
        }
        int newPcmEncoding = pcmEncoding;
        if ((mask & 64) != 0) {
            audioExtractorType = audioTrackInfo.audioExtractorType;
        }
        ExtractorType newAudioExtractorType = audioExtractorType;
        if ((mask & 128) != 0) {
            isFfmpegAudioProhibited = audioTrackInfo.isFfmpegAudioProhibited;
        }
        // A null source throws NullPointerException here even when no mask bit read from it.
        audioTrackInfo.getClass();
        return new AudioTrackInfo(newTrackIndex, newAudioCodec, newChannelCount, newSampleRateHz, newLanguage, newPcmEncoding, newAudioExtractorType, isFfmpegAudioProhibited);
    }

    public final int getTrackIndex() {
        return this.trackIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioTrackInfo)) {
            return false;
        }
        AudioTrackInfo audioTrackInfo = (AudioTrackInfo) other;
        // Strings are compared with null-safe areEqual, and the extractor type with ==.
        return this.trackIndex == audioTrackInfo.trackIndex && Intrinsics.areEqual(this.audioCodec, audioTrackInfo.audioCodec) && this.channelCount == audioTrackInfo.channelCount && this.sampleRateHz == audioTrackInfo.sampleRateHz && Intrinsics.areEqual(this.language, audioTrackInfo.language) && this.pcmEncoding == audioTrackInfo.pcmEncoding && this.audioExtractorType == audioTrackInfo.audioExtractorType && this.isFfmpegAudioProhibited == audioTrackInfo.isFfmpegAudioProhibited;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order starting from Integer.hashCode(trackIndex) * 31,
        // and adds 1 or 0 for the boolean last.
        return (this.isFfmpegAudioProhibited ? 1 : 0) + ((this.audioExtractorType.hashCode() + g6_2.a(this.pcmEncoding, CommonUtils.hashWith(this.language, g6_2.a(this.sampleRateHz, g6_2.a(this.channelCount, CommonUtils.hashWith(this.audioCodec, Integer.hashCode(this.trackIndex) * 31, 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is ExtractorAudioTrackItem, not the class name.
        StringBuilder builder = new StringBuilder("ExtractorAudioTrackItem(trackIndex=");
        builder.append(this.trackIndex);
        builder.append(", audioCodec=");
        builder.append(this.audioCodec);
        builder.append(", channelCount=");
        builder.append(this.channelCount);
        builder.append(", sampleRateHz=");
        builder.append(this.sampleRateHz);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", pcmEncoding=");
        builder.append(this.pcmEncoding);
        builder.append(", audioExtractorType=");
        builder.append(this.audioExtractorType);
        builder.append(", isFfmpegAudioProhibited=");
        return g6_2.l(builder, this.isFfmpegAudioProhibited, ")");
    }
}
