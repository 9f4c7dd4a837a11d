/*
 * Holds fifteen final values set once in the constructor: eight settings (a flag, an optional
 * project id, a track list, a frame rate, a millisecond position, an audio buffer mode, a volume
 * factor and ducking settings) and seven callback functions. Only playerTrackList is checked for
 * null at construction. equals, hashCode and toString all cover the same fifteen fields in
 * declaration order. Two instances therefore match only when every setting matches and every
 * callback is equal.
 */
package app.player;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import app.render.filter.FilterUtils;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import luma.media.PlayerDuckingSettings;
import luma.media.ScaleMode;
import util.FloatHashUtil;

import java.util.List;

public final class InitPlayer extends c_2 {
    public final boolean isChromeOS;
    /**
     * Nullable; equals treats two nulls as equal, and hashCode maps null to 0.
     */
    public final Long projectId;
    public final List playerTrackList;
    public final float frameRate;
    /**
     * Kept in milliseconds and compared exactly with == in equals.
     */
    public final long lumaTrackTimePositionMs;
    public final ScaleMode audioBufferType;
    public final float allTracksVolumeFactor;
    public final PlayerDuckingSettings playerDuckingSettings;
    /**
     * One of only two callbacks that hashCode tolerates as null; the other is
     * onFfmpegAudioProhibited.
     */
    public final Function4 onAudioMetadataRefined;
    public final Function2 onFfmpegAudioProhibited;
    public final Function0 onComplete;
    public final Function0 onPlayerRestored;
    public final Function2 onVideoExtractorTypeChanged;
    public final Function2 onAudioExtractorTypeChanged;
    public final Function1 onInitError;

    public InitPlayer(
            boolean isChromeOS, Long projectId, List playerTrackList, float frameRate, long lumaTrackTimePositionMs,
            ScaleMode audioBufferType, float allTracksVolumeFactor, PlayerDuckingSettings playerDuckingSettings,
            Function4 onAudioMetadataRefined, Function2 onFfmpegAudioProhibited, Function0 onComplete,
            Function0 onPlayerRestored, Function2 onVideoExtractorTypeChanged, Function2 onAudioExtractorTypeChanged,
            Function1 onInitError
    ) {
        super();
        // A null track list throws a NullPointerException naming the parameter. No other argument
        // is checked here, although hashCode dereferences several of them.
        Intrinsics.checkNotNullParameter(playerTrackList, "playerTrackList");
        this.isChromeOS = isChromeOS;
        this.projectId = projectId;
        this.playerTrackList = playerTrackList;
        this.frameRate = frameRate;
        this.lumaTrackTimePositionMs = lumaTrackTimePositionMs;
        this.audioBufferType = audioBufferType;
        this.allTracksVolumeFactor = allTracksVolumeFactor;
        this.playerDuckingSettings = playerDuckingSettings;
        this.onAudioMetadataRefined = onAudioMetadataRefined;
        this.onFfmpegAudioProhibited = onFfmpegAudioProhibited;
        this.onComplete = onComplete;
        this.onPlayerRestored = onPlayerRestored;
        this.onVideoExtractorTypeChanged = onVideoExtractorTypeChanged;
        this.onAudioExtractorTypeChanged = onAudioExtractorTypeChanged;
        this.onInitError = onInitError;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits first; otherwise fields are compared in declaration order, and
        // the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof InitPlayer)) {
                return false;
            } else {
                InitPlayer that = (InitPlayer) other;
                if (this.isChromeOS != that.isChromeOS) {
                    return false;
                } else if (!Intrinsics.areEqual(this.projectId, that.projectId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.playerTrackList, that.playerTrackList)) {
                    return false;
                } else if (Float.compare(this.frameRate, that.frameRate) != 0) {
                    return false;
                } else if (this.lumaTrackTimePositionMs != that.lumaTrackTimePositionMs) {
                    return false;
                } else if (this.audioBufferType != that.audioBufferType) {
                    return false;
                } else if (Float.compare(this.allTracksVolumeFactor, that.allTracksVolumeFactor) != 0) {
                    return false;
                } else if (!Intrinsics.areEqual(this.playerDuckingSettings, that.playerDuckingSettings)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onAudioMetadataRefined, that.onAudioMetadataRefined)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onFfmpegAudioProhibited, that.onFfmpegAudioProhibited)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onComplete, that.onComplete)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onPlayerRestored, that.onPlayerRestored)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onVideoExtractorTypeChanged, that.onVideoExtractorTypeChanged)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onAudioExtractorTypeChanged, that.onAudioExtractorTypeChanged)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onInitError, that.onInitError);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies the sum by 31. Example: isChromeOS true
        // gives 1*31 = 31, then a null projectId gives (31 + 0) * 31 = 961.
        int result = (this.isChromeOS ? 1 : 0) * 31;
        result = (result + (this.projectId == null ? 0 : this.projectId.hashCode())) * 31;
        // The list, the two floats and the long go through helper calls that take the running
        // accumulator and the multiplier 31 and return the next accumulator.
        result = FilterUtils.combineHash(this.playerTrackList, result, 31);
        result = FloatHashUtil.combineFloatHash(this.frameRate, result, 31);
        result = g6_2.b(this.lumaTrackTimePositionMs, result, 31);
        // audioBufferType, playerDuckingSettings and the last five callbacks are dereferenced
        // without a null check, so a null in any of them makes hashCode throw
        // NullPointerException.
        result = (result + this.audioBufferType.hashCode()) * 31;
        result = FloatHashUtil.combineFloatHash(this.allTracksVolumeFactor, result, 31);
        result = (result + this.playerDuckingSettings.hashCode()) * 31;
        // fieldHash first holds the metadata callback's hash and then the running accumulator;
        // result is likewise reused for the ffmpeg callback's hash before becoming the accumulator
        // again.
        int fieldHash;
        Function4 metadataListener = this.onAudioMetadataRefined;
        if (metadataListener == null) {
            fieldHash = 0;
        } else {
            fieldHash = metadataListener.hashCode();
        }

        fieldHash = (result + fieldHash) * 31;
        Function2 ffmpegProhibited = this.onFfmpegAudioProhibited;
        if (ffmpegProhibited == null) {
            result = 0;
        } else {
            result = ffmpegProhibited.hashCode();
        }

        result = (fieldHash + result) * 31;
        result = (result + this.onComplete.hashCode()) * 31;
        result = (result + this.onPlayerRestored.hashCode()) * 31;
        result = (result + this.onVideoExtractorTypeChanged.hashCode()) * 31;
        result = (result + this.onAudioExtractorTypeChanged.hashCode()) * 31;
        return result + this.onInitError.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is "Init", not the class name; null fields print as null through
        // string concatenation.
        return "Init(isChromeOS=" + this.isChromeOS + ", projectId=" + this.projectId + ", playerTrackList=" + this.playerTrackList + ", frameRate=" + this.frameRate + ", lumaTrackTimePositionMs=" + this.lumaTrackTimePositionMs + ", audioBufferType=" + this.audioBufferType + ", allTracksVolumeFactor=" + this.allTracksVolumeFactor + ", playerDuckingSettings=" + this.playerDuckingSettings + ", onAudioMetadataRefined=" + this.onAudioMetadataRefined + ", onFfmpegAudioProhibited=" + this.onFfmpegAudioProhibited + ", onComplete=" + this.onComplete + ", onPlayerRestored=" + this.onPlayerRestored + ", onVideoExtractorTypeChanged=" + this.onVideoExtractorTypeChanged + ", onAudioExtractorTypeChanged=" + this.onAudioExtractorTypeChanged + ", onInitError=" + this.onInitError + ")";
    }
}
