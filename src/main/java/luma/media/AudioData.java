/*
 * Immutable value holder describing one audio track of a source: duration, track index, MIME type,
 * channel count, sample rate, PCM encoding, an FFmpeg-audio flag and the extractor type. equals,
 * hashCode and toString all cover all eight fields, so two instances built from the same values
 * compare equal.
 */
package luma.media;

import app.filters.animation.CommonUtils;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import kotlin.jvm.internal.Intrinsics;

public final class AudioData {
    public final long origDuration;
    public final int audioTrackIndex;
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final boolean isFfmpegAudioProhibited;
    public final ExtractorType audioExtractorType;

    public AudioData(long origDuration, int audioTrackIndex, String mimeType, int channelCount, int sampleRate,
            int pcmEncoding, boolean isFfmpegAudioProhibited, ExtractorType audioExtractorType) {
        // Both reference fields are checked here, so mimeType and audioExtractorType are non-null
        // afterwards; hashCode relies on this when it calls audioExtractorType.hashCode() with no
        // null guard.
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(audioExtractorType, "audioExtractorType");
        this.origDuration = origDuration;
        this.audioTrackIndex = audioTrackIndex;
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.pcmEncoding = pcmEncoding;
        this.isFfmpegAudioProhibited = isFfmpegAudioProhibited;
        this.audioExtractorType = audioExtractorType;
    }

    @Override
    public final boolean equals(Object o) {
        // Fields are compared in declaration order and the first mismatch returns false;
        // primitives compare by value, the string through Kotlin's null-safe areEqual, and the
        // enum by identity.
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioData)) {
            return false;
        }
        AudioData other = (AudioData) o;
        if (origDuration != other.origDuration) {
            return false;
        }
        if (audioTrackIndex != other.audioTrackIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, other.mimeType)) {
            return false;
        }
        if (channelCount != other.channelCount) {
            return false;
        }
        if (sampleRate != other.sampleRate) {
            return false;
        }
        if (pcmEncoding != other.pcmEncoding) {
            return false;
        }
        if (isFfmpegAudioProhibited != other.isFfmpegAudioProhibited) {
            return false;
        }
        return audioExtractorType == other.audioExtractorType;
    }

    @Override
    public final int hashCode() {
        // Seeds with the duration hash times 31, then folds every further field in the same order
        // equals checks them, passing 31 along at each step.
        int result = Long.hashCode(origDuration) * 31;
        result = g6_2.a(audioTrackIndex, result, 31);
        result = CommonUtils.addStringHash(mimeType, result, 31);
        result = g6_2.a(channelCount, result, 31);
        result = g6_2.a(sampleRate, result, 31);
        result = g6_2.a(pcmEncoding, result, 31);
        // The flag adds 1 when true and 0 when false before the last multiply by 31; the extractor
        // hash is then added with no further multiply.
        result = (result + (isFfmpegAudioProhibited ? 1 : 0)) * 31;
        return audioExtractorType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AudioData(origDuration=" + origDuration + ", audioTrackIndex=" + audioTrackIndex + ", mimeType="
                + mimeType + ", channelCount=" + channelCount + ", sampleRate=" + sampleRate + ", pcmEncoding="
                + pcmEncoding + ", isFfmpegAudioProhibited=" + isFfmpegAudioProhibited + ", audioExtractorType="
                + audioExtractorType + ")";
    }
}
