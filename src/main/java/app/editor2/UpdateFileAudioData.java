/*
 * An UpdateFileExtractorType case that carries a URI string, an audio MIME type, a channel count
 * and a sample rate. The constructor rejects null strings. equals compares all four values,
 * hashCode combines them with multiplier 31, and toString prints each by name.
 */
package app.editor2;

import com.google.android.gms.internal.measurement.g6_2;
import kotlin.jvm.internal.Intrinsics;

import app.filters.animation.CommonUtils;

import text.FloatHashUtil;

public final class UpdateFileAudioData extends UpdateFileExtractorType {
    public final String uriString;
    public final String audioMimeType;
    public final int channelCount;
    public final int sampleRate;

    /**
     * Parameters come in a different order from the fields and from toString: the two ints first,
     * then uriString and audioMimeType. Positional callers must follow this order.
     */
    public UpdateFileAudioData(
            int channelCount,
            int sampleRate,
            String uriString,
            String audioMimeType) {
        super();
        // Both strings are checked for null here, so hashCode can dereference them without further
        // checks.
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        Intrinsics.checkNotNullParameter(audioMimeType, "audioMimeType");
        this.uriString = uriString;
        this.audioMimeType = audioMimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateFileAudioData)) return false;

        UpdateFileAudioData other = (UpdateFileAudioData) obj;

        if (!Intrinsics.areEqual(this.uriString, other.uriString)) return false;
        if (!Intrinsics.areEqual(this.audioMimeType, other.audioMimeType)) return false;
        // All four values must match; the order of the checks only affects how early a mismatch
        // returns.
        if (this.channelCount != other.channelCount) return false;

        return this.sampleRate == other.sampleRate;
    }

    @Override
    public final int hashCode() {
        // Starts from uriString's hash times 31, with overflow simply wrapping. The running hash
        // then passes through CommonUtils.hashScaled with audioMimeType and through g6_2.a with
        // channelCount, each with 31.
        int hash = uriString.hashCode() * 31;

        hash = CommonUtils.hashScaled(audioMimeType, hash, 31);
        hash = g6_2.a(channelCount, hash, 31);
        // Integer.hashCode returns the int itself, so a sampleRate of 44100 adds exactly 44100 to
        // the running hash.
        return Integer.hashCode(sampleRate) + hash;
    }

    @Override
    public final String toString() {
        // The builder, filled up to ", sampleRate=", is handed to FloatHashUtil.appendIntAndBuild
        // together with sampleRate and the closing ")".
        return FloatHashUtil.appendIntAndBuild(new StringBuilder("UpdateFileAudioData(uriString=").append(this.uriString)
                .append(", audioMimeType=").append(this.audioMimeType)
                .append(", channelCount=").append(this.channelCount)
                .append(", sampleRate="), this.sampleRate, ")");
    }
}
