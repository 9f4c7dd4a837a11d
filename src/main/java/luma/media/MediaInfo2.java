/*
 * Immutable description of a media source covering clip kind, video geometry, timing, codecs,
 * audio layout and tracks, color data, an FFmpeg-audio flag and the audio and video extractor
 * types. DEFAULT supplies an empty image description, and copy builds a new instance from an
 * existing one, choosing each field from the source or an argument by a bit mask. equals and
 * hashCode cover all nineteen fields in one order; the fields are public and final, and fifteen of
 * them also have getters.
 */
package luma.media;

import app.filters.animation.CommonUtils;
import kotlin.collections.EmptyList;
import com.google.android.gms.internal.measurement.g6_2;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import jo.FloatHashUtil;
import app.render.filter.FilterUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MediaInfo2 {
    /**
     * Built once in the static block: Image kind, zero numbers, Native extractors for both roles
     * and Kotlin's shared empty list, so its audioTrackList is non-null.
     */
    public static final MediaInfo2 DEFAULT;
    public final ClipMediaType clipMediaType;
    public final int width;
    public final int height;
    public final long mediaSourceDuration;
    public final float frameRate;
    public final float keyFrameInterval;
    public final float videoRotation;
    public final int videoBitrate;
    public final String videoCodec;
    public final String audioCodec;
    public final int sampleRateHz;
    public final int channelCount;
    /**
     * Raw List that the constructor does not null-check; copy checks the list it picks, and equals
     * compares lists element by element in order.
     */
    public final List audioTrackList;
    public final int pcmEncoding;
    public final int colorStandard;
    public final int colorTransfer;
    public final boolean isFfmpegAudioProhibited;
    public final ExtractorType audioExtractorType;
    public final ExtractorType videoExtractorType;

    static {
        // Arguments follow the constructor's parameter order; the three 0.0F values are frame
        // rate, key-frame interval and rotation, and the three zeros after the list are PCM
        // encoding, color standard and color transfer.
        DEFAULT = new MediaInfo2(ClipMediaType.Image, 0, 0, 0L, 0.0F, 0.0F, 0.0F, 0, "", "", 0, 0, EmptyList.INSTANCE,
                0, 0, 0, false, ExtractorType.Native, ExtractorType.Native);
    }

    public MediaInfo2(ClipMediaType clipMediaType, int width, int height, long mediaSourceDuration, float frameRate,
            float keyFrameInterval, float videoRotation, int videoBitrate, String videoCodec, String audioCodec,
            int sampleRateHz, int channelCount, List audioTrackList, int pcmEncoding, int colorStandard,
            int colorTransfer, boolean isFfmpegAudioProhibited, ExtractorType audioExtractorType,
            ExtractorType videoExtractorType) {
        // Five reference parameters are checked here; audioTrackList is not among them, so this
        // constructor accepts a null list.
        Intrinsics.checkNotNullParameter(clipMediaType, "clipMediaType");
        Intrinsics.checkNotNullParameter(videoCodec, "videoCodec");
        Intrinsics.checkNotNullParameter(audioCodec, "audioCodec");
        Intrinsics.checkNotNullParameter(audioExtractorType, "audioExtractorType");
        Intrinsics.checkNotNullParameter(videoExtractorType, "videoExtractorType");
        this.clipMediaType = clipMediaType;
        this.width = width;
        this.height = height;
        this.mediaSourceDuration = mediaSourceDuration;
        this.frameRate = frameRate;
        this.keyFrameInterval = keyFrameInterval;
        this.videoRotation = videoRotation;
        this.videoBitrate = videoBitrate;
        this.videoCodec = videoCodec;
        this.audioCodec = audioCodec;
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.audioTrackList = audioTrackList;
        this.pcmEncoding = pcmEncoding;
        this.colorStandard = colorStandard;
        this.colorTransfer = colorTransfer;
        this.isFfmpegAudioProhibited = isFfmpegAudioProhibited;
        this.audioExtractorType = audioExtractorType;
        this.videoExtractorType = videoExtractorType;
    }

    // A set bit in mask takes that field from source instead of from the argument
    public static MediaInfo2 copy(MediaInfo2 source, ClipMediaType clipMediaType, int width, int height,
            float videoRotation, String audioCodec, int sampleRateHz, int channelCount, ArrayList audioTrackList,
            int pcmEncoding, boolean isFfmpegAudioProhibited, ExtractorType audioExtractorType,
            ExtractorType videoExtractorType, int mask) {
        // Each field is resolved independently from its own bit, from 0x1 for clipMediaType up to
        // 0x40000 for videoExtractorType, in constructor order. Example: mask 0x1 | 0x8 = 9 keeps
        // the source's clip kind and duration, takes width and height from the arguments, and sets
        // frame rate to 0.0.
        ClipMediaType newClipMediaType;
        if ((mask & 1) != 0) {
            newClipMediaType = source.clipMediaType;
        } else {
            newClipMediaType = clipMediaType;
        }
        int newWidth = (mask & 2) != 0 ? source.width : width;
        int newHeight = (mask & 4) != 0 ? source.height : height;
        // Duration, frame rate, key-frame interval, bitrate, video codec and both color fields
        // have no parameter: a clear bit gives 0, 0.0 or null instead of an argument value, so a
        // caller that wants to keep one must set its bit.
        long newMediaSourceDuration = (mask & 8) != 0 ? source.mediaSourceDuration : 0L;
        float newFrameRate = (mask & 0x10) != 0 ? source.frameRate : 0.0F;
        float newKeyFrameInterval = (mask & 0x20) != 0 ? source.keyFrameInterval : 0.0F;
        float newVideoRotation = (mask & 0x40) != 0 ? source.videoRotation : videoRotation;
        int newVideoBitrate = (mask & 0x80) != 0 ? source.videoBitrate : 0;
        // A clear 0x100 bit yields null, which the videoCodec check below rejects, so every call
        // needs 0x100 set in mask.
        String newVideoCodec = (mask & 0x100) != 0 ? source.videoCodec : null;
        String newAudioCodec;
        if ((mask & 0x200) != 0) {
            newAudioCodec = source.audioCodec;
        } else {
            newAudioCodec = audioCodec;
        }
        int newSampleRateHz = (mask & 0x400) != 0 ? source.sampleRateHz : sampleRateHz;
        int newChannelCount = (mask & 0x800) != 0 ? source.channelCount : channelCount;
        List newAudioTrackList;
        if ((mask & 0x1000) != 0) {
            newAudioTrackList = source.audioTrackList;
        } else {
            newAudioTrackList = audioTrackList;
        }
        int newPcmEncoding = (mask & 0x2000) != 0 ? source.pcmEncoding : pcmEncoding;
        int newColorStandard = (mask & 0x4000) != 0 ? source.colorStandard : 0;
        int newColorTransfer = (0x8000 & mask) != 0 ? source.colorTransfer : 0;
        boolean newIsFfmpegAudioProhibited = (0x10000 & mask) != 0 ? source.isFfmpegAudioProhibited
                : isFfmpegAudioProhibited;
        ExtractorType newAudioExtractorType;
        if ((0x20000 & mask) != 0) {
            newAudioExtractorType = source.audioExtractorType;
        } else {
            newAudioExtractorType = audioExtractorType;
        }
        ExtractorType newVideoExtractorType;
        if ((mask & 0x40000) != 0) {
            newVideoExtractorType = source.videoExtractorType;
        } else {
            newVideoExtractorType = videoExtractorType;
        }
        // The checks run on the resolved values after the mask is applied, so a null argument
        // passes when its bit selects the source's value instead; unlike the constructor, this
        // also checks the track list.
        Intrinsics.checkNotNullParameter(newClipMediaType, "clipMediaType");
        Intrinsics.checkNotNullParameter(newVideoCodec, "videoCodec");
        Intrinsics.checkNotNullParameter(newAudioCodec, "audioCodec");
        Intrinsics.checkNotNullParameter(newAudioTrackList, "audioTrackList");
        Intrinsics.checkNotNullParameter(newAudioExtractorType, "audioExtractorType");
        Intrinsics.checkNotNullParameter(newVideoExtractorType, "videoExtractorType");
        // Always returns a fresh instance and never modifies source; reference fields taken from
        // source, such as the track list, are shared rather than copied.
        return new MediaInfo2(newClipMediaType, newWidth, newHeight, newMediaSourceDuration, newFrameRate,
                newKeyFrameInterval, newVideoRotation, newVideoBitrate, newVideoCodec, newAudioCodec,
                newSampleRateHz, newChannelCount, newAudioTrackList, newPcmEncoding, newColorStandard,
                newColorTransfer, newIsFfmpegAudioProhibited, newAudioExtractorType, newVideoExtractorType);
    }

    /**
     * Plain accessors that return the stored final values, so the list getter hands out the same
     * list object that equals and hashCode use.
     */
    public final ExtractorType getAudioExtractorType() {
        return audioExtractorType;
    }

    public final List getAudioTrackList() {
        return audioTrackList;
    }

    public final int getChannelCount() {
        return channelCount;
    }

    public final int getColorStandard() {
        return colorStandard;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares fields in declaration order and stops at the first difference; enums by
        // identity, strings and the track list through the null-safe areEqual.
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaInfo2)) {
            return false;
        }
        MediaInfo2 other = (MediaInfo2) o;
        if (clipMediaType != other.clipMediaType) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        if (mediaSourceDuration != other.mediaSourceDuration) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.equals rather than ==.
        if (Float.compare(frameRate, other.frameRate) != 0) {
            return false;
        }
        if (Float.compare(keyFrameInterval, other.keyFrameInterval) != 0) {
            return false;
        }
        if (Float.compare(videoRotation, other.videoRotation) != 0) {
            return false;
        }
        if (videoBitrate != other.videoBitrate) {
            return false;
        }
        if (!Intrinsics.areEqual(videoCodec, other.videoCodec)) {
            return false;
        }
        if (!Intrinsics.areEqual(audioCodec, other.audioCodec)) {
            return false;
        }
        if (sampleRateHz != other.sampleRateHz) {
            return false;
        }
        if (channelCount != other.channelCount) {
            return false;
        }
        if (!Intrinsics.areEqual(audioTrackList, other.audioTrackList)) {
            return false;
        }
        if (pcmEncoding != other.pcmEncoding) {
            return false;
        }
        if (colorStandard != other.colorStandard) {
            return false;
        }
        if (colorTransfer != other.colorTransfer) {
            return false;
        }
        if (isFfmpegAudioProhibited != other.isFfmpegAudioProhibited) {
            return false;
        }
        if (audioExtractorType != other.audioExtractorType) {
            return false;
        }
        return videoExtractorType == other.videoExtractorType;
    }

    public final int getColorTransfer() {
        return colorTransfer;
    }

    public final float getFrameRate() {
        return frameRate;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public final int hashCode() {
        // Starts from the clip kind's hash times 31 and folds the remaining fields in the same
        // order equals checks them, passing 31 to each step, so every field equals compares is
        // also fed into the hash.
        int result = clipMediaType.hashCode() * 31;
        result = g6_2.a(width, result, 31);
        result = g6_2.a(height, result, 31);
        result = g6_2.b(mediaSourceDuration, result, 31);
        result = FloatHashUtil.addFloatHash(frameRate, result, 31);
        result = FloatHashUtil.addFloatHash(keyFrameInterval, result, 31);
        result = FloatHashUtil.addFloatHash(videoRotation, result, 31);
        result = g6_2.a(videoBitrate, result, 31);
        result = CommonUtils.addStringHash(videoCodec, result, 31);
        result = CommonUtils.addStringHash(audioCodec, result, 31);
        result = g6_2.a(sampleRateHz, result, 31);
        result = g6_2.a(channelCount, result, 31);
        result = FilterUtils.combineHash(audioTrackList, result, 31);
        result = g6_2.a(pcmEncoding, result, 31);
        result = g6_2.a(colorStandard, result, 31);
        result = g6_2.a(colorTransfer, result, 31);
        // The flag contributes 1 or 0 before a multiply by 31; the two extractor hashes close the
        // chain, and the last one is added with no final multiply.
        result = (result + (isFfmpegAudioProhibited ? 1 : 0)) * 31;
        result = (audioExtractorType.hashCode() + result) * 31;
        return videoExtractorType.hashCode() + result;
    }

    public final float getKeyFrameInterval() {
        return keyFrameInterval;
    }

    public final long getMediaSourceDuration() {
        return mediaSourceDuration;
    }

    public final int getPcmEncoding() {
        return pcmEncoding;
    }

    public final int getSampleRateHz() {
        return sampleRateHz;
    }

    public final int getVideoBitrate() {
        return videoBitrate;
    }

    public final ExtractorType getVideoExtractorType() {
        return videoExtractorType;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean isFfmpegAudioProhibited() {
        return isFfmpegAudioProhibited;
    }

    @Override
    public final String toString() {
        // The text starts with MediaInfo( rather than the class name, so a log search has to use
        // that prefix.
        return "MediaInfo(clipMediaType=" + clipMediaType + ", width=" + width + ", height=" + height
                + ", mediaSourceDuration=" + mediaSourceDuration + ", frameRate=" + frameRate + ", keyFrameInterval="
                + keyFrameInterval + ", videoRotation=" + videoRotation + ", videoBitrate=" + videoBitrate
                + ", videoCodec=" + videoCodec + ", audioCodec=" + audioCodec + ", sampleRateHz=" + sampleRateHz
                + ", channelCount=" + channelCount + ", audioTrackList=" + audioTrackList + ", pcmEncoding="
                + pcmEncoding + ", colorStandard=" + colorStandard + ", colorTransfer=" + colorTransfer
                + ", isFfmpegAudioProhibited=" + isFfmpegAudioProhibited + ", audioExtractorType="
                + audioExtractorType + ", videoExtractorType=" + videoExtractorType + ")";
    }
}
