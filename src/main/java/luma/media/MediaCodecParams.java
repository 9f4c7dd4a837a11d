/*
 * Immutable decoder settings: a priority, optional frame and operating rates, and a
 * software-decoder flag. The no-argument constructor supplies RealTime priority, null for both
 * rates and the flag off.
 */
package luma.media;

import kotlin.jvm.internal.Intrinsics;

public final class MediaCodecParams {
    public final DecoderPriority priority;
    /**
     * Boxed so it can be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Float frameRate;
    public final Float operatingRate;
    public final boolean isNeedSoftwareDecoder;

    public MediaCodecParams(DecoderPriority priority, Float frameRate, Float operatingRate,
            boolean isNeedSoftwareDecoder) {
        // Only priority is null-checked, so either rate may be null.
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.priority = priority;
        this.frameRate = frameRate;
        this.operatingRate = operatingRate;
        this.isNeedSoftwareDecoder = isNeedSoftwareDecoder;
    }

    public MediaCodecParams() {
        this(DecoderPriority.RealTime, null, null, false);
    }

    public final DecoderPriority getPriority() {
        return priority;
    }

    public final boolean isNeedSoftwareDecoder() {
        return isNeedSoftwareDecoder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaCodecParams)) {
            return false;
        }
        MediaCodecParams other = (MediaCodecParams) o;
        if (priority != other.priority) {
            return false;
        }
        // Boxed Float equality compares bit patterns, so two NaN rates are equal while 0.0 and
        // -0.0 are not.
        if (!Intrinsics.areEqual((Object) frameRate, other.frameRate)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) operatingRate, other.operatingRate)) {
            return false;
        }
        return isNeedSoftwareDecoder == other.isNeedSoftwareDecoder;
    }

    @Override
    public final int hashCode() {
        int result = priority.hashCode() * 31;
        // Example: the no-argument instance hashes to ((h * 31 + 0) * 31 + 0) * 31 + 0, where h is
        // the RealTime hash, because both null rates and the false flag add 0.
        result = (result + (frameRate == null ? 0 : frameRate.hashCode())) * 31;
        result = (result + (operatingRate != null ? operatingRate.hashCode() : 0)) * 31;
        return result + (isNeedSoftwareDecoder ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "MediaCodecParams(priority=" + priority + ", frameRate=" + frameRate + ", operatingRate="
                + operatingRate + ", isNeedSoftwareDecoder=" + isNeedSoftwareDecoder + ")";
    }
}
